/*
 * Turns a JSON reply with a "message" string and a "billdetails" array into objects through Gson's
 * @SerializedName and @Expose annotations. Gson writes the private fields reflectively, and each
 * array element becomes one billdetails whose accessors then serve callers. Every nested field is
 * a String, so numeric or flag content stays text until the caller parses it.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillResponseModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not an empty list, when the reply omits the key, so iterate only after a null check.
     */
    @SerializedName("billdetails")
    @Expose
    private List<billdetails> data = null;

    /**
     * Static, so Gson can build it without an outer BillResponseModel. It has no no-argument
     * constructor, so Gson allocates it without running the constructor, and absent keys leave
     * fields null.
     */
    public static class billdetails {

        @SerializedName("billid")
        @Expose
        private String billid;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("billdate")
        @Expose
        private String billdate;
        @SerializedName("billtime")
        @Expose
        private String billtime;
        /**
         * Text even when it holds digits. Arithmetic needs a parse such as Integer.parseInt, which
         * throws NumberFormatException on non-numeric or null input.
         */
        @SerializedName("billhour")
        @Expose
        private String billhour;
        @SerializedName("billmins")
        @Expose
        private String billmins;
        @SerializedName("isset")
        @Expose
        private String isset;
        @SerializedName("billdays")
        @Expose
        private String billdays;
        @SerializedName("billonoff")
        @Expose
        private String billonoff;

        /**
         * Ten String parameters in field order, with no type check between them, so a swapped pair
         * compiles. Gson skips this constructor when parsing.
         */
        public billdetails(String billid, String user_id, String title, String billdate, String billtime, String billhour, String billmins, String isset, String billdays, String billonoff) {
            this.billid = billid;
            this.user_id = user_id;
            this.title = title;
            this.billdate = billdate;
            this.billtime = billtime;
            this.billhour = billhour;
            this.billmins = billmins;
            this.isset = isset;
            this.billdays = billdays;
            this.billonoff = billonoff;
        }

        public String getBillid() {
            return billid;
        }

        public void setBillid(String billid) {
            this.billid = billid;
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

        public String getBilldate() {
            return billdate;
        }

        public void setBilldate(String billdate) {
            this.billdate = billdate;
        }

        public String getBilltime() {
            return billtime;
        }

        public void setBilltime(String billtime) {
            this.billtime = billtime;
        }

        public String getBillhour() {
            return billhour;
        }

        public void setBillhour(String billhour) {
            this.billhour = billhour;
        }

        public String getBillmins() {
            return billmins;
        }

        public void setBillmins(String billmins) {
            this.billmins = billmins;
        }

        public String getIsset() {
            return isset;
        }

        public void setIsset(String isset) {
            this.isset = isset;
        }

        public String getBilldays() {
            return billdays;
        }

        public void setBilldays(String billdays) {
            this.billdays = billdays;
        }

        public String getBillonoff() {
            return billonoff;
        }

        public void setBillonoff(String billonoff) {
            this.billonoff = billonoff;
        }

    }

}
