/*
 * Edits one text entry per day, stored in the Diary table and keyed by a dd-MM-yyyy date string.
 * On start, oncreate makes sure a row exists for today's date and loads it. The calendar dialog
 * marks every stored date and, on a tap, loads that day's entry instead. getdiary sets the shared
 * diaryid field, and the save button writes the text into the row that diaryid names before
 * leaving the screen.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.CalendarView;
import in.sixsix.paapp.Utilities.DB;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class Diary extends Activity {
    SQLiteDatabase pa_db;
    ImageView back,savediary,pick_dairy_date;
    EditText text_diary;
    /**
     * Id of the entry on screen, set only by getdiary: a row id when the date has an entry,
     * otherwise 0.
     */
    Integer diaryid;
    int mYear , mMonth , mDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary);
        findviewbyid();
        oncreate();
        onclicklistener();
    }

    public void findviewbyid(){
        text_diary = findViewById(R.id.text_diary);
        savediary = findViewById(R.id.savediary);
        back = findViewById(R.id.back);
        pick_dairy_date = findViewById(R.id.pick_dairy_date);
    }

    public void oncreate(){

        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

        String currentdate= getcurrentdate();

        Cursor cursor = pa_db.rawQuery("SELECT  * FROM Diary where diarydate = '"+currentdate+"'",null);

        Log.e("count", "" + cursor.getCount());
        // Only when today has no row is DB.diary called, with empty content and today's date, so
        // getdiary below can find an entry to show.
        if (cursor != null&& cursor.getCount()==0) {
            DB.diary(pa_db,"",currentdate);

            cursor.close();
            pa_db.close();
        }
        getdiary(getcurrentdate());
    }

    public void getdiary(String currentdate){

        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
        // Matches on exact string equality, so every stored date must use the same dd-MM-yyyy
        // pattern that getcurrentdate and the calendar tap produce.
        Cursor cursor = pa_db.rawQuery("SELECT  * FROM Diary where diarydate = '"+currentdate+"'",null);

        Log.e("count", "" + cursor.getCount());
        if (cursor != null&& cursor.getCount()>0) {
            if(cursor.moveToFirst()){
                if(cursor.moveToFirst())
                    do {
                    // Columns are read by index: 0 id, 1 content, 2 date.
                    diaryid = cursor.getInt(0);
                        String content  = cursor.getString(1);
                        String date = cursor.getString(2);
                        Log.e("content", content);
                        text_diary.setText(content);

                    }
                    while(cursor.moveToNext());
            }
            cursor.close();
            pa_db.close();
        }


        else{
            // No row has id 0 (ids start at 1), so a save now changes no other day's entry.
            diaryid = 0;
            Toast.makeText(this, "Sorry No Diary for that day", Toast.LENGTH_SHORT).show();
        }
    }

    public void onclicklistener(){

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        savediary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                // The whole edited text replaces the stored content; nothing is appended.
                String content  = text_diary.getText().toString();
                ContentValues cv = new ContentValues();
                cv.put("content",content);
                // This updates the entry loaded last, either today's or the day picked in the
                // calendar, and none when that day has no entry.
                DB.update(pa_db,"Diary",cv,diaryid,"diaryid");
                onBackPressed();

            }
        });
        pick_dairy_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                dialogcalendar();
            }
        });

    }

    public String getcurrentdate(){
        // Two-digit day, two-digit month and four-digit year in the device's time zone, so the
        // current day follows the local clock.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        df.setTimeZone(TimeZone.getDefault());
        return df.format(new Date());
    }

    public void dialogcalendar(){

        final Dialog calendardialog = new Dialog(Diary.this);
        calendardialog.setContentView(R.layout.dialog_calendar);
        calendardialog.show();

        final CalendarView calendar_view = (CalendarView) calendardialog.findViewById(R.id.calendar_view_todo);
        TextView cancelcalendar = (TextView) calendardialog.findViewById(R.id.cancelcalendar);

        final HashSet<Date> events = new HashSet<Date>();

        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

        // Reads every Diary row, whatever its date, so that all days with an entry get marked.
        Cursor cursor = pa_db.rawQuery("SELECT * FROM Diary ", null);
        Log.e("todolist", "" + cursor.getCount());
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String diaryid = cursor.getString(0);
                    String content = cursor.getString(1);
                    String todo_remindme_date = cursor.getString(2);

                    final String OLD_FORMAT = "dd-MM-yyyy";

                    SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.getDefault());
                    Date date = null;

                    try {
                        // A date without a time parses to local midnight; a string that does not
                        // fit the pattern goes to the catch and that day stays unmarked.
                        date = sdf.parse(todo_remindme_date);
                        events.add(date);
                        // Redraws after each parsed row, so the calendar always shows the set
                        // built so far.
                        calendar_view.updateCalendar(events);
                        Log.e("error3",""+date);

                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.e("error2",""+e.toString());
                    }
                } while (cursor.moveToNext());

            }
        }
        cursor.close();
        pa_db.close();
        calendar_view.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {

                // Marks the day only in the in-memory set; no Diary row is created for it.
                events.add(date);
                calendar_view.updateCalendar(events);
                SimpleDateFormat.getDateInstance();
                Log.e("error4",""+date);


            }

            @Override
            public void setEvents() {
                calendar_view.updateCalendar(events);

            }

            @Override
            public void onclik(Date date) {
                // Formats the tapped date in the same pattern the table uses, so getdiary's
                // equality lookup can match it.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                SimpleDateFormat.getDateInstance();

                // Replaces the text and diaryid with that day's entry, or shows a toast and sets
                // diaryid to 0 when the day has none.
                getdiary(sdf.format(date));

                calendardialog.dismiss();


            }
        });
        cancelcalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the dialog without changing the entry already loaded.
                calendardialog.cancel();
            }
        });
    }
}
