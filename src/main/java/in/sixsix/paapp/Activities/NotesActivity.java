/*
 * Lists the logged-in user's notes from the local SQLite Notes table in a RecyclerView. Tapping a
 * row opens NotesCreateActivity with that note's id, and the add button opens it with an empty id.
 * getnotes rebuilds the shared notesdetails list and a new adapter each time it runs. It runs from
 * onCreate through oncreate, and again from onStart, onResume and onRestart, so edits made in the
 * editor show up on return. A "notes" flag in the personalassistant preferences decides whether
 * the welcome panel is shown.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Model.Response.NotesResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NotesActivity extends Activity {
    RecyclerView notes_re;
    ImageView back;
    ImageView addnotes;
    String userid;
    SQLiteDatabase pa_db;
    RecyclerViewnotesAdapter viewnotesAdapter;
    /**
     * The same list object is handed to the adapter, so clearing it in getnotes also empties what
     * the current adapter holds.
     */
    ArrayList<NotesResponseModel.notesdetails> notesdetails = new ArrayList<>();
    LinearLayout welcomenotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notes_layout);
        findviewbyid();
        oncreate();
        onclicklistener();
    }


    /**
     * An inner, non-static class, so a row click can start activities through NotesActivity.this.
     */
    public class RecyclerViewnotesAdapter extends RecyclerView.Adapter<RecyclerViewnotesAdapter.ListItemViewHolder> {

        List<NotesResponseModel.notesdetails> datumList = new ArrayList<>();

        Activity context;

        public RecyclerViewnotesAdapter(Activity context, List<NotesResponseModel.notesdetails> datumList) {
            this.context = context;
            this.datumList = datumList;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noteslistitem, parent, false);
            return new ListItemViewHolder(view);
        }


        @Override
        public void onBindViewHolder(ListItemViewHolder holder, final int position) {

            holder.notes_title.setText(datumList.get(position).getContent());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NotesActivity.this, NotesCreateActivity.class);
                    // position is the bind-time index, used to read this row's noteid.
                    // NotesCreateActivity parses the value with Integer.valueOf, so it has to be a
                    // numeric string.
                    intent.putExtra("noteid", datumList.get(position).getNoteid());
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }

        public final class ListItemViewHolder extends RecyclerView.ViewHolder {


            TextView notes_title;

            public ListItemViewHolder(View itemView) {
                super(itemView);
                notes_title = itemView.findViewById(R.id.notes_title);
            }

        }


    }

    public void findviewbyid() {
        notes_re = findViewById(R.id.notes_re);
        addnotes = findViewById(R.id.addnotes);
        back = findViewById(R.id.back);
        welcomenotes = findViewById(R.id.welcomenotes);
    }

    public void oncreate() {
        // Holds "" when no user is logged in, because logout writes an empty string. The query in
        // getnotes then matches only rows whose user_id is "".
        userid = PreferenceConnector.readString(this, PreferenceConnector.userid, "");
        SharedPreferences settings = getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
        getnotes();
        // The welcome panel is updated only while the flag is missing. After the first load that
        // finds notes, the flag is stored as true, and later calls leave the panel as the layout
        // or an earlier call set it.
        if (!settings.contains("notes")) {

            // notesdetails was just refilled by the getnotes call above, so its size is the
            // current note count.
            if (notesdetails.size() > 0) {
                welcomenotes.setVisibility(LinearLayout.GONE);
                SharedPreferences settingss = getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settingss.edit();
                editor.putBoolean("notes", true);
                // commit writes the flag synchronously before returning.
                editor.commit();

            } else {
                welcomenotes.setVisibility(LinearLayout.VISIBLE);

            }

        }


    }

    public void onclicklistener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        addnotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotesActivity.this, NotesCreateActivity.class);

                // An empty noteid makes NotesCreateActivity keep its id null and treat the screen
                // as a new note.
                intent.putExtra("noteid", "");
                startActivity(intent);
            }
        });
    }

    public void getnotes() {
        // The database is opened on each reload and closed again at the end of this method.
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        // Clearing first stops repeated lifecycle calls from appending duplicate rows.
        notesdetails.clear();
        notes_re.removeAllViews();
        getcurrentdate();

        // Values are read by column position (0, 2, 3 and 4), so they depend on the column order
        // the Notes table was created with.
        Cursor c1 = pa_db.rawQuery("SELECT  * FROM Notes where user_id = '" + userid + "' ", null);
        if (c1 != null) {
            if (c1.getCount() > 0) {
                if (c1.moveToFirst()) {
                    do {
                        String id = c1.getString(0);
                        String category = c1.getString(2);
                        String date = c1.getString(3);
                        String time = c1.getString(4);

                        notesdetails.add(new NotesResponseModel.notesdetails(id, category, date, time));


                    } while (c1.moveToNext());
                }
            } else
                notes_re.setVisibility(RecyclerView.GONE);

        }
        c1.close();
        pa_db.close();
        if (notesdetails.size() > 0) {
            notes_re.setVisibility(RecyclerView.VISIBLE);
            // A new adapter is built on each reload, instead of notifying the old one, so the list
            // always shows the freshly queried notes.
            viewnotesAdapter = new RecyclerViewnotesAdapter(NotesActivity.this, notesdetails);
            notes_re.setLayoutManager(new LinearLayoutManager(NotesActivity.this));
            notes_re.setAdapter(viewnotesAdapter);

        } else {
            Log.e("dailytracker", "" + notesdetails.size());
        }

    }

    /**
     * Formats the current time as two-digit day, two-digit month and four-digit year separated by
     * dashes, in the default locale and time zone.
     */
    public String getcurrentdate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());

        Date date = new Date();

        String currentDate = simpleDateFormat.format(date);

        return currentDate;

    }

    /**
     * Runs again when the user returns from NotesCreateActivity, so saved, edited or deleted notes
     * appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        oncreate();
        getnotes();
    }

    @Override
    protected void onStart() {
        super.onStart();
        oncreate();
        getnotes();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        oncreate();
        getnotes();
    }


}
