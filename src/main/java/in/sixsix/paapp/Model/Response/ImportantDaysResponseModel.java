/*
 * Binds a JSON reply of a "message" string and an "importantdaysdetails" array to Java objects
 * through Gson, one importantdaysdetails per element. Each element holds four Strings then two
 * Integers, the same layout as the birthday model.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImportantDaysResponseModel {
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Left null, not empty, when the key is missing from the reply.
         */
        @SerializedName("importantdaysdetails")
        @Expose
        private List<importantdaysdetails> data = null;

        /**
         * Static nested, so Gson needs no outer instance. There is no no-argument constructor, so
         * Gson allocates it without running the constructor.
         */
        public static class importantdaysdetails {

            @SerializedName("imp_id")
            @Expose
            private String imp_id;
            @SerializedName("user_id")
            @Expose
            private String user_id;
            @SerializedName("impdate")
            @Expose
            private String impdate;
            @SerializedName("txt")
            @Expose
            private String txt;
            /**
             * Boxed Integer. Gson accepts a JSON number or a numeric string, throws on other text,
             * and leaves null for a missing key, so check before unboxing.
             */
            @SerializedName("monthday")
            @Expose
            private Integer monthday;
            @SerializedName("dateday")
            @Expose
            private Integer dateday;

            /**
             * Only the last two parameters are Integer, so the four leading Strings can be swapped
             * without a compile error.
             */
            public importantdaysdetails(String imp_id, String user_id, String impdate, String txt, Integer monthday, Integer dateday) {
                this.imp_id = imp_id;
                this.user_id = user_id;
                this.impdate = impdate;
                this.txt = txt;
                this.monthday = monthday;
                this.dateday = dateday;
            }

            public String getImp_id() {
                return imp_id;
            }

            public void setImp_id(String imp_id) {
                this.imp_id = imp_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getImpdate() {
                return impdate;
            }

            public void setImpdate(String impdate) {
                this.impdate = impdate;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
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
