/*
 * Describes the JSON body of a to-do reply for Gson. The outer object holds a message string and a
 * list under the "thingsdetails" key. Each list element becomes a thingsdetails entry whose ten
 * text fields are matched to JSON keys by their annotations. After parsing, entries are read and
 * changed through getters and setters that store and return values unchanged.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThingsTodoResponseModel {
    /**
     * The JSON key, not the field name, decides the mapping: renaming data is harmless, but
     * changing "thingsdetails" leaves the list null, because Gson skips unknown keys and the field
     * keeps its null start value. It is also null when the key is absent or sent as JSON null, so
     * callers must check before iterating.
     */
    @SerializedName("thingsdetails")
    @Expose
    private List<thingsdetails> data = null;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Static so that Gson can build entries without an enclosing ThingsTodoResponseModel instance.
     */
    public static class thingsdetails {

        @SerializedName("thingsid")
        @Expose
        private String thingsid;

        @SerializedName("user_id")
        @Expose
        private String user_id;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("thingsdate")
        @Expose
        private String thingsdate;

        @SerializedName("thingstime")
        @Expose
        private String thingstime;

        @SerializedName("thingshour")
        @Expose
        private String thingshour;

        @SerializedName("thingsmins")
        @Expose
        private String thingsmins;

        /**
         * Held as text like every field here. Gson reads a JSON number or boolean at a String
         * field as its text, so 1 arrives as "1" and true as "true", and any comparison must be
         * done on strings.
         */
        @SerializedName("isset")
        @Expose
        private String isset;

        @SerializedName("thingsdays")
        @Expose
        private String thingsdays;

        @SerializedName("thingsison")
        @Expose
        private String thingsison;

        /**
         * The class has no no-argument constructor, so Gson creates parsed entries without running
         * this one and sets the fields directly. This constructor serves only code that builds
         * entries itself, and it takes its arguments in the same order as the fields are declared.
         */
        public thingsdetails(String thingsid, String user_id, String title, String thingsdate, String thingstime, String thingshour, String thingsmins, String isset, String thingsdays, String thingsison) {
            this.thingsid = thingsid;
            this.user_id = user_id;
            this.title = title;
            this.thingsdate = thingsdate;
            this.thingstime = thingstime;
            this.thingshour = thingshour;
            this.thingsmins = thingsmins;
            this.isset = isset;
            this.thingsdays = thingsdays;
            this.thingsison = thingsison;
        }

        public String getThingsid() {
            return thingsid;
        }

        public void setThingsid(String thingsid) {
            this.thingsid = thingsid;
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

        public String getThingsdate() {
            return thingsdate;
        }

        public void setThingsdate(String thingsdate) {
            this.thingsdate = thingsdate;
        }

        public String getThingstime() {
            return thingstime;
        }

        public void setThingstime(String thingstime) {
            this.thingstime = thingstime;
        }

        public String getThingshour() {
            return thingshour;
        }

        public void setThingshour(String thingshour) {
            this.thingshour = thingshour;
        }

        public String getThingsmins() {
            return thingsmins;
        }

        public void setThingsmins(String thingsmins) {
            this.thingsmins = thingsmins;
        }

        public String getIsset() {
            return isset;
        }

        public void setIsset(String isset) {
            this.isset = isset;
        }

        public String getThingsdays() {
            return thingsdays;
        }

        public void setThingsdays(String thingsdays) {
            this.thingsdays = thingsdays;
        }

        public String getThingsison() {
            return thingsison;
        }

        public void setThingsison(String thingsison) {
            this.thingsison = thingsison;
        }
    }
}
