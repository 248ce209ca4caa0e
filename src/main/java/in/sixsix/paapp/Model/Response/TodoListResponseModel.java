package in.sixsix.paapp.Model.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodoListResponseModel {
    @SerializedName("todolist")
    @Expose
    private List<todolist> data = null;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * One ToDoList row, in the table's column order.
     */
    public static class todolist {
        @SerializedName("todo_id")
        @Expose
        private String todoid;

        @SerializedName("user_id")
        @Expose
        private String userid;

        @SerializedName("tdate")
        @Expose
        private String date;

        @SerializedName("ttime")
        @Expose
        private String time;

        /**
         * A string flag as stored, not a boolean; comparisons must be against the stored text.
         */
        @SerializedName("is_finished")
        @Expose
        private String isfinished;

        @SerializedName("todotext")
        @Expose
        private String todotext;

        @SerializedName("type")
        @Expose
        private String type;

        public todolist(String todoid, String userid, String date, String time, String isfinished, String todotext, String type) {
            this.todoid = todoid;
            this.userid = userid;
            this.date = date;
            this.time = time;
            this.isfinished = isfinished;
            this.todotext = todotext;
            this.type = type;
        }

        public String getTodoid() {
            return todoid;
        }

        public String getUserid() {
            return userid;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getIsfinished() {
            return isfinished;
        }

        public String getTodotext() {
            return todotext;
        }

        public String getType() {
            return type;
        }
    }
}
