/*
 * Shows the signed-in user's lifestyle reminders from the LifestyleReminder table of the local
 * SQLite database, one row each with a time, a title, an on/off switch and a delete icon.
 * onCreateView finds the list view and reads the user id, then getlifestyle fills the shared
 * lifestyledetails list and hands that same list object to the inner adapter. Picking a time,
 * flipping a switch or deleting a row passes new column values for that row to DB.update, or
 * deletes the row. Each of these actions also sets or cancels an AlarmManager broadcast to
 * AlarmReceiver whose request code is the row's lifeid plus 2000. After every picked time the
 * whole list is rebuilt through refreshpage.
 */
package in.sixsix.paapp.Fragments;

import android.app.Activity;
import android.app.AlarmManager;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Activities.Daily_ReminderActivity;
import in.sixsix.paapp.Model.Response.LifeStyleResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.AlarmReceiver;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fragment holding the reminder list; its refreshpage override rereads the rows from the database.
 */
public class Fragment9 extends Fragment implements Daily_ReminderActivity.Refreshpage{
    /**
     * Inflated layout; findviewbyid looks the list up in it, so it must be set before that call.
     */
    View rootview;
    RecyclerView lifestyle_recycler;
    /**
     * Database handle, reopened by name whenever it is needed; getlifestyle closes it after
     * reading, while the row handlers reopen it before each write.
     */
    SQLiteDatabase pa_db;
    /**
     * Replaced by a new adapter each time getlifestyle finds rows; the delete dialog sends its
     * change notices to it.
     */
    RecyclerViewlifeshoppingAdapter viewlifeshoppingAdapter;
    /**
     * Bound into the LifestyleReminder query, so oncreate must set it before getlifestyle runs.
     */
    String  user_id;
    /**
     * Hour and minute of the moment the time text is tapped; they only seed the picker so it opens
     * at the current time.
     */
    int mHour, mMinute;
    /**
     * Read back for the firing calendar and for the lifehour and lifemins columns in the
     * switched-on branch of the time picker.
     */
    int alarmhour, alarmminute;

    /**
     * Rows of the current user; the adapter keeps this very list, so a clear here or a removal in
     * the delete handler changes what the adapter shows.
     */
    ArrayList<LifeStyleResponseModel.lifestyledetails> lifestyledetails = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: findviewbyid needs rootview, and oncreate reaches getlifestyle, which
        // needs the RecyclerView already found.
        rootview = inflater.inflate(R.layout.fragment9, container, false);
        findviewbyid();
        oncreate();
        onclicklistener();
        return rootview;
    }

    public void findviewbyid()
    {
        lifestyle_recycler = (RecyclerView)rootview.findViewById(R.id.lifestyle_recycler);
    }

    public void oncreate()
    {

        // Must run before getlifestyle, which binds this id into its query.
        user_id = PreferenceConnector.readString(getActivity(),PreferenceConnector.userid,"");

        getlifestyle();


    }

    public void onclicklistener()
    {

    }

    public void getlifestyle()
    {


        Log.e("user_id",user_id);
        // Opened in private mode by the same name used everywhere in this fragment, and closed
        // again at the end of this method.
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

        // Clearing first makes a reload replace the rows instead of appending them a second time.
        lifestyledetails.clear();
        lifestyle_recycler.removeAllViews();

        // The user id is bound as a query argument rather than joined into the SQL text, so it is
        // matched literally.
        Cursor cursor = pa_db.rawQuery("SELECT  * FROM LifestyleReminder where user_id = ? ", new String[]{user_id});

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    // Each result row becomes one model built from its first nine columns in table
                    // order, so the table's column order must match the constructor's parameter
                    // order.
                    lifestyledetails.add(new LifeStyleResponseModel.lifestyledetails(

                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8)));




                } while (cursor.moveToNext());
            }
        }
        // Both are closed before the adapter is built because the rows have already been copied
        // into model objects.
        cursor.close();
        pa_db.close();

        // A new adapter and layout manager are set only when rows exist; with none, only the count
        // is logged.
        if(lifestyledetails.size()>0)
        {
            viewlifeshoppingAdapter = new RecyclerViewlifeshoppingAdapter(getActivity(), lifestyledetails);
            lifestyle_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            lifestyle_recycler.setAdapter(viewlifeshoppingAdapter);
        }
        else
        {
            Log.e("LifestyleReminder",""+lifestyledetails.size());

        }


    }

    @Override
    public void refreshpage() {
        // Rereads every row from the table and builds a fresh adapter; the time picker also calls
        // this after each save.
        getlifestyle();
    }

    /**
     * Binds each reminder to a row and handles all row actions: time picking, the switch and
     * delete. It reads and writes fields of the enclosing fragment (pa_db, mHour, mMinute,
     * alarmhour, alarmminute, lifestyledetails) and calls its getcurrentdate and refreshpage.
     */
    public class RecyclerViewlifeshoppingAdapter extends RecyclerView.Adapter<RecyclerViewlifeshoppingAdapter.ListItemViewHolder> {
        List<LifeStyleResponseModel.lifestyledetails> datumList = new ArrayList<>();
        Activity context;

        public RecyclerViewlifeshoppingAdapter(Activity context, List<LifeStyleResponseModel.lifestyledetails> datumList) {
            this.context = context;
            // Keeps the passed list itself, not a copy; getlifestyle passes lifestyledetails, so
            // both names refer to one list.
            this.datumList = datumList;

        }
        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching, since RecyclerView adds the row view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lifestyle_listitem, parent, false);
            ListItemViewHolder vh = new ListItemViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, final int position) {


            holder.lifestyle_time.setText(datumList.get(position).getLifetime());
            holder.lifestyle_title.setText(datumList.get(position).getTitle());
            // Clearing the listener before setChecked keeps the old listener of a recycled holder
            // from firing for this row and writing switch state to the database during binding.
            holder.lifestyle_switch.setOnCheckedChangeListener(null);

            // Only the text 0, compared ignoring case, counts as off; any other value shows the
            // switch on. Off rows are drawn dark grey and on rows in the primary colour.
            if (datumList.get(position).getIson().equalsIgnoreCase("0")) {
                holder.lifestyle_switch.setChecked(false);
                holder.lifestyle_title.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.lifestyle_time.setTextColor(getResources().getColor(R.color.darkgrey));

            }
            else {
                holder.lifestyle_switch.setChecked(true);
                holder.lifestyle_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.lifestyle_time.setTextColor(getResources().getColor(R.color.colorPrimary));
            }


            holder.lifestyle_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Get Current Time
                    final Calendar c = Calendar.getInstance();
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);

                    // Opens in 24-hour mode, which is the final true argument, starting at the
                    // current hour and minute.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {

                                    // The switch state at the moment the time is set decides
                                    // whether the alarm is rescheduled or only the stored time
                                    // changes.
                                    if(holder.lifestyle_switch.isChecked()) {
                                        // Hour and minute are not zero-padded: picking 9 and 5
                                        // shows 9:5, and the same text goes to the lifetime
                                        // column.
                                        holder.lifestyle_time.setText(hourOfDay + ":" + minute);
                                        // alarmhour and alarmminute are fields and are only
                                        // assigned in this branch. The switched-off branch below
                                        // writes hourOfDay and minute directly.
                                        alarmhour = hourOfDay;
                                        alarmminute = minute;

                                        int hour = Integer.parseInt(datumList.get(position).getLifehour());
                                        int min = Integer.parseInt(datumList.get(position).getLifemins());
                                        int alarmid = Integer.parseInt(datumList.get(position).getLifeid());
                                        // Request code that ties the alarm to this row, e.g.
                                        // lifeid 3 gives 3002; scheduling, cancelling and deleting
                                        // all build it the same way.
                                        int alarmreq = alarmid + 2000;
                                        AlarmManager alarmManager;

                                        Calendar firingAlarmTime = Calendar.getInstance();
                                        firingAlarmTime.setTimeInMillis(System.currentTimeMillis());
                                        firingAlarmTime.set(Calendar.HOUR_OF_DAY, hour);
                                        firingAlarmTime.set(Calendar.MINUTE, min);

                                        Intent intent = new Intent(context, AlarmReceiver.class);
                                        intent.putExtra("title", "LifeStyle Reminder");
                                        intent.putExtra("body", datumList.get(position).getTitle());
                                        intent.putExtra("type", "lifestylereminder");
                                        // PendingIntent matching ignores extras, so the cancel
                                        // below removes whatever alarm this row's request code
                                        // holds, whatever its type extra.
                                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmreq,
                                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                        alarmManager.cancel(pendingIntent);

                                        // Today's date at the picked hour and minute; seconds and
                                        // milliseconds stay those of the current moment.
                                        Calendar firingCal = Calendar.getInstance();
                                        firingCal.setTimeInMillis(System.currentTimeMillis());
                                        firingCal.set(Calendar.HOUR_OF_DAY, alarmhour); // At the hour you wanna fire
                                        firingCal.set(Calendar.MINUTE, alarmminute); // Particular minute

                                        Calendar currentCal = Calendar.getInstance();


                                        // At 14:30:45, picking 14:30 gives 14:30:45 today, built
                                        // just before currentCal, so it counts as passed; picking
                                        // 9:00 counts as passed too. Such a time is saved, but no
                                        // alarm is set, so after the cancel above the row has
                                        // none.
                                        if (firingCal.getTimeInMillis() <= currentCal.getTimeInMillis()) {

                                            int alarmid1 = Integer.parseInt(datumList.get(position).getLifeid());
                                            ContentValues values = new ContentValues();
                                            values.put("user_id", datumList.get(position).getUser_id());
                                            values.put("title", datumList.get(position).getTitle());
                                            values.put("lifetime", hourOfDay + ":" + minute);
                                            values.put("lifedate", getcurrentdate());
                                            values.put("ison", datumList.get(position).getIson());
                                            values.put("lifehour", alarmhour);
                                            values.put("lifemins", alarmminute);
                                            // currentdate keeps the row's stored value here, while
                                            // the branch that schedules writes 1.
                                            values.put("currentdate", datumList.get(position).getCurrentdate());

                                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                            DB.update(pa_db, "LifestyleReminder", values, alarmid1, "lifeid");

                                        } else {
                                            int alarmid1 = Integer.parseInt(datumList.get(position).getLifeid());
                                            ContentValues values = new ContentValues();
                                            values.put("user_id", datumList.get(position).getUser_id());
                                            values.put("title", datumList.get(position).getTitle());
                                            values.put("lifetime", hourOfDay + ":" + minute);
                                            values.put("lifedate", getcurrentdate());
                                            values.put("ison", datumList.get(position).getIson());
                                            values.put("lifehour", alarmhour);
                                            values.put("lifemins", alarmminute);
                                            // Written as 1 only when an alarm is being scheduled
                                            // from the picked time.
                                            values.put("currentdate", "1");

                                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                            DB.update(pa_db, "LifestyleReminder", values, alarmid1, "lifeid");

                                            Intent intent1 = new Intent(context, AlarmReceiver.class);
                                            intent1.putExtra("title", "LifeStyle Reminder");
                                            intent1.putExtra("body", datumList.get(position).getTitle());


                                            // lifeid 1 to 7 each choose a named type extra for
                                            // AlarmReceiver; any other id falls back to
                                            // lifestylereminder.
                                            if (alarmid == 1) {
                                                intent1.putExtra("type", "wakeup");
                                            }
                                            else if (alarmid == 2) {
                                                intent1.putExtra("type", "exercise");
                                            }
                                            else if (alarmid == 3) {
                                                intent1.putExtra("type", "breakfast");
                                            }
                                            else if (alarmid == 4) {
                                                intent1.putExtra("type", "lunch");
                                            }
                                            else if (alarmid == 5) {
                                                intent1.putExtra("type", "snacks");
                                            }
                                            else if (alarmid == 6) {
                                                intent1.putExtra("type", "dinner");
                                            }
                                            else if (alarmid == 7) {
                                                intent1.putExtra("type", "sleep");
                                            }
                                            else
                                            {
                                                intent1.putExtra("type", "lifestylereminder");
                                            }

                                            // Same request code as the alarm just cancelled;
                                            // FLAG_UPDATE_CURRENT makes an existing matching
                                            // PendingIntent take these new extras.
                                            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, alarmreq,
                                                    intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                                            AlarmManager alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                                            // On API 23 and up setExactAndAllowWhileIdle fires at
                                            // the exact time even while the device idles; API 19
                                            // to 22 use setExact, and older releases use set,
                                            // which was exact there.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                                alarmManager1.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firingCal.getTimeInMillis(), pendingIntent1);
                                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                                alarmManager1.setExact(AlarmManager.RTC_WAKEUP, firingCal.getTimeInMillis(), pendingIntent1);
                                            else
                                                alarmManager1.set(AlarmManager.RTC_WAKEUP, firingCal.getTimeInMillis(), pendingIntent1);


                                        }
                                    }
                                    else
                                    {
                                        // Switch off: no alarm is set or cancelled, and only the
                                        // picked time is saved for this row.
                                        holder.lifestyle_time.setText(hourOfDay + ":" + minute);
                                        int alarmid1 = Integer.parseInt(datumList.get(position).getLifeid());

                                        ContentValues values = new ContentValues();
                                        values.put("user_id", datumList.get(position).getUser_id());
                                        values.put("title", datumList.get(position).getTitle());
                                        values.put("lifetime", hourOfDay+":"+minute);
                                        values.put("lifedate", getcurrentdate());
                                        values.put("ison", datumList.get(position).getIson());
                                        // These are the hour and minute just picked.
                                        values.put("lifehour", hourOfDay);
                                        values.put("lifemins", minute);
                                        values.put("currentdate", datumList.get(position).getCurrentdate());


                                        pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

                                        DB.update(pa_db, "LifestyleReminder", values, alarmid1, "lifeid");
                                    }
                                    // The list is reloaded from the database, so a later switch
                                    // uses the new time.
                                    refreshpage();


                                }
                            }, mHour, mMinute, true);

                    timePickerDialog.show();




                }
            });

            // Runs only on user toggles or later code changes, since binding sets the checked
            // state while no listener is attached.
            holder.lifestyle_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // The row keeps its state, so a time picked next writes it back unchanged.
                    datumList.get(position).setIson(isChecked ? "1" : "0");
                    if (isChecked) {

                        // Schedules from the stored lifehour and lifemins, not from the displayed
                        // time text.
                        int hour = Integer.parseInt(datumList.get(position).getLifehour());
                        int min = Integer.parseInt(datumList.get(position).getLifemins());
                        int alarmid = Integer.parseInt(datumList.get(position).getLifeid());
                        int alarmreq = alarmid + 2000;

                        holder.lifestyle_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.lifestyle_time.setTextColor(getResources().getColor(R.color.colorPrimary));

                        // Today at the stored time, keeping the current seconds, so a reminder for
                        // this very minute counts as passed.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, min);

                        Calendar calendar1 = Calendar.getInstance();

                        Log.e("alarmhour", "" + hour);
                        Log.e("alarmhour", "" + min);


                        // A time already passed today is saved as on but gets no alarm; the alarm
                        // is set only when the time is still ahead today. E.g. switching on a 7:00
                        // reminder at 20:00 stores it as on with no alarm.
                        if (calendar.getTimeInMillis() <= calendar1.getTimeInMillis()) {

                            int alarmid1 = Integer.parseInt(datumList.get(position).getLifeid());
                            ContentValues values = new ContentValues();
                            values.put("user_id", datumList.get(position).getUser_id());
                            values.put("title", datumList.get(position).getTitle());
                            values.put("lifetime", datumList.get(position).getLifetime());
                            values.put("lifedate", getcurrentdate());
                            // Both branches save ison 1 and currentdate 1 and keep the stored time
                            // columns.
                            values.put("ison", "1");
                            values.put("lifehour", hour);
                            values.put("lifemins", min);
                            values.put("currentdate", "1");


                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            DB.update(pa_db, "LifestyleReminder", values, alarmid1, "lifeid");


                        }
                        else {

                            Intent intent = new Intent(context, AlarmReceiver.class);
                            intent.putExtra("title", "LifeStyle Reminder");
                            intent.putExtra("body", datumList.get(position).getTitle());


                            // Same lifeid to type mapping as in the time picker, so both paths
                            // send AlarmReceiver the same type for a row.
                            if (alarmid == 1) {
                                intent.putExtra("type", "wakeup");
                            }
                            else if (alarmid == 2) {
                                intent.putExtra("type", "exercise");
                            }
                            else if (alarmid == 3) {
                                intent.putExtra("type", "breakfast");
                            }
                            else if (alarmid == 4) {
                                intent.putExtra("type", "lunch");
                            }
                            else if (alarmid == 5) {
                                intent.putExtra("type", "snacks");
                            }
                            else if (alarmid == 6) {
                                intent.putExtra("type", "dinner");
                            }
                            else if (alarmid == 7) {
                                intent.putExtra("type", "sleep");
                            }
                            else
                            {
                                intent.putExtra("type", "lifestylereminder");
                            }



                            // Request code lifeid plus 2000, the same one the time picker and the
                            // off branch use, so those can cancel this alarm.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmreq,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                            // Same API level split as in the time picker: exact and allowed while
                            // idle on 23 and up, exact on 19 to 22, plain set below.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            else
                                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);


                            // The row is saved as on only after the alarm has been handed to
                            // AlarmManager.
                            int alarmid1 = Integer.parseInt(datumList.get(position).getLifeid());
                            ContentValues values = new ContentValues();
                            values.put("user_id", datumList.get(position).getUser_id());
                            values.put("title", datumList.get(position).getTitle());
                            values.put("lifetime", datumList.get(position).getLifetime());
                            values.put("lifedate", getcurrentdate());
                            values.put("ison", "1");
                            values.put("lifehour", hour);
                            values.put("lifemins", min);
                            values.put("currentdate", "1");


                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            DB.update(pa_db, "LifestyleReminder", values, alarmid1, "lifeid");
                        }


                    }
                    else {
                        // Off branch: the colours switch to dark grey before the alarm is
                        // cancelled and the row saved.
                        holder.lifestyle_title.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.lifestyle_time.setTextColor(getResources().getColor(R.color.darkgrey));

                        int hour = Integer.parseInt(datumList.get(position).getLifehour());
                        int min = Integer.parseInt(datumList.get(position).getLifemins());
                        int alarmid = Integer.parseInt(datumList.get(position).getLifeid());
                        int alarmreq = alarmid + 2000;
                        AlarmManager alarmManager;

                        Calendar firingAlarmTime = Calendar.getInstance();
                        firingAlarmTime.setTimeInMillis(System.currentTimeMillis());
                        firingAlarmTime.set(Calendar.HOUR_OF_DAY, hour);
                        firingAlarmTime.set(Calendar.MINUTE, min);

                        Intent intent = new Intent(context, AlarmReceiver.class);
                        intent.putExtra("title", "LifeStyle Reminder");
                        intent.putExtra("body", datumList.get(position).getTitle());
                        intent.putExtra("type", "lifestylereminder");




                        // Built with the same receiver class and request code as the scheduled
                        // alarm; extras do not take part in matching, so this one cancels it.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmreq,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        alarmManager.cancel(pendingIntent);

                        int alarmid1 = Integer.parseInt(datumList.get(position).getLifeid());
                        ContentValues values = new ContentValues();
                        values.put("user_id", datumList.get(position).getUser_id());
                        values.put("title", datumList.get(position).getTitle());
                        values.put("lifetime", datumList.get(position).getLifetime());
                        values.put("lifedate", getcurrentdate());
                        // Off rows store ison 0 and currentdate 0; lifetime, lifehour and lifemins
                        // keep their stored values, so switching on again schedules the same time.
                        values.put("ison", "0");
                        values.put("lifehour", hour);
                        values.put("lifemins", min);
                        values.put("currentdate", "0");


                        pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                        DB.update(pa_db, "LifestyleReminder", values, alarmid1, "lifeid");

                    }
                }
            });


            // The first seven rows hide the delete icon, so only rows from position 7 on can be
            // removed. Rows from position 7 on show it again.
            if (position < 7) {
                holder.deletelife.setVisibility(View.GONE);
            } else {
                holder.deletelife.setVisibility(View.VISIBLE);
            }

            // Asks for confirmation before removing the row, its alarm and its table entry.
            holder.deletelife.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(getResources().getString(R.string.suredelete));
                    builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            viewlifeshoppingAdapter.notifyItemRemoved(position);
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

                            // lifestyledetails is the adapter's own list, so position indexes the
                            // same reminder the user tapped.
                            String deleteid = lifestyledetails.get(position).getLifeid();
                            // A bare intent still matches the scheduled alarm, since matching
                            // ignores extras; the request code lifeid plus 2000 picks out this
                            // row's alarm.
                            PendingIntent deletePending = PendingIntent.getBroadcast(context, Integer.parseInt(deleteid) + 2000,
                                    new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(deletePending);

                            // The lifeid is joined into the SQL text exactly as it was read from
                            // the table.
                            pa_db.execSQL("delete from LifestyleReminder where lifeid=" + deleteid + ";");
                            // Removing from the shared list also shrinks getItemCount for the
                            // adapter.
                            lifestyledetails.remove(position);
                            // rebind the shifted rows so their click handlers use current positions
                            viewlifeshoppingAdapter.notifyItemRangeChanged(position, viewlifeshoppingAdapter.getItemCount());



                        }
                    });

                    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel removes nothing; the row and every row after it are simply
                            // rebound.
                            viewlifeshoppingAdapter.notifyItemChanged(position);
                            viewlifeshoppingAdapter.notifyItemRangeChanged(position, viewlifeshoppingAdapter.getItemCount());

                        }
                    });

                    builder.show();
                }


            });

        }



        @Override
        public int getItemCount() {
            // Size of the shared list, so it follows every clear, reload and removal.
            return datumList.size();
        }

        /**
         * Looks up the row's four views once when the row view is inflated, so binding does not
         * search the view tree again.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {


            TextView lifestyle_title,lifestyle_time;
            Switch lifestyle_switch;
            ImageView deletelife;

            public ListItemViewHolder(View v) {
                super(v);

                lifestyle_title = (TextView)v.findViewById(R.id.lifestyle_title);
                lifestyle_time = (TextView)v.findViewById(R.id.lifestyle_time);
                lifestyle_switch = (Switch) v.findViewById(R.id.lifestyle_switch);
                deletelife = (ImageView)v.findViewById(R.id.deletelife);




            }

        }
    }

    public String getcurrentdate()
    {
        // Day and month are two digits and the year four, joined by dashes, in the default locale
        // and time zone; every handler stores this text in lifedate.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        String currentDate = sdf.format(new Date());

        return currentDate;
    }

}
