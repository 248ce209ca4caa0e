/*
 * Shows the to-do reminders stored for the saved user id in a list and lets each row be switched
 * on or off or deleted. getthings reads the user's rows from a local SQLite table into a list that
 * the fragment and its adapter hold as one object, so a removal through thingsdetails changes what
 * getItemCount reports. The on/off button writes the row back through DB.update. When the
 * reminder's date equals today's date string, it also schedules or cancels an exact AlarmManager
 * broadcast to AlarmReceiver. Each alarm's request code is the row id plus 4000, and scheduling,
 * cancelling and deleting all use that rule so that they reach the same PendingIntent.
 */
package in.sixsix.paapp.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Activities.Daily_ReminderActivity;
import in.sixsix.paapp.Model.Response.ThingsTodoResponseModel;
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
 * Implementing Refreshpage lets a caller run refreshpage(), which reloads the list from the table
 * through getthings.
 */
public class Fragment8 extends Fragment implements Daily_ReminderActivity.Refreshpage {

    int chekon;
    View rootview;
    /**
     * The adapter is given this same list object, so clearing or removing here also changes the
     * adapter's contents.
     */
    ArrayList<ThingsTodoResponseModel.thingsdetails> thingsdetails = new ArrayList<>();
    RecyclerViewthingsAdapter viewthingsAdapter;
    RecyclerView thingstodo_recycler;
    /**
     * One database field is shared by the loader and all click handlers, and each of them reopens
     * it before use.
     */
    SQLiteDatabase pa_db;
    String user_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment returns it and the
        // framework attaches it.
        rootview = inflater.inflate(R.layout.fragment8, container, false);
        // findviewbyid must run before oncreate, because getthings uses thingstodo_recycler, which
        // is still null until this lookup.
        findviewbyid();
        oncreate();
        onclicklistener();
        return rootview;
    }

    public void findviewbyid() {
        thingstodo_recycler = rootview.findViewById(R.id.thingstodo_recycler);

    }

    public void oncreate() {
        // If no user id was saved, this falls back to "", and the query then returns only rows
        // whose user_id is the empty string.
        user_id = PreferenceConnector.readString(getActivity(), PreferenceConnector.userid, "");

        getthings();

    }

    public void onclicklistener() {

    }

    /**
     * getthings reloads all rows for user_id from the local database into thingsdetails and closes
     * both the cursor and the database. If there are no rows, no new adapter is attached, and an
     * adapter set earlier is told that its shared list is now empty.
     */
    public void getthings() {
        Log.e("user_id", user_id);
        // This opens the app-private database by name and creates the file if it does not exist.
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        // Clearing first makes a reload replace the rows rather than append a second copy of each.
        thingsdetails.clear();
        thingstodo_recycler.removeAllViews();

        // SELECT * is read by column index below, so the indices 0 to 9 depend on the table's
        // column order: id, user, title, date, time, hour, minutes, isset, days, on flag.
        Cursor pcursor = pa_db.rawQuery("SELECT  * FROM ThingstodoReminder where user_id = ? ", new String[]{user_id});
        if (pcursor != null && pcursor.getCount() > 0) {
            if (pcursor.moveToFirst()) {
                do {
                    String thingsid = pcursor.getString(0);
                    String user_ids = pcursor.getString(1);
                    String title = pcursor.getString(2);
                    String thingsdate = pcursor.getString(3);
                    String thingstime = pcursor.getString(4);
                    String thingshour = pcursor.getString(5);
                    String thingsmins = pcursor.getString(6);
                    String isset = pcursor.getString(7);
                    String thingsdays = pcursor.getString(8);
                    String thingsison = pcursor.getString(9);

                    thingsdetails.add(new ThingsTodoResponseModel.thingsdetails(thingsid, user_ids, title, thingsdate,
                            thingstime, thingshour, thingsmins, isset, thingsdays, thingsison));

                } while (pcursor.moveToNext());
            }
        }
        // The cursor and database are closed before the adapter is built, because the rows have
        // already been copied into model objects.
        pcursor.close();
        pa_db.close();
        if (thingsdetails.size() > 0) {
            // Each reload that finds rows builds a new adapter and layout manager around the
            // shared list.
            viewthingsAdapter = new RecyclerViewthingsAdapter(getActivity(), thingsdetails);
            thingstodo_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            thingstodo_recycler.setAdapter(viewthingsAdapter);

        } else {
            Log.e("ThingstodoReminder", "" + thingsdetails.size());
            if (viewthingsAdapter != null) {
                viewthingsAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * This returns today's date as "dd-MM-yyyy" in the device's default zone and locale. The
     * toggle compares it as text with each stored thingsdate, so a reminder counts as today's only
     * if its stored date uses exactly this format.
     */
    public String getcurrentdate() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());

        String currentDateandTime = sdf.format(new Date());
        return currentDateandTime;
    }

    @Override
    public void refreshpage() {
        getthings();
    }

    /**
     * The adapter is an inner class, so it reads the fragment's resources, pa_db, getcurrentdate,
     * viewthingsAdapter and thingsdetails directly.
     */
    public class RecyclerViewthingsAdapter extends RecyclerView.Adapter<RecyclerViewthingsAdapter.ListItemViewHolder> {
        Activity context;
        List<ThingsTodoResponseModel.thingsdetails> datumList = new ArrayList<>();


        public RecyclerViewthingsAdapter(Activity context, List<ThingsTodoResponseModel.thingsdetails> datumList) {
            this.context = context;
            this.datumList = datumList;
        }

        @Override
        public RecyclerViewthingsAdapter.ListItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.thingstodo_listitem, parent, false);
            return new RecyclerViewthingsAdapter.ListItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewthingsAdapter.ListItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            holder.thingsdate.setText(datumList.get(position).getThingsdate());
            holder.thingstime.setText(datumList.get(position).getThingstime());
            holder.thingstitle.setText(datumList.get(position).getTitle());
            // A one-element array is used so that the anonymous click listener can change the
            // flag, because a captured local must be effectively final. Every bind makes a new
            // cell. parseInt throws if thingsison is not an integer.
            final int chekon[] = {Integer.parseInt(datumList.get(position).getThingsison())};
            Log.e("thingis", "thing" + datumList.get(position).getThingsison());
            // Only the string "1" colours the row as on, and any other value greys it out. A value
            // other than "0" or "1" is greyed, but clicks on it match neither branch of the toggle
            // and do nothing.
            if (datumList.get(position).getThingsison().equalsIgnoreCase("1")) {

                holder.date1.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.time1.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.title1.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.thingsdate.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.thingstime.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.thingstitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.thingsview.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                holder.thingsonoff.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {

                holder.date1.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.time1.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.title1.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.thingsdate.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.thingstime.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.thingstitle.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.thingsview.setBackgroundColor(getResources().getColor(R.color.darkgrey));
                holder.thingsonoff.setColorFilter(ContextCompat.getColor(context, R.color.darkgrey));

            }

            holder.thingsonoff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The toggle works on the local chekon state. thingsison and isset are also
                    // written to the list item, so a row that is bound again shows the state and
                    // takes the branch that the table holds.
                    if (chekon[0] == 1) {

                        if (datumList.get(position).getThingsdate().equalsIgnoreCase(getcurrentdate()) &&
                                datumList.get(position).getIsset().equalsIgnoreCase("1")) {
                            int alarmHour = Integer.parseInt(datumList.get(position).getThingshour());
                            int alarmMin = Integer.parseInt(datumList.get(position).getThingsmins());
                            int things_id = Integer.parseInt(datumList.get(position).getThingsid());
                            // The request code must match the one used when scheduling, so id 12
                            // gives 4012 in both places.
                            int reedid = things_id + 4000;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("user_id", datumList.get(position).getUser_id());
                            contentValues.put("title", datumList.get(position).getTitle());
                            contentValues.put("thingsdate", datumList.get(position).getThingsdate());
                            contentValues.put("thingstime", datumList.get(position).getThingstime());
                            contentValues.put("thingshour", datumList.get(position).getThingshour());
                            contentValues.put("thingsmins", datumList.get(position).getThingsmins());
                            contentValues.put("isset", "0");
                            contentValues.put("thingsdays", datumList.get(position).getThingsdays());
                            // Switching off writes the whole row back with thingsison "0" and
                            // isset "0", since the alarm is cancelled below.
                            contentValues.put("thingsison", "0");
                            // The item's isset is reset together with the table, so a later
                            // switch-on click sees "0" and may schedule the alarm again.
                            datumList.get(position).setIsset("0");
                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            DB.update(pa_db, "ThingstodoReminder", contentValues, things_id, "thingsid");
                            Calendar alertTime;


                            alertTime = Calendar.getInstance();
                            alertTime.setTimeInMillis(System.currentTimeMillis());
                            alertTime.set(Calendar.HOUR_OF_DAY, alarmHour);
                            alertTime.set(Calendar.MINUTE, alarmMin);
                            Intent intent = new Intent(context, AlarmReceiver.class);
                            intent.putExtra("title", "Things Todo");
                            intent.putExtra("body", datumList.get(position).getTitle());
                            intent.putExtra("type", "thingstodoreminder");
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reedid,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            // cancel matches the PendingIntent by request code and intent target,
                            // and extras do not count. It removes the alarm that was set with code
                            // reedid.
                            alarmManager.cancel(pendingIntent);

                        } else {
                            // This branch keeps the current isset value and writes only thingsison
                            // as "0".
                            Integer.parseInt(datumList.get(position).getThingshour());
                            Integer.parseInt(datumList.get(position).getThingsmins());

                            int things_id = Integer.parseInt(datumList.get(position).getThingsid());
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("user_id", datumList.get(position).getUser_id());
                            contentValues.put("title", datumList.get(position).getTitle());
                            contentValues.put("thingsdate", datumList.get(position).getThingsdate());
                            contentValues.put("thingstime", datumList.get(position).getThingstime());
                            contentValues.put("thingshour", datumList.get(position).getThingshour());
                            contentValues.put("thingsmins", datumList.get(position).getThingsmins());
                            contentValues.put("isset", datumList.get(position).getIsset());
                            contentValues.put("thingsdays", datumList.get(position).getThingsdays());
                            contentValues.put("thingsison", "0");
                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            DB.update(pa_db, "ThingstodoReminder", contentValues, things_id, "thingsid");
                        }
                        // Both off branches end by greying the row, so the view matches the state
                        // now saved.
                        holder.date1.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.time1.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.title1.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.thingsdate.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.thingstime.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.thingstitle.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.thingsview.setBackgroundColor(getResources().getColor(R.color.darkgrey));
                        holder.thingsonoff.setColorFilter(ContextCompat.getColor(context, R.color.darkgrey));
                        chekon[0] = 0;
                        datumList.get(position).setThingsison("0");
                    } else if (chekon[0] == 0) {

                        holder.date1.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.time1.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.title1.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.thingsdate.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.thingstime.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.thingstitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.thingsview.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        holder.thingsonoff.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
                        // Switching on schedules an alarm only for a reminder dated today that has
                        // no alarm yet (isset "0"). Any other row has only thingsison set to "1".
                        if (datumList.get(position).getThingsdate().equalsIgnoreCase(getcurrentdate()) &&
                                datumList.get(position).getIsset().equalsIgnoreCase("0")) {
                            int alarmHour = Integer.parseInt(datumList.get(position).getThingshour());
                            int alarmMin = Integer.parseInt(datumList.get(position).getThingsmins());
                            int things_id = Integer.parseInt(datumList.get(position).getThingsid());
                            int reedid = things_id + 4000;
                            Calendar alertTime;


                            alertTime = Calendar.getInstance();
                            alertTime.setTimeInMillis(System.currentTimeMillis());
                            // Setting only hour and minute keeps the current seconds and
                            // milliseconds. At 14:20:35 with a 14:30 reminder, alertTime is
                            // 14:30:35 today, which lies in the future, so the alarm is scheduled.
                            alertTime.set(Calendar.HOUR_OF_DAY, alarmHour);
                            alertTime.set(Calendar.MINUTE, alarmMin);

                            Calendar calendar = Calendar.getInstance();
                            // A time already passed today, for example 09:00 seen at 14:20, gets
                            // no alarm. The row is saved as on with isset "0", and the list item's
                            // isset stays "0".
                            if (alertTime.getTimeInMillis() <= calendar.getTimeInMillis()) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("user_id", datumList.get(position).getUser_id());
                                contentValues.put("title", datumList.get(position).getTitle());
                                contentValues.put("thingsdate", datumList.get(position).getThingsdate());
                                contentValues.put("thingstime", datumList.get(position).getThingstime());
                                contentValues.put("thingshour", datumList.get(position).getThingshour());
                                contentValues.put("thingsmins", datumList.get(position).getThingsmins());
                                contentValues.put("isset", "0");
                                contentValues.put("thingsdays", datumList.get(position).getThingsdays());
                                contentValues.put("thingsison", "1");
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                DB.update(pa_db, "ThingstodoReminder", contentValues, things_id, "thingsid");
                            } else {

                                Intent intent = new Intent(context, AlarmReceiver.class);
                                intent.putExtra("title", "Things Todo");
                                intent.putExtra("body", datumList.get(position).getTitle());
                                intent.putExtra("type", "thingstodoreminder");
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reedid,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                                // From API 23, setExactAndAllowWhileIdle fires even in Doze. API
                                // 19 to 22 use setExact, because set is inexact there. Older
                                // releases use set, which is exact on them.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    alarmManager.setExactAndAllowWhileIdle(
                                            AlarmManager.RTC_WAKEUP, alertTime.getTimeInMillis(), pendingIntent
                                    );
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alertTime.getTimeInMillis(), pendingIntent);
                                    } else {
                                        alarmManager.set(AlarmManager.RTC_WAKEUP, alertTime.getTimeInMillis(), pendingIntent);
                                    }
                                }
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("user_id", datumList.get(position).getUser_id());
                                contentValues.put("title", datumList.get(position).getTitle());
                                contentValues.put("thingsdate", datumList.get(position).getThingsdate());
                                contentValues.put("thingstime", datumList.get(position).getThingstime());
                                contentValues.put("thingshour", datumList.get(position).getThingshour());
                                contentValues.put("thingsmins", datumList.get(position).getThingsmins());
                                contentValues.put("isset", "1");
                                // Recording isset "1" on the item means the next switch-off click
                                // takes the cancelling branch.
                                datumList.get(position).setIsset("1");
                                contentValues.put("thingsdays", datumList.get(position).getThingsdays());
                                contentValues.put("thingsison", "1");
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                DB.update(pa_db, "ThingstodoReminder", contentValues, things_id, "thingsid");
                            }
                        } else {
                            // This branch keeps isset as it is, so an alarm scheduled earlier
                            // stays registered while only the on flag is written.
                            Integer.parseInt(datumList.get(position).getThingshour());
                            Integer.parseInt(datumList.get(position).getThingsmins());

                            int things_id = Integer.parseInt(datumList.get(position).getThingsid());
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("user_id", datumList.get(position).getUser_id());
                            contentValues.put("title", datumList.get(position).getTitle());
                            contentValues.put("thingsdate", datumList.get(position).getThingsdate());
                            contentValues.put("thingstime", datumList.get(position).getThingstime());
                            contentValues.put("thingshour", datumList.get(position).getThingshour());
                            contentValues.put("thingsmins", datumList.get(position).getThingsmins());
                            contentValues.put("isset", datumList.get(position).getIsset());
                            contentValues.put("thingsdays", datumList.get(position).getThingsdays());
                            contentValues.put("thingsison", "1");
                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            DB.update(pa_db, "ThingstodoReminder", contentValues, things_id, "thingsid");
                        }
                        // The local flag and the item's thingsison are updated together, so the
                        // next click and any rebind of this row agree on the state.
                        chekon[0] = 1;
                        datumList.get(position).setThingsison("1");
                    }

                }
            });

            holder.deletepetthings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Deletion waits for confirmation in a dialog, and nothing changes until one
                    // of its buttons is pressed.
                    AlertDialog.Builder alertbox = new AlertDialog.Builder(getActivity());
                    alertbox.setMessage(getResources().getString(R.string.suredelete));
                    alertbox.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener()

                            {

                                public void onClick(DialogInterface arg0, int arg1) {
                                    viewthingsAdapter.notifyItemRemoved(position);
                                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                    // thingsdetails is the same list as datumList, so this reads
                                    // the row that was bound at this position.
                                    String things_id = thingsdetails.get(position).getThingsid();
                                    // The intent carries no extras, but it still matches the
                                    // scheduled PendingIntent because the target class and request
                                    // code (id + 4000) are the same and extras are ignored in
                                    // matching.
                                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(things_id) + 4000,
                                            new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
                                    // The table row is removed after its alarm is cancelled, so no
                                    // scheduled broadcast is left behind for that id.
                                    pa_db.execSQL("delete from ThingstodoReminder where thingsid=" + things_id + ";");
                                    // Removing from the shared list lowers getItemCount by one.
                                    thingsdetails.remove(position);
                                    // rebind the shifted rows so their click handlers use current positions
                                    viewthingsAdapter.notifyItemRangeChanged(position, viewthingsAdapter.getItemCount());

                                }

                            }).

                            setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()

                            {

                                public void onClick(DialogInterface arg0, int arg1) {
                                    // On cancel, no data changes, so the rows are only rebound.
                                    viewthingsAdapter.notifyItemChanged(position);
                                    viewthingsAdapter.notifyItemRangeChanged(position, viewthingsAdapter.getItemCount());
                                }

                            }).

                            show();


                }
            });
        }


        /**
         * The count is the size of the shared list, so it is 0 when getthings found no rows or
         * every row was deleted.
         */
        @Override
        public int getItemCount() {
            return datumList.size();
        }

        /**
         * Each inflated row has its views looked up once here, and onBindViewHolder then only sets
         * their text, colours and listeners. The first three fields are recoloured together with
         * the three value fields.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {

            TextView title1, date1, time1, thingsdate, thingstime, thingstitle;
            View thingsview;
            ImageView thingsonoff, deletepetthings;

            public ListItemViewHolder(View itemView) {
                super(itemView);

                title1 = itemView.findViewById(R.id.title1);
                date1 = itemView.findViewById(R.id.date1);
                time1 = itemView.findViewById(R.id.time1);
                thingsdate = itemView.findViewById(R.id.thingsdate);
                thingstime = itemView.findViewById(R.id.thingstime);
                thingstitle = itemView.findViewById(R.id.thingstitle);
                thingsview = itemView.findViewById(R.id.thingsview);
                thingsonoff = itemView.findViewById(R.id.thingsonoff);
                deletepetthings = itemView.findViewById(R.id.deletepetthings);

            }
        }
    }
}
