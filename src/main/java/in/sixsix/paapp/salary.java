package in.sixsix.paapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.sixsix.paapp.Activities.Menu_Layout;
import in.sixsix.paapp.Model.Response.SalaryResponseModel;
import in.sixsix.paapp.Utilities.CalendarView;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.io.File;
import java.io.IOException;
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
 * The fields hold the bound views, the cached balance and the entry list. The list is shared with
 * the adapter. pa_db is reopened before most database work because several methods close it after
 * reading.
 */
public class salary extends Fragment {

    /**
     * Replaced by a new adapter whenever salary() or appointlistdate() finds entries. The swipe
     * callback uses it for its notify calls.
     */
    RecyclerViewSalaryAdapter salaryAdapter;
    ScrollView welcomesalary;
    /**
     * remaining shows the balance. updatedate shows the current date, and the voice income path
     * can write a date-time stamp into it instead.
     */
    TextView remaining,updatedate;
    /**
     * Read from preferences in oncreate, with "" as the default. It is the user_id filter in every
     * query and the key for balance updates.
     */
    String userid;
    ImageView salary_profit,salary_loss,pick_expense;
    /**
     * Cached copy of column 1 of the user's SalaryBalance row. oncreate and bottomsheetsalary
     * reload it, setting it to 0 when no row exists. Adds, deletes and recordings change it before
     * it is written back.
     */
    Integer Balance_amount;
    /**
     * Set by datepicker2 to today's date so the picker opens there.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Column 2 of the SalaryBalance row, or "" when there is none. Only stored, not shown.
     */
    String Balance_date;
    /**
     * The same list object is handed to every RecyclerViewSalaryAdapter. Clearing, filling or
     * removing from it changes what the adapter reads, so each change needs a notify call or a new
     * adapter.
     */
    ArrayList<SalaryResponseModel.salarydetails> tododetails = new ArrayList<>();
    View root;
    int NAV_DRAWER =0;
    DrawerLayout drawer;
    BottomNavigationView navBar;
    RecyclerView salary_recycler;
    /**
     * Reassigned with openOrCreateDatabase before nearly each use, because salary(),
     * appointlistdate() and dialogcalendar close it.
     */
    SQLiteDatabase pa_db;
ImageView hamburger;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment returns it as its view.
        root = inflater.inflate(R.layout.fragment_salary, container, false);

        // Must run first, because oncreate and onclicklistener use the view fields it sets.
        findviewbyid();
        oncreate();
        onclicklistener();

        return  root;
    }
    /**
     * Most views come from root. navBar and drawer are looked up on the host activity, so
     * getActivity() must be non-null here.
     */
    public void findviewbyid(){
        salary_recycler=(RecyclerView)root.findViewById(R.id.salary_recycler);
        updatedate=(TextView)root.findViewById(R.id.updatedate);
        remaining=(TextView)root.findViewById(R.id.remaining);
        pick_expense=(ImageView)root.findViewById(R.id.pick_expense);
        salary_profit=(ImageView)root.findViewById(R.id.salary_profit);
        salary_loss=(ImageView)root.findViewById(R.id.salary_loss);
        navBar =(BottomNavigationView)getActivity().findViewById(R.id.nav_view);
        hamburger = (ImageView) root.findViewById(R.id.hamburger);
        drawer = (DrawerLayout) getActivity().findViewById(R.id.main_drawer);
        welcomesalary = (ScrollView) root.findViewById(R.id.welcomesalary);

    }

    /**
     * Shows one guide tip on the view with viewId. Dismissing it starts the next tip, chosen by
     * state: 1 leads to the date tip (2), then the income button (3), then the expense button (4),
     * then the calendar tip (5). State 5 matches no branch, so dismissing the calendar tip ends
     * the chain.
     */
    private void ShowIntro(String title, String desc, int viewId, int state) {
        GuideView.Builder guideView = new GuideView.Builder(getContext())
                .setTitle(title)
                .setContentText(desc);

        // The target is searched in the fragment's root, so viewId must belong to fragment_salary.
        guideView.setTargetView(root.findViewById(viewId))
                .setContentTextSize(12)
                .setTitleTextSize(14)
                .setDismissType(DismissType.anywhere)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        if (state == 1) {

                            ShowIntro("Date", "Shows last update date ", R.id.updatedate, 2);

                        } else if (state == 2) {
                            ShowIntro("Add", "Add salary or income", R.id.salary_profit, 3);

                        } else if (state == 3) {
                            ShowIntro("Add", "Add Expences", R.id.salary_loss, 4);

                        } else if (state == 4) {
                            ShowIntro("Calendar", "Pick a date to know your salary and expense on particular date", R.id.pick_expense, 5);

                        }

                    }
                })
                .build()
                .show();
    }

/**
 * Runs on view creation and again after every add, so it re-reads the balance, reloads today's
 * list and attaches a fresh swipe helper each time. The welcome panel logic runs only until the
 * "salary" preference key exists.
 */
public void oncreate(){
    // Only the presence of the key is tested, not its boolean value.
    boolean voiceIntroCompleted = getContext()
            .getSharedPreferences("personalassistant", Context.MODE_PRIVATE).contains("salary");
    if (!voiceIntroCompleted) {
        if (tododetails.size() > 0) {
            welcomesalary.setVisibility(View.GONE);
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedPrefEditor = sharedPreferences.edit();
            sharedPrefEditor.putBoolean("salary", true);
            // commit writes synchronously, so the next call to oncreate sees the key and skips
            // this whole block, leaving welcomesalary at whatever visibility it already has.
            sharedPrefEditor.commit();
        } else {
            welcomesalary.setVisibility(View.VISIBLE);
        }
    }

    userid=PreferenceConnector.readString(getActivity(),PreferenceConnector.userid,"");
    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
    // The loop runs over every matching row, so if several SalaryBalance rows exist for the user,
    // the last one wins.
    Cursor cursor = pa_db.rawQuery("SELECT * FROM SalaryBalance where user_id = ? ", new String[]{userid});
    if (cursor != null && (cursor.getCount() > 0)) {
        if(cursor.moveToFirst())
        {
            do
            {

                Balance_amount = cursor.getInt(1);

                Balance_date = cursor.getString(2);
                remaining.setText(""+Balance_amount);
                // The label gets today's date from getcurrentdate, not the stored Balance_date.
                updatedate.setText(getcurrentdate());

            }while(cursor.moveToNext());
        }
    }else{
        // With no balance row, the cache becomes 0 and "", but the remaining label is left
        // unchanged.
        Balance_amount = 0;
        Balance_date = "";
    }

    // Reloads today's entries and closes pa_db. Later steps reopen the database themselves.
    salary();
    // Drag directions are 0 and onMove returns false, so rows can only be swiped left, which asks
    // whether to delete the entry.
    ItemTouchHelper.SimpleCallback item =new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            final int position = viewHolder.getAdapterPosition();

            if (direction ==ItemTouchHelper.LEFT){

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getResources().getString(R.string.suredelete));
                builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        salaryAdapter.notifyItemRemoved(position);
                        pa_db = getContext().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);

                        String salary_id= tododetails.get(position).getSalary_id();
                        // Integer.valueOf throws NumberFormatException if the stored amount is not
                        // a plain integer string.
                        Integer amount=  Integer.valueOf(tododetails.get(position).getAmount());

                        String type= tododetails.get(position).getType();
                        // salary_id is column 0 as loaded by salary() or appointlistdate(). It is
                        // placed straight into the statement text.
                        String query = "delete from SalaryExpense where salary_id="+salary_id+";";
                        pa_db.execSQL(query);
                        tododetails.remove(position);
                        // Type "1" is income and "2" is expense, the codes bottomsheetsalary
                        // writes. Deleting income subtracts its amount and deleting an expense
                        // adds it back. Example: with a balance of 500, deleting a 200 income
                        // gives 300, and deleting a 50 expense gives 550.
                        if(type.equalsIgnoreCase("1")){
                            // When the cached balance is 0, deleting income changes no balance;
                            // only the list is reloaded.
                            if(Balance_amount==0){
                                salary();
                            }else{
                                Balance_amount=Balance_amount-amount;
                                remaining.setText(""+Balance_amount);
                                updatedate.setText(getcurrentdate());
                                ContentValues updateQuery = new ContentValues();
                                updateQuery.put("Amount", Balance_amount);
                                updateQuery.put("sdate", getcurrentdate());
                                pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                                DB.updatebalance(pa_db,"SalaryBalance",updateQuery,userid,"user_id");
                                salary();

                            }
                        }else if(type.equalsIgnoreCase("2")){
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                            Balance_amount=Balance_amount+amount;
                            // If the sum is below zero, only the low-balance toast appears.
                            // Balance_amount keeps the new sum in memory, but neither the label
                            // nor SalaryBalance is updated, and the list is not reloaded. The
                            // entry row is already deleted at this point.
                            if(Balance_amount<0){
                                Toast.makeText(getContext(),getResources().getString(R.string.balancelow),Toast.LENGTH_SHORT).show();
                            }else{
                                remaining.setText(""+Balance_amount);
                                updatedate.setText(getcurrentdate());
                                ContentValues updateQuery = new ContentValues();
                                updateQuery.put("Amount", Balance_amount);
                                updateQuery.put("sdate", getcurrentdate());
                                DB.updatebalance(pa_db,"SalaryBalance",updateQuery,userid,"user_id");
                                pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                                salary();


                            }

                        }



                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        salaryAdapter.notifyItemChanged(position);    //notifies the RecyclerView Adapter that the item at this position has changed, so it is drawn again.
                        salaryAdapter.notifyItemRangeChanged(position, salaryAdapter.getItemCount());   //notifies the RecyclerView Adapter that positions of element in adapter has been changed from position(removed element index to end of list).
                    }
                }).show();

            }
        }
    };
    // The helper binds the swipe callback to salary_recycler. Each call to oncreate attaches
    // another one.
    ItemTouchHelper touch =new ItemTouchHelper(item);
    touch.attachToRecyclerView(salary_recycler);

}

    /**
     * The income and expense buttons open the same entry dialog. The string passed here, "profit"
     * or "loss", later decides whether the amount is added or subtracted.
     */
    public void onclicklistener(){

        // Opens the calendar dialog, whose day click lists that date's entries through
        // appointlistdate.
        pick_expense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogcalendar();



            }
        });

        salary_profit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomsheetsalary("profit");
            }
        });

        salary_loss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomsheetsalary("loss");

            }
        });
        // Opens the Menu_Layout activity on top of the host activity.
        hamburger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), Menu_Layout.class);
                startActivity(i);

            }
        });
    }

    public void salary() {
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        // Cleared before the query, so the list only ever holds the rows from this load.
        tododetails.clear();
        String todaysDate = getcurrentdate();

        // sdate is stored in the dd-MM-yyyy form from getcurrentdate, so today's entries are found
        // by exact string equality with that same form.
        Cursor cursor = pa_db.rawQuery("SELECT * FROM SalaryExpense where user_id = ? AND sdate=?", new String[]{userid, todaysDate});
        Log.e("appoint1", "" + cursor.getCount());
        if (cursor != null && (cursor.getCount() > 0)) {
            if (cursor.moveToFirst()) {
                do {

                    // Column order of SalaryExpense as read here: 0 id, 1 amount, 2 sdate, 3 type,
                    // 4 reason, 5 audiotype, 6 audioreason. The constructor takes reason fifth,
                    // after type.
                    String reason = cursor.getString(4);
                    String salary_id = cursor.getString(0);
                    String amount = cursor.getString(1);
                    String sdate = cursor.getString(2);
                    String type = cursor.getString(3);
                    String audiotype = cursor.getString(5);
                    String audioreason = cursor.getString(6);
                    tododetails.add(new SalaryResponseModel.salarydetails(salary_id, amount, sdate, type, reason,audiotype,audioreason));

                } while (cursor.moveToNext());
            }
        }
        // Closing the shared pa_db here is why later writers reopen it first.
        cursor.close();
        pa_db.close();
        Log.e("appoint2", "" + tododetails.size());

        if (tododetails.size() > 0) {
            Log.e("appoint3", "" + tododetails.size());

            salaryAdapter = new RecyclerViewSalaryAdapter(getActivity(),
                    tododetails);
            salary_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            salary_recycler.setAdapter(salaryAdapter);
            // Scrolls to the last loaded row, which is the newest one if rows come back in
            // insertion order.
            salary_recycler.scrollToPosition(tododetails.size()-1);

        } else {
            Log.e("appoint4", "" + tododetails.size());

        }
    }
    /**
     * Shows a date picker starting on today and lists the entries for the picked day. The chosen
     * date is rebuilt in the stored dd-MM-yyyy form so the query string matches.
     */
    public void datepicker2(){

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String  day;
                        // The picker reports months from 0, so 1 is added. Example: dayOfMonth 7
                        // and monthOfYear 2 become "07-03-" followed by the year.
                        monthOfYear=monthOfYear+1;
                        Log.e("dateselected",dayOfMonth+"-"+monthOfYear+"-"+year);
                        // The four branches zero-pad the day and the month to two digits each,
                        // because stored dates are always two-digit pairs.
                        if(monthOfYear<10){
                            if(dayOfMonth<10){
                                day = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
                            }else{
                                day = ""+dayOfMonth+"-0"+monthOfYear+"-"+year;
                            }

                        }else{
                            if(dayOfMonth<10){
                                day = "0"+dayOfMonth+"-" +monthOfYear+"-"+year;
                            }else{
                                day = ""+dayOfMonth+"-" +monthOfYear+"-"+year;
                            }

                        }
                        // The padded string is used directly as the sdate filter.
                        appointlistdate(day);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
    /**
     * Same loader as salary(), but for any dd-MM-yyyy date string. It does not scroll. When
     * nothing matches, it notifies the existing adapter so the cleared shared list shows as empty.
     */
    public void appointlistdate(String date) {
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        Log.e("date",date);
        Cursor cursor = pa_db.rawQuery("SELECT  * FROM SalaryExpense where user_id = ? AND sdate = ? ", new String[]{userid, date});
        Log.e("todolist", "" + cursor.getCount());
        // Cleared after the query has run and before the rows are copied in.
        tododetails.clear();

        if (cursor != null && (cursor.getCount() > 0)) {
            if (cursor.moveToFirst()) {
                do {

                    String reason = cursor.getString(4);
                    String salary_id = cursor.getString(0);
                    String amount = cursor.getString(1);
                    String sdate = cursor.getString(2);
                    String type = cursor.getString(3);
                    String audiotype = cursor.getString(5);
                    String audioreason = cursor.getString(6);
                    tododetails.add(new SalaryResponseModel.salarydetails(salary_id, amount, sdate, type, reason,audiotype,audioreason));

                } while (cursor.moveToNext());
            }

        }
        cursor.close();
        pa_db.close();
        Log.e("todolist", "" + tododetails.size());

        if (tododetails.size() > 0) {
            Log.e("todolist", "" + tododetails.size());
            salaryAdapter = new RecyclerViewSalaryAdapter(getActivity(),tododetails);
            salary_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            salary_recycler.setAdapter(salaryAdapter);
        } else {
            Log.e("todolist", "" + tododetails.size());
            if (salaryAdapter != null) {
                salaryAdapter.notifyDataSetChanged();
            }
        }


    }
    /**
     * Opens the add-entry dialog for type "profit" or "loss". The entry can be saved in two ways:
     * the submit button with a typed reason, or a press-and-hold on the voice area, which saves
     * the recording on release. The balance is first re-read from SalaryBalance, so both paths
     * work from the stored amount.
     */
    public void bottomsheetsalary(String type){
        final android.app.Dialog dialog = new Dialog(getActivity());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_salary);
        dialog.show();
        final EditText salary_amount;
        EditText salary_reasson;
        final EditText salarytimer;
        Button button;
        final LinearLayout insert_salaryvoice;
        ImageView audiosalary;
        salary_amount=(EditText) dialog.findViewById(R.id.salary_amount);
        salary_reasson=(EditText) dialog.findViewById(R.id.salary_reasson);
        salarytimer=(EditText)dialog.findViewById(R.id.salarytimer);
        button=(Button) dialog.findViewById(R.id.submit_salary);
        insert_salaryvoice=(LinearLayout) dialog.findViewById(R.id.insert_salaryvoice);
        audiosalary=(ImageView) dialog.findViewById(R.id.audiosalary);
        // A one-element array, so the anonymous runnable and the touch listener can share and
        // update the recording start time.
        final long[] startTime = {0};

// runs without a timer by reposting this handler at the end of the runnable
        Handler timerHandler = new Handler();
        // Shows the elapsed time as m:ss. Example: 75,300 ms gives 75 seconds, then 1 minute and
        // 15 seconds, so "1:15". Reposting every 500 ms keeps the shown seconds current.
        Runnable timerRunnable = new Runnable() {

            @Override
            public void run() {
                long millis = System.currentTimeMillis() - startTime[0];
                int seconds = (int) (millis / 1000);
                int minutes = seconds / 60;
                // Minutes are whole minutes; the remainder modulo 60 is the seconds part.
                seconds = seconds % 60;

                salarytimer.setText(String.format("%d:%02d", minutes, seconds));

                timerHandler.postDelayed(this, 500);
            }
        };
        // The balance is reloaded here because a delete may have left the in-memory value
        // different from the table.
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
        Cursor cursor1 = pa_db.rawQuery("SELECT * FROM SalaryBalance where user_id = ? ", new String[]{userid});
        if (cursor1 != null && (cursor1.getCount() > 0)) {
            if(cursor1.moveToFirst())
            {
                do
                {

                    // As in oncreate, the last matching row wins if there are several.
                    Balance_amount = cursor1.getInt(1);
                    Log.e("b1",""+Balance_amount);

                    Balance_date = cursor1.getString(2);


                }while(cursor1.moveToNext());
            }
        }else{
            Balance_amount = 0;
            Balance_date = "";
        }

        // Back makes the bottom navigation bar visible and closes the dialog. Returning true
        // consumes the key; other keys fall through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    navBar.setVisibility(View.VISIBLE);
                    dialog.dismiss();

                    return true;
                }
                return false;
            }
        });
        // Typing a reason turns off the voice option, so a single entry uses either text or a
        // recording.
        salary_reasson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted. Any insertion disables the
                // voice area, and a change that only deletes characters re-enables it, even when
                // some text remains. A disabled view does not pass touches to its OnTouchListener.
                if(count>0){
                    insert_salaryvoice.setEnabled(false);
                    audiosalary.setColorFilter(ContextCompat.getColor(getContext(), R.color.darkgrey));
                }else{
                    insert_salaryvoice.setEnabled(true);
                    audiosalary.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Press-and-hold recording: the timer and recorder start on touch down. Release or cancel
        // stops both, hands the typed amount to stopRecording, and closes the dialog.
        insert_salaryvoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Holding the button records; releasing it, or a cancelled gesture, saves.
                    // Returning true on DOWN keeps the following events coming to this listener.
                    case MotionEvent.ACTION_DOWN:
                        // Set before the first tick so the timer starts from 0:00.
                        startTime[0] = System.currentTimeMillis();
                        // A delay of 0 runs the first tick on the next pass of the main loop.
                        timerHandler.postDelayed(timerRunnable, 0);
                        Log.e("Audio","Start Recording");
                        startRecording();
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // The timer is stopped first so the label freezes at the recorded length.
                        timerHandler.removeCallbacks(timerRunnable);

                        Log.e("Audio", "stop Recording");
                        // The amount typed so far goes with the recording. The entry itself is
                        // saved, and the saved toast shown, inside stopRecording.
                        stopRecording(type,salary_amount.getText().toString());
                        // The dialog closes whether or not stopRecording managed to save.
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Submit checks that an amount and then a reason are present, parses the amount, applies
        // it to the balance, and stores an entry with a typed reason. Failed checks keep the
        // dialog open.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check only catches empty text, so a reason of only spaces passes.
                if(salary_amount.getText().toString().isEmpty() && salary_amount.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(getContext(),getResources().getString(R.string.kindlyamount),Toast.LENGTH_SHORT).show();
                }else if(salary_reasson.getText().toString().isEmpty() && salary_reasson.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(getContext(),getResources().getString(R.string.kindlyreason),Toast.LENGTH_SHORT).show();

                }else{
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                    Integer Amount;
                    // Text such as "12.5" or a number beyond the int range throws here. The toast
                    // shows and the dialog stays open.
                    try {
                        Amount = Integer.valueOf(salary_amount.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(),getResources().getString(R.string.kindlyamount),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Income adds to the balance. Both branches store the typed amount in the
                    // entry: when the balance is 0, ""+Balance_amount equals Amount. Example:
                    // balance 0 plus 300 stores 300 both as the balance and as the entry amount.
                    if(type.equalsIgnoreCase("profit")){
                        if(Balance_amount==0){
                            Balance_amount=Balance_amount+Amount;
                            remaining.setText(""+Balance_amount);
                            updatedate.setText(getcurrentdate());
                            ContentValues updateQuery = new ContentValues();
                            updateQuery.put("Amount", Balance_amount);
                            updateQuery.put("sdate", getcurrentdate());
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                            DB.updatebalance(pa_db,"SalaryBalance",updateQuery,userid,"user_id");
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                            // From the calls in this class, the sixth argument is the type code
                            // ("1" income, "2" expense) and the seventh is "1" for a typed reason
                            // or "2" for a recording path. The adapter reads the stored codes the
                            // same way.
                            DB.salaryexpense(pa_db,userid,getcurrentdate(),""+Balance_amount, salary_reasson.getText().toString(),"1","1");
                            oncreate();
                        }else{

                            Balance_amount=Balance_amount+Amount;
                            remaining.setText(""+Balance_amount);
                            updatedate.setText(getcurrentdate());
                            ContentValues updateQuery = new ContentValues();
                            updateQuery.put("Amount", Balance_amount);
                            updateQuery.put("sdate", getcurrentdate());
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                            DB.updatebalance(pa_db,"SalaryBalance",updateQuery,userid,"user_id");
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                            DB.salaryexpense(pa_db,userid,getcurrentdate(),""+Amount, salary_reasson.getText().toString(),"1","1");
                            oncreate();

                        }

                    }else if(type.equalsIgnoreCase("loss")){
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                        // Expense subtracts. A result of zero or more is written as it is.
                        Balance_amount=Balance_amount-Amount;
                        if(Balance_amount>=0){
                            remaining.setText(""+Balance_amount);
                            updatedate.setText(getcurrentdate());
                            ContentValues updateQuery = new ContentValues();
                            updateQuery.put("Amount", Balance_amount);
                            updateQuery.put("sdate", getcurrentdate());
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                            DB.updatebalance(pa_db,"SalaryBalance",updateQuery,userid,"user_id");
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                            DB.salaryexpense(pa_db,userid,getcurrentdate() ,""+Amount,salary_reasson.getText().toString(),"2","1");
                            oncreate();


                        }else{
                            // An overdraw is shown and stored as 0, while the entry keeps the full
                            // amount. Example: balance 100 with an expense of 150 gives -50 in
                            // memory, "0" on screen and in the table, and an entry of 150.
                            // oncreate then re-reads the balance from SalaryBalance.
                            remaining.setText("0");
                            updatedate.setText(getcurrentdate());
                            ContentValues updateQuery = new ContentValues();
                            updateQuery.put("Amount", "0");
                            updateQuery.put("sdate", getcurrentdate());
                            // Uses the connection opened at the start of this expense branch.
                            DB.updatebalance(pa_db,"SalaryBalance",updateQuery,userid,"user_id");
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                            DB.salaryexpense(pa_db,userid,getcurrentdate() ,""+Amount, salary_reasson.getText().toString(),"2","1");
                            oncreate();


                        }



                    }
                    // Reached only after a successful save; the early returns and the toast
                    // branches keep the dialog open.
                    dialog.dismiss();
                }


            }
        });

    }
    /**
     * Builds a 14-digit ddMMyyyyHHmmss stamp in the device time zone, used to name recordings. Two
     * recordings started within the same second get the same name.
     */
    public String getcurrentdatetime() {
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        df.setTimeZone(TimeZone.getDefault());
        String currentDate = df.format(new Date());
        Log.e("currentDate", "" + currentDate);
        SimpleDateFormat df1 = new SimpleDateFormat("HHmmss", Locale.getDefault());
        df1.setTimeZone(TimeZone.getDefault());
        String currentTime = df1.format(new Date());
        Log.e("currentDate", "" + currentTime);
        return   currentDate + currentTime;
    }
    /**
     * Non-null between startRecording and a successful stopRecording, or until the failure path
     * releases it.
     */
    private MediaRecorder recorder = null;
    /**
     * Set by every getFilename call. stopRecording stores it as the reason of a voice entry, so it
     * must still hold the recording's path when stopRecording runs.
     */
    String AudioSavePathInDevice = "";
    private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";
    /**
     * Builds a .3gp path in the AudioRecorder folder under the app's external music directory,
     * creating the folder if needed.
     */
    private String getFilename() {
        Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC), AUDIO_RECORDER_FOLDER);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Example form: the folder path, a slash, the 14-digit stamp, then ".3gp".
        AudioSavePathInDevice = file.getAbsolutePath() + "/"  + getcurrentdatetime() + ".3gp";
        return AudioSavePathInDevice;
    }
    /**
     * Starts recording from the microphone as 3GPP with AMR narrowband audio. MediaRecorder needs
     * the source, then the output format, then the encoder, in that order before prepare. A failed
     * prepare or start is only printed, and recorder stays assigned.
     */
    private void startRecording() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

        recorder.setOutputFile(getFilename());
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // Set listeners
        recorder.setOnErrorListener(errorListener);
        recorder.setOnInfoListener(infoListener);
        Log.e("audio",""+getFilename());

        // prepare must succeed before start. Either one failing leaves recorder non-null, which
        // stopRecording then tries to stop.
        try {
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Stops and frees the recorder, then saves a voice entry whose reason is the file path, with
     * audiotype "2". The balance arithmetic is the same as the submit button's. Nothing happens if
     * no recorder exists.
     */
    private void stopRecording(String type, final String amounts) {
        if(null != recorder){
            try {
                // MediaRecorder.stop throws a RuntimeException when no usable audio was captured,
                // for example after a very short press. The catch below then releases the recorder
                // and no entry is saved.
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;



            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
            // This parse is inside the try as well. An empty or non-numeric amount throws a
            // RuntimeException, which is caught, so no entry is stored and the amount toast shows.
            Integer Amount = Integer.valueOf(amounts);
            // Shown as soon as the amount has parsed, before the balance is written.
            Toast.makeText(getContext(),getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
            // Income adds to the balance. As with the typed path, both branches store the typed
            // amount, because 0 plus Amount equals Amount.
            if(type.equalsIgnoreCase("profit")){
                if(Balance_amount==0){
                    Balance_amount=Balance_amount+Amount;
                    remaining.setText(""+Balance_amount);
                    // Only this branch writes the 14-digit date-time stamp into the date label;
                    // the others write dd-MM-yyyy.
                    updatedate.setText(getcurrentdatetime());
                    ContentValues updateQuery = new ContentValues();
                    updateQuery.put("Amount", Balance_amount);
                    updateQuery.put("sdate", getcurrentdate());
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                    DB.updatebalance(pa_db,"SalaryBalance",updateQuery,userid,"user_id");
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                    DB.salaryexpense(pa_db,userid,getcurrentdate(),""+Balance_amount, AudioSavePathInDevice,"1","2");
                    oncreate();
                   }else{

                    Balance_amount=Balance_amount+Amount;
                    remaining.setText(""+Balance_amount);
                    updatedate.setText(getcurrentdate());
                    ContentValues updateQuery = new ContentValues();
                    updateQuery.put("Amount", Balance_amount);
                    updateQuery.put("sdate", getcurrentdate());
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                    DB.updatebalance(pa_db,"SalaryBalance",updateQuery,userid,"user_id");
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                    DB.salaryexpense(pa_db,userid,getcurrentdate(),""+Amount, AudioSavePathInDevice,"1","2");
                    oncreate();

                }

            }else if(type.equalsIgnoreCase("loss")){
                pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                // An expense that overdraws is stored and shown as 0 while the entry keeps its
                // full amount, as in the typed path.
                Balance_amount=Balance_amount-Amount;
                if(Balance_amount>=0){
                    remaining.setText(""+Balance_amount);
                    updatedate.setText(getcurrentdate());
                    ContentValues updateQuery = new ContentValues();
                    updateQuery.put("Amount", Balance_amount);
                    updateQuery.put("sdate", getcurrentdate());
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                    DB.updatebalance(pa_db,"SalaryBalance",updateQuery,userid,"user_id");
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                    DB.salaryexpense(pa_db,userid,getcurrentdate() ,""+Amount, AudioSavePathInDevice,"2","2");
                    oncreate();


                }else{
                    remaining.setText("0");
                    updatedate.setText(getcurrentdate());
                    ContentValues updateQuery = new ContentValues();
                    updateQuery.put("Amount", "0");
                    updateQuery.put("sdate", getcurrentdate());
                    DB.updatebalance(pa_db,"SalaryBalance",updateQuery,userid,"user_id");

                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);
                    DB.salaryexpense(pa_db,userid,getcurrentdate() ,""+Amount, AudioSavePathInDevice,"2","2");
                    oncreate();
                   }
                // After either expense branch, the list is cleared and oncreate runs a second
                // time, so the list is reloaded twice.
                tododetails.clear();
                oncreate();
            }

            } catch (RuntimeException stopException) {
                Log.e("stoperror", "" + stopException.toString());
                // NumberFormatException is a RuntimeException, so a bad amount lands here. Only
                // that case shows the amount toast; other failures are logged.
                if (stopException instanceof NumberFormatException) {
                    Toast.makeText(getContext(),getResources().getString(R.string.kindlyamount),Toast.LENGTH_SHORT).show();
                }
                // Still non-null only when stop, reset or release threw before recorder was set to
                // null.
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }

            }

        }
    }

    /**
     * Logs what and extra joined with no separator. Example: what 1 and extra 100 log as "1100".
     */
    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            Log.e("Audio", "" + what + extra);
        }
    };

    // Creating the info listener
    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            // Same logging as the error listener, with the same joined values.
            Log.e("Audio", "" + what + extra);
        }
    };
    /**
     * Gives today's date as dd-MM-yyyy in the device time zone. Every sdate written and every
     * today's-date query uses this form, so the stored values and the queries match exactly.
     */
    public String getcurrentdate(){
        SimpleDateFormat dff = new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());
        dff.setTimeZone(TimeZone.getDefault());
        String currentDate = dff.format(new Date());
       return currentDate;
    }
    /**
     * Marks every day that has an entry for the user on a calendar dialog. Tapping a day lists
     * that day's entries through appointlistdate and closes the dialog.
     */
    public void dialogcalendar(){
        final Dialog calendardialog = new Dialog(getContext());
        calendardialog.setContentView(R.layout.dialog_calendar);
        calendardialog.show();
        final CalendarView calendar_view = (CalendarView) calendardialog.findViewById(R.id.calendar_view_todo);
        TextView cancelcalendar = (TextView) calendardialog.findViewById(R.id.cancelcalendar);
        // Dates collected from the table. A long press adds days to this set only; they are not
        // stored.
        final HashSet<Date> events = new HashSet<>();
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        Cursor cursor = pa_db.rawQuery("SELECT * FROM SalaryExpense where user_id = ? ", new String[]{userid});
        Log.e("appoint1", "" + cursor.getCount());
        if (cursor != null && (cursor.getCount() > 0)) {
            if (cursor.moveToFirst()) {
                do {
                    // Column 2 is sdate. A value that does not parse as dd-MM-yyyy is logged and
                    // skipped.
                    String sdate = cursor.getString(2);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    try {
                        Date date = format.parse(sdate);
                        events.add(date);
                        // The calendar is refreshed once per row, each time with the growing set.
                        calendar_view.updateCalendar(events);
                        Log.e("error3", "" + date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.e("error2", e.toString());
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        pa_db.close();
        // Each callback repaints the calendar from the same events set. A tap formats the day with
        // the stored pattern so the query matches.
        calendar_view.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                events.add(date);
                calendar_view.updateCalendar(events);
                Log.e("error4", "" + date);
            }

            @Override
            public void setEvents() {
                calendar_view.updateCalendar(events);
            }

            @Override
            public void onclik(Date date) {
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                appointlistdate(df.format(date));
                calendardialog.dismiss();
            }
        });
        // Cancel closes the dialog without listing anything.
        cancelcalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendardialog.cancel();
            }
        });
    }
    /**
     * Same calendar of marked entry days, but a tapped day is written as dd-MM-yyyy into textView
     * instead of listing that day's entries.
     */
    public void dialogcalendar(final TextView textView){
        final Dialog calendardialog = new Dialog(getContext());
        calendardialog.setContentView(R.layout.dialog_calendar);
        calendardialog.show();
        final CalendarView calendar_view = (CalendarView) calendardialog.findViewById(R.id.calendar_view_todo);
        TextView cancelcalendar = (TextView) calendardialog.findViewById(R.id.cancelcalendar);
        final HashSet<Date> events = new HashSet<>();
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        Cursor cursor = pa_db.rawQuery("SELECT * FROM SalaryExpense where user_id = ? ", new String[]{userid});
        Log.e("appoint1", "" + cursor.getCount());
        if (cursor != null && (cursor.getCount() > 0)) {
            if (cursor.moveToFirst()) {
                do {
                    String sdate = cursor.getString(2);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    try {
                        Date date = format.parse(sdate);
                        events.add(date);
                        calendar_view.updateCalendar(events);
                        Log.e("error3", "" + date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.e("error2", e.toString());
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        pa_db.close();
        calendar_view.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                events.add(date);
                calendar_view.updateCalendar(events);
                Log.e("error4", "" + date);
            }

            @Override
            public void setEvents() {
                calendar_view.updateCalendar(events);
            }

            @Override
            public void onclik(Date date) {
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                textView.setText(df.format(date));
                calendardialog.dismiss();
            }
        });
        cancelcalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendardialog.cancel();
            }
        });
    }
    /**
     * Draws entries as income or expense rows, each showing a typed reason or an audio player. One
     * MediaPlayer is shared by all rows. playingPosition and playingHolder track which row it
     * belongs to, and handler messages move that row's seek bar.
     */
    public class RecyclerViewSalaryAdapter extends RecyclerView.Adapter<RecyclerViewSalaryAdapter.ListItemViewHolder>
            implements Handler.Callback {
        /**
         * Replaced in the constructor by the list passed in.
         */
        List<SalaryResponseModel.salarydetails> datumList = new ArrayList<>();
        Activity context;
        /**
         * -1 means no player is active. Otherwise it is the adapter position of the row whose
         * recording is loaded.
         */
        private int playingPosition;
        // Message type for the handler
        private static final int MSG_UPDATE_SEEK_BAR = 1845;
        // UI handler for seek bar updates
        private Handler uiUpdateHandler;
        // player
        private MediaPlayer mediaPlayer;
        public RecyclerViewSalaryAdapter(Activity context, List<SalaryResponseModel.salarydetails> datumList) {
            this.context = context;
            this.datumList = datumList;
            playingPosition = -1;
            // Handler(Callback) uses the looper of the thread that builds the adapter and sends
            // its messages to handleMessage.
            uiUpdateHandler = new Handler(this);
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.salarylistitem, parent, false);
            return (new ListItemViewHolder(v));
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, int position) {
            if (holder instanceof  ListItemViewHolder ) {
                Log.e("todo","" + (position - datumList.size()));
                Log.e("todoposition","" + (position ));
                // Binds the entry at this position; datumList and getItemCount read the same list.
                holder.populatesalary(datumList.get(position ));
            }
        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }


        /**
         * Each update message sets the seek bar to the player's position and posts the next one 10
         * ms later. The loop continues until removeMessages clears it.
         */
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_SEEK_BAR:
                    playingHolder.audio_seek.setProgress(mediaPlayer.getCurrentPosition());
                    uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 10);


                    return true;
            }
            return false;
        }

        /**
         * Resets a row's controls to stopped: seek bar disabled and at 0, play icon shown. Pending
         * updates are cancelled only when this is the row that owns the player.
         */
        private void updateNonPlayingView(ListItemViewHolder currentPlayingHolder) {
            if(currentPlayingHolder == playingHolder){
                uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            }
            currentPlayingHolder.audio_seek.setEnabled(false);
            currentPlayingHolder.audio_seek.setProgress(0);
            currentPlayingHolder.todo_audioplay.setImageResource(R.drawable.play);
        }

        /**
         * The row currently bound to the player; its controls reflect the player's state.
         */
        public ListItemViewHolder playingHolder;

        /**
         * Sizes the seek bar to the recording length in milliseconds and shows the current
         * position. While playing, it starts the update loop and shows the pause icon; otherwise
         * it stops the loop and shows the play icon.
         */
        private void updatePlayingView() {
            playingHolder.audio_seek.setMax(mediaPlayer.getDuration());
            playingHolder.audio_seek.setProgress(mediaPlayer.getCurrentPosition());
            playingHolder.audio_seek.setEnabled(true);

            if(mediaPlayer.isPlaying()){
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                playingHolder.todo_audioplay.setImageResource(R.drawable.pause);
            }else{
                //Stopped
                uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
                playingHolder.todo_audioplay.setImageResource(R.drawable.play);
            }

        }

        /**
         * Frees the player only when one exists, because releaseMediaPlayer dereferences it.
         */
        void stopPlayer(){
            if(mediaPlayer != null){
                releaseMediaPlayer();
            }
        }

        /**
         * Requires a non-null mediaPlayer. It also resets the owning row's controls and sets
         * playingPosition to -1, so the next tap on any row starts a new player.
         */
        private void releaseMediaPlayer() {

            if(playingHolder != null)
                updateNonPlayingView(playingHolder);
            mediaPlayer.release();
            mediaPlayer = null;
            playingPosition = -1;
        }

        /**
         * Holds the views of one row. As the seek bar listener, it lets a drag by the user seek
         * the shared player.
         */
        public  final class  ListItemViewHolder extends RecyclerView.ViewHolder implements SeekBar.OnSeekBarChangeListener {
            TextView txt_loss,txt_profit,txt_reason,salary_date;
            ImageView view_loss,view_profit,deletesalary,pause_btn,todo_audioplay;
            CardView cardsalary;
            LinearLayout audiosalary;
            SeekBar audio_seek;
            public ListItemViewHolder(View itemView) {
                super(itemView);
                txt_loss=(TextView)itemView.findViewById(R.id.txt_loss);
                txt_profit=(TextView)itemView.findViewById(R.id.txt_profit);
                txt_reason=(TextView)itemView.findViewById(R.id.txt_reason);
                salary_date=(TextView)itemView.findViewById(R.id.salary_date);
                view_loss=(ImageView)itemView.findViewById(R.id.view_loss);
                view_profit=(ImageView)itemView.findViewById(R.id.view_profit);
                deletesalary=(ImageView)itemView.findViewById(R.id.deletesalary);
                cardsalary=(CardView)itemView.findViewById(R.id.cardsalary);
                audiosalary=(LinearLayout) itemView.findViewById(R.id.audiosalary);
                audio_seek= (SeekBar) itemView.findViewById(R.id.audio_seek);
                pause_btn=(ImageView)itemView.findViewById(R.id.pause_btn);
                todo_audioplay=(ImageView)itemView.findViewById(R.id.todo_audioplay);
            }

            /**
             * Runs on every bind, so a recycled holder gets its seek listener and play handler set
             * again.
             */
            public void populatesalary(final SalaryResponseModel.salarydetails datum) {
                audio_seek.setOnSeekBarChangeListener(this);
                todo_audioplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("playingPosition1",""+ (playingPosition));

                        // Tapping the row that owns the player toggles between pause and resume on
                        // the same player.
                        if(getAdapterPosition() == playingPosition){//User clicked on the play/pause button of the currently playing item
                            Log.e("1","2");

                            if(mediaPlayer.isPlaying()){
                                mediaPlayer.pause();
                            }else{
                                mediaPlayer.start();
                            }

                        }else{
                            Log.e("1","3");
                            // Tapping another row frees the current player and resets its row
                            // before this row takes over.
                            playingPosition = getAdapterPosition();

                            if(mediaPlayer != null){
                                if(playingHolder != null)
                                    updateNonPlayingView(playingHolder);
                                mediaPlayer.release();
                            }

                            playingHolder = ListItemViewHolder.this;

                            Log.e("playingPosition",""+ (playingPosition));
                            // For voice entries the reason column holds the recording's file path,
                            // which is passed as the data source.
                            startMediaPlayer(datumList.get(playingPosition).getReason());




                        }
                        // Runs after both branches while a player exists, so the icon and seek bar
                        // match the player's new state.
                        if (mediaPlayer != null) {
                            updatePlayingView();
                        }

                    }

                });

                // Type "1" shows the income views and "2" the expense views. audiotype "1" shows
                // the typed reason; any other value shows the audio controls. Any other type
                // changes no views, so a recycled row keeps what its last bind set.
                if (datum.getType().equalsIgnoreCase("1")){
                        txt_loss.setVisibility(View.GONE);
                        view_loss.setVisibility(View.GONE);
                        view_profit.setVisibility(View.VISIBLE);
                        txt_profit.setVisibility(View.VISIBLE);
                        txt_profit.setText(datum.getAmount());
                    if(datum.getAudiotype().equalsIgnoreCase("1")){
                        txt_reason.setText(datum.getReason());
                        txt_reason.setVisibility(View.VISIBLE);
                        audiosalary.setVisibility(View.GONE);
                    }else{
                        txt_reason.setVisibility(View.GONE);
                        audiosalary.setVisibility(View.VISIBLE);
                    }

                        salary_date.setText(datum.getSdate());
                    }else  if (datum.getType().equalsIgnoreCase("2")){
                        txt_loss.setVisibility(View.VISIBLE);
                        view_loss.setVisibility(View.VISIBLE);
                        view_profit.setVisibility(View.GONE);
                        txt_profit.setVisibility(View.GONE);

                        txt_loss.setText(datum.getAmount());
                    if(datum.getAudiotype().equalsIgnoreCase("1")){
                        txt_reason.setText(datum.getReason());
                        txt_reason.setVisibility(View.VISIBLE);
                        audiosalary.setVisibility(View.GONE);
                    }else{
                        txt_reason.setVisibility(View.GONE);
                        audiosalary.setVisibility(View.VISIBLE);
                    }

                        salary_date.setText(datum.getSdate());
                    }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag by the user seeks. The handler's own setProgress calls come with
                // fromUser false, so they never move playback.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //We're not interested in this event

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //We're not interested in this event

            }

        }

        /**
         * Creates the player with media audio attributes on Lollipop and later, or the music
         * stream type before that. It then loads the path or URI in data, prepares it and starts
         * playback.
         */
        private void startMediaPlayer(String data){

            mediaPlayer = new MediaPlayer();

            if (Build.VERSION. SDK_INT >= Build.VERSION_CODES. LOLLIPOP ) {
                mediaPlayer.setAudioAttributes (
                        new AudioAttributes.Builder( )
                                .setUsage(AudioAttributes.USAGE_MEDIA )
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC )
                                .setLegacyStreamType(AudioManager.STREAM_MUSIC )
                                .build( )) ;
            } else {
                mediaPlayer.setAudioStreamType (AudioManager.STREAM_MUSIC) ;
            }
            try {
                Uri myUri = Uri.parse(data); // initialize Uri here
                Log.e("myUri",""+myUri);
                mediaPlayer.setDataSource(getContext(),myUri);

                // prepare is synchronous, so start below runs only after the file is ready. A
                // failed prepare is printed and the player is released.
                mediaPlayer.prepare();
            } catch ( IOException e ) {
                e.printStackTrace();
                // On a failed load this frees the new player and resets the row that was just made
                // playing. mediaPlayer is then null, so the caller skips updatePlayingView.
                releaseMediaPlayer();
                return;
            }

            // When playback ends, the player is freed and the row's controls go back to stopped.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releaseMediaPlayer();
                }
            });

            // Starts only after the synchronous prepare returned. The caller then calls
            // updatePlayingView to begin the seek updates.
            mediaPlayer.start();
        }
    }


}
