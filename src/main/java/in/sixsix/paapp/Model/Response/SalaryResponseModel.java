/*
 * Maps a JSON reply with a "message" string and a "salarydetails" array onto Java objects via
 * Gson, one salarydetails per element. All seven nested fields are Strings set reflectively and
 * exposed through accessors that do no checks.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalaryResponseModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the key is absent, so guard before iterating.
     */
    @SerializedName("salarydetails")
    @Expose
    private List<salarydetails> data = null;

    /**
     * Static nested, so it needs no enclosing instance. There is no no-argument constructor, so
     * Gson allocates it without running the constructor.
     */
    public static class salarydetails {

        @SerializedName("salary_id")
        @Expose
        private String salary_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("sdate")
        @Expose
        private String sdate;
        /**
         * The amount is kept as text, and a JSON number is stored as its text form. Any arithmetic
         * requires parsing first, for instance with new BigDecimal, which throws
         * NumberFormatException on non-numeric input.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("reason")
        @Expose
        private String reason;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("audiotype")
        @Expose
        private String audiotype;

        public String getSalary_id() {
            return salary_id;
        }

        public void setSalary_id(String salary_id) {
            this.salary_id = salary_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSdate() {
            return sdate;
        }

        public void setSdate(String sdate) {
            this.sdate = sdate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Its place among the accessors has no effect. It takes seven Strings in field order, so
         * swaps compile unnoticed.
         */
        public salarydetails(String salary_id, String user_id, String sdate, String amount, String reason, String type, String audiotype) {
            this.salary_id = salary_id;
            this.user_id = user_id;
            this.sdate = sdate;
            this.amount = amount;
            this.reason = reason;
            this.type = type;
            this.audiotype = audiotype;
        }

        public String getAudiotype() {
            return audiotype;
        }

        public void setAudiotype(String audiotype) {
            this.audiotype = audiotype;
        }
    }
}
