/*
 * Shows a user's calendar notes from the local SQLite table CalendarNotes and lets them add,
 * delete and browse them by month. Notes are loaded into the shared list impdetails, which the
 * inner adapter also holds, so every reload clears and refills that one list. A note is added
 * through a dialog whose date picker writes selectedDate, selectedMonth and selectedDay; the
 * submit handler reads those fields, saves the row and reloads. The calendar dialog marks every
 * saved date, and a tap reloads the list for the tapped month, with selectedday deciding which
 * rows show the indicator. Setup must run view lookup first, then loading and swipe wiring, then
 * click listeners.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Model.Response.ImportantDaysResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.CalendarView;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Screen for the user's notes, stored per user id, with swipe-to-delete and two calendar dialogs:
 * one filters the list by month and one picks a date for a new note.
 */
public class Calendar_notes extends Activity {
    ImageView back, addimpdays, checkimpdays;
    RecyclerView impdays_recycler;
    RecyclerViewImportantdayAdapter importantdayAdapter;
    /**
     * Backing list for the recycler; the adapter holds this same list, so clearing or removing
     * items here changes what the adapter reports as its item count.
     */
    ArrayList<ImportantDaysResponseModel.importantdaysdetails> impdetails = new ArrayList<>();
    String userid;
    LinearLayout welcomeimp;
    /**
     * Set from today's date each time a calendar dialog is opened from a click handler.
     */
    int mYear;        //Date & Time
    int mMonth;
    int mDay;
    SQLiteDatabase pa_db;
    /**
     * Date as dd-MM-yyyy, written by the picker dialog or by the submit fallback, then passed to
     * the insert.
     */
    String selectedDate;
    /**
     * Month numbered 1 to 12, because the picker adds one to the zero-based month of Date.
     */
    Integer selectedMonth;
    /**
     * Day of month of the picked date; null means no day has been picked since the add dialog
     * opened, which triggers the today fallback on submit.
     */
    Integer selectedDay;
    /**
     * Day that the adapter highlights; 0 means no specific day, and then only rows dated today
     * show the indicator.
     */
    Integer selectedday  = 0;

    /**
     * The three calls must stay in this order, since the later two use the views that findviewbyid
     * looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_notes);
        findviewbyid();
        oncreate();
        onclicklistener();
    }

    public void findviewbyid() {
        impdays_recycler = findViewById(R.id.calnotes_recycler);
        addimpdays = findViewById(R.id.addimpdays);
        checkimpdays = findViewById(R.id.checkimpdays);
        back = findViewById(R.id.back);
        welcomeimp = findViewById(R.id.welcomeimp);
    }

    /**
     * Shows a guide bubble over the view with id target; dismissing it anywhere chains to the next
     * step, so type 1 leads to 2, type 2 leads to 3, and type 3 ends the tour.
     */
    private void ShowIntro(String title, String content, int target, int type) {
        GuideView mGuideView = new GuideView.Builder(this)
                .setTitle(title)
                .setContentText(content)
                .setTargetView(findViewById(target))
                .setContentTextSize(12)
                .setTitleTextSize(14)
                .setDismissType(DismissType.anywhere)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        // Only types 1 and 2 open a further bubble; any other type ends the chain.
                        if (type == 1) {
                            ShowIntro("Important Days", "Add Important events ", R.id.addimpdays, 2);
                        } else if (type == 2) {
                            ShowIntro("Check", "Check Your upcoming Importantdays", R.id.checkimpdays, 3);
                        }
                    }
                })
                .build();

        mGuideView.show();
    }

    /**
     * Reads the stored user id, loads this month's notes, toggles the welcome panel and attaches
     * swipe-to-delete to the recycler. It is also run again after each saved note.
     */
    public void oncreate() {
        userid = PreferenceConnector.readString(this, PreferenceConnector.userid, "");
        getimpdays();
        SharedPreferences preferences = getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
        // The welcome panel is handled only until the "impdays" flag exists; once one load finds
        // notes, the flag is stored and later calls leave the panel as the layout sets it.
        if (!preferences.contains("impdays")) {
            if (impdetails.size() > 0) {
                welcomeimp.setVisibility(View.GONE);
                SharedPreferences prefs = getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("impdays", true);
                editor.commit();
            } else {
                welcomeimp.setVisibility(View.VISIBLE);
            }
        }

        // Drag flags are 0 and the only swipe direction is LEFT, so rows cannot be reordered and
        // only a left swipe starts a delete.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            //Remove swiped item from list and notify the RecyclerView
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is captured when the swipe happens and is reused by both dialog
                // buttons, so it must still match impdetails when a button is pressed.
                final int position = viewHolder.getAdapterPosition();

                if (direction == ItemTouchHelper.LEFT) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Calendar_notes.this);
                    builder.setMessage("Are you sure to delete?")
                            .setPositiveButton("REMOVE", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // The recycler is told of the removal before the row is
                                    // deleted from the table and from impdetails; the id is still
                                    // read from impdetails at the same position first.
                                    importantdayAdapter.notifyItemRemoved(position);    //item removed from recylcerview
                                    pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

                                    // cal_id from column 0 of the loaded row; the delete matches
                                    // on that value.
                                    String imp_id = impdetails.get(position).getImp_id();
                                    String query = "delete from CalendarNotes where cal_id=" + imp_id + ";";
                                    pa_db.execSQL(query);
                                    // Removing from impdetails also shrinks the adapter, which
                                    // holds the same list.
                                    impdetails.remove(position);
                                }
                            }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // On cancel, the swiped row is pushed back into view by notifying a
                            // change at position and then a range change from position
                            // onward. impdetails itself is never touched.
                            importantdayAdapter.notifyItemChanged(position);    //notifies the RecyclerView Adapter that the item at this position has changed, so it is rebound.
                            importantdayAdapter.notifyItemRangeChanged(position, importantdayAdapter.getItemCount());   //notifies the RecyclerView Adapter that positions of element in adapter has been changed from position(removed element index to end of list), please update it.
                        }
                    }).show();
                }
            }
        };

        // Binding the helper to impdays_recycler is what makes the callback above receive swipes.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(impdays_recycler);
    }

    /**
     * Wires the back arrow, the add-note dialog and the browse calendar.
     */
    public void onclicklistener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        addimpdays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                birthdaybottomsheet();
            }
        });

        checkimpdays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's year, month and day are stored before the browse calendar opens.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                dialogcalendargeneral();
            }
        });

    }

    /**
     * Opens the add-note dialog with today's date prefilled in the date text and an empty hint on
     * the text field. Picking a date replaces the text with month name plus day; submit validates,
     * saves and reloads.
     */
    public void birthdaybottomsheet() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_impdays);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        LinearLayout impbirthday_date = dialog.findViewById(R.id.impdays_date);
        EditText impdays_name = dialog.findViewById(R.id.impdays_name);
        TextView notes_title = dialog.findViewById(R.id.notes_title);
        TextView spinelevels = dialog.findViewById(R.id.impdate);
        Button submitbutton = dialog.findViewById(R.id.insert_impdays);
        spinelevels.setText(getcurrentdate());
        // Reset so an earlier pick does not carry into this dialog; submit then knows whether a
        // day was picked here.
        selectedDay = null;
        notes_title.setText(getResources().getString(R.string.content));
        impdays_name.setHint("");

        // Tapping the date row opens the picker variant that writes the selected fields and
        // updates spinelevels.
        impbirthday_date.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Cleared before the picker opens; if the picker is closed without a tap,
                // selectedDay stays null and submit refills this from today.
                selectedDate = "";
                dialogcalendargeneral(spinelevels);

            }
        }));


        submitbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A note needs a non-empty date text and a non-empty note text; the first failing
                // check shows its message and nothing is saved.
                if (spinelevels.getText().toString().equalsIgnoreCase("") && spinelevels.getText().toString().isEmpty()) {
                    Toast.makeText(Calendar_notes.this, getResources().getString(R.string.kinddate), Toast.LENGTH_SHORT).show();
                } else if (impdays_name.getText().toString().equalsIgnoreCase("") && impdays_name.getText().toString().isEmpty()) {
                    impdays_name.setError(getResources().getString(R.string.kindentertex));
                } else {
                    // The handle is kept in pa_db for the insert, and the reload that follows
                    // opens its own handle.
                    pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                    String getmonths = "";
                    // selectedDay stays null until a day is picked in this dialog. The fallback
                    // fills the date from today so the saved row matches the prefilled date text.
                    if (selectedDay == null) {
                        final Calendar c = Calendar.getInstance();
                        selectedDate = getcurrentdate();
                        selectedMonth = c.get(Calendar.MONTH) + 1;
                        selectedDay = c.get(Calendar.DAY_OF_MONTH);
                    }
                    // Derived from the day, not the month, and padded to two digits below 10: day
                    // 5 gives "04", day 1 gives "00", day 25 gives "24".
                    Integer monthday = selectedDay - 1;
                    if (monthday < 10) {
                        getmonths = "0" + monthday;
                    } else {
                        getmonths = String.valueOf(monthday);
                    }
                    // selectedDate holds the picked date, or today's, as dd-MM-yyyy.
                    DB.calendarnotes(pa_db, userid, selectedDate, impdays_name.getText().toString(), selectedMonth, selectedDay,getmonths);
                    // Reloads this month's notes so a new note for the current month appears at
                    // once, then closes the dialog.
                    oncreate();
                    dialog.dismiss();
                }
            }
        });


    }

    /**
     * This loads notes whose monthday matches the current month for this user, sorted by dateday.
     * It replaces the adapter only when rows exist. On zero rows the old adapter, if any, is told
     * that its backing list has just been cleared.
     */
    public void getimpdays() {
        // Cleared before the query so each load starts from an empty list.
        impdetails.clear();
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        // getcurrentmonth returns two digits such as "07"; parsing to Integer drops the zero, so
        // the query parameter is "7".
        Integer getmonth = Integer.valueOf(getcurrentmonth());
        String cmd = "SELECT  * FROM CalendarNotes where user_id = ? AND monthday = ? ORDER BY dateday ASC";
        Cursor cursor = pa_db.rawQuery(cmd, new String[]{String.valueOf(userid), String.valueOf(getmonth)});

        Log.e("count", "" + cursor.getCount());
        // Columns are read by position: 0 id, 1 user id, 2 date text, 3 note text, 4 month number,
        // 5 day number.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String cal_id = cursor.getString(0);
                    String user_id = cursor.getString(1);
                    String impdate = cursor.getString(2);
                    String txt = cursor.getString(3);
                    Integer monthday = cursor.getInt(4);
                    Integer dateday = cursor.getInt(5);

                    impdetails.add(new ImportantDaysResponseModel.importantdaysdetails(cal_id, user_id, impdate, txt, monthday,dateday));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        pa_db.close();
        if (impdetails.size() > 0) {
            // With rows found the highlight is reset to 0, so only rows dated today get the
            // indicator, and a fresh adapter with a new layout manager is set on the recycler.
            selectedday = 0;
            importantdayAdapter = new RecyclerViewImportantdayAdapter(Calendar_notes.this, impdetails);
            impdays_recycler.setLayoutManager(new LinearLayoutManager(Calendar_notes.this));
            impdays_recycler.setAdapter(importantdayAdapter);
        } else {
            if (importantdayAdapter != null) {
                importantdayAdapter.notifyDataSetChanged();
            }
            Log.e("dailytracker", "" + impdetails.size());
        }
    }

    /**
     * Loads the user's notes for the given month number (1 to 12), sorted by day, and rebuilds the
     * adapter when rows exist. It leaves selectedday as the caller set it, so the tapped day stays
     * highlighted.
     */
    public void getimpdaybymonth(Integer dateday) {
        impdetails.clear();
        // Child views are removed before the reload, on top of clearing the list.
        impdays_recycler.removeAllViews();
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        String cmd = "SELECT  * FROM CalendarNotes where user_id = ? AND monthday = ? ORDER BY dateday ASC";

        // The month is sent as a string parameter, e.g. month 3 becomes "3".
        Cursor cursor = pa_db.rawQuery(cmd, new String[]{String.valueOf(userid), String.valueOf(dateday)});

        Log.e("count", "" + cursor.getCount());
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String cal_id = cursor.getString(0);
                    String user_id = cursor.getString(1);
                    String impdate = cursor.getString(2);
                    String txt = cursor.getString(3);
                    Integer monthday = cursor.getInt(4);
                    Integer dateday1 = cursor.getInt(5);
                    impdetails.add(new ImportantDaysResponseModel.importantdaysdetails(cal_id, user_id, impdate, txt, monthday,dateday1));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        pa_db.close();
        // On zero rows the old adapter, if any, shares impdetails, which was just cleared, so
        // notifying it shows an empty list.
        if (impdetails.size() > 0) {
            importantdayAdapter = new RecyclerViewImportantdayAdapter(Calendar_notes.this, impdetails);
            impdays_recycler.setLayoutManager(new LinearLayoutManager(Calendar_notes.this));
            impdays_recycler.setAdapter(importantdayAdapter);
        } else {
            if (importantdayAdapter != null) {
                importantdayAdapter.notifyDataSetChanged();
            }
            Log.e("dailytracker", "" + impdetails.size());
        }
    }

    /**
     * Current month in the default time zone as two digits, e.g. "03" for March.
     */
    public String getcurrentmonth() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        String formattedDate = dateFormat.format(new Date());
        return formattedDate;
    }

    /**
     * Today as dd-MM-yyyy in the default time zone; the date text of notes is compared with this
     * string to find today's rows.
     */
    public String getcurrentdate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        String formattedDate = dateFormat.format(new Date());
        return formattedDate;
    }

    /**
     * Browse variant of the calendar dialog: marks every saved note date for the user, and a tap
     * on a day reloads the list for that day's month and closes the dialog. Closing the dialog
     * without a tap leaves the list as it was.
     */
    public String dialogcalendargeneral() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_calendar);
        dialog.show();
        CalendarView calendarView = dialog.findViewById(R.id.calendar_view_todo);
        TextView closebutton = dialog.findViewById(R.id.cancelcalendar);

        // Dates to mark on the calendar; starts with one entry per saved date that parses, and a
        // long press adds more.
        final HashSet<Date> events = new HashSet<>();
        final String[] setdate = new String[1];
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

        String cmd3 = "SELECT  * FROM CalendarNotes where user_id = ?";
        Cursor cc1 = pa_db.rawQuery(cmd3, new String[]{String.valueOf(userid)});
        Log.e("count", "" + cc1.getCount());
        if (cc1 != null && cc1.getCount() > 0) {
            if (cc1.moveToFirst()) {
                do {
                    String cal_id = cc1.getString(0);
                    String user_id = cc1.getString(1);
                    String impdate = cc1.getString(2);
                    String txt = cc1.getString(3);
                    Integer monthday = cc1.getInt(4);
                    Integer dateday = cc1.getInt(5);

                    // impdate must be dd-MM-yyyy to parse; a row that fails is logged and left
                    // unmarked, and the loop goes on.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    Date date1;
                    try {
                        date1 = sdf.parse(impdate);
                        events.add(date1);
                        // The calendar is redrawn after each added date, so it is refreshed once
                        // per parsed row.
                        calendarView.updateCalendar(events);
                        Log.e("error3", "" + date1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.e("error2", e.toString());
                    }
                } while (cc1.moveToNext());
            }
        }
        cc1.close();
        pa_db.close();

        // The handler shares the events set and setdate array with this method, so taps and long
        // presses change what the calendar marks.
        calendarView.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                // A long press only adds the day to the local marked set and redraws; nothing is
                // written to the table.
                events.add(date);
                calendarView.updateCalendar(events);
                SimpleDateFormat.getDateInstance();
                Log.e("error4", "" + date);
            }

            @Override
            public void setEvents() {
                calendarView.updateCalendar(events);
            }

            @Override
            public void onclik(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                SimpleDateFormat.getDateInstance();
                setdate[0] = sdf.format(date);
                // A tap on today reloads the current month with no day highlight. Any other day,
                // e.g. 14 March, sets selectedday to 14 and loads month 3, so rows with day 14 get
                // the indicator.
                if (setdate[0].trim().equalsIgnoreCase(getcurrentdate())) {
                    selectedday = 0;
                    getimpdays();
                } else {
                    // Date.getDate gives the day of month and getMonth is zero-based, hence the
                    // plus one in the call below.
                    selectedday = date.getDate();
                    getimpdaybymonth(date.getMonth() + 1);
                }
                dialog.dismiss();
            }

        });

        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return setdate[0];
    }

    /**
     * This variant picks a date for a new note. It writes selectedDate, selectedMonth and
     * selectedDay, which the submit handler reads, and shows the month name plus day in the given
     * TextView. It marks the days of the CalendarNotes table.
     */
    public String dialogcalendargeneral(TextView spineleve) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_calendar);
        dialog.show();
        CalendarView calendarView = dialog.findViewById(R.id.calendar_view_todo);
        TextView closebutton = dialog.findViewById(R.id.cancelcalendar);

        // Same marking setup as the browse variant: saved dates that parse are marked, and long
        // presses add to the local set only.
        final HashSet<Date> events = new HashSet<>();
        final String[] setdate = new String[1];
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

        String cmd3 = "SELECT  * FROM CalendarNotes where user_id = ?";
        Cursor cc1 = pa_db.rawQuery(cmd3, new String[]{String.valueOf(userid)});
        Log.e("count", "" + cc1.getCount());
        if (cc1 != null && cc1.getCount() > 0) {
            if (cc1.moveToFirst()) {
                do {
                    String cal_id = cc1.getString(0);
                    String user_id = cc1.getString(1);
                    String impdate = cc1.getString(2);
                    String txt = cc1.getString(3);
                    Integer monthday = cc1.getInt(4);
                    Integer dateday = cc1.getInt(5);

                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    Date date1;
                    try {
                        date1 = sdf.parse(impdate);
                        events.add(date1);
                        calendarView.updateCalendar(events);
                        Log.e("error3", "" + date1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.e("error2", e.toString());
                    }
                } while (cc1.moveToNext());
            }
        }
        cc1.close();
        pa_db.close();

        calendarView.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                events.add(date);
                calendarView.updateCalendar(events);
                SimpleDateFormat.getDateInstance();
                Log.e("error4", "" + date);
            }

            @Override
            public void setEvents() {
                calendarView.updateCalendar(events);
            }

            @Override
            public void onclik(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                SimpleDateFormat.getDateInstance();
                setdate[0] = sdf.format(date);
                // These three fields are what the submit handler saves; e.g. 9 August gives
                // "09-08-2023"-style text, month 8 and day 9.
                selectedDate = sdf.format(date);
                selectedMonth = date.getMonth() + 1;
                selectedDay = date.getDate();
                // The label is the localized month string with the day number appended, e.g. month
                // 3 and day 14 give R.string.March followed by "14".
                if (selectedMonth == 1) {
                    spineleve.setText(getResources().getString(R.string.Jan) + selectedDay);
                } else if (selectedMonth == 2) {
                    spineleve.setText(getResources().getString(R.string.Feb) + selectedDay);
                } else if (selectedMonth == 3) {
                    spineleve.setText(getResources().getString(R.string.March) + selectedDay);
                } else if (selectedMonth == 4) {
                    spineleve.setText(getResources().getString(R.string.April) + selectedDay);
                } else if (selectedMonth == 5) {
                    spineleve.setText(getResources().getString(R.string.May) + selectedDay);
                } else if (selectedMonth == 6) {
                    spineleve.setText(getResources().getString(R.string.June) + selectedDay);
                } else if (selectedMonth == 7) {
                    spineleve.setText(getResources().getString(R.string.July) + selectedDay);
                } else if (selectedMonth == 8) {
                    spineleve.setText(getResources().getString(R.string.Aug) + selectedDay);
                } else if (selectedMonth == 9) {
                    spineleve.setText(getResources().getString(R.string.Sep) + selectedDay);
                } else if (selectedMonth == 10) {
                    spineleve.setText(getResources().getString(R.string.Oct) + selectedDay);
                } else if (selectedMonth == 11) {
                    spineleve.setText(getResources().getString(R.string.Nov) + selectedDay);
                } else if (selectedMonth == 12) {
                    spineleve.setText(getResources().getString(R.string.Dec) + selectedDay);
                } else {
                    Toast.makeText(Calendar_notes.this, "" + selectedMonth, Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

        });

        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return setdate[0];
    }

    /**
     * Inner adapter, so it can read selectedday, getcurrentdate and the activity's resources
     * directly. Each row shows the note text, a month-and-day label and an indicator that marks
     * today's or the selected day's notes.
     */
    public class RecyclerViewImportantdayAdapter extends RecyclerView.Adapter<RecyclerViewImportantdayAdapter.ListItemViewHolder> {
        List<ImportantDaysResponseModel.importantdaysdetails> datumList = new ArrayList<>();
        Activity context;

        public RecyclerViewImportantdayAdapter(Activity context, List<ImportantDaysResponseModel.importantdaysdetails> smsList_par) {
            this.context = context;
            // Stores the caller's list itself, so later clears and removals on impdetails are seen
            // through this adapter.
            this.datumList = smsList_par;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View listItem = inflater.inflate(R.layout.importantdays_list, parent, false);
            ListItemViewHolder viewHolder = new ListItemViewHolder(listItem);

            return viewHolder;
        }

        /**
         * Binds note text and date label, then decides the indicator from the row's date text and
         * the current selectedday.
         */
        @Override
        public void onBindViewHolder(ListItemViewHolder holder, int position) {
            holder.imp_listname.setText(datumList.get(position).getTxt());
            // Month number 1 to 12 picks the localized month string and the day number is
            // appended; other month values set no date text here.
            if (datumList.get(position).getMonthday() == 1) {
                holder.imp_listdate.setText(getResources().getString(R.string.Jan) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 2) {
                holder.imp_listdate.setText(getResources().getString(R.string.Feb) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 3) {
                holder.imp_listdate.setText(getResources().getString(R.string.March) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 4) {
                holder.imp_listdate.setText(getResources().getString(R.string.April) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 5) {
                holder.imp_listdate.setText(getResources().getString(R.string.May) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 6) {
                holder.imp_listdate.setText(getResources().getString(R.string.June) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 7) {
                holder.imp_listdate.setText(getResources().getString(R.string.July) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 8) {
                holder.imp_listdate.setText(getResources().getString(R.string.Aug) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 9) {
                holder.imp_listdate.setText(getResources().getString(R.string.Sep) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 10) {
                holder.imp_listdate.setText(getResources().getString(R.string.Oct) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 11) {
                holder.imp_listdate.setText(getResources().getString(R.string.Nov) + datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 12) {
                holder.imp_listdate.setText(getResources().getString(R.string.Dec) + datumList.get(position).getDateday());
            }

            // A row dated today shows the indicator only while no specific day is selected
            // (selectedday 0); once a day is tapped, today's rows hide it.
            if (datumList.get(position).getImpdate().equalsIgnoreCase(getcurrentdate())) {
                if (selectedday != 0) {
                    holder.impindicator.setVisibility(View.GONE);
                } else {
                    holder.impindicator.setVisibility(View.VISIBLE);
                }
            } else {
                // For other rows, e.g. with selectedday 14, a row whose day number is 14 shows the
                // indicator and others hide it; with selectedday 0 every row with a day number
                // hides it, since no day number is 0.
                if (datumList.get(position).getDateday().equals(selectedday)) {
                    holder.impindicator.setVisibility(View.VISIBLE);
                } else {
                    holder.impindicator.setVisibility(View.GONE);
                    Log.e("date", datumList.get(position).getImpdate() + "," + getcurrentdate());
                }
            }

        }


        @Override
        public int getItemCount() {
            return datumList.size();
        }

        /**
         * Holds the row's views, looked up once per inflated row so binding does not repeat
         * findViewById.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView imp_listname, imp_listdate;
            ImageView impindicator, deleteiday;
            RelativeLayout deleterlimp;
            CardView cardiday;

            public ListItemViewHolder(View itemView) {
                super(itemView);

                impindicator = itemView.findViewById(R.id.impindicator);
                imp_listname = itemView.findViewById(R.id.imp_listname);
                imp_listdate = itemView.findViewById(R.id.imp_listdate);
                deleteiday = itemView.findViewById(R.id.deleteiday);
                cardiday = itemView.findViewById(R.id.cardiday);
                deleterlimp = itemView.findViewById(R.id.deleterlimp);
            }

        }
    }
}
