/*
 * Maps a timer reply for Gson: a message plus a list under "timerdetails". Each list element
 * becomes a timerdetails entry of four text fields, read and written through its getters and
 * setters.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimerResponseModel {
    /**
     * Stays null if the reply has no "timerdetails" key or sends null there. An empty JSON array
     * gives an empty list instead.
     */
    @SerializedName("timerdetails")
    @Expose
    private List<timerdetails> data = null;

    @SerializedName("message")
    @Expose
    private String message;

    public static class timerdetails {
        @SerializedName("timer_id")
        @Expose
        private String timer_id;

        @SerializedName("timing")
        @Expose
        private String timing;

        @SerializedName("labnumber")
        @Expose
        private String labnumber;

        @SerializedName("labdate")
        @Expose
        private String labdate;

        /**
         * Used by code that builds entries itself. Gson fills parsed entries by reflection without
         * calling this constructor.
         */
        public timerdetails(String timer_id, String timing, String labnumber, String labdate) {
            this.timer_id = timer_id;
            this.timing = timing;
            this.labnumber = labnumber;
            this.labdate = labdate;
        }

        public String getTimer_id() {
            return timer_id;
        }

        public void setTimer_id(String timer_id) {
            this.timer_id = timer_id;
        }

        public String getTiming() {
            return timing;
        }

        public void setTiming(String timing) {
            this.timing = timing;
        }

        public String getLabnumber() {
            return labnumber;
        }

        public void setLabnumber(String labnumber) {
            this.labnumber = labnumber;
        }

        public String getLabdate() {
            return labdate;
        }

        public void setLabdate(String labdate) {
            this.labdate = labdate;
        }
    }
}
