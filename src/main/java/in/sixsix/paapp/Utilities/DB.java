/*
 * Holds the local SQLite schema as a list of table definitions and offers one insert helper per
 * table, plus two updates keyed by an id column. Each insert copies its arguments into
 * ContentValues under the column names and calls insert. Three private builders hold the shared
 * puts for tables with the same column shapes. Callers open the database, run create_table so the
 * tables exist, then use the helpers. Readers such as AppointmentWorkManager fetch columns by
 * position, so the column order in TABLES is part of the contract.
 */
package in.sixsix.paapp.Utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

// Static helpers over the caller's open "personalAssistant_db" handle. No helper closes the handle.
// Values are always bound; only table and column names are put into the statements as text.
public class DB {

    /**
     * Each entry is "Name (columns)" and gets "CREATE TABLE IF NOT EXISTS " prepended. An existing
     * table is left untouched, so editing an entry affects only databases that lack that table.
     * Added or reordered columns never reach existing installs this way. Helper column names must
     * match these spellings exactly, odd ones included.
     */
    private static final String[] TABLES = {
            "WaterReminder (waterid INTEGER PRIMARY KEY AUTOINCREMENT, checkname TEXT, Daily TEXT, ischecked TEXT, curdate TEXT)",
            "MedicineReminder (medid INTEGER PRIMARY KEY AUTOINCREMENT, checkname TEXT, Daily TEXT, ischecked TEXT, curdate TEXT)",
            "DailyReminder (reminder_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, remindertilte TEXT, remindertext TEXT, mode INTEGER, rdate TEXT, rtime TEXT, remtype TEXT, alarmhour INTEGER, alarmmin INTEGER, isset INTEGER, reminderdate TEXT, repeat INTEGER)",
            "CallReminder (callid INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, title TEXT, calldate TEXT, calltime TEXT, callhour INTEGER, callmins INTEGER, isset TEXT, callnumber TEXT, callname TEXT)",
            "EventsReminder (eventid INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, title TEXT, text TEXT, eventdate TEXT, time TEXT, eventhour INTEGER, eventmins INTEGER, isset TEXT)",
            "ShoppingReminder (shopid INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, title TEXT, shopdate TEXT, shoptime TEXT, shophours INTEGER, shopmins INTEGER, isset TEXT)",
            "BillReminder (billid INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, title TEXT, billdate TEXT, billtime TEXT, billhour INTEGER, billmins INTEGER, isset TEXT, billdays INTEGER, billonoff TEXT)",
            "FamilyCareReminder (familyid INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, title TEXT, caredate TEXT, caretime TEXT, carehour INTEGER, caremins INTEGER, isset TEXT, caredays INTEGER, careonoff TEXT)",
            "PetCareReminder (petid INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, title TEXT, petdate TEXT, pettime TEXT, pethour INTEGER, petmins INTEGER, isset TEXT, petdays INTEGER, petison TEXT)",
            "ThingstodoReminder (thingsid INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, title TEXT, thingsdate TEXT, thingstime TEXT, thingshour INTEGER, thingsmins INTEGER, isset TEXT, thingsdays INTEGER, thingsison TEXT)",
            "LifestyleReminder (lifeid INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, title TEXT, lifetime TEXT, lifedate TEXT, ison TEXT, lifehour INTEGER, lifemins INTEGER, currentdate TEXT)",
            "ToDoList (todo_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, tdate TEXT, ttime TEXT, is_finished TEXT, todotext TEXT, type TEXT)",
            "SalaryExpense (salary_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, sdate TEXT, amount TEXT, reason TEXT, type TEXT, audiotype TEXT)",
            "SalaryBalance (user_id TEXT PRIMARY KEY, Amount INTEGER, sdate TEXT)",
            "User (user_id INTEGER PRIMARY KEY AUTOINCREMENT, Username TEXT, contact TEXT, email TEXT, password TEXT, profile_image TEXT, dob TEXT, dobm TEXT)",
            "ForgotPassword (forgot_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, question TEXT, answer TEXT, email TEXT)",
            "BankDetails (bank_id INTEGER PRIMARY KEY AUTOINCREMENT, bankname TEXT, accnumber TEXT, area TEXT, holdername TEXT, ifsc TEXT, user_id TEXT)",
            "MemberTrack (member_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, membername TEXT)",
            "MemberDailyTracker (member_daily_id INTEGER PRIMARY KEY AUTOINCREMENT, member_id INTEGER, date TEXT, tracker_txt TEXT, txt_type TEXT, user_id TEXT, time TEXT)",
            "ImportatntDays (imp_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, impdate TEXT, txt TEXT, monthday INTEGER, dateday INTEGER, datebefore TEXT)",
            "CalendarNotes (cal_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, caldate TEXT, txt TEXT, monthday INTEGER, dateday INTEGER, datebefore TEXT)",
            "Birthday (birth_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, birthdate TEXT, name TEXT, monthday INTEGER, dateday INTEGER, datebefore TEXT)",
            "Diary (diaryid INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, diarydate TEXT)",
            "Notes (noteid INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, title TEXT, content TEXT, notedate TEXT)",
            "ShoppingItem (itemid INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, shopid INTEGER, itemname TEXT, ischecked TEXT, quantity INTEGER)",
            "TimerTrack (timer_id INTEGER PRIMARY KEY AUTOINCREMENT, timing TEXT, labnumber TEXT, labdate TEXT)",
            "Appointment (appoint_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, adate TEXT, aftime TEXT, attime TEXT, appointtext TEXT, cdate TEXT, ctime TEXT, fint INTEGER, tint INTEGER, checktime TEXT, alarmfix TEXT, appointmentischecked INTEGER, remarks TEXT, type TEXT, alarmflag INTEGER, alarmid INTEGER, synccode INTEGER)"
    };

    // Runs on every start: creates what is missing, drops and seeds nothing.
    public static void create_table(SQLiteDatabase db, Context context) {
        // Statements run one by one with no transaction. A failing entry throws and stops the
        // tables after it.
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
        }
    }

    public static void update(SQLiteDatabase db, String table, ContentValues values, int id, String idColumn) {
        // The id is bound as text. Against an INTEGER primary key this matches at most one row.
        // Zero matches change nothing and raise no error.
        db.update(table, values, idColumn + " = ?", new String[]{String.valueOf(id)});
    }

    public static void updatebalance(SQLiteDatabase db, String table, ContentValues values, String id, String idColumn) {
        // The same update for keys held as TEXT, such as SalaryBalance.user_id, where the id is
        // already a string.
        db.update(table, values, idColumn + " = ?", new String[]{id});
    }

    // Called on every login: only a user without a balance row gets one (user_id is the primary key).
    public static void salaybalance(SQLiteDatabase db, String user_id, String amount, String sdate) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("Amount", amount);
        values.put("sdate", sdate);
        // On a conflict with an existing user_id the new values are dropped, so the stored Amount
        // and sdate stay as they were. Amount is INTEGER, so numeric text such as "100" is stored
        // as the number 100.
        db.insertWithOnConflict("SalaryBalance", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public static void salaryexpense(SQLiteDatabase db, String user_id, String sdate, String amount, String reason, String type, String audiotype) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("sdate", sdate);
        values.put("amount", amount);
        values.put("reason", reason);
        values.put("type", type);
        values.put("audiotype", audiotype);
        // The new row id from insert is not passed back. On a failure insert returns -1 instead of
        // throwing, so callers see nothing.
        db.insert("SalaryExpense", null, values);
    }

    public static void todo(SQLiteDatabase db, String user_id, String tdate, String ttime, String todotext, String is_finished, String type) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("tdate", tdate);
        values.put("ttime", ttime);
        values.put("todotext", todotext);
        values.put("is_finished", is_finished);
        values.put("type", type);
        db.insert("ToDoList", null, values);
    }

    // dobm is the "dd-MM" of dob, the form the birthday check compares; month is not stored.
    public static void userdetails(SQLiteDatabase db, String username, String contact, String email, String password, String profile_image, String dob, String month) {
        ContentValues values = new ContentValues();
        values.put("Username", username);
        values.put("contact", contact);
        values.put("email", email);
        values.put("password", password);
        values.put("profile_image", profile_image);
        values.put("dob", dob);
        // The regex checks shape only: any two digits, two digits, four digits. A dob in that form
        // keeps its first five characters, and null or any other form stores "".
        values.put("dobm", dob != null && dob.matches("\\d{2}-\\d{2}-\\d{4}") ? dob.substring(0, 5) : "");
        db.insert("User", null, values);
    }

    public static void notepad(SQLiteDatabase db, String title, String content, String notedate, String user_id) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("title", title);
        values.put("content", content);
        values.put("notedate", notedate);
        // Notes rows are the ones NotesResponseModel mirrors under the same key names.
        db.insert("Notes", null, values);
    }

    public static void diary(SQLiteDatabase db, String content, String diarydate) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("diarydate", diarydate);
        // Diary and TimerTrack have no user_id column, so their rows are not tied to a user.
        db.insert("Diary", null, values);
    }

    public static void timer(SQLiteDatabase db, String timing, String labnumber, String labdate) {
        ContentValues values = new ContentValues();
        values.put("timing", timing);
        values.put("labnumber", labnumber);
        values.put("labdate", labdate);
        db.insert("TimerTrack", null, values);
    }

    public static void shopitem(SQLiteDatabase db, String user_id, String shopid, String itemname, String ischecked, int quantity) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        // shopid arrives as a String into an INTEGER column, and SQLite stores numeric text like
        // "7" as the integer 7.
        values.put("shopid", shopid);
        values.put("itemname", itemname);
        values.put("ischecked", ischecked);
        values.put("quantity", quantity);
        db.insert("ShoppingItem", null, values);
    }

    public static void bankdetails(SQLiteDatabase db, String user_id, String bankname, String accnumber, String area, String holdername, String ifsc) {
        ContentValues values = new ContentValues();
        values.put("bankname", bankname);
        values.put("accnumber", accnumber);
        values.put("area", area);
        values.put("holdername", holdername);
        values.put("ifsc", ifsc);
        values.put("user_id", user_id);
        db.insert("BankDetails", null, values);
    }

    public static void memberdetails(SQLiteDatabase db, String user_id, String membername) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("membername", membername);
        db.insert("MemberTrack", null, values);
    }

    public static void memberdailytracker(SQLiteDatabase db, String member_id, String user_id, String date, String time, String tracker_txt, String txt_type) {
        ContentValues values = new ContentValues();
        // member_id is passed as a String but is INTEGER in the schema, so numeric text is stored
        // as a number.
        values.put("member_id", member_id);
        values.put("date", date);
        values.put("tracker_txt", tracker_txt);
        values.put("txt_type", txt_type);
        values.put("user_id", user_id);
        values.put("time", time);
        db.insert("MemberDailyTracker", null, values);
    }

    /**
     * Arguments are not in column order, with type last. That is harmless because each value is
     * put by name. Passing alarmfix "0" with adate in dd-MM-yyyy form and aftime starting "HH:mm"
     * in 24-hour time lets AppointmentWorkManager arm the row on that day.
     */
    public static void appointment(SQLiteDatabase db, String user_id, String adate, String aftime, String attime, String appointtext, String cdate, String ctime, int fint, int tint, String checktime, String alarmfix, int appointmentischecked, String remarks, int alarmflag, int alarmid, int synccode, String type) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("adate", adate);
        values.put("aftime", aftime);
        values.put("attime", attime);
        values.put("appointtext", appointtext);
        values.put("cdate", cdate);
        values.put("ctime", ctime);
        values.put("fint", fint);
        values.put("tint", tint);
        values.put("checktime", checktime);
        values.put("alarmfix", alarmfix);
        values.put("appointmentischecked", appointmentischecked);
        values.put("remarks", remarks);
        values.put("type", type);
        values.put("alarmflag", alarmflag);
        values.put("alarmid", alarmid);
        values.put("synccode", synccode);
        db.insert("Appointment", null, values);
    }

    public static void importantdays(SQLiteDatabase db, String user_id, String impdate, String txt, Integer monthday, Integer dateday, String datebefore) {
        // "ImportatntDays" must stay spelled as in TABLES. Any other name fails the insert.
        db.insert("ImportatntDays", null, dayValues(user_id, "impdate", impdate, txt, monthday, dateday, datebefore));
    }

    public static void calendarnotes(SQLiteDatabase db, String user_id, String caldate, String txt, Integer monthday, Integer dateday, String datebefore) {
        // Same shape as ImportatntDays except for the date column, which here is caldate.
        db.insert("CalendarNotes", null, dayValues(user_id, "caldate", caldate, txt, monthday, dateday, datebefore));
    }

    public static void waterreminder(SQLiteDatabase db, String checkname, String Daily, String ischecked, String curdate) {
        // These two tables have no user_id, so rows are shared by every user of the database.
        db.insert("WaterReminder", null, checkValues(checkname, Daily, ischecked, curdate));
    }

    public static void medreminder(SQLiteDatabase db, String checkname, String Daily, String ischecked, String curdate) {
        db.insert("MedicineReminder", null, checkValues(checkname, Daily, ischecked, curdate));
    }

    public static void lifestylereminder(SQLiteDatabase db, String user_id, String title, String lifetime, String lifedate, String ison, int lifehour, int lifemins, int currentdate) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("title", title);
        values.put("lifetime", lifetime);
        values.put("lifedate", lifedate);
        values.put("ison", ison);
        values.put("lifehour", lifehour);
        values.put("lifemins", lifemins);
        // currentdate is an int going into a TEXT column, so SQLite stores it as its decimal text.
        values.put("currentdate", currentdate);
        db.insert("LifestyleReminder", null, values);
    }

    public static void billreminder(SQLiteDatabase db, String user_id, String title, String billdate, String billtime, int billhour, int billmins, String isset, String billdays, String billonoff) {
        // billdays comes in as a String for an INTEGER column, and numeric text is stored as a
        // number.
        db.insert("BillReminder", null, dayReminderValues("bill", user_id, title, billdate, billtime, billhour, billmins, isset, billdays, "billonoff", billonoff));
    }

    public static void familycarereminder(SQLiteDatabase db, String user_id, String title, String caredate, String caretime, int carehour, int caremins, String isset, String caredays, String careonoff) {
        // With prefix "care" the columns are caredate, caretime, carehour, caremins and caredays,
        // and the on/off column is careonoff.
        db.insert("FamilyCareReminder", null, dayReminderValues("care", user_id, title, caredate, caretime, carehour, caremins, isset, caredays, "careonoff", careonoff));
    }

    public static void petcarereminder(SQLiteDatabase db, String user_id, String title, String petdate, String pettime, int pethour, int petmins, String isset, String petdays, String petison) {
        // The on/off column here is petison, not a prefix pattern, which is why its name is passed
        // separately.
        db.insert("PetCareReminder", null, dayReminderValues("pet", user_id, title, petdate, pettime, pethour, petmins, isset, petdays, "petison", petison));
    }

    public static void thingsreminder(SQLiteDatabase db, String user_id, String title, String thingsdate, String thingstime, int thingshour, int thingsmins, String isset, String thingsdays, String thingsison) {
        db.insert("ThingstodoReminder", null, dayReminderValues("things", user_id, title, thingsdate, thingstime, thingshour, thingsmins, isset, thingsdays, "thingsison", thingsison));
    }

    public static void callreminder(SQLiteDatabase db, String user_id, String title, String calldate, String calltime, int callhour, int callmins, String isset, String callnumber, String callname) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("title", title);
        values.put("calldate", calldate);
        values.put("calltime", calltime);
        values.put("callhour", callhour);
        values.put("callmins", callmins);
        values.put("isset", isset);
        values.put("callnumber", callnumber);
        values.put("callname", callname);
        // CallReminder has callnumber and callname but no days or on/off column, so it does not
        // fit dayReminderValues.
        db.insert("CallReminder", null, values);
    }

    public static void eventsreminder(SQLiteDatabase db, String user_id, String title, String text, String eventdate, String time, int eventhour, int eventmins, String isset) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("title", title);
        values.put("text", text);
        values.put("eventdate", eventdate);
        values.put("time", time);
        values.put("eventhour", eventhour);
        values.put("eventmins", eventmins);
        values.put("isset", isset);
        // The time column is plain "time", not eventtime, so this shape is not a prefixed one.
        db.insert("EventsReminder", null, values);
    }

    public static void shopreminder(SQLiteDatabase db, String user_id, String title, String shopdate, String shoptime, int shophours, int shopmins, String isset) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("title", title);
        values.put("shopdate", shopdate);
        values.put("shoptime", shoptime);
        values.put("shophours", shophours);
        values.put("shopmins", shopmins);
        values.put("isset", isset);
        // The hour column is shophours, with an s, so the <prefix>hour pattern of
        // dayReminderValues would not match it.
        db.insert("ShoppingReminder", null, values);
    }

    public static void dailyreminder(SQLiteDatabase db, String user_id, String remindertilte, String remindertext, int mode, String rdate, String rtime, String remtype, int alarmhour, int alarmmin, int isset, String reminderdate, int repeat) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("remindertilte", remindertilte);
        values.put("remindertext", remindertext);
        values.put("mode", mode);
        values.put("rdate", rdate);
        values.put("rtime", rtime);
        values.put("remtype", remtype);
        values.put("alarmhour", alarmhour);
        values.put("alarmmin", alarmmin);
        // Here isset is an int into an INTEGER column, unlike the TEXT isset of the other reminder
        // tables.
        values.put("isset", isset);
        values.put("reminderdate", reminderdate);
        values.put("repeat", repeat);
        // The title column is remindertilte, exactly as in TABLES.
        db.insert("DailyReminder", null, values);
    }

    // WaterReminder and MedicineReminder rows.
    private static ContentValues checkValues(String checkname, String Daily, String ischecked, String curdate) {
        ContentValues values = new ContentValues();
        values.put("checkname", checkname);
        values.put("Daily", Daily);
        values.put("ischecked", ischecked);
        values.put("curdate", curdate);
        return values;
    }

    // ImportatntDays and CalendarNotes rows.
    private static ContentValues dayValues(String user_id, String dateColumn, String date, String txt, Integer monthday, Integer dateday, String datebefore) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put(dateColumn, date);
        values.put("txt", txt);
        // A null Integer puts NULL into the column.
        values.put("monthday", monthday);
        values.put("dateday", dateday);
        values.put("datebefore", datebefore);
        return values;
    }

    // Bill, family care, pet care and things-to-do rows: columns <prefix>date, time, hour, mins, days.
    private static ContentValues dayReminderValues(String prefix, String user_id, String title, String date, String time, int hour, int mins, String isset, String days, String onoffColumn, String onoff) {
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("title", title);
        // For "bill" the keys become billdate, billtime, billhour, billmins and billdays. A
        // misspelled prefix names a missing column, and insert then returns -1 with no row
        // written.
        values.put(prefix + "date", date);
        values.put(prefix + "time", time);
        values.put(prefix + "hour", hour);
        values.put(prefix + "mins", mins);
        values.put("isset", isset);
        values.put(prefix + "days", days);
        // The on/off column name varies by table (billonoff, careonoff, petison, thingsison), so
        // callers pass it in full.
        values.put(onoffColumn, onoff);
        return values;
    }
}
