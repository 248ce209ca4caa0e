/*
 * Shows a user's important days for one month from the local SQLite table ImportatntDays, lets the
 * user add one through a dialog, delete one by swiping left, and pick a date on a calendar that
 * marks every saved date. onCreate binds the views, then oncreate loads the current month, sets
 * the welcome panel and attaches the swipe handler, and onclicklistener wires the toolbar icons.
 * The impdetails list is shared by reference with the adapter, so every reload clears and refills
 * the same list the adapter draws. The selectedday field decides which rows show the indicator,
 * and the fields d, dm and dd carry a date picked in the calendar dialog to the add dialog's save
 * button.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import java.text.DateFormat;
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

public class ImportantDaysActivity extends Activity {

    RecyclerView impdays_recycler;
    RecyclerViewImportantdayAdapter importantdayAdapter;
    /**
     * Backing list for the recycler; the adapter keeps this same list object, so clearing or
     * filling it here changes what the adapter shows once it is notified or replaced.
     */
    ArrayList<ImportantDaysResponseModel.importantdaysdetails> impdetails = new ArrayList<ImportantDaysResponseModel.importantdaysdetails>();
    ImageView searchimpdays,addimpdays,checkimpdays,back;
    SQLiteDatabase pa_db;
    /**
     * userid filters every query; d holds the last picked or defaulted date as dd-MM-yyyy text and
     * is what the add dialog saves.
     */
    String userid,d;
    /* day and month of the date picked in the calendar */
    Integer dd,dm;
    /* for selecting days */
    Integer selectedday = 0;
    int mDay,mMonth,mYear;
    LinearLayout welcomeimp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.importantdays_activity);
        // findviewbyid must run first, because oncreate reads impdays_recycler and welcomeimp
        // through getimpdays and the swipe helper.
        findviewbyid();
        oncreate();
        onclicklistener();
    }

    public void findviewbyid(){
        impdays_recycler = (RecyclerView)findViewById(R.id.impdays_recycler);
        searchimpdays = (ImageView)findViewById(R.id.searchimpdays);
        addimpdays = (ImageView)findViewById(R.id.addimpdays);
        checkimpdays = (ImageView)findViewById(R.id.checkimpdays);
        back = (ImageView)findViewById(R.id.back);
        welcomeimp = (LinearLayout)findViewById(R.id.welcomeimp);
    }
    /* guide view method*/
    private void ShowIntro(String title , String contenttext  ,int target,final int type) {
        // Builds one guide bubble pointing at the view with id target; the dismiss listener below
        // chains the next bubble using type.
        GuideView.Builder builder = new GuideView.Builder(this)
                .setTitle(title)
                .setContentText(contenttext)
                .setTargetView(findViewById(target))
                .setContentTextSize(12)//optional
                .setTitleTextSize(14)//optional
                .setDismissType(DismissType.anywhere);//optional

        builder.setGuideListener(new GuideListener() {
            @Override
            public void onDismiss(View view) {
                // Type 1 leads to the add-icon bubble with type 2, type 2 leads to the check-icon
                // bubble with type 3, and type 3 matches neither branch, so the chain stops there.
                if(type == 1) {
                    ShowIntro("Important Days", "Add Important events ", R.id.addimpdays, 2);
                }else if(type == 2){
                    ShowIntro("Check", "Check Your upcoming Importantdays", R.id.checkimpdays, 3);
                }
            }
        });
        builder.build().show();}
    /* oncreate method*/
    public void oncreate(){
        // Defaults to an empty user id when none is stored, in which case the queries match only
        // rows saved with that empty id.
        userid = PreferenceConnector.readString(ImportantDaysActivity.this,PreferenceConnector.userid,"");
        getimpdays();

        SharedPreferences rec = getSharedPreferences("personalassistant", MODE_PRIVATE);
        // The impdays flag is checked only while it is absent: once a load finds at least one day,
        // the panel is hidden and the flag is committed, so later runs skip this block and leave
        // the panel's visibility as the layout sets it.
        if (!rec.contains("impdays")) {
            if (impdetails.size() > 0) {
                welcomeimp.setVisibility(View.GONE);
                SharedPreferences.Editor editor = getSharedPreferences("personalassistant", MODE_PRIVATE).edit();
                editor.putBoolean("impdays", true);
                editor.commit();
            } else {
                welcomeimp.setVisibility(View.VISIBLE);
            }
        }

        // Drag is disabled (0) and only left swipes are enabled, so onMove always refuses a move
        // and onSwiped only needs the LEFT case.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // The position is captured at swipe time and used inside both dialog buttons, so
                // it indexes impdetails as it was when the row was swiped.
                final int position = viewHolder.getAdapterPosition();
                switch (swipeDir) {
                    case ItemTouchHelper.LEFT:
                        final AlertDialog.Builder builder = new AlertDialog.Builder(ImportantDaysActivity.this);
                        builder.setMessage("Are you sure to delete?");
                        builder.setPositiveButton("REMOVE", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichbutton)
                            {
                                importantdayAdapter.notifyItemRemoved(position);
                                pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                                // The row is deleted from the table by its imp_id, read from the
                                // list entry at the captured position before that entry is removed
                                // from the list.
                                String removedItem = impdetails.get(position).getImp_id();
                                pa_db.execSQL("delete from ImportatntDays where imp_id="+removedItem+";");
                                impdetails.remove(position);
                            }
                        }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel redraws the swiped row and the rows after it, so the card
                                // slides back into place instead of staying swiped away.
                                importantdayAdapter.notifyItemChanged(position);
                                importantdayAdapter.notifyItemRangeChanged(position, importantdayAdapter.getItemCount());
                            }
                        }).show();
                        break;
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(impdays_recycler);
    }

    public void onclicklistener(){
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
                Intent intent = new Intent(ImportantDaysActivity.this,SearchImportantdayActivity.class);
                startActivity(intent);
            }
        });

        checkimpdays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                dialogcalendargeneral();
            }
        });
    }
    /* get important days of the current month*/
    public void getimpdays(){
        // Clearing first means a month with no rows leaves the shared list empty, which the else
        // branch below passes on to the old adapter.
        impdetails.clear();
        pa_db = openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE, null);
        /*get important days details */
        Integer value = Integer.valueOf(getcurrentmonth());
        Cursor impdays = pa_db.rawQuery("SELECT  * FROM ImportatntDays where user_id = ? AND monthday = ? ORDER BY dateday ASC", new String[]{userid, String.valueOf(value)});
        Log.e("count",""+impdays.getCount());
        // Columns are read by position 0 to 5 (id, user id, date text, subject, then two
        // integers), so the table's column order must match these indexes.
        if (impdays != null && impdays.getCount() > 0) {
            if (impdays.moveToFirst()) {
                do {
                    String impid = impdays.getString(0);
                    String impuserid = impdays.getString(1);
                    String impdate = impdays.getString(2);
                    String impsubject = impdays.getString(3);
                    Integer monthdate = impdays.getInt(4);
                    Integer daydate = impdays.getInt(5);
                    impdetails.add(new ImportantDaysResponseModel.importantdaysdetails(impid,impuserid,impdate,impsubject,monthdate,daydate));
                }
                while (impdays.moveToNext());
            }
        }
        impdays.close();
        pa_db.close();
        // A new adapter is created only when rows were found. On an empty result the existing
        // adapter, if any, is told that the shared list is now cleared.
        if(impdetails.size() > 0){
            // Resetting selectedday to 0 makes the adapter mark today's rows instead of a picked
            // day.
            selectedday = 0;
            importantdayAdapter = new RecyclerViewImportantdayAdapter(ImportantDaysActivity.this,impdetails);
            // A fresh layout manager and adapter are set on each non-empty load, replacing the
            // previous adapter.
            impdays_recycler.setLayoutManager(new LinearLayoutManager(ImportantDaysActivity.this));
            impdays_recycler.setAdapter(importantdayAdapter);
        }else{
            if(importantdayAdapter != null){
                importantdayAdapter.notifyDataSetChanged();
            }
            Log.e("dailytracker",""+impdetails.size());
        }
    }
    /* get important days according to selected month*/
    public void getimpdaybymonth(Integer month){
        impdetails.clear();
        // Drops the recycler's current child views before the list is rebuilt for the new month.
        impdays_recycler.removeAllViews();
        pa_db = openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE, null);
        /*get important days details */
        Cursor impdays = pa_db.rawQuery("SELECT  * FROM ImportatntDays where user_id = ? AND monthday = ? ORDER BY dateday ASC", new String[]{userid, String.valueOf(month)});
        Log.e("count",""+impdays.getCount());
        if (impdays != null && impdays.getCount() > 0) {
            if (impdays.moveToFirst()) {
                do {
                    String impid = impdays.getString(0);
                    String impuserid = impdays.getString(1);
                    String impdate = impdays.getString(2);
                    String impsubject = impdays.getString(3);
                    Integer monthdate = impdays.getInt(4);
                    Integer daydate = impdays.getInt(5);
                    impdetails.add(new ImportantDaysResponseModel.importantdaysdetails(impid,impuserid,impdate,impsubject,monthdate,daydate));
                }
                while (impdays.moveToNext());
            }
        }
        impdays.close();
        pa_db.close();
        // Unlike getimpdays, selectedday is not reset here; the calendar click sets it just before
        // calling this method so the adapter marks the picked day.
        if(impdetails.size() > 0){
            importantdayAdapter = new RecyclerViewImportantdayAdapter(ImportantDaysActivity.this,impdetails);
            impdays_recycler.setLayoutManager(new LinearLayoutManager(ImportantDaysActivity.this));
            impdays_recycler.setAdapter(importantdayAdapter);
        }else{
            if(importantdayAdapter != null){
                importantdayAdapter.notifyDataSetChanged();
            }
            Log.e("dailytracker",""+impdetails.size());
        }
    }
    /* get calendar for general purpose*/
    public String dialogcalendargeneral() {
        // A one-element array lets the anonymous click handler below write the chosen date into a
        // final local.
        final String[] selected_date = new String[1];
        final Dialog calendardialog = new Dialog(this);
        calendardialog.setContentView(R.layout.dialog_calendar);
        calendardialog.show();

        final CalendarView calendar_view = (CalendarView) calendardialog.findViewById(R.id.calendar_view_todo);
        TextView cancelcalendar = (TextView) calendardialog.findViewById(R.id.cancelcalendar);

        /* mark the saved important days on the calendar */
        final HashSet<Date> events = new HashSet<>();

        pa_db = openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE, null);
        /*get important days details */
        Cursor impdays = pa_db.rawQuery("SELECT  * FROM ImportatntDays where user_id = ?", new String[]{userid});
        Log.e("count",""+impdays.getCount());

        if (impdays != null && impdays.getCount() > 0) {
            if (impdays.moveToFirst()) {
                do {
                    String impid = impdays.getString(0);
                    String impuserid = impdays.getString(1);
                    String impdate = impdays.getString(2);
                    String impsubject = impdays.getString(3);
                    Integer monthdate = impdays.getInt(4);
                    Integer daydate = impdays.getInt(5);

                    Date datetime = null;
                    // The same dd-MM-yyyy pattern that getcurrentdate produces and that the add
                    // dialog stores, so stored date text parses back into a Date.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                    try {
                        datetime = formatter.parse(impdate);
                        events.add(datetime);
                        // The calendar is redrawn after each parsed row; the HashSet keeps one
                        // entry per equal Date, so two events on the same day mark it once.
                        calendar_view.updateCalendar(events);
                        Log.e("error3",""+datetime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.e("error2",""+e.toString());
                    }

                }
                while (impdays.moveToNext());
            }
        }
        impdays.close();
        pa_db.close();
        calendar_view.setEventHandler(new CalendarView.EventHandler() {


            @Override
            public void onDayLongPress(Date date) {
                events.add(date);
                calendar_view.updateCalendar(events);
                DateFormat formatter = SimpleDateFormat.getDateInstance();
                Toast.makeText(ImportantDaysActivity.this, formatter.format(date), Toast.LENGTH_SHORT).show();
                Log.e("error4",""+date);

            }

            @Override
            public void setEvents() {
                calendar_view.updateCalendar(events);
                Toast.makeText(ImportantDaysActivity.this, "check", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onclik(Date date) {



                SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                DateFormat formatter = SimpleDateFormat.getDateInstance();
                selected_date[0] = formatter2.format(date);
                if(selected_date[0].equalsIgnoreCase(getcurrentdate()) ){
                    selectedday = 0;
                    getimpdays();
                }else {
                    selectedday = date.getDate();
                    getimpdaybymonth(date.getMonth() + 1);
                }
                Toast.makeText(ImportantDaysActivity.this, "" + String.valueOf(date.getDate()).trim(), Toast.LENGTH_SHORT).show();
                calendardialog.dismiss();
            }
        });

        // cancel calendar
        cancelcalendar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                calendardialog.cancel();
            }
        });
        return selected_date[0];
    }
    /* get calendar for general purpose*/
    public String dialogcalendargeneral(final TextView view) {

        final String[] selected_date = new String[1];
        final Dialog calendardialog = new Dialog(this);
        calendardialog.setContentView(R.layout.dialog_calendar);
        calendardialog.show();

        final CalendarView calendar_view = (CalendarView) calendardialog.findViewById(R.id.calendar_view_todo);
        TextView cancelcalendar = (TextView) calendardialog.findViewById(R.id.cancelcalendar);

        /* mark the saved important days on the calendar */
        final HashSet<Date> events = new HashSet<>();

        pa_db = openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE, null);
        /*get important days details */
        Cursor impdays = pa_db.rawQuery("SELECT  * FROM ImportatntDays where user_id = ?", new String[]{userid});
        Log.e("count",""+impdays.getCount());

        if (impdays != null && impdays.getCount() > 0) {
            if (impdays.moveToFirst()) {
                do {
                    String impid = impdays.getString(0);
                    String impuserid = impdays.getString(1);
                    String impdate = impdays.getString(2);
                    String impsubject = impdays.getString(3);
                    Integer monthdate = impdays.getInt(4);
                    Integer daydate = impdays.getInt(5);

                    Date datetime = null;
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                    try {
                        datetime = formatter.parse(impdate);
                        events.add(datetime);
                        calendar_view.updateCalendar(events);
                        Log.e("error3",""+datetime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.e("error2",""+e.toString());
                    }

                }
                while (impdays.moveToNext());
            }
        }
        impdays.close();
        pa_db.close();
        calendar_view.setEventHandler(new CalendarView.EventHandler() {


            @Override
            public void onDayLongPress(Date date) {
                events.add(date);
                calendar_view.updateCalendar(events);
                DateFormat formatter = SimpleDateFormat.getDateInstance();
                Toast.makeText(ImportantDaysActivity.this, formatter.format(date), Toast.LENGTH_SHORT).show();
                Log.e("error4",""+date);

            }

            @Override
            public void setEvents() {
                calendar_view.updateCalendar(events);
                Toast.makeText(ImportantDaysActivity.this, "check", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onclik(Date date) {

                SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                DateFormat formatter = SimpleDateFormat.getDateInstance();

                selected_date[0] = formatter2.format(date);
                // These fields are what the add dialog's save button later reads, so a pick here
                // decides the saved date text, month and day.
                d = formatter2.format(date);
                dm = date.getMonth()+1;
                dd = date.getDate();

                // The label is a month name string followed by the day number: month 3 and day 9
                // give the R.string.March text with "9" appended.
                if(dm == 1)
                {
                    String january = getResources().getString(R.string.Jan);
                    view.setText(january + dd);
                }
                else if(dm == 2)
                {
                    String february = getResources().getString(R.string.Feb);
                    view.setText(february + dd);
                }
                else if(dm == 3)
                {
                    String march = getResources().getString(R.string.March);
                    view.setText(march + dd);
                }
                else if(dm == 4)
                {
                    String april = getResources().getString(R.string.April);
                    view.setText(april + dd);
                }
                else if(dm ==5)
                {
                    String may = getResources().getString(R.string.May);
                    view.setText(may + dd);
                }
                else if(dm == 6)
                {
                    String june = getResources().getString(R.string.June);
                    view.setText(june + dd);
                }
                else if(dm == 7)
                {
                    String july = getResources().getString(R.string.July);
                    view.setText(july + dd);
                }
                else if(dm ==8)
                {
                    String august = getResources().getString(R.string.Aug);
                    view.setText(august + dd);
                }
                else if(dm == 9)
                {
                    String september = getResources().getString(R.string.Sep);
                    view.setText(september + dd);
                }
                else if(dm==10)
                {
                    String october = getResources().getString(R.string.Oct);
                    view.setText(october + dd);
                }
                else if(dm==11)
                {
                    String november = getResources().getString(R.string.Nov);
                    view.setText(november + dd);
                }
                else if(dm==12)
                {
                    String december = getResources().getString(R.string.Dec);
                    view.setText(december + dd);
                }
                calendardialog.dismiss();
            }
        });

        // cancel calendar
        cancelcalendar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                calendardialog.cancel();
            }
        });
        return selected_date[0];
    }
    /* add important days method*/
    public void birthdaybottomsheet() {
        final Dialog birth=new Dialog(this);
        birth.setContentView(R.layout.dialog_impdays);
        birth.setCanceledOnTouchOutside(true);
        birth.show();

        final LinearLayout impdays_date = (LinearLayout)birth.findViewById(R.id.impdays_date);
        final EditText impdays_name = (EditText)birth.findViewById(R.id.impdays_name);
        final TextView impdate = (TextView)birth.findViewById(R.id.impdate);
        Button insert_impdays = (Button)birth.findViewById(R.id.insert_impdays);
        // The date field starts as today's date, so the user can save without opening the
        // calendar.
        impdate.setText(getcurrentdate());
        // dd set to null marks that no day has been picked in this dialog yet; the save button
        // tests it to fall back to today.
        dd = null;

        impdays_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // d is cleared before the calendar opens, and a pick there refills it together
                // with dm and dd.
                d = "";
                dialogcalendargeneral(impdate);
            }
        });

        insert_impdays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both tests hold together only when the text is empty, so an empty date shows a
                // toast and an empty name sets an error on the name field; either way nothing is
                // saved.
                if(impdate.getText().toString().equalsIgnoreCase("") && impdate.getText().toString().isEmpty() ){
                    Toast.makeText(ImportantDaysActivity.this, getResources().getString(R.string.kinddate), Toast.LENGTH_SHORT).show();
                }else if(impdays_name.getText().toString().equalsIgnoreCase("") && impdays_name.getText().toString().isEmpty() ){
                    impdays_name.setError(getResources().getString(R.string.kindentertex));
                }else {
                    // dd stays null until a day has been picked in this dialog. The fallback
                    // fills d, dm and dd from today so the saved row matches the prefilled date.
                    if (dd == null) {
                        // no date picked yet: use today's date shown in the field
                        final Calendar c = Calendar.getInstance();
                        d = getcurrentdate();
                        dm = c.get(Calendar.MONTH) + 1;
                        dd = c.get(Calendar.DAY_OF_MONTH);
                    }
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    String dates = "";
                    // dates is the day before dd, zero-padded below 10: dd 5 gives rdd 4 and "04",
                    // dd 15 gives "14", and dd 1 gives "00".
                    Integer rdd = dd-1;
                    if(rdd < 10){
                        dates = "0"+rdd;
                    }else {
                        dates = ""+rdd;
                    }
                    // Stores the row with user id, date text, typed name, month, day and the
                    // padded value computed above.
                    DB.importantdays(pa_db,userid,d,impdays_name.getText().toString(),dm,dd,dates);
                    // oncreate reloads the current month's list and reruns the welcome-panel
                    // check, so the new day shows if it falls in this month.
                    oncreate();
                    birth.dismiss();
                }

            }
        });

    }
    /* to get the current month*/
    public String getcurrentmonth(){
        // "MM" pads to two digits, e.g. "03" for March; getimpdays converts it to an integer
        // before querying.
        SimpleDateFormat format2 = new SimpleDateFormat("MM",Locale.getDefault());
        format2.setTimeZone(TimeZone.getDefault());
        return format2.format(new Date());
    }
    /* to get the current date with month and year*/
    public String getcurrentdate(){
        // Same dd-MM-yyyy pattern as the stored date text, so the string equality tests in onclik
        // and onBindViewHolder can match today.
        SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());
        format2.setTimeZone(TimeZone.getDefault());
        return format2.format(new Date());
    }
    /* recyclerview adapter*/
    public class RecyclerViewImportantdayAdapter extends RecyclerView.Adapter<RecyclerViewImportantdayAdapter.ListItemViewHolder> {
        List<ImportantDaysResponseModel.importantdaysdetails> datumList = new ArrayList<>();
        Activity context;

        /**
         * Keeps the given list object itself, not a copy, which is why clearing impdetails in the
         * activity also empties this adapter.
         */
        public RecyclerViewImportantdayAdapter(Activity context, List<ImportantDaysResponseModel.importantdaysdetails> datumList) {
            this.context = context;
            this.datumList = datumList;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.importantdays_list,parent,false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, final int position) {

            holder.imp_listname.setText(datumList.get(position).getTxt());

            // Months 1 to 12 map to a month name string followed by the day number; any other
            // month value leaves the date text as it was.
            if(datumList.get(position).getMonthday() == 1)
            {
                String january = getResources().getString(R.string.Jan);
                holder.imp_listdate.setText(january + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday() == 2)
            {
                String february = getResources().getString(R.string.Feb);
                holder.imp_listdate.setText(february + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday() == 3)
            {
                String march = getResources().getString(R.string.March);
                holder.imp_listdate.setText(march + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday() == 4)
            {
                String april = getResources().getString(R.string.April);
                holder.imp_listdate.setText(april + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday() ==5)
            {
                String may = getResources().getString(R.string.May);
                holder.imp_listdate.setText(may + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday() == 6)
            {
                String june = getResources().getString(R.string.June);
                holder.imp_listdate.setText(june + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday() == 7)
            {
                String july = getResources().getString(R.string.July);
                holder.imp_listdate.setText(july + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday() ==8)
            {
                String august = getResources().getString(R.string.Aug);
                holder.imp_listdate.setText(august + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday() == 9)
            {
                String september = getResources().getString(R.string.Sep);
                holder.imp_listdate.setText(september + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday()==10)
            {
                String october = getResources().getString(R.string.Oct);
                holder.imp_listdate.setText(october + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday()==11)
            {
                String november = getResources().getString(R.string.Nov);
                holder.imp_listdate.setText(november + datumList.get(position).getDateday());
            }
            else if(datumList.get(position).getMonthday()==12)
            {
                String december = getResources().getString(R.string.Dec);
                holder.imp_listdate.setText(december + datumList.get(position).getDateday());
            }

            // A row dated today shows the indicator only while selectedday is 0; otherwise a row
            // whose day equals selectedday shows it, e.g. selectedday 14 marks the rows on the
            // 14th of the loaded month, and all other rows hide it.
            if(datumList.get(position).getImpdate().equalsIgnoreCase(getcurrentdate())){
                if(selectedday != 0){
                    holder.impindicator.setVisibility(View.GONE);
                }else{
                    holder.impindicator.setVisibility(View.VISIBLE);
                }
            }else if(datumList.get(position).getDateday().equals(selectedday)){
               holder.impindicator.setVisibility(View.VISIBLE);
            }
            else{
                holder.impindicator.setVisibility(View.GONE);
                Log.e("date",datumList.get(position).getImpdate() +","+getcurrentdate());
            }
        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }

        /**
         * Holds the views of one importantdays_list row, looked up once when the holder is created
         * so binding does not search for them again.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            ImageView deleteiday,impindicator;
            TextView imp_listname,imp_listdate;
            CardView cardiday;
            RelativeLayout deleterlimp;
            public ListItemViewHolder(View itemView) {
                super(itemView);

                impindicator = (ImageView)itemView.findViewById(R.id.impindicator);
                imp_listname = (TextView) itemView.findViewById(R.id.imp_listname);
                imp_listdate = (TextView) itemView.findViewById(R.id.imp_listdate);
                deleteiday = (ImageView)itemView.findViewById(R.id.deleteiday);
                cardiday = (CardView)itemView.findViewById(R.id.cardiday);
                deleterlimp = (RelativeLayout)itemView.findViewById(R.id.deleterlimp);


            }
        }
    }
}
