/*
 * Maps a JSON reply containing a "message" string and a "lifestyledetails" array onto objects
 * using Gson's annotations. Gson sets each element's nine String fields reflectively in a
 * lifestyledetails. Callers use the accessors, which store and return values without checks.
 * Values that look numeric or like flags stay as text, so the caller must interpret them.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LifeStyleResponseModel {
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Named data in Java but read from "lifestyledetails", and null when that key is absent.
         */
        @SerializedName("lifestyledetails")
        @Expose
        private List<lifestyledetails> data = null;

        /**
         * Static, so it can be created without an outer LifeStyleResponseModel. There is no
         * no-argument constructor, so Gson allocates it without running the constructor.
         */
        public static class lifestyledetails {

            @SerializedName("lifeid")
            @Expose
            private String lifeid;
            @SerializedName("user_id")
            @Expose
            private String user_id;
            @SerializedName("title")
            @Expose
            private String title;
            @SerializedName("lifetime")
            @Expose
            private String lifetime;
            @SerializedName("lifedate")
            @Expose
            private String lifedate;
            /**
             * Kept as text, so compare its content with equals rather than ==, which compares
             * references.
             */
            @SerializedName("ison")
            @Expose
            private String ison;
            /**
             * Stored as text, so a numeric use needs a parse; Integer.parseInt throws
             * NumberFormatException on null or non-digit input.
             */
            @SerializedName("lifehour")
            @Expose
            private String lifehour;
            @SerializedName("lifemins")
            @Expose
            private String lifemins;
            @SerializedName("currentdate")
            @Expose
            private String currentdate;

            /**
             * Nine Strings in field order; a misplaced argument still compiles, so match each one
             * to its field.
             */
            public lifestyledetails(String lifeid, String user_id, String title, String lifetime, String lifedate, String ison, String lifehour, String lifemins, String currentdate) {
                this.lifeid = lifeid;
                this.user_id = user_id;
                this.title = title;
                this.lifetime = lifetime;
                this.lifedate = lifedate;
                this.ison = ison;
                this.lifehour = lifehour;
                this.lifemins = lifemins;
                this.currentdate = currentdate;
            }

            /**
             * The getters appear in a different order from the fields and constructor; Gson reads
             * fields directly and does not use them.
             */
            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLifeid() {
                return lifeid;
            }

            public void setLifeid(String lifeid) {
                this.lifeid = lifeid;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getLifetime() {
                return lifetime;
            }

            public void setLifetime(String lifetime) {
                this.lifetime = lifetime;
            }

            public String getLifedate() {
                return lifedate;
            }

            public void setLifedate(String lifedate) {
                this.lifedate = lifedate;
            }

            public String getIson() {
                return ison;
            }

            public void setIson(String ison) {
                this.ison = ison;
            }

            public String getLifehour() {
                return lifehour;
            }

            public void setLifehour(String lifehour) {
                this.lifehour = lifehour;
            }

            public String getLifemins() {
                return lifemins;
            }

            public void setLifemins(String lifemins) {
                this.lifemins = lifemins;
            }

            public String getCurrentdate() {
                return currentdate;
            }

            public void setCurrentdate(String currentdate) {
                this.currentdate = currentdate;
            }

        }

}
