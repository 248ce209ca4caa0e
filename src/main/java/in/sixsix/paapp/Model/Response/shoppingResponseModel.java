/*
 * Maps a shopping-list reply for Gson. The outer object carries a message and a list under the key
 * "shoppingsetails", whose elements become shoppingsetails entries with seven text fields. Entries
 * are exposed through getters and setters that store and return values unchanged.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class shoppingResponseModel {
    /**
     * The key must match the server's spelling "shoppingsetails" exactly. A differently spelled
     * key leaves data null, as does a missing key.
     */
    @SerializedName("shoppingsetails")
    @Expose
    private List<shoppingsetails> data = null;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Static so that Gson can build entries without an outer shoppingResponseModel instance.
     */
    public static class shoppingsetails {
        @SerializedName("shopid")
        @Expose
        private String shopid;

        @SerializedName("user_id")
        @Expose
        private String user_id;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("shopdate")
        @Expose
        private String shopdate;

        @SerializedName("shoptime")
        @Expose
        private String shoptime;

        /**
         * Like the other fields, a JSON number here is read as text, so 2 arrives as "2" and must
         * be parsed before any arithmetic.
         */
        @SerializedName("shophours")
        @Expose
        private String shophours;

        @SerializedName("shopmins")
        @Expose
        private String shopmins;

        /**
         * Gson does not call this constructor when parsing. It serves code that builds entries by
         * hand, with arguments in field order.
         */
        public shoppingsetails(String shopid, String user_id, String title, String shopdate, String shoptime, String shophours, String shopmins) {
            this.shopid = shopid;
            this.user_id = user_id;
            this.title = title;
            this.shopdate = shopdate;
            this.shoptime = shoptime;
            this.shophours = shophours;
            this.shopmins = shopmins;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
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

        public String getShopdate() {
            return shopdate;
        }

        public void setShopdate(String shopdate) {
            this.shopdate = shopdate;
        }

        public String getShoptime() {
            return shoptime;
        }

        public void setShoptime(String shoptime) {
            this.shoptime = shoptime;
        }

        public String getShophours() {
            return shophours;
        }

        public void setShophours(String shophours) {
            this.shophours = shophours;
        }

        public String getShopmins() {
            return shopmins;
        }

        public void setShopmins(String shopmins) {
            this.shopmins = shopmins;
        }
    }
}
