/*
 * Binds a JSON reply made of a "message" string and a "birthdaydetails" array to Java objects via
 * Gson annotations, one birthdaydetails per array element. Gson fills the fields reflectively, and
 * the nested accessors are plain reads and writes with no checks.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BirthdayResponseModel {


        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Stays null when the key is absent, since the initializer only repeats Java's default.
         */
        @SerializedName("birthdaydetails")
        @Expose
        private List<birthdaydetails> data = null;

        /**
         * Static nested, so it needs no enclosing instance. There is no no-argument constructor,
         * so Gson creates it without calling the constructor.
         */
        public static class birthdaydetails {

            @SerializedName("birth_id")
            @Expose
            private String birth_id;
            @SerializedName("user_id")
            @Expose
            private String user_id;
            @SerializedName("birthdate")
            @Expose
            private String birthdate;
            @SerializedName("name")
            @Expose
            private String name;
            /**
             * Integer, unlike the String fields above. Gson fills it from a JSON number or a
             * numeric string, throws on other text, and leaves null when the key is missing, so
             * unboxing must be guarded.
             */
            @SerializedName("monthday")
            @Expose
            private Integer monthday;
            @SerializedName("dateday")
            @Expose
            private Integer dateday;

            /**
             * Positions five and six are Integer, so mixing them up with the String parameters
             * fails to compile, but the first four Strings can be swapped unnoticed.
             */
            public birthdaydetails(String birth_id, String user_id, String birthdate, String name, Integer monthday, Integer dateday) {
                this.birth_id = birth_id;
                this.user_id = user_id;
                this.birthdate = birthdate;
                this.name = name;
                this.monthday = monthday;
                this.dateday = dateday;
            }

            public String getBirth_id() {
                return birth_id;
            }

            public void setBirth_id(String birth_id) {
                this.birth_id = birth_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getBirthdate() {
                return birthdate;
            }

            public void setBirthdate(String birthdate) {
                this.birthdate = birthdate;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getMonthday() {
                return monthday;
            }

            public void setMonthday(Integer monthday) {
                this.monthday = monthday;
            }

            public Integer getDateday() {
                return dateday;
            }

            public void setDateday(Integer dateday) {
                this.dateday = dateday;
            }

        }
}
