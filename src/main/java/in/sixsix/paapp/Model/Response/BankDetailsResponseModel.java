/*
 * Gson data holder for a JSON object with a message and a bankdetails array of accounts; each
 * entry keeps the bank id, bank name, account number, area, branch code, holder name, IFSC code
 * and branch as strings.
 */
package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the saved bank accounts of a user.
 */
public class BankDetailsResponseModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Filled from the JSON key "bankdetails"; there is no getter on the outer class, and the field
     * stays null when the key is absent.
     */
    @SerializedName("bankdetails")
    @Expose
    private List<bankdetails> data = null;

    /**
     * One bank account entry; all eight fields are plain Strings with a getter and setter each and
     * no checks on their values.
     */
    public static class bankdetails {

        @SerializedName("bankid")
        @Expose
        private String bankid;
        @SerializedName("bankname")
        @Expose
        private String bankname;
        /**
         * Kept as text, so leading zeros in an account number are not lost.
         */
        @SerializedName("accnumber")
        @Expose
        private String accnumber;
        @SerializedName("area")
        @Expose
        private String area;
        @SerializedName("branchcode")
        @Expose
        private String branchcode;
        @SerializedName("holdername")
        @Expose
        private String holdername;
        @SerializedName("ifsc")
        @Expose
        private String ifsc;
        @SerializedName("branch")
        @Expose
        private String branch;

        /**
         * Eight positional String arguments with the id first and branch last, distinct from
         * branchcode; swapping two of them still compiles, so callers must keep this order.
         */
        public bankdetails(String bankid, String bankname, String accnumber, String area, String branchcode, String holdername, String ifsc, String branch) {
            this.bankid = bankid;
            this.bankname = bankname;
            this.accnumber = accnumber;
            this.area = area;
            this.branchcode = branchcode;
            this.holdername = holdername;
            this.ifsc = ifsc;
            this.branch = branch;
        }

        public String getBankid() {
            return bankid;
        }

        public void setBankid(String bankid) {
            this.bankid = bankid;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getAccnumber() {
            return accnumber;
        }

        public void setAccnumber(String accnumber) {
            this.accnumber = accnumber;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBranchcode() {
            return branchcode;
        }

        public void setBranchcode(String branchcode) {
            this.branchcode = branchcode;
        }

        public String getHoldername() {
            return holdername;
        }

        public void setHoldername(String holdername) {
            this.holdername = holdername;
        }

        public String getIfsc() {
            return ifsc;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }
    }
}
