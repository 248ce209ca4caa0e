/*
 * Lists the signed-in user's reminders from the local SQLite table FamilyCareReminder and lets
 * each row be switched on or off, given a new time or date, or deleted. getlifestyle loads the
 * rows into billdetails, and the inner adapter shares that list by reference. The adapter's
 * per-row handlers write changes back through DB.update keyed on familyid, and they set or cancel
 * AlarmManager broadcasts to AlarmReceiver under request code id + 7000. Time and date edits end
 * by calling refreshpage, which reloads everything and replaces the adapter; switch toggles and
 * deletes change the view in place. Every handler reopens the database into the shared pa_db field
 * before using it.
 */
package in.sixsix.paapp.Fragments;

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
import android.os.Build;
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
 * Implements the activity's Refreshpage callback so the list can be reloaded from outside. All row
 * editing lives in the inner adapter, which reads and writes this fragment's fields directly.
 */
public class Fragment11 extends Fragment implements Daily_ReminderActivity.Refreshpage {
    View rootview;
    RecyclerView familycare_recycler;
    /**
     * Rows loaded by getlifestyle. The same list object is handed to the adapter, so removals made
     * here by the delete handler also shrink the adapter's datumList.
     */
    ArrayList<BillResponseModel.billdetails> billdetails = new ArrayList<>();
    /**
     * A single handle reused by every query and update. Each handler reopens the database into it,
     * replacing whatever reference it held before.
     */
    SQLiteDatabase pa_db;
    /**
     * Current date and time captured just before a picker opens. The time picker starts at
     * mHour:mMinute.
     */
    int mYear, mMonth, mDay, mHour, mMinute;
    String user_id;
    /**
     * days holds the day of month of the last date tapped in the calendar dialog and is written to
     * caredays. selectedDate holds that date as dd-MM-yyyy.
     */
    String days, selectedDate;
    /**
     * Hour and minute of the last time-picker choice. They are set only when the row's switch is
     * on, and they are read right after to build the alarm time.
     */
    int alarmhour, alarmminute;
    /**
     * Replaced by a new adapter on every reload that finds at least one row.
     */
    RecyclerViewbillAdapter viewbillAdapter;


    public Fragment11() {
    }

    /**
     * Inflates fragment11, looks up the list view and then loads the rows. The lookup has to run
     * first because getlifestyle uses familycare_recycler.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment11, container, false);
        findviewbyid();
        oncreate();
        onclicklistener();
        return rootview;
    }

    public void findviewbyid() {
        familycare_recycler = rootview.findViewById(R.id.familycare_recycler);
    }

    /**
     * Reads the user id from preferences, defaulting to an empty string, and loads that user's
     * reminders with it.
     */
    public void oncreate() {
        user_id = PreferenceConnector.readString(getActivity(), PreferenceConnector.userid, "");
        getlifestyle();
    }


    /**
     * Reloads every FamilyCareReminder row of user_id into billdetails and, when at least one
     * exists, binds a fresh adapter to the list. Each call opens the database and closes it again
     * before returning.
     */
    public void getlifestyle() {
        Log.e("user_id", user_id);
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        // Clearing first keeps repeated reloads from duplicating rows.
        billdetails.clear();
        familycare_recycler.removeAllViews();
        Cursor c = pa_db.rawQuery("SELECT  * FROM FamilyCareReminder where user_id = ? ", new String[]{user_id});

        // An empty result skips the loop and leaves billdetails empty.
        if (c != null && c.getCount() > 0 && c.moveToFirst()) {
            do {

                // Columns are read by index, so these assignments assume the table's column order:
                // id, title, time, date, on/off flag, isset, user id, hour, minutes, days.
                String billid = c.getString(0);
                String title = c.getString(1);
                String Billtime = c.getString(2);
                String Billdate = c.getString(3);
                String Billonoff = c.getString(4);
                String Isset = c.getString(5);
                String User_id = c.getString(6);
                String Billhour = c.getString(7);
                String Billmins = c.getString(8);
                String Billdays = c.getString(9);


                // The model keeps every column as a string; the handlers parse the hour, minutes
                // and id later, when they need numbers.
                billdetails.add(new BillResponseModel.billdetails(billid, title, Billtime, Billdate, Billonoff, Isset, User_id, Billhour, Billmins, Billdays));


            } while (c.moveToNext());
        }
        c.close();
        pa_db.close();
        // With no rows, no new adapter is created and only the count is logged.
        if (billdetails.size() > 0) {
            viewbillAdapter = new RecyclerViewbillAdapter(getActivity(), billdetails);
            familycare_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            familycare_recycler.setAdapter(viewbillAdapter);

        } else {
            Log.e("LifestyleReminder", "" + billdetails.size());
        }
    }


    /**
     * Registers nothing; every click and toggle is wired per row in the adapter.
     */
    public void onclicklistener() {
    }

    /**
     * Formats today's date in the device time zone as dd-MM-yyyy, the same pattern the stored
     * dates use, so the handlers can test "is today" with a plain string comparison.
     */
    public String getcurrentdate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        String currentDateandTime = sdf.format(new Date());
        return currentDateandTime;
    }

    /**
     * Refreshpage callback. It is also called directly after time and date edits so the list shows
     * what was just written.
     */
    @Override
    public void refreshpage() {
        getlifestyle();
    }

    /**
     * Binds each reminder to a bill_listitem row and wires four handlers per row: delete, time
     * change, on/off switch and date change. Each handler rebuilds the full ContentValues for the
     * row before calling DB.update. Alarms use request code id + 7000 so that a cancel in one
     * handler matches an alarm set in another; for id 12 the code is 7012.
     */
    public class RecyclerViewbillAdapter extends RecyclerView.Adapter<RecyclerViewbillAdapter.ListItemViewHolder> {
        List<BillResponseModel.billdetails> datumList = new ArrayList<>();
        Activity context;

        /**
         * Keeps the given list by reference, not as a copy.
         */
        public RecyclerViewbillAdapter(Activity context, List<BillResponseModel.billdetails> datumList) {
            this.context = context;
            this.datumList = datumList;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bill_listitem, viewGroup, false);
            ListItemViewHolder viewHolder = new ListItemViewHolder(v);
            return viewHolder;
        }

        /**
         * Runs on every bind, including rebinds of recycled holders, so it resets text, colors,
         * visibility and all listeners each time. The handlers read datumList.get(position) when
         * they fire, with position fixed at bind time.
         */
        @Override
        public void onBindViewHolder(ListItemViewHolder holder, final int position) {

            holder.billtime.setText(datumList.get(position).getBilltime());
            holder.bill_title.setText(datumList.get(position).getTitle());
            holder.bill_date.setText(datumList.get(position).getBilldate());
            // The first four rows (positions 0 to 3) never show the delete icon; from position 4
            // on it is visible.
            if (position <= 3) {
                holder.deletebill_family.setVisibility(View.GONE);
            } else {
                holder.deletebill_family.setVisibility(View.VISIBLE);
            }
            holder.deletebill_family.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation first; the row is removed only in the positive
                    // button's handler.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(getResources().getString(R.string.suredelete));
                    builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                    viewbillAdapter.notifyItemRemoved(position);
                                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                    // Read before the remove near the end of this handler; after
                                    // that remove, position points at the next row.
                                    String id_to_delete = billdetails.get(position).getBillid();
                                    // A bare AlarmReceiver intent with the same request code
                                    // matches the scheduled alarm, because PendingIntent matching
                                    // ignores extras, so this cancel removes that alarm.
                                    PendingIntent deleteIntent = PendingIntent.getBroadcast(context, Integer.parseInt(id_to_delete) + 7000, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(deleteIntent);
                                    // Deletes by familyid, with the id passed as a bound argument.
                                    pa_db.execSQL("delete from FamilyCareReminder where familyid=?;", new Object[]{id_to_delete});
                                    // billdetails is the adapter's datumList, so this reduces
                                    // getItemCount by one.
                                    billdetails.remove(position);
                                    // rebind the shifted rows so their click handlers use current positions
                                    viewbillAdapter.notifyItemRangeChanged(position, viewbillAdapter.getItemCount());

                                }
                            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Choosing cancel only rebinds this row and the ones after it;
                                    // no data changes.
                                    viewbillAdapter.notifyItemChanged(position);
                                    viewbillAdapter.notifyItemRangeChanged(position, viewbillAdapter.getItemCount());
                                }
                            });
                    builder.show();


                }
            });


            // Detached before setChecked so that setting a recycled switch to this row's state
            // does not fire the previous row's listener and write to the database or the alarms.
            holder.bill_switch.setOnCheckedChangeListener(null);
            // Only "0", in any case, means off. Any other stored value, including "1", shows the
            // row as on in the primary color.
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
            // Picks a new time for this row. With the switch on, the old alarm is cancelled and a
            // new one is set when the new time still lies ahead; with the switch off, only the
            // stored time changes.
            holder.billtime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker opens at the current time in 24-hour mode, as the true argument
                    // below selects.
                    final Calendar c = Calendar.getInstance();
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);
                    TimePickerDialog tpd = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int h, int m) {
                            // Reads the switch as it is shown now, which can differ from the
                            // stored flag after a toggle, because toggles do not reload datumList.
                            if (holder.bill_switch.isChecked()) {
                                // No zero padding is applied: 9 hours 5 minutes becomes "9:5", and
                                // the same text is stored as caretime.
                                holder.billtime.setText(h + ":" + m);
                                alarmhour = h;
                                alarmminute = m;


                                // Integer.parseInt throws NumberFormatException if the stored
                                // hour, minutes or id is not a plain number.
                                int hour = Integer.parseInt(datumList.get(position).getBillhour());
                                int minute = Integer.parseInt(datumList.get(position).getBillmins());
                                int reminderId = Integer.parseInt(datumList.get(position).getBillid());
                                // Request code shared by every schedule and cancel for this
                                // reminder; id 5 gives 7005.
                                int notificationId = reminderId + 7000;
                                Calendar planForDay = Calendar.getInstance();
                                planForDay.setTimeInMillis(System.currentTimeMillis());
                                planForDay.set(Calendar.HOUR_OF_DAY, hour);
                                planForDay.set(Calendar.MINUTE, minute);
                                Intent intent = new Intent(context, AlarmReceiver.class);
                                intent.putExtra("title", "FamilyCare Reminder");
                                intent.putExtra("body", datumList.get(position).getTitle());
                                intent.putExtra("type", "familycarereminder");
                                final PendingIntent pIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                // Removes any alarm already set for this reminder before deciding
                                // whether to set a new one. The extras on this intent play no part
                                // in the match.
                                alarmManager.cancel(pIntent);
                                int familyid = Integer.parseInt(datumList.get(position).getBillid());
                                // Today at the picked hour and minute. Only those two fields are
                                // replaced, so the seconds and milliseconds stay as of the moment
                                // of the call.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(System.currentTimeMillis());
                                calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                                calendar.set(Calendar.MINUTE, alarmminute);
                                Calendar calNow = Calendar.getInstance();
                                // Both sides are dd-MM-yyyy strings, so this is true only for a
                                // reminder dated today.
                                if (datumList.get(position).getBilldate().equalsIgnoreCase(getcurrentdate())) {
                                    // Example: at 14:30, picking 14:00 lands here, so the row is
                                    // stored with isset "0" and no alarm. Picking 15:00 goes to
                                    // the else branch, where an alarm is set for 15:00 today.
                                    if (calendar.getTimeInMillis() <= calNow.getTimeInMillis()) {
                                        ContentValues cv = new ContentValues();
                                        cv.put("user_id", datumList.get(position).getUser_id());
                                        cv.put("title", datumList.get(position).getTitle());
                                        cv.put("caredate", datumList.get(position).getBilldate());
                                        cv.put("caretime", h + ":" + m);
                                        cv.put("carehour", alarmhour);
                                        cv.put("caremins", alarmminute);
                                        // isset "0" records that no alarm is pending for this row.
                                        cv.put("isset", "0");
                                        cv.put("caredays", datumList.get(position).getBilldays());
                                        cv.put("careonoff", datumList.get(position).getBillonoff());

                                        pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                                null);
                                        DB.update(pa_db, "FamilyCareReminder", cv, familyid, "familyid");

                                    } else {
                                        ContentValues cv = new ContentValues();
                                        cv.put("user_id", datumList.get(position).getUser_id());
                                        cv.put("title", datumList.get(position).getTitle());
                                        cv.put("caredate", datumList.get(position).getBilldate());
                                        cv.put("caretime", h + ":" + m);
                                        cv.put("carehour", alarmhour);
                                        cv.put("caremins", alarmminute);
                                        // isset "1" records that an alarm is being scheduled for
                                        // the new time.
                                        cv.put("isset", "1");
                                        cv.put("caredays", datumList.get(position).getBilldays());
                                        cv.put("careonoff", datumList.get(position).getBillonoff());

                                        pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                                null);
                                        DB.update(pa_db, "FamilyCareReminder", cv, familyid, "familyid");

                                        Intent intent1 = new Intent(context, AlarmReceiver.class);
                                        intent1.putExtra("title", "FamilyCare Reminder");
                                        intent1.putExtra("body", datumList.get(position).getTitle());
                                        // Ids up to 4 are sent with type "hospital" and larger ids
                                        // with "familycarereminder"; AlarmReceiver gets this value
                                        // as the type extra.
                                        if (reminderId > 4) {
                                            intent1.putExtra("type", "familycarereminder");
                                        } else {
                                            intent1.putExtra("type", "hospital");
                                        }
                                        // FLAG_UPDATE_CURRENT replaces the extras on any matching
                                        // PendingIntent, so the title, body and type set here are
                                        // the ones delivered.
                                        final PendingIntent pIntent1 = PendingIntent.getBroadcast(context, notificationId,
                                                intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                                        AlarmManager alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                        // From Android 6.0, setExactAndAllowWhileIdle fires even
                                        // while the device is idle. From 4.4, setExact keeps the
                                        // exact time. Older versions use set.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            alarmManager1.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent1);

                                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            alarmManager1.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent1);

                                        } else {
                                            alarmManager1.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent1);

                                        }
                                    }
                                } else {
                                    // Stays false if the stored date cannot be parsed, so a bad
                                    // date writes isset "0" and sets no alarm.
                                    boolean scheduleAlarm = false;
                                    try {
                                        Date reminderDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(datumList.get(position).getBilldate());
                                        Calendar dateCal = Calendar.getInstance();
                                        dateCal.setTime(reminderDate);
                                        // Moves the picked time onto the reminder's stored date,
                                        // keeping the hour and minute from the picker. Example: a
                                        // reminder dated two days ahead with 08:15 picked gets an
                                        // alarm at 08:15 on that day, while a past date fails the
                                        // check on the next line.
                                        calendar.set(dateCal.get(Calendar.YEAR), dateCal.get(Calendar.MONTH), dateCal.get(Calendar.DAY_OF_MONTH));
                                        scheduleAlarm = calendar.getTimeInMillis() > calNow.getTimeInMillis();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    ContentValues cv = new ContentValues();
                                    cv.put("user_id", datumList.get(position).getUser_id());
                                    cv.put("title", datumList.get(position).getTitle());
                                    cv.put("caredate", datumList.get(position).getBilldate());
                                    cv.put("caretime", h + ":" + m);
                                    cv.put("carehour", alarmhour);
                                    cv.put("caremins", alarmminute);
                                    // Records whether the alarm below is actually set.
                                    cv.put("isset", scheduleAlarm ? "1" : "0");
                                    cv.put("caredays", datumList.get(position).getBilldays());
                                    cv.put("careonoff", datumList.get(position).getBillonoff());
                                    pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                            null);
                                    DB.update(pa_db, "FamilyCareReminder", cv, familyid, "familyid");

                                    if (scheduleAlarm) {
                                    Intent intent1 = new Intent(context, AlarmReceiver.class);
                                    intent1.putExtra("title", "FamilyCare Reminder");
                                    intent1.putExtra("body", datumList.get(position).getTitle());
                                    if (reminderId > 4) {
                                        intent1.putExtra("type", "familycarereminder");
                                    } else {
                                        intent1.putExtra("type", "hospital");
                                    }
                                    final PendingIntent pIntent1 = PendingIntent.getBroadcast(context, notificationId,
                                            intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        alarmManager1.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent1);

                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        alarmManager1.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent1);

                                    } else {
                                        alarmManager1.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent1);

                                    }
                                    }
                                }
                            } else {
                                // Switch off: stores the new time only. No alarm changes, and the
                                // existing isset value is kept.
                                int familyid = Integer.parseInt(datumList.get(position).getBillid());
                                ContentValues cv = new ContentValues();
                                cv.put("user_id", datumList.get(position).getUser_id());
                                cv.put("title", datumList.get(position).getTitle());
                                cv.put("caredate", datumList.get(position).getBilldate());
                                cv.put("caretime", h + ":" + m);
                                // h and m are used directly here, because alarmhour and
                                // alarmminute are updated only when the switch is on.
                                cv.put("carehour", h);
                                cv.put("caremins", m);
                                cv.put("isset", datumList.get(position).getIsset());
                                cv.put("caredays", datumList.get(position).getBilldays());
                                cv.put("careonoff", datumList.get(position).getBillonoff());
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                        null);
                                DB.update(pa_db, "FamilyCareReminder", cv, familyid, "familyid");
                            }
                            // Reloads from the database and rebuilds the adapter, so the row then
                            // shows the stored caretime in place of the text set by the picker.
                            refreshpage();
                        }
                    }, mHour, mMinute, true);
                    tpd.show();
                }
            });


            // Attached after setChecked above, so it runs only on later changes such as user
            // toggles. Neither branch reloads the list, so this row's datumList entry keeps its
            // old on/off flag until the next getlifestyle.
            holder.bill_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {

                        // Turning on uses the stored hour and minutes; no picker is shown.
                        int hour = Integer.parseInt(datumList.get(position).getBillhour());
                        int minute = Integer.parseInt(datumList.get(position).getBillmins());
                        int reminderId = Integer.parseInt(datumList.get(position).getBillid());
                        int notificationId = reminderId + 7000;
                        holder.bill_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.billtime.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.bill_date.setTextColor(getResources().getColor(R.color.colorPrimary));

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        Calendar calNow = Calendar.getInstance();

                        // Uses the same today test as the time handler. In this handler, only a
                        // reminder dated today whose time still lies ahead gets an alarm.
                        if (datumList.get(position).getBilldate().equalsIgnoreCase(getcurrentdate())) {
                            // The time has already passed today, so the row is stored as on with
                            // isset "0" and no alarm.
                            if (calendar.getTimeInMillis() <= calNow.getTimeInMillis()) {
                                int billid = Integer.parseInt(datumList.get(position).getBillid());
                                ContentValues cv = new ContentValues();
                                cv.put("user_id", datumList.get(position).getUser_id());
                                cv.put("title", datumList.get(position).getTitle());
                                cv.put("caredate", datumList.get(position).getBilldate());
                                cv.put("caretime", datumList.get(position).getBilltime());
                                cv.put("carehour", hour);
                                cv.put("caremins", minute);
                                cv.put("isset", "0");
                                cv.put("caredays", datumList.get(position).getBilldays());
                                cv.put("careonoff", "1");

                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                        null);
                                DB.update(pa_db, "FamilyCareReminder", cv, billid, "familyid");


                            } else {
                                // The time still lies ahead today, so the alarm is set first and
                                // the row is then stored as on with isset "1".
                                Intent intent = new Intent(context, AlarmReceiver.class);
                                intent.putExtra("title", "FamilyCare Reminder");
                                intent.putExtra("body", datumList.get(position).getTitle());
                                if (reminderId > 4) {
                                    intent.putExtra("type", "familycarereminder");
                                } else {
                                    intent.putExtra("type", "hospital");
                                }
                                final PendingIntent pIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                // Sets an exact alarm, allowed to fire while the device is idle,
                                // at today's stored hour and minute.
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent);
                                int billid = Integer.parseInt(datumList.get(position).getBillid());
                                ContentValues cv = new ContentValues();
                                cv.put("user_id", datumList.get(position).getUser_id());
                                cv.put("title", datumList.get(position).getTitle());
                                cv.put("caredate", datumList.get(position).getBilldate());
                                cv.put("caretime", datumList.get(position).getBilltime());
                                cv.put("carehour", hour);
                                cv.put("caremins", minute);
                                cv.put("isset", "1");
                                cv.put("caredays", datumList.get(position).getBilldays());
                                cv.put("careonoff", "1");
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                        null);
                                DB.update(pa_db, "FamilyCareReminder", cv, billid, "familyid");
                            }

                        } else {
                            // Any date other than today: the row is stored as on with isset "0".
                            // No alarm is set in this branch, even for a future date.
                            int billid = Integer.parseInt(datumList.get(position).getBillid());
                            ContentValues cv = new ContentValues();
                            cv.put("user_id", datumList.get(position).getUser_id());
                            cv.put("title", datumList.get(position).getTitle());
                            cv.put("caredate", datumList.get(position).getBilldate());
                            cv.put("caretime", datumList.get(position).getBilltime());
                            cv.put("carehour", hour);
                            cv.put("caremins", minute);
                            cv.put("isset", "0");
                            cv.put("caredays", datumList.get(position).getBilldays());
                            cv.put("careonoff", "1");
                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                    null);
                            DB.update(pa_db, "FamilyCareReminder", cv, billid, "familyid");

                        }


                    } else {
                        // Turning off greys the texts, cancels the alarm under the same request
                        // code and stores careonoff "0".
                        holder.bill_title.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.billtime.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.bill_date.setTextColor(getResources().getColor(R.color.darkgrey));
                        int hour = Integer.parseInt(datumList.get(position).getBillhour());
                        int minute = Integer.parseInt(datumList.get(position).getBillmins());
                        int reminderId = Integer.parseInt(datumList.get(position).getBillid());
                        int notificationId = reminderId + 7000;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        Intent intent = new Intent(context, AlarmReceiver.class);
                        intent.putExtra("title", "FamilyCare Reminder");
                        intent.putExtra("body", datumList.get(position).getTitle());
                        if (reminderId > 4) {
                            intent.putExtra("type", "familycarereminder");
                        } else {
                            intent.putExtra("type", "hospital");
                        }
                        final PendingIntent pIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // Matches the alarm set by any handler for this id, since the request code
                        // and receiver class are the same.
                        alarmManager.cancel(pIntent);
                        int billid = Integer.parseInt(datumList.get(position).getBillid());
                        ContentValues cv = new ContentValues();
                        cv.put("user_id", datumList.get(position).getUser_id());
                        cv.put("title", datumList.get(position).getTitle());
                        cv.put("caredate", datumList.get(position).getBilldate());
                        cv.put("caretime", datumList.get(position).getBilltime());
                        cv.put("carehour", hour);
                        cv.put("caremins", minute);
                        // isset is kept as stored, so turning a reminder off does not reset it.
                        cv.put("isset", datumList.get(position).getIsset());
                        cv.put("caredays", datumList.get(position).getBilldays());
                        cv.put("careonoff", "0");
                        pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                null);
                        DB.update(pa_db, "FamilyCareReminder", cv, billid, "familyid");
                    }
                }
            });


            // Opens a calendar dialog that marks every date on which the user has reminders, then
            // stores the tapped date for this row.
            holder.bill_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    // Cleared so that a value from an earlier dialog is not reused.
                    selectedDate = "";
                    final Dialog calendardialog = new Dialog(getActivity());
                    calendardialog.setContentView(R.layout.dialog_calendar);
                    calendardialog.show();
                    CalendarView calendar_view = calendardialog.findViewById(R.id.calendar_view_todo);
                    TextView cancelView = calendardialog.findViewById(R.id.cancelcalendar);

                    // Dates to mark in the calendar. Being a set, several reminders on the same
                    // day produce one entry.
                    HashSet<Date> events = new HashSet<>();

                    // Queries all of the user's reminders again instead of reading datumList, so
                    // the marks follow the database.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                    Cursor c1 = pa_db.rawQuery("SELECT  * FROM FamilyCareReminder where user_id = ? ", new String[]{user_id});
                    if (c1 != null && c1.getCount() > 0 && c1.moveToFirst()) {
                        do {
                            String billid = c1.getString(0);
                            String title = c1.getString(1);
                            String Billtime = c1.getString(2);
                            String Billdate = c1.getString(3);
                            String Billonoff = c1.getString(4);
                            String Isset = c1.getString(5);
                            String User_id = c1.getString(6);
                            String Billhour = c1.getString(7);
                            String Billmins = c1.getString(8);
                            String Billdays = c1.getString(9);
                            // Each stored date is parsed with the same pattern it was written
                            // with.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            try {
                                Date todate = sdf.parse(Billdate);
                                events.add(todate);
                                // Refreshes the marks after each date is added. A date that fails
                                // to parse is logged and skipped.
                                calendar_view.updateCalendar(events);

                                Log.e("error3", "" + todate);

                            } catch (ParseException e) {
                                e.printStackTrace();
                                Log.e("error2", e.toString());
                            }

                        } while (c1.moveToNext());

                    }
                    c1.close();
                    pa_db.close();

                    // Callbacks from CalendarView: a long press adds a mark that lasts only as
                    // long as the dialog, and a tap picks the date.
                    calendar_view.setEventHandler(new CalendarView.EventHandler() {
                        @Override
                        public void onDayLongPress(Date date) {

                            // Changes only the in-memory set; nothing is written to the database.
                            events.add(date);
                            calendar_view.updateCalendar(events);
                            DateFormat sdf = SimpleDateFormat.getDateInstance();

                            Toast.makeText(getActivity(), sdf.format(date), Toast.LENGTH_SHORT).show();
                            Log.e("error4", "" + date);

                        }

                        @Override
                        public void setEvents() {
                            // Update Calendar Event
                            calendar_view.updateCalendar(events);
                            Toast.makeText(getActivity(), "check", Toast.LENGTH_SHORT).show();
                        }

                        // A tap sets the row's date, rewrites the row and reloads the list. In
                        // every branch isset becomes "0" and no new alarm is set; when the switch
                        // is on, the existing alarm is cancelled.
                        @Override
                        public void onclik(Date date) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            SimpleDateFormat.getDateInstance();
                            // Uses the same dd-MM-yyyy pattern as the stored dates and
                            // getcurrentdate.
                            selectedDate = sdf.format(date);
                            holder.bill_date.setText(selectedDate);
                            // Day of month of the picked date, with no padding, for example "7"
                            // for the seventh; it is stored as caredays.
                            days = (String.valueOf(date.getDate()).trim());
                            Toast.makeText(getActivity(), "" + String.valueOf(date.getDate()).trim(), Toast.LENGTH_SHORT).show();
                            // Dismisses the dialog before the database work; the rest of this
                            // method still runs.
                            calendardialog.dismiss();


                            // Reads the switch as currently shown, not the stored flag.
                            if (holder.bill_switch.isChecked()) {
                                // Both branches cancel the alarm for request code id + 7000 and
                                // store isset "0". They differ only in how the cancelling
                                // PendingIntent is built.
                                if (selectedDate.equalsIgnoreCase(getcurrentdate())) {
                                    int hour = Integer.parseInt(datumList.get(position).getBillhour());
                                    int minute = Integer.parseInt(datumList.get(position).getBillmins());
                                    int notificationId = Integer.parseInt(datumList.get(position).getBillid());
                                    notificationId = notificationId + 7000;
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(System.currentTimeMillis());
                                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                                    calendar.set(Calendar.MINUTE, minute);
                                    Intent intent = new Intent(context, AlarmReceiver.class);
                                    intent.putExtra("title", "FamilyCare Reminder");
                                    intent.putExtra("body", datumList.get(position).getTitle());
                                    intent.putExtra("type", "familycarereminder");
                                    final PendingIntent pIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                    // The cancel matches on request code and receiver, not on the
                                    // extras set above.
                                    alarmManager.cancel(pIntent);
                                    int familyid = Integer.parseInt(datumList.get(position).getBillid());
                                    ContentValues cv = new ContentValues();
                                    cv.put("user_id", datumList.get(position).getUser_id());
                                    cv.put("title", datumList.get(position).getTitle());
                                    cv.put("caredate", selectedDate);
                                    cv.put("caretime", datumList.get(position).getBilltime());
                                    cv.put("carehour", datumList.get(position).getBillhour());
                                    cv.put("caremins", datumList.get(position).getBillmins());
                                    cv.put("isset", "0");
                                    cv.put("caredays", days);
                                    cv.put("careonoff", datumList.get(position).getBillonoff());
                                    pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                            null);
                                    DB.update(pa_db, "FamilyCareReminder", cv, familyid, "familyid");
                                } else {
                                    // A bare intent is enough here for the same reason as in the
                                    // delete handler, because extras are ignored in the match.
                                    PendingIntent oldIntent = PendingIntent.getBroadcast(context, Integer.parseInt(datumList.get(position).getBillid()) + 7000, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(oldIntent);
                                    int familyid = Integer.parseInt(datumList.get(position).getBillid());
                                    ContentValues cv = new ContentValues();
                                    cv.put("user_id", datumList.get(position).getUser_id());
                                    cv.put("title", datumList.get(position).getTitle());
                                    cv.put("caredate", selectedDate);
                                    cv.put("caretime", datumList.get(position).getBilltime());
                                    cv.put("carehour", datumList.get(position).getBillhour());
                                    cv.put("caremins", datumList.get(position).getBillmins());
                                    cv.put("isset", "0");
                                    cv.put("caredays", days);
                                    cv.put("careonoff", datumList.get(position).getBillonoff());
                                    pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                            null);
                                    DB.update(pa_db, "FamilyCareReminder", cv, familyid, "familyid");
                                }

                            } else {
                                // Switch off: there is no alarm to cancel, so only the new date
                                // and day are stored.
                                int familyid = Integer.parseInt(datumList.get(position).getBillid());
                                ContentValues cv = new ContentValues();
                                cv.put("user_id", datumList.get(position).getUser_id());
                                cv.put("title", datumList.get(position).getTitle());
                                cv.put("caredate", selectedDate);
                                cv.put("caretime", datumList.get(position).getBilltime());
                                cv.put("carehour", datumList.get(position).getBillhour());
                                cv.put("caremins", datumList.get(position).getBillmins());
                                cv.put("isset", "0");
                                cv.put("caredays", days);
                                cv.put("careonoff", datumList.get(position).getBillonoff());
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE,
                                        null);
                                DB.update(pa_db, "FamilyCareReminder", cv, familyid, "familyid");
                            }
                            // Reloads so that every row reflects the stored date.
                            refreshpage();

                        }
                    });
                    // Closes the dialog without changing anything.
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            calendardialog.cancel();
                        }
                    });


                }
            });
        }

        /**
         * Counts datumList, which is the same list object as the fragment's billdetails.
         */
        @Override
        public int getItemCount() {
            return datumList.size();
        }

        /**
         * Holds the five views of bill_listitem so that each bind avoids repeating the lookups.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView bill_date, bill_title, billtime;
            Switch bill_switch;
            ImageView deletebill_family;

            public ListItemViewHolder(View v) {
                super(v);
                bill_date = v.findViewById(R.id.bill_date);
                bill_title = v.findViewById(R.id.bill_title);
                billtime = v.findViewById(R.id.billtime);
                bill_switch = v.findViewById(R.id.bill_switch);
                deletebill_family = v.findViewById(R.id.deletebill_family);
            }
        }
    }
}
