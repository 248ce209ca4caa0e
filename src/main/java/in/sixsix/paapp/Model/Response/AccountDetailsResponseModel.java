/*
 * Gson data holder for a JSON object with a message and an accountdetails array; each entry
 * carries a user id, name, position, employee number, profile image and mobile number, all as
 * strings.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the user accounts stored on this device.
 */
public class AccountDetailsResponseModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Filled from the JSON key "accountdetails"; the outer class has no getter for it, and it
     * stays null when the key is absent.
     */
    @SerializedName("accountdetails")
    @Expose
    private List<accountdetails> data = null;

    /**
     * One account entry; every field is a String, user_id included, so numeric ids must be turned
     * into text before they are passed in.
     */
    public static class accountdetails {

        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("position")
        @Expose
        private String position;
        @SerializedName("empNumber")
        @Expose
        private String empNumber;
        @SerializedName("profile_image")
        @Expose
        private String profile_image;
        @SerializedName("mobile")
        @Expose
        private String mobile;

        /**
         * Six positional String arguments, so swapping two of them still compiles; callers must
         * keep this exact order.
         */
        public accountdetails(String user_id, String username, String position, String empNumber, String profile_image, String mobile) {
            this.user_id = user_id;
            this.username = username;
            this.position = position;
            this.empNumber = empNumber;
            this.profile_image = profile_image;
            this.mobile = mobile;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getEmpNumber() {
            return empNumber;
        }

        public void setEmpNumber(String empNumber) {
            this.empNumber = empNumber;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public void setProfile_image(String profile_image) {
            this.profile_image = profile_image;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
