/*
 * Edits one note in the local Notes table. It is opened with a "noteid" extra: empty for a new
 * note, or a numeric id for an existing one, whose text is then loaded into the editor. Save with
 * a null id inserts a row through DB.notepad, unless the text is empty. Save with an id updates
 * content and date through DB.update, or deletes the row if the text was emptied. Delete removes
 * an existing row. Every action closes the database it opened and leaves through onBackPressed,
 * and NotesActivity reloads its list on resume.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class NotesCreateActivity extends Activity {
    ImageView back, savenotes, deletenotes;
    String userid;
    SQLiteDatabase pa_db;
    EditText text_notes;
    /**
     * null means a new, unsaved note. It is set only in oncreate, from a non-empty noteid extra.
     */
    Integer id=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notecreate);
        findviewbyid();
        oncreate();
        onclicklistener();
    }

    public void findviewbyid() {
        text_notes = findViewById(R.id.text_notes);
        savenotes = findViewById(R.id.savenotes);
        deletenotes = findViewById(R.id.deletenotes);
        back = findViewById(R.id.back);
    }

    public void oncreate() {
        Bundle extras = getIntent().getExtras();
        userid = PreferenceConnector.readString(this, PreferenceConnector.userid, "");

        // This needs the intent to carry a "noteid" string extra, which both launches in
        // NotesActivity supply. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (!extras.getString("noteid").equalsIgnoreCase("") && !extras.getString("noteid").isEmpty()) {
            id = Integer.valueOf(extras.getString("noteid"));
            getnotes();
        }
    }

    public void onclicklistener() {
        deletenotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A note that was never saved has no row to delete, so the screen just closes.
                if (id==null){
                    onBackPressed();
                }
                else {
                    // Unboxes the id so it can be concatenated into the SQL text.
                    int IID = id;
                    pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

                    Cursor cs = pa_db.rawQuery("SELECT * FROM Notes where noteid=" + IID + ";", null);

                    System.out.println("COUNT : " + cs.getCount());
                    // The delete runs only if the select found at least one row. Both log lines
                    // print the same count, because it was read from the cursor before the delete.
                    if (cs.moveToFirst()) {
                        do {
                            pa_db.execSQL("delete from Notes where noteid=" + IID + ";");
                        } while (cs.moveToNext());
                    }
                    System.out.println("COUNT : " + cs.getCount());
                    cs.close();
                    pa_db.close();
                    onBackPressed();
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        savenotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id==null){
                    // An empty new note is discarded: nothing is written and the screen closes.
                    if(text_notes.getText().toString().isEmpty() || text_notes.getText().toString().equalsIgnoreCase("")){
                        onBackPressed();
                    }else {

                        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

                        String description = text_notes.getText().toString();
                        // Inserts the text with an empty title, today's date and the current
                        // userid.
                        DB.notepad(pa_db, "", description,getcurrentdate(), userid);
                        pa_db.close();
                        onBackPressed();

                    }

                }else {

                    if(text_notes.getText().toString().isEmpty() || text_notes.getText().toString().equalsIgnoreCase("")){
                        // An emptied existing note is deleted
                        int IID = id;
                        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

                        Cursor cs = pa_db.rawQuery("SELECT * FROM Notes where noteid=" + IID + ";", null);

                        System.out.println("COUNT : " + cs.getCount());
                        if (cs.moveToFirst()) {
                            do {
                                pa_db.execSQL("delete from Notes where noteid=" + IID + ";");
                            } while (cs.moveToNext());
                        }
                        System.out.println("COUNT : " + cs.getCount());
                        cs.close();
                        pa_db.close();
                        onBackPressed();
                    }else {
                        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

                        String description = text_notes.getText().toString();
                        ContentValues cv = new ContentValues();


                        // The title is blanked, the content replaced, and notedate moved to today,
                        // so editing a note also refreshes its date.
                        cv.put("title", "");
                        cv.put("content", description);
                        cv.put("notedate",   getcurrentdate());



                        // Passes the table, the new values, the note's id and the name of its key
                        // column to DB.update.
                        DB.update(pa_db, "Notes", cv, id, "noteid");

                        pa_db.close();
                        onBackPressed();

                    }
                }

            }
        });
    }

    /**
     * Uses the same day-month-year format as NotesActivity.
     */
    public String getcurrentdate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());

        Date date = new Date();

        String currentDate = simpleDateFormat.format(date);

        return currentDate;

    }

    public void getnotes() {
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

        getcurrentdate();

        // Filters on both the id and the current userid, so a note belonging to another user id is
        // not loaded.
        Cursor c1 = pa_db.rawQuery("SELECT  * FROM Notes where noteid = '" + id + "'AND user_id = '" + userid + "'", null);

        if (c1 != null) {
            if (c1.getCount() > 0) {
                if (c1.moveToFirst()) {
                    do {
                        String noteid = c1.getString(0);
                        String category = c1.getString(2);
                        String date = c1.getString(3);
                        String time = c1.getString(4);
                        // Puts column index 3 into the editor. If several rows match, the text
                        // from the last row remains.
                        text_notes.setText(date);

                    } while (c1.moveToNext());
                }
            }

        }
        c1.close();
        pa_db.close();

    }
}
