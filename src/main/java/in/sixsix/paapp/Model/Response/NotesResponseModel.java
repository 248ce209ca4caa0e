/*
 * Gson maps a notes response onto these fields: the "notesdetails" array fills data and "message"
 * fills message. Each array element becomes a notesdetails holding four strings whose keys match
 * the Notes table columns. Only noteid and content can be read back.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotesResponseModel {
    /**
     * Stays null when the response has no "notesdetails" key.
     */
    @SerializedName("notesdetails")
    @Expose
    private List<notesdetails> data = null;

    @SerializedName("message")
    @Expose
    private String message;

    public static class notesdetails {
        @SerializedName("noteid")
        @Expose
        private String noteid;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("content")
        @Expose
        private String content;

        @SerializedName("notedate")
        @Expose
        private String notedate;

        /**
         * noteid arrives as a string even though the Notes column is an INTEGER key.
         */
        public notesdetails(String noteid, String title, String content, String notedate) {
            this.noteid = noteid;
            this.title = title;
            this.content = content;
            this.notedate = notedate;
        }

        public String getNoteid() {
            return noteid;
        }

        public String getContent() {
            return content;
        }
    }
}
