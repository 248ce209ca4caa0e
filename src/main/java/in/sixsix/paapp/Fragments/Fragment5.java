/*
 * Shows the signed-in user's bill reminders from the local SQLite table BillReminder as a list,
 * and lets each row be deleted, switched on or off, or given a new time or date, keeping the table
 * and the AlarmManager alarms in step. getlifestyle reads every row for the stored user id into
 * billdetails and passes that same list to a new RecyclerViewbillAdapter, so the adapter's
 * datumList and the fragment's billdetails are one object. Each row's listeners build a
 * PendingIntent for AlarmReceiver with request code bill id plus 6000, cancel or set an alarm with
 * it, then rewrite the whole row. An alarm is set only when the reminder is on, its date text
 * equals today's dd-MM-yyyy date and its time is still ahead of now; otherwise isset is written as
 * "0". After a time or date edit, refreshpage calls getlifestyle to reload the list from the
 * table.
 */
package in.sixsix.paapp.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Activities.Daily_ReminderActivity;
import in.sixsix.paapp.Model.Response.BillResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.AlarmReceiver;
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

/**
 * Implements Daily_ReminderActivity.Refreshpage, whose refreshpage method here only rebuilds the
 * list from the database.
 */
public class Fragment5 extends Fragment implements Daily_ReminderActivity.Refreshpage {
    View rootview;
    RecyclerView bill_recycler;
    String user_id;
    RecyclerViewbillAdapter viewbillAdapter;
    /**
     * Backing list for the adapter; getlifestyle clears and refills it in place, and the delete
     * handler removes from it by position.
     */
    ArrayList<BillResponseModel.billdetails> billdetails = new ArrayList<>();
    /**
     * Handle to personalAssistant_db, reassigned each time a method opens the database; the read
     * paths close it once their cursor is done.
     */
    SQLiteDatabase pa_db;

    /**
     * mYear, mMonth and mDay are filled with today's date whenever a row's date cell is tapped.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * mHour and mMinute hold the clock time at the moment a time cell is tapped and become the
     * time picker's starting hour and minute.
     */
    int mHour;
    int mMinute;

    /**
     * Hour and minute last picked while the row's switch was on; these are fragment fields, so
     * every row shares them and each pick overwrites the one before.
     */
    int alarmhour;
    int alarmminute;
    /**
     * Written by the calendar dialog: selectedDate is the clicked day as dd-MM-yyyy text and days
     * is that day's day-of-month number as text.
     */
    String selectedDate;
    String days;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation comes first because findviewbyid, oncreate and getlifestyle all reach views
        // through rootview.
        rootview = inflater.inflate(R.layout.fragment5, container, false);
        findviewbyid();
        oncreate();
        onclicklistener();
        return rootview;
    }

    public void findviewbyid() {
        bill_recycler = rootview.findViewById(R.id.bill_recycler);
    }

    public void oncreate() {
        // User id saved in preferences, with an empty string when nothing is stored; it filters
        // the query so only this user's reminders are listed.
        user_id = PreferenceConnector.readString(getActivity(), PreferenceConnector.userid, "");
        getlifestyle();
    }

    public void getlifestyle() {

        Log.e("user_id", user_id);
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        // The list and the recycler's child views are both cleared before the query, so a reload
        // after an edit shows no stale or duplicated rows.
        billdetails.clear();
        bill_recycler.removeAllViews();
        // The loop below reads columns by position 0 to 9 and passes them to the model in that
        // order, so the table's column order decides which value lands in which model field.
        Cursor cursor = pa_db.rawQuery("SELECT  * FROM BillReminder where user_id = ? ", new String[]{user_id});

        if (cursor != null) {

            if (cursor.getCount() > 0) {

                if (cursor.moveToFirst()) {

                    do {

                        String billid = cursor.getString(0);
                        // This local user_id shadows the field inside the loop body and holds the
                        // row's own owner id.
                        String user_id = cursor.getString(1);
                        String title = cursor.getString(2);
                        String billdate = cursor.getString(3);
                        String billtime = cursor.getString(4);
                        String billhour = cursor.getString(5);
                        String billmins = cursor.getString(6);
                        String billdays = cursor.getString(7);
                        String isset = cursor.getString(8);
                        String billonoff = cursor.getString(9);

                        Log.e("title", "bill" + title);

                        // All values stay strings here; hours, minutes and ids are parsed to int
                        // only when a row's listener needs them.
                        billdetails.add(new BillResponseModel.billdetails(billid, user_id, title, billdate, billtime,
                                billhour, billmins, billdays, isset, billonoff));

                    } while (cursor.moveToNext());

                }
            }
        }
        cursor.close();
        pa_db.close();

        // A new adapter and layout manager are made on every non-empty load, and passing
        // billdetails itself is what lets billdetails.remove in the delete handler change the
        // adapter's list. When the query returns no rows, no adapter is set and only the count is
        // logged.
        if (billdetails.size() > 0) {
            viewbillAdapter = new RecyclerViewbillAdapter(getActivity(), billdetails);
            bill_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            bill_recycler.setAdapter(viewbillAdapter);
        } else {
            Log.e("LifestyleReminder", "" + billdetails.size());
        }
    }

    /**
     * Today's date in the device time zone as dd-MM-yyyy. The adapter compares it with the stored
     * billdate using equalsIgnoreCase, so only an exact text match counts as today; a date saved
     * in another pattern or without zero padding never matches.
     */
    public String getcurrentdate() {
        SimpleDateFormat spf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        spf.setTimeZone(TimeZone.getDefault());
        Date date = new Date();
        String currentdate = spf.format(date);
        return currentdate;
    }

    /**
     * Empty; all click handling is attached per row in the adapter's onBindViewHolder.
     */
    public void onclicklistener() {

    }

    /**
     * Adapter over the bill list. Every listener set in onBindViewHolder captures the bound
     * position, reads datumList at that index when it fires, and writes through the outer
     * fragment's fields and database handle.
     */
    public class RecyclerViewbillAdapter extends RecyclerView.Adapter<RecyclerViewbillAdapter.ListItemViewHolder> {
        Activity context;
        /**
         * The initial empty list is replaced by the constructor argument, which getlifestyle
         * passes as the fragment's own billdetails.
         */
        List<BillResponseModel.billdetails> datumList = new ArrayList<>();

        public RecyclerViewbillAdapter(Activity context, List<BillResponseModel.billdetails> datumList) {
            this.context = context;
            this.datumList = datumList;
        }

        @NonNull
        @Override
        public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates bill_listitem without attaching it to parent, because RecyclerView adds the
            // view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bill_listitem, parent, false);
            return new ListItemViewHolder(view);
        }

        /**
         * Holds one row's date, title and time text views, its on/off switch and its delete icon.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView bill_date, bill_title, billtime;
            Switch bill_switch;
            ImageView deletebill_family;

            public ListItemViewHolder(@NonNull View itemView) {
                super(itemView);
                bill_date = itemView.findViewById(R.id.bill_date);
                bill_title = itemView.findViewById(R.id.bill_title);
                billtime = itemView.findViewById(R.id.billtime);
                bill_switch = itemView.findViewById(R.id.bill_switch);
                deletebill_family = itemView.findViewById(R.id.deletebill_family);
            }
        }


        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {

            // Time, title and date are shown exactly as stored, so a time saved as "9:5" is shown
            // that way.
            holder.billtime.setText(datumList.get(position).getBilltime());
            holder.bill_title.setText(datumList.get(position).getTitle());
            holder.bill_date.setText(datumList.get(position).getBilldate());


            // The delete icon is hidden for positions 0 to 3 and shown from position 4 on, so with
            // six bills only the fifth and sixth rows offer deletion.
            if (position <= 3) {
                holder.deletebill_family.setVisibility(View.GONE);
            } else {
                holder.deletebill_family.setVisibility(View.VISIBLE);
            }

            holder.deletebill_family.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Deletion waits for a confirmation dialog; nothing changes until the positive
                    // button is pressed.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                    alertDialogBuilder.setMessage(getResources().getString(R.string.suredelete));
                    alertDialogBuilder.setPositiveButton(getResources().getString(R.string.remover),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {

                                    viewbillAdapter.notifyItemRemoved(position);


                                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                    // The alarm is cancelled before the row is deleted, using the
                                    // same receiver class and the bill id plus 6000 request code
                                    // that were used to set it.
                                    String billid = billdetails.get(position).getBillid();
                                    Intent intent = new Intent(context, AlarmReceiver.class);
                                    intent.putExtra("title", "Bill Reminder");
                                    intent.putExtra("body", billdetails.get(position).getTitle());
                                    intent.putExtra("type", "billreminder");
                                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(billid) + 6000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                    alarmManager.cancel(pendingIntent);
                                    // The row is removed from the table by billid, and then the
                                    // same position is removed from billdetails, which is also the
                                    // adapter's list.
                                    pa_db.execSQL("delete from BillReminder where billid=?;", new Object[]{billid});

                                    billdetails.remove(position);
                                    // rebind the shifted rows so their click handlers use current positions
                                    viewbillAdapter.notifyItemRangeChanged(position, viewbillAdapter.getItemCount());
                                }
                            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // Cancelling rebinds this row and the rows after it as they
                                    // were; the table and alarms are left unchanged.
                                    viewbillAdapter.notifyItemChanged(position);
                                    viewbillAdapter.notifyItemRangeChanged(position, viewbillAdapter.getItemCount());

                                }
                            });
                    alertDialogBuilder.show();

                }
            });

            // Views are recycled, so the listener is cleared before setChecked; otherwise setting
            // the switch while binding would fire a listener from an earlier binding and rewrite a
            // bill and its alarm.
            holder.bill_switch.setOnCheckedChangeListener(null);
            // billonoff "0" means off, with the switch unchecked and grey text; any other value,
            // including "1", shows the switch on with text in the primary color.
            if (datumList.get(position).getBillonoff().equalsIgnoreCase("0")) {
                holder.bill_switch.setChecked(false);
                holder.bill_title.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.billtime.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.bill_date.setTextColor(getResources().getColor(R.color.darkgrey));
            } else {
                holder.bill_switch.setChecked(true);
                holder.bill_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.billtime.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.bill_date.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            // Tapping the time opens a picker set to the current time.
            holder.billtime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Calendar c = Calendar.getInstance();
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {

                            // Uses the switch's live state, not the stored billonoff, to choose
                            // between rescheduling and only saving the new time.
                            if (holder.bill_switch.isChecked()) {

                                // The label is built as hour + ":" + minute with no padding, so
                                // picking 9:05 shows and saves "9:5".
                                holder.billtime.setText(hour + ":" + minute);
                                alarmhour = hour;
                                alarmminute = minute;

                                int mhour = Integer.parseInt(datumList.get(position).getBillhour());
                                int mminute = Integer.parseInt(datumList.get(position).getBillmins());
                                int longVal = Integer.parseInt(datumList.get(position).getBillid());
                                // The request code is the bill id plus 6000, so bill 12 always
                                // maps to request code 6012. Because a PendingIntent is matched on
                                // request code together with the intent's component, action and
                                // data (extras are ignored), this cancel finds the alarm set
                                // earlier for the same bill.
                                int m_alarmid = longVal + 6000;

                                Calendar calSet = Calendar.getInstance();
                                calSet.setTimeInMillis(System.currentTimeMillis());

                                calSet.set(Calendar.HOUR_OF_DAY, mhour);
                                calSet.set(Calendar.MINUTE, mminute);

                                Intent intent = new Intent(context, AlarmReceiver.class);
                                intent.putExtra("title", "Bill Reminder");
                                intent.putExtra("body", datumList.get(position).getTitle());
                                intent.putExtra("type", "billreminder");
                                // With FLAG_UPDATE_CURRENT the lookup returns the matching
                                // PendingIntent if one exists, with its extras replaced, and
                                // cancel then removes any alarm registered with it.
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, m_alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                alarmManager.cancel(pendingIntent);

                                int billid = Integer.parseInt(datumList.get(position).getBillid());
                                // The new alarm time is today at the picked hour and minute;
                                // seconds and milliseconds keep the current clock's values,
                                // because only HOUR_OF_DAY and MINUTE are set.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(System.currentTimeMillis());
                                calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                                calendar.set(Calendar.MINUTE, alarmminute);

                                Calendar cal = Calendar.getInstance();

                                // An alarm is set again only when the bill is dated today and the
                                // picked time is still ahead. Example: at 14:30, picking 15:00
                                // sets an alarm for today at 15:00 and writes isset "1", while
                                // picking 10:00 sets none and writes isset "0". Picking 14:30
                                // itself also sets none, because calendar was created before cal
                                // and so is not later.
                                if (datumList.get(position).getBilldate().equalsIgnoreCase(getcurrentdate())) {
                                    if (calendar.getTimeInMillis() <= cal.getTimeInMillis()) {

                                        // Every update writes the whole row: unchanged fields are
                                        // copied from the list item, billtime is the text label,
                                        // and billhour and billmins are the picked numbers.
                                        ContentValues values = new ContentValues();
                                        values.put("user_id", datumList.get(position).getUser_id());
                                        values.put("title", datumList.get(position).getTitle());
                                        values.put("billdate", datumList.get(position).getBilldate());
                                        values.put("billtime", hour + ":" + minute);
                                        values.put("billhour", alarmhour);
                                        values.put("billmins", alarmminute);
                                        values.put("isset", "0");
                                        values.put("billdays", datumList.get(position).getBilldays());
                                        values.put("billonoff", datumList.get(position).getBillonoff());
                                        pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                        DB.update(pa_db, "BillReminder", values, billid, "billid");

                                    } else {

                                        Intent intent1 = new Intent(context, AlarmReceiver.class);
                                        intent1.putExtra("title", "Bill Reminder");
                                        intent1.putExtra("body", datumList.get(position).getTitle());
                                        intent1.putExtra("type", "billreminder");
                                        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, m_alarmid, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                                        AlarmManager alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                        // RTC_WAKEUP with setExactAndAllowWhileIdle fires at that
                                        // wall-clock time, waking the device and running even in
                                        // idle mode; it reuses the bill's request code so a later
                                        // cancel can find it.
                                        alarmManager1.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent1);

                                        ContentValues values = new ContentValues();
                                        values.put("user_id", datumList.get(position).getUser_id());
                                        values.put("title", datumList.get(position).getTitle());
                                        values.put("billdate", datumList.get(position).getBilldate());
                                        values.put("billtime", hour + ":" + minute);
                                        values.put("billhour", alarmhour);
                                        values.put("billmins", alarmminute);
                                        values.put("isset", "1");
                                        values.put("billdays", datumList.get(position).getBilldays());
                                        values.put("billonoff", datumList.get(position).getBillonoff());
                                        pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                        DB.update(pa_db, "BillReminder", values, billid, "billid");

                                    }
                                } else {

                                    // For a bill dated on another day the new time is saved but no
                                    // alarm is set and isset becomes "0"; the alarm cancelled
                                    // above stays cancelled.
                                    ContentValues values = new ContentValues();
                                    values.put("user_id", datumList.get(position).getUser_id());
                                    values.put("title", datumList.get(position).getTitle());
                                    values.put("billdate", datumList.get(position).getBilldate());
                                    values.put("billtime", hour + ":" + minute);
                                    values.put("billhour", alarmhour);
                                    values.put("billmins", alarmminute);
                                    values.put("isset", "0");
                                    values.put("billdays", datumList.get(position).getBilldays());
                                    values.put("billonoff", datumList.get(position).getBillonoff());
                                    pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                    DB.update(pa_db, "BillReminder", values, billid, "billid");

                                }

                            } else {

                                // With the switch off no alarm is touched: only the new time is
                                // written, and isset keeps its previous value.
                                int billid = Integer.parseInt(datumList.get(position).getBillid());

                                ContentValues values = new ContentValues();
                                values.put("user_id", datumList.get(position).getUser_id());
                                values.put("title", datumList.get(position).getTitle());
                                values.put("billdate", datumList.get(position).getBilldate());
                                values.put("billtime", hour + ":" + minute);
                                // The picked hour and minute are stored directly on this branch.
                                values.put("billhour", hour);
                                values.put("billmins", minute);
                                values.put("isset", datumList.get(position).getIsset());
                                values.put("billdays", datumList.get(position).getBilldays());
                                values.put("billonoff", datumList.get(position).getBillonoff());
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                DB.update(pa_db, "BillReminder", values, billid, "billid");
                            }

                            // Reloads the list from the table, rebuilding the adapter, so the row
                            // shows what was saved.
                            refreshpage();

                        }

                    }, mHour, mMinute, true);
                    // The final true argument passed above gives a 24-hour picker.
                    timePickerDialog.show();
                }
            });

            // Fires only on user toggles, because it is attached after the switch state has been
            // set for this binding.
            holder.bill_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {

                        // The bill's stored hour, minute and id are parsed from text; a
                        // non-numeric value throws NumberFormatException here.
                        int mhour = Integer.parseInt(datumList.get(position).getBillhour());
                        int mminute = Integer.parseInt(datumList.get(position).getBillmins());
                        int longVal = Integer.parseInt(datumList.get(position).getBillid());
                        int m_alarmid = longVal + 6000;

                        holder.bill_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.billtime.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.bill_date.setTextColor(getResources().getColor(R.color.colorPrimary));

                        // Alarm time for switching on: today at the bill's stored hour and minute.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, mhour);
                        calendar.set(Calendar.MINUTE, mminute);

                        Calendar calNow = Calendar.getInstance();

                        int billid = Integer.parseInt(datumList.get(position).getBillid());




                        // Same rule as in the time picker: an alarm is set only for a bill dated
                        // today whose stored time is still ahead. Every branch writes billonoff
                        // "1", and isset is "1" only where an alarm was actually set.
                        if (datumList.get(position).getBilldate().equalsIgnoreCase(getcurrentdate())) {
                            if (calendar.getTimeInMillis() <= calNow.getTimeInMillis()) {


                                ContentValues values = new ContentValues();
                                values.put("user_id", datumList.get(position).getUser_id());
                                values.put("title", datumList.get(position).getTitle());
                                values.put("billdate", datumList.get(position).getBilldate());
                                values.put("billtime", datumList.get(position).getBilltime());
                                values.put("billhour", mhour);
                                values.put("billmins", mminute);
                                values.put("isset", "0");
                                values.put("billdays", datumList.get(position).getBilldays());
                                values.put("billonoff", "1");
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                DB.update(pa_db, "BillReminder", values, billid, "billid");

                            } else {
                                // No cancel is needed first: setting an alarm with a PendingIntent
                                // that matches an existing one replaces that alarm.
                                Intent intent = new Intent(context, AlarmReceiver.class);
                                intent.putExtra("title", "Bill Reminder");
                                intent.putExtra("body", datumList.get(position).getTitle());
                                intent.putExtra("type", "billreminder");
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, m_alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);


                                ContentValues values = new ContentValues();
                                values.put("user_id", datumList.get(position).getUser_id());
                                values.put("title", datumList.get(position).getTitle());
                                values.put("billdate", datumList.get(position).getBilldate());
                                values.put("billtime", datumList.get(position).getBilltime());
                                values.put("billhour", mhour);
                                values.put("billmins", mminute);
                                values.put("isset", "1");
                                values.put("billdays", datumList.get(position).getBilldays());
                                values.put("billonoff", "1");
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                DB.update(pa_db, "BillReminder", values, billid, "billid");

                            }
                        } else {

                            ContentValues values = new ContentValues();
                            values.put("user_id", datumList.get(position).getUser_id());
                            values.put("title", datumList.get(position).getTitle());
                            values.put("billdate", datumList.get(position).getBilldate());
                            values.put("billtime", datumList.get(position).getBilltime());
                            values.put("billhour", mhour);
                            values.put("billmins", mminute);
                            values.put("isset", "0");
                            values.put("billdays", datumList.get(position).getBilldays());
                            values.put("billonoff", "1");
                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            DB.update(pa_db, "BillReminder", values, billid, "billid");
                        }
                    } else {
                        // Switching off greys the text, cancels the bill's alarm through the same
                        // request code, and writes billonoff "0" and isset "0" while keeping the
                        // stored time.
                        holder.bill_title.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.billtime.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.bill_date.setTextColor(getResources().getColor(R.color.darkgrey));

                        int mhour = Integer.parseInt(datumList.get(position).getBillhour());
                        int mminute = Integer.parseInt(datumList.get(position).getBillmins());
                        int longVal = Integer.parseInt(datumList.get(position).getBillid());
                        int m_alarmid = longVal + 6000;

                        Calendar calSet = Calendar.getInstance();
                        calSet.setTimeInMillis(System.currentTimeMillis());
                        calSet.set(Calendar.HOUR_OF_DAY, mhour);
                        calSet.set(Calendar.MINUTE, mminute);
                        Intent intent = new Intent(context, AlarmReceiver.class);
                        intent.putExtra("title", "Bill Reminder");
                        intent.putExtra("body", datumList.get(position).getTitle());
                        intent.putExtra("type", "billreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, m_alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        alarmManager.cancel(pendingIntent);

                        int billid = Integer.parseInt(datumList.get(position).getBillid());
                        ContentValues values = new ContentValues();
                        values.put("user_id", datumList.get(position).getUser_id());
                        values.put("title", datumList.get(position).getTitle());
                        values.put("billdate", datumList.get(position).getBilldate());
                        values.put("billtime", datumList.get(position).getBilltime());
                        values.put("billhour", mhour);
                        values.put("billmins", mminute);
                        values.put("isset", "0");
                        values.put("billdays", datumList.get(position).getBilldays());
                        values.put("billonoff", "0");
                        pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                        DB.update(pa_db, "BillReminder", values, billid, "billid");
                    }

                }
            });

            // Tapping the date opens a calendar dialog that marks days holding any of this user's
            // bills; clicking a day moves this bill to that date.
            holder.bill_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    // Reset to empty each time the dialog opens; it gets a value again only when a
                    // day is clicked.
                    selectedDate = "";
                    final Dialog calendardialog = new Dialog(getActivity());
                    calendardialog.setContentView(R.layout.dialog_calendar);
                    calendardialog.show();
                    final CalendarView calendar_view = (CalendarView) calendardialog.findViewById(R.id.calendar_view_todo);
                    TextView Cancelcalendar = (TextView) calendardialog.findViewById(R.id.cancelcalendar);

                    // Collects the parsed dates of all of the user's bills; bills on the same day
                    // become one entry, because this is a HashSet of Date values.
                    final HashSet<Date> events = new HashSet<>();

                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                    Cursor cursor = pa_db.rawQuery("SELECT  * FROM BillReminder where user_id = ? ", new String[]{user_id});

                    if (cursor != null) {

                        if (cursor.getCount() > 0) {

                            if (cursor.moveToFirst()) {

                                do {

                                    String billid = cursor.getString(0);
                                    String user_id = cursor.getString(1);
                                    String title = cursor.getString(2);
                                    String billdate = cursor.getString(3);
                                    String billtime = cursor.getString(4);
                                    String billhour = cursor.getString(5);
                                    String billmins = cursor.getString(6);
                                    String billdays = cursor.getString(7);
                                    String isset = cursor.getString(8);
                                    String billonoff = cursor.getString(9);

                                    Log.e("title", "bill" + title);


                                    // Each stored billdate is parsed as dd-MM-yyyy, and a date
                                    // that fails to parse is logged and skipped while the other
                                    // rows are still marked. updateCalendar runs after each added
                                    // date, so after the last row the calendar has the full set.
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                    try {
                                        Date d = formatter.parse(billdate);
                                        events.add(d);
                                        calendar_view.updateCalendar(events);
                                        Log.e("error3", d + "");

                                    } catch (ParseException e1) {
                                        e1.printStackTrace();
                                        Log.e("error2", e1.toString());
                                    }
                                } while (cursor.moveToNext());

                            }

                        }
                    }

                    cursor.close();
                    pa_db.close();

                    // A long press only adds the day to the marked set and shows it in a toast,
                    // with no write to the table; only onclik changes the bill.
                    calendar_view.setEventHandler(new CalendarView.EventHandler() {
                        @Override
                        public void onDayLongPress(Date date) {
                            events.add(date);
                            calendar_view.updateCalendar(events);
                            DateFormat df = SimpleDateFormat.getDateInstance();
                            Toast.makeText(getActivity(), df.format(date), Toast.LENGTH_SHORT).show();
                            Log.e("error4", date + "");
                        }

                        @Override
                        public void setEvents() {
                            calendar_view.updateCalendar(events);
                            Toast.makeText(getActivity(), "check", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onclik(Date date) {

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            DateFormat df = SimpleDateFormat.getDateInstance();
                            // The clicked day is formatted with the same dd-MM-yyyy pattern that
                            // getcurrentdate uses, so a bill moved to today matches the today
                            // checks in the other listeners.
                            selectedDate = simpleDateFormat.format(date);
                            holder.bill_date.setText(selectedDate);
                            // Day of month from the deprecated Date.getDate, so the 21st gives
                            // "21"; it is saved as billdays.
                            days = String.valueOf(date.getDate()).trim();
                            Toast.makeText(getActivity(), "" + String.valueOf(date.getDate()).trim(), Toast.LENGTH_SHORT).show();

                            // With the switch on, both branches cancel the bill's current alarm
                            // before saving the new date and neither sets a new one, so isset is
                            // written as "0". With the switch off, the date is saved with no alarm
                            // call.
                            if (holder.bill_switch.isChecked()) {

                                if (selectedDate.equalsIgnoreCase(getcurrentdate())) {

                                    int mhour = Integer.parseInt(datumList.get(position).getBillhour());
                                    int mminute = Integer.parseInt(datumList.get(position).getBillmins());
                                    int longVal = Integer.parseInt(datumList.get(position).getBillid());
                                    int m_alarmid = longVal + 6000;

                                    Calendar calSet = Calendar.getInstance();
                                    calSet.setTimeInMillis(System.currentTimeMillis());

                                    calSet.set(Calendar.HOUR_OF_DAY, mhour);
                                    calSet.set(Calendar.MINUTE, mminute);

                                    Intent intent = new Intent(context, AlarmReceiver.class);
                                    intent.putExtra("title", "Bill Reminder");
                                    intent.putExtra("body", datumList.get(position).getTitle());
                                    intent.putExtra("type", "billreminder");
                                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, m_alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                    alarmManager.cancel(pendingIntent);

                                    int billid = Integer.parseInt(datumList.get(position).getBillid());

                                    ContentValues values = new ContentValues();
                                    values.put("user_id", datumList.get(position).getUser_id());
                                    values.put("title", datumList.get(position).getTitle());
                                    values.put("billdate", selectedDate);
                                    values.put("billtime", datumList.get(position).getBilltime());
                                    values.put("billhour", datumList.get(position).getBillhour());
                                    values.put("billmins", datumList.get(position).getBillmins());
                                    values.put("isset", "0");
                                    values.put("billdays", days);
                                    values.put("billonoff", datumList.get(position).getBillonoff());
                                    pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                    DB.update(pa_db, "BillReminder", values, billid, "billid");


                                } else {

                                    int billid = Integer.parseInt(datumList.get(position).getBillid());

                                    Intent intent = new Intent(context, AlarmReceiver.class);
                                    intent.putExtra("title", "Bill Reminder");
                                    intent.putExtra("body", datumList.get(position).getTitle());
                                    intent.putExtra("type", "billreminder");
                                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, billid + 6000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                    alarmManager.cancel(pendingIntent);

                                    ContentValues values = new ContentValues();
                                    values.put("user_id", datumList.get(position).getUser_id());
                                    values.put("title", datumList.get(position).getTitle());
                                    values.put("billdate", selectedDate);
                                    values.put("billtime", datumList.get(position).getBilltime());
                                    values.put("billhour", datumList.get(position).getBillhour());
                                    values.put("billmins", datumList.get(position).getBillmins());
                                    values.put("isset", "0");
                                    values.put("billdays", days);
                                    values.put("billonoff", datumList.get(position).getBillonoff());
                                    pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                    DB.update(pa_db, "BillReminder", values, billid, "billid");

                                }
                            } else {

                                int billid = Integer.parseInt(datumList.get(position).getBillid());

                                ContentValues values = new ContentValues();
                                values.put("user_id", datumList.get(position).getUser_id());
                                values.put("title", datumList.get(position).getTitle());
                                values.put("billdate", selectedDate);
                                values.put("billtime", datumList.get(position).getBilltime());
                                values.put("billhour", datumList.get(position).getBillhour());
                                values.put("billmins", datumList.get(position).getBillmins());
                                values.put("isset", "0");
                                values.put("billdays", days);
                                values.put("billonoff", datumList.get(position).getBillonoff());
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                DB.update(pa_db, "BillReminder", values, billid, "billid");
                            }
                            // After any date click the list is reloaded from the table and the
                            // dialog is closed.
                            refreshpage();
                            calendardialog.dismiss();

                        }

                    });
                    // Cancel closes the dialog and leaves the bill unchanged.
                    Cancelcalendar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            calendardialog.cancel();
                        }
                    });

                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so a removal from billdetails changes this count directly.
            return datumList.size();
        }
    }

    @Override
    public void refreshpage() {
        getlifestyle();
    }
}
