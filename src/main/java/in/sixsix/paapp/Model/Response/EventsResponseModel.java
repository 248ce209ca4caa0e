/*
 * Maps a JSON reply with a "message" string and an "eventsdetails" array onto Java objects through
 * Gson annotations. Gson writes each element's nine String fields reflectively into an
 * eventsdetails. The getters and setters read and replace them with no validation or conversion.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventsResponseModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Keyed "eventsdetails" in JSON but named data here; a reply without that key leaves it null.
     */
    @SerializedName("eventsdetails")
    @Expose
    private List<eventsdetails> data = null;

    /**
     * Static, so no enclosing EventsResponseModel is needed. There is no no-argument constructor,
     * so Gson allocates it without calling the constructor and leaves missing keys null.
     */
    public static class eventsdetails {

        @SerializedName("eventid")
        @Expose
        private String eventid;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("eventdate")
        @Expose
        private String eventdate;
        /**
         * Gson turns a JSON number or boolean into its text for String fields, so a value sent as
         * a number still arrives here as a string.
         */
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * The hour is held as text, so a caller needing a number must parse it; Integer.parseInt
         * throws NumberFormatException on null or non-digit text.
         */
        @SerializedName("eventhour")
        @Expose
        private String eventhour;
        @SerializedName("eventmins")
        @Expose
        private String eventmins;
        @SerializedName("isset")
        @Expose
        private String isset;

        /**
         * Nine String parameters in field order; a swap compiles silently, so match positions
         * against the fields.
         */
        public eventsdetails(String eventid, String user_id, String title, String text, String eventdate, String time, String eventhour, String eventmins, String isset) {
            this.eventid = eventid;
            this.user_id = user_id;
            this.title = title;
            this.text = text;
            this.eventdate = eventdate;
            this.time = time;
            this.eventhour = eventhour;
            this.eventmins = eventmins;
            this.isset = isset;
        }

        public String getEventid() {
            return eventid;
        }

        public void setEventid(String eventid) {
            this.eventid = eventid;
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

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getEventdate() {
            return eventdate;
        }

        public void setEventdate(String eventdate) {
            this.eventdate = eventdate;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getEventhour() {
            return eventhour;
        }

        public void setEventhour(String eventhour) {
            this.eventhour = eventhour;
        }

        public String getEventmins() {
            return eventmins;
        }

        public void setEventmins(String eventmins) {
            this.eventmins = eventmins;
        }

        public String getIsset() {
            return isset;
        }

        public void setIsset(String isset) {
            this.isset = isset;
        }

    }

}
