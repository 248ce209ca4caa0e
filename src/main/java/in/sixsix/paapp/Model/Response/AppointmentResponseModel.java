/*
 * Maps a JSON reply carrying a "message" string and an "appointdetails" array onto Java objects
 * through Gson annotations. Gson fills the outer object reflectively and creates one
 * appointdetails per array element, and callers then read everything through the getters. Each
 * @SerializedName fixes the JSON key apart from the Java name, so renaming a field does no harm,
 * but editing an annotation string leaves that field silently null. No method validates or
 * converts anything, so values come out exactly as parsed.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson ignores JSON keys that match no annotated field here, so extra keys in a reply cause no
 * error.
 */
public class AppointmentResponseModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The Java name data differs from the JSON key, and only the annotation links them. The null
     * initializer equals Java's default, so a reply without this key, or with JSON null, leaves
     * data null rather than an empty list, and callers must check before looping.
     */
    @SerializedName("appointdetails")
    @Expose
    private List<appointdetails> data = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Hands out the stored list itself, so edits made through it are seen by every other holder of
     * this model.
     */
    public List<appointdetails> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference without copying it; passing null puts the model back in the
     * state of a reply that lacked the array.
     */
    public void setData(List<appointdetails> data) {
        this.data = data;
    }


    /**
     * Static, so instances need no enclosing AppointmentResponseModel. There is no no-argument
     * constructor, so Gson allocates each element without running the constructor below, and a key
     * missing from one element leaves only that field null.
     */
    public static class appointdetails {

        /**
         * For String fields like this one, Gson also accepts a JSON number or boolean and stores
         * its text, so an id sent as 12 reads back as "12".
         */
        @SerializedName("appoint_id")
        @Expose
        private String appoint_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("adate")
        @Expose
        private String adate;
        @SerializedName("aftime")
        @Expose
        private String aftime;
        @SerializedName("attime")
        @Expose
        private String attime;
        @SerializedName("appointtext")
        @Expose
        private String appointtext;
        @SerializedName("cdate")
        @Expose
        private String cdate;
        @SerializedName("ctime")
        @Expose
        private String ctime;
        @SerializedName("fint")
        @Expose
        private String fint;
        @SerializedName("tint")
        @Expose
        private String tint;
        @SerializedName("checktime")
        @Expose
        private String checktime;
        @SerializedName("alarmfix")
        @Expose
        private String alarmfix;
        /**
         * The one Integer in this class. Gson takes a JSON number or a numeric string here and
         * aborts the whole parse on other text. A missing key leaves null, and unboxing that null
         * to int throws NullPointerException.
         */
        @SerializedName("appointmentischecked")
        @Expose
        private Integer appointmentischecked;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        @SerializedName("type")
        @Expose
        private String type;

        /**
         * Takes fourteen String parameters plus one Integer, in declaration order, so swapped
         * String arguments compile unnoticed; check each position against the field list. Gson
         * does not call this when parsing.
         */
        public appointdetails(String appoint_id, String user_id, String adate, String aftime, String attime, String appointtext, String cdate, String ctime, String fint, String tint, String checktime, String alarmfix, Integer appointmentischecked, String remarks, String type) {
            this.appoint_id = appoint_id;
            this.user_id = user_id;
            this.adate = adate;
            this.aftime = aftime;
            this.attime = attime;
            this.appointtext = appointtext;
            this.cdate = cdate;
            this.ctime = ctime;
            this.fint = fint;
            this.tint = tint;
            this.checktime = checktime;
            this.alarmfix = alarmfix;
            this.appointmentischecked = appointmentischecked;
            this.remarks = remarks;
            this.type = type;
        }

        public String getAppoint_id() {
            return appoint_id;
        }

        public void setAppoint_id(String appoint_id) {
            this.appoint_id = appoint_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAdate() {
            return adate;
        }

        public void setAdate(String adate) {
            this.adate = adate;
        }

        public String getAftime() {
            return aftime;
        }

        public void setAftime(String aftime) {
            this.aftime = aftime;
        }

        public String getAttime() {
            return attime;
        }

        public void setAttime(String attime) {
            this.attime = attime;
        }

        public String getAppointtext() {
            return appointtext;
        }

        public void setAppointtext(String appointtext) {
            this.appointtext = appointtext;
        }

        public String getCdate() {
            return cdate;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getFint() {
            return fint;
        }

        public void setFint(String fint) {
            this.fint = fint;
        }

        public String getTint() {
            return tint;
        }

        public void setTint(String tint) {
            this.tint = tint;
        }

        public String getChecktime() {
            return checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }

        public String getAlarmfix() {
            return alarmfix;
        }

        public void setAlarmfix(String alarmfix) {
            this.alarmfix = alarmfix;
        }


        public Integer getAppointmentischecked() {
            return appointmentischecked;
        }

        public void setAppointmentischecked(Integer appointmentischecked) {
            this.appointmentischecked = appointmentischecked;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
