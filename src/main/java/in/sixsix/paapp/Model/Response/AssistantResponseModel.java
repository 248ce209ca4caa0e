package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssistantResponseModel {

    /**
     * One chat line: type "1" is a line spoken by the assistant, "2" a line said by the user.
     */
    public static class assistant {
        @SerializedName("response")
        @Expose
        private String response;

        @SerializedName("type")
        @Expose
        private String type;

        /**
         * type is text, so it is compared with "1" or "2" as strings, not as numbers.
         */
        public assistant(String response, String type) {
            this.response = response;
            this.type = type;
        }

        public String getResponse() {
            return response;
        }

        public String getType() {
            return type;
        }
    }
}
