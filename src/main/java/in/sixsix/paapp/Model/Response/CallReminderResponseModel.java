/*
 * Gson data holder for a JSON object with a message and a calldetails array; each entry describes
 * one call reminder through its id, owner, title, date, time, hour, minute, set flag, number to
 * call and contact name, every one stored as a string.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a call reminder list; the inner class holds one CallReminder row in table order.
 */
public class CallReminderResponseModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Filled from the JSON key "calldetails"; the outer class exposes no getter, and the field
     * stays null when the key is absent.
     */
    @SerializedName("calldetails")
    @Expose
    private List<calldetails> data = null;

    /**
     * One reminder entry; each field has a getter and setter that store and return the value
     * unchanged.
     */
    public static class calldetails {

        @SerializedName("callid")
        @Expose
        private String callid;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("calldate")
        @Expose
        private String calldate;
        @SerializedName("calltime")
        @Expose
        private String calltime;
        /**
         * Hour and minute are held as separate strings beside calltime, so any code that schedules
         * from them has to parse them into numbers first.
         */
        @SerializedName("callhour")
        @Expose
        private String callhour;
        @SerializedName("callmins")
        @Expose
        private String callmins;
        /**
         * A flag held as a string; its allowed values are not checked here.
         */
        @SerializedName("isset")
        @Expose
        private String isset;
        /**
         * Phone number kept as text, so a leading plus sign or zeros survive.
         */
        @SerializedName("callnumber")
        @Expose
        private String callnumber;
        @SerializedName("callname")
        @Expose
        private String callname;

        /**
         * Ten positional String arguments with callid first and callnumber and callname last;
         * swapping two of them still compiles, so callers must keep this order.
         */
        public calldetails(String callid, String user_id, String title, String calldate, String calltime, String callhour, String callmins, String isset, String callnumber, String callname) {
            this.callid = callid;
            this.user_id = user_id;
            this.title = title;
            this.calldate = calldate;
            this.calltime = calltime;
            this.callhour = callhour;
            this.callmins = callmins;
            this.isset = isset;
            this.callnumber = callnumber;
            this.callname = callname;
        }

        public String getCallid() {
            return callid;
        }

        public void setCallid(String callid) {
            this.callid = callid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCalldate() {
            return calldate;
        }

        public void setCalldate(String calldate) {
            this.calldate = calldate;
        }

        public String getCalltime() {
            return calltime;
        }

        public void setCalltime(String calltime) {
            this.calltime = calltime;
        }

        public String getCallhour() {
            return callhour;
        }

        public void setCallhour(String callhour) {
            this.callhour = callhour;
        }

        public String getCallmins() {
            return callmins;
        }

        public void setCallmins(String callmins) {
            this.callmins = callmins;
        }

        public String getIsset() {
            return isset;
        }

        public void setIsset(String isset) {
            this.isset = isset;
        }

        public String getCallnumber() {
            return callnumber;
        }

        public void setCallnumber(String callnumber) {
            this.callnumber = callnumber;
        }

        public String getCallname() {
            return callname;
        }

        public void setCallname(String callname) {
            this.callname = callname;
        }
    }
}
