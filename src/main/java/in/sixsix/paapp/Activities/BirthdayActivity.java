/*
 * Keeps a per-user list of birthdays in the Birthday table of the local personalAssistant_db
 * SQLite database and lists those whose stored month is the current one. getbirthdays queries the
 * table and sets a new adapter over the shared birthdetails list. The add dialog inserts a row and
 * then calls getbirthdays again, and a confirmed left swipe deletes a row from both the table and
 * that same list. The database is opened and closed around each single operation, and the picked
 * Calendar carries the chosen date from the calendar dialog to the insert.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Model.Response.BirthdayResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.CalendarView;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Friends' birthdays of the current month, the twin of ImportantDaysActivity on its layouts: add a
 * name and a date picked in the calendar dialog, delete by swiping left, search in
 * SearchBirthdayActivity.
 */
public class BirthdayActivity extends Activity {

    /**
     * Month name resources indexed by month minus one, so a stored monthday of 1 gives
     * R.string.Jan and 12 gives R.string.Dec; onBindViewHolder needs monthday in 1..12, or the
     * lookup goes out of bounds.
     */
    static final int[] MONTHS = {R.string.Jan, R.string.Feb, R.string.March, R.string.April, R.string.May, R.string.June,
            R.string.July, R.string.Aug, R.string.Sep, R.string.Oct, R.string.Nov, R.string.Dec};

    RecyclerView impdays_recycler;
    RecyclerViewBirthdayAdapter birthdayAdapter;
    /**
     * The one list the adapter wraps: getbirthdays clears and refills it and the swipe handler
     * removes from it, so list indexes and row positions in the view must stay in step.
     */
    ArrayList<BirthdayResponseModel.birthdaydetails> birthdetails = new ArrayList<>();
    ImageView searchimpdays, addimpdays, checkimpdays, back;
    SQLiteDatabase pa_db;
    /**
     * userid comes from the saved preference and is empty when none is stored, in which case only
     * rows with an empty user_id match; d gets the dd-MM-yyyy text of the date being inserted.
     */
    String userid, d;
    /* day and month of the date picked in the calendar */
    Integer dd, dm;
    /**
     * Date of the birthday being added: reset to now each time the add dialog opens, changed by
     * the calendar dialog, and read by the insert button.
     */
    Calendar picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.importantdays_activity);
        impdays_recycler = (RecyclerView) findViewById(R.id.impdays_recycler);
        searchimpdays = (ImageView) findViewById(R.id.searchimpdays);
        addimpdays = (ImageView) findViewById(R.id.addimpdays);
        checkimpdays = (ImageView) findViewById(R.id.checkimpdays);
        back = (ImageView) findViewById(R.id.back);
        ((TextView) findViewById(R.id.days_title)).setText(R.string.birthday_title);
        // The layout's check button gets no listener here and is hidden.
        checkimpdays.setVisibility(View.GONE);
        userid = PreferenceConnector.readString(this, PreferenceConnector.userid, "");
        impdays_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Creates birthdayAdapter, which the swipe and dialog handlers below use, and needs the
        // layout manager set first.
        getbirthdays();

        // Only left swipes, each confirmed before the row is deleted.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // Taken when the swipe ends but used later by the dialog buttons, so it must still
                // point at the same row when one is pressed.
                final int position = viewHolder.getAdapterPosition();
                new AlertDialog.Builder(BirthdayActivity.this)
                        .setMessage(getResources().getString(R.string.suredelete))
                        .setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                                // The table row is deleted by the birth_id of the list item before
                                // that item is removed, since the id can only be read while the
                                // item is still in the list.
                                pa_db.execSQL("delete from Birthday where birth_id=?;", new Object[]{birthdetails.get(position).getBirth_id()});
                                pa_db.close();
                                birthdetails.remove(position);
                                // Animates just this row out, and the rows below move up one
                                // position.
                                birthdayAdapter.notifyItemRemoved(position);
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Rebinding the row brings the swiped-off view back; otherwise the
                                // slot stays empty though the item is still in the list.
                                birthdayAdapter.notifyItemChanged(position);
                            }
                        }).show();
            }
        };
        new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(impdays_recycler);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        addimpdays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthdaybottomsheet();
            }
        });
        searchimpdays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BirthdayActivity.this, SearchBirthdayActivity.class));
            }
        });
    }

    /* birthdays of the current month, by day */
    public void getbirthdays() {
        birthdetails.clear();
        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1..12 value stored in monthday; in
        // March this is "3".
        String month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        // Only this user's rows for this month, earliest day first; birthdays in other months stay
        // in the table but are not listed.
        Cursor c = pa_db.rawQuery("SELECT * FROM Birthday where user_id = ? AND monthday = ? ORDER BY dateday ASC", new String[]{userid, month});
        while (c.moveToNext()) {
            // Columns are read by position from SELECT *, the fifth and sixth as ints, so the
            // model constructor's argument order has to match the Birthday table's column order.
            birthdetails.add(new BirthdayResponseModel.birthdaydetails(c.getString(0), c.getString(1), c.getString(2),
                    c.getString(3), c.getInt(4), c.getInt(5)));
        }
        c.close();
        pa_db.close();
        // A new adapter over the same list on each load, so every row is rebound.
        birthdayAdapter = new RecyclerViewBirthdayAdapter(birthdetails);
        impdays_recycler.setAdapter(birthdayAdapter);
    }

    /* add birthday dialog */
    public void birthdaybottomsheet() {
        final Dialog birth = new Dialog(this);
        birth.setContentView(R.layout.dialog_impdays);
        birth.setCanceledOnTouchOutside(true);
        birth.show();

        final EditText impdays_name = (EditText) birth.findViewById(R.id.impdays_name);
        final TextView impdate = (TextView) birth.findViewById(R.id.impdate);
        ((TextView) birth.findViewById(R.id.notes_title)).setText(R.string.birthday_add);
        impdays_name.setHint(R.string.birthday_name);
        // Starts on today, so inserting without opening the calendar saves today's date.
        picked = Calendar.getInstance();
        // Same dd-MM-yyyy pattern as the stored birthdate text.
        impdate.setText(format("dd-MM-yyyy", picked.getTime()));

        birth.findViewById(R.id.impdays_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog calendardialog = new Dialog(BirthdayActivity.this);
                calendardialog.setContentView(R.layout.dialog_calendar);
                calendardialog.show();
                final CalendarView calendar_view = (CalendarView) calendardialog.findViewById(R.id.calendar_view_todo);
                calendar_view.setEventHandler(new CalendarView.EventHandler() {
                    @Override
                    public void onDayLongPress(Date date) {
                    }

                    @Override
                    public void setEvents() {
                        // An empty set marks no days in the calendar.
                        calendar_view.updateCalendar(new HashSet<Date>());
                    }

                    @Override
                    public void onclik(Date date) {
                        // Only the day, month and year of picked are read later, so the time of
                        // day it carries does not matter.
                        picked.setTime(date);
                        impdate.setText(format("dd-MM-yyyy", date));
                        calendardialog.dismiss();
                    }
                });
                calendardialog.findViewById(R.id.cancelcalendar).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        calendardialog.cancel();
                    }
                });
            }
        });

        ((Button) birth.findViewById(R.id.insert_impdays)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty name is refused; a name of spaces passes, as it is not trimmed.
                if (impdays_name.getText().toString().isEmpty()) {
                    impdays_name.setError(getResources().getString(R.string.kindentertex));
                    return;
                }
                // All stored values come from picked at this moment, so a later calendar pick
                // cannot change a row already inserted.
                d = format("dd-MM-yyyy", picked.getTime());
                dm = picked.get(Calendar.MONTH) + 1;
                dd = picked.get(Calendar.DAY_OF_MONTH);
                // Cloned so that stepping back a day leaves picked unchanged.
                Calendar before = (Calendar) picked.clone();
                before.add(Calendar.DAY_OF_MONTH, -1);
                ContentValues values = new ContentValues();
                values.put("user_id", userid);
                values.put("birthdate", d);
                values.put("name", impdays_name.getText().toString());
                values.put("monthday", dm);
                values.put("dateday", dd);
                // add rolls across month and year boundaries: a pick of 1 March 2024 gives a
                // before date of 29 February and datebefore "29", while 15 August gives "14".
                values.put("datebefore", format("dd", before.getTime()));
                pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                // The row id returned by insert is not read; the list is rebuilt from the table
                // next.
                pa_db.insert("Birthday", null, values);
                pa_db.close();
                // Reloads from the table, so a birthday in another month is saved but does not
                // appear in this list.
                getbirthdays();
                birth.dismiss();
            }
        });
    }

    /**
     * Builds a new formatter in the default locale on every call rather than sharing one instance.
     */
    static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /* rows of birthdaylist; the indicator marks today's birthdays */
    public class RecyclerViewBirthdayAdapter extends RecyclerView.Adapter<RecyclerViewBirthdayAdapter.ListItemViewHolder> {
        /**
         * Holds the activity's list itself, not a copy, so removals made there show up here.
         */
        List<BirthdayResponseModel.birthdaydetails> datumList;

        public RecyclerViewBirthdayAdapter(List<BirthdayResponseModel.birthdaydetails> datumList) {
            this.datumList = datumList;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.birthdaylist, parent, false));
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, int position) {
            BirthdayResponseModel.birthdaydetails item = datumList.get(position);
            holder.birthday_listname.setText(item.getName());
            // Month name followed at once by the day number, with no separator added here, e.g.
            // the March string then 5.
            holder.birthday_listdate.setText(getResources().getString(MONTHS[item.getMonthday() - 1]) + item.getDateday());
            // Only the day of month is compared with today; the rows were loaded for the current
            // month, so a match means the birthday is today.
            boolean today = item.getDateday() == Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            holder.birthindicator.setVisibility(today ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }

        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            ImageView birthindicator;
            TextView birthday_listname, birthday_listdate;

            public ListItemViewHolder(View itemView) {
                super(itemView);
                birthindicator = (ImageView) itemView.findViewById(R.id.birthindicator);
                birthday_listname = (TextView) itemView.findViewById(R.id.birthday_listname);
                birthday_listdate = (TextView) itemView.findViewById(R.id.birthday_listdate);
            }
        }
    }
}
