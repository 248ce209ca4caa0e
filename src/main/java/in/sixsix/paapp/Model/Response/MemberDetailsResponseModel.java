/*
 * Turns a JSON reply of a "message" string and a "memberdetails" array into Java objects with
 * Gson. Each element becomes a memberdetails of three String fields, read and written through
 * plain accessors.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberDetailsResponseModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not an empty list, when the reply lacks the key.
     */
    @SerializedName("memberdetails")
    @Expose
    private List<memberdetails> data = null;

    /**
     * Static, so Gson needs no outer instance. There is no no-argument constructor, so Gson
     * allocates it without calling the one below.
     */
    public static class memberdetails {

        @SerializedName("member_id")
        @Expose
        private String member_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("membername")
        @Expose
        private String membername;

        /**
         * Three Strings in field order; swapped arguments compile unnoticed.
         */
        public memberdetails(String member_id, String user_id, String membername) {
            this.member_id = member_id;
            this.user_id = user_id;
            this.membername = membername;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMembername() {
            return membername;
        }

        public void setMembername(String membername) {
            this.membername = membername;
        }

    }

}
