/*
 * Binds a JSON reply of a "message" string and a "shoppingitem" array to Java objects through
 * Gson, one shoppingitem per element. Its six String fields are set reflectively and read back
 * unchanged.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingItemResponseModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The element type shares its name with the JSON key; a reply without the key leaves this list
     * null.
     */
    @SerializedName("shoppingitem")
    @Expose
    private List<shoppingitem> data = null;

    /**
     * Static, so Gson builds it without an outer object. None of its constructors takes no
     * arguments, so Gson skips the constructor.
     */
    public static class shoppingitem {

        @SerializedName("itemid")
        @Expose
        private String itemid;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("shopid")
        @Expose
        private String shopid;
        @SerializedName("itemname")
        @Expose
        private String itemname;
        /**
         * A String, not a boolean, so checks must compare text with equals; a JSON true arrives as
         * "true".
         */
        @SerializedName("ischecked")
        @Expose
        private String ischecked;
        /**
         * Text even when numeric, so parse before counting; Integer.parseInt throws
         * NumberFormatException on bad input.
         */
        @SerializedName("quantity")
        @Expose
        private String quantity;

        /**
         * Six Strings in field order; swapped arguments compile.
         */
        public shoppingitem(String itemid, String user_id, String shopid, String itemname, String ischecked, String quantity) {
            this.itemid = itemid;
            this.user_id = user_id;
            this.shopid = shopid;
            this.itemname = itemname;
            this.ischecked = ischecked;
            this.quantity = quantity;
        }

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }


        public String getIschecked() {
            return ischecked;
        }

        public void setIschecked(String ischecked) {
            this.ischecked = ischecked;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

    }

}
