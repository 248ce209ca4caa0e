/*
 * Converts a JSON reply holding a "message" string and a "reminderdetails" array into Java objects
 * through Gson annotations. Each array element becomes a reminderdetails whose eight String fields
 * Gson sets reflectively. Callers then read them through the getters, which return exactly what
 * was parsed.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyReminderResponseModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply lacks the key or sends JSON null, so callers cannot assume an empty
     * list.
     */
    @SerializedName("reminderdetails")
    @Expose
    private List<reminderdetails> data = null;

    /**
     * Static, so Gson can create it without an outer object. Only the all-argument constructor
     * exists, so Gson allocates it without running that constructor.
     */
    public static class reminderdetails {

        @SerializedName("reminder_id")
        @Expose
        private String reminder_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        /**
         * The annotation string must equal the JSON key exactly, character for character. Changing
         * it alone leaves this field null after parsing.
         */
        @SerializedName("remindertilte")
        @Expose
        private String remindertilte;
        @SerializedName("remindertext")
        @Expose
        private String remindertext;
        @SerializedName("mode")
        @Expose
        private String mode;
        @SerializedName("rdate")
        @Expose
        private String rdate;
        @SerializedName("rtime")
        @Expose
        private String rtime;
        @SerializedName("remtype")
        @Expose
        private String remtype;

        /**
         * Eight Strings in field order, so an argument in the wrong place still compiles.
         */
        public reminderdetails(String reminder_id, String user_id, String remindertilte, String remindertext, String mode, String rdate, String rtime, String remtype) {
            this.reminder_id = reminder_id;
            this.user_id = user_id;
            this.remindertilte = remindertilte;
            this.remindertext = remindertext;
            this.mode = mode;
            this.rdate = rdate;
            this.rtime = rtime;
            this.remtype = remtype;
        }

        /**
         * Plain read that returns null if the element had no "remtype" key.
         */
        public String getRemtype() {
            return remtype;
        }

        public void setRemtype(String remtype) {
            this.remtype = remtype;
        }

        public String getReminder_id() {
            return reminder_id;
        }

        public void setReminder_id(String reminder_id) {
            this.reminder_id = reminder_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRemindertilte() {
            return remindertilte;
        }

        public void setRemindertilte(String remindertilte) {
            this.remindertilte = remindertilte;
        }

        public String getRemindertext() {
            return remindertext;
        }

        public void setRemindertext(String remindertext) {
            this.remindertext = remindertext;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getRdate() {
            return rdate;
        }

        public void setRdate(String rdate) {
            this.rdate = rdate;
        }

        public String getRtime() {
            return rtime;
        }

        public void setRtime(String rtime) {
            this.rtime = rtime;
        }

    }

}
