/*
 * Gson data holder for a JSON object with a message and a memberdailytracker array; each entry is
 * one tracker record of a member, with its own id, the member's id, the tracker text, date, text
 * type, email and time, all as strings.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a member's daily tracker entries; the entry text comes before its date.
 */
public class MemberDailyTrackerResponseModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Filled from the JSON key "memberdailytracker"; the outer class has no getter for it, and the
     * field stays null when the key is absent.
     */
    @SerializedName("memberdailytracker")
    @Expose
    private List<memberdailytracker> data = null;

    /**
     * One tracker record; every field is a String with a getter and setter that do no checks.
     */
    public static class memberdailytracker {

        @SerializedName("member_daily_id")
        @Expose
        private String member_daily_id;
        @SerializedName("member_id")
        @Expose
        private String member_id;
        @SerializedName("tracker_txt")
        @Expose
        private String tracker_txt;
        @SerializedName("date")
        @Expose
        private String date;
        /**
         * Text type is kept as a string; its values are not checked here.
         */
        @SerializedName("txt_type")
        @Expose
        private String txt_type;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * Date and time are held as two separate strings, so sorting or comparing records needs
         * both.
         */
        @SerializedName("time")
        @Expose
        private String time;

        /**
         * Seven positional String arguments with the record id first and time last; swapping two
         * of them still compiles, so callers must keep this order.
         */
        public memberdailytracker(String member_daily_id, String member_id, String tracker_txt, String date, String txt_type, String email, String time) {
            this.member_daily_id = member_daily_id;
            this.member_id = member_id;
            this.tracker_txt = tracker_txt;
            this.date = date;
            this.txt_type = txt_type;
            this.email = email;
            this.time = time;
        }

        public String getMember_daily_id() {
            return member_daily_id;
        }

        public void setMember_daily_id(String member_daily_id) {
            this.member_daily_id = member_daily_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getTracker_txt() {
            return tracker_txt;
        }

        public void setTracker_txt(String tracker_txt) {
            this.tracker_txt = tracker_txt;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTxt_type() {
            return txt_type;
        }

        public void setTxt_type(String txt_type) {
            this.txt_type = txt_type;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
