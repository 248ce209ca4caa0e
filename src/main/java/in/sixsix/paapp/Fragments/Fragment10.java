/*
 * Shows the current user's pet care reminders from the local SQLite table PetCareReminder in a
 * RecyclerView, where each one can be switched on or off or deleted. onCreateView inflates the
 * layout, finds the list, reads the user id from preferences and calls getthings. getthings loads
 * the rows into the shared thingsdetails list and attaches a new RecyclerViewthingsAdapter over
 * that same list. The adapter's toggle writes petison and isset back to the table and, for a
 * reminder dated today, schedules or cancels an exact AlarmManager broadcast to AlarmReceiver
 * under request code petid + 8000. Deleting cancels that broadcast and removes both the table row
 * and the list entry, and refreshpage reloads everything through getthings.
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
 * Implements Daily_ReminderActivity.Refreshpage so the list can be reloaded through refreshpage.
 * rootview and petcare_recycler must be set before getthings runs, because getthings clears and
 * fills that RecyclerView.
 */
public class Fragment10 extends Fragment implements Daily_ReminderActivity.Refreshpage {

    View rootview;
    String user_id;
    /**
     * Reopened by name for each read or write. getthings closes it after loading, and the
     * adapter's click handlers assign a freshly opened handle here before each update or delete.
     */
    SQLiteDatabase pa_db;
    /**
     * Handed by reference to the adapter built in getthings, so clearing, filling or removing
     * entries here changes what the adapter shows. Each entry holds one table row with every
     * column kept as a string.
     */
    ArrayList<ThingsTodoResponseModel.thingsdetails> thingsdetails = new ArrayList<>();
    RecyclerView petcare_recycler;
    /**
     * Replaced by a new instance each time getthings finds rows. The delete dialog sends its
     * notifications through this field, so they reach the adapter that is currently attached.
     */
    RecyclerViewthingsAdapter viewthingsAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment10, container, false);

        // The order matters: the RecyclerView must be found before oncreate loads data into it.
        findviewbyid();
        oncreate();
        onclicklistener();

        return rootview;
    }

    public void findviewbyid() {

        petcare_recycler = rootview.findViewById(R.id.petcare_recycler);
    }

    public void oncreate() {

        // The empty string is the default passed for when no id is stored. The value becomes the
        // bound parameter of the query in getthings.
        user_id= PreferenceConnector.readString(getActivity(),PreferenceConnector.userid,"");
        getthings();
    }


    public void getthings(){
        Log.e("user_id",user_id);
        // Opens the app's private database by name, creating it if absent, so the PetCareReminder
        // table must already exist or the query below fails.
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
            // Both the list and the child views are reset so that a reload through refreshpage
            // does not append duplicates to rows from an earlier load.
            thingsdetails.clear();
            petcare_recycler.removeAllViews();
           // Columns are read by index below, so the row constructor depends on the table's column
           // order. That order is petid, user_id, title, date, time, hour, mins, isset, days,
           // petison.
           Cursor c = pa_db.rawQuery("SELECT  * FROM PetCareReminder where user_id = ? ", new String[]{user_id});

            // An empty result skips the loop and leaves thingsdetails empty, which the size check
            // below handles.
            if (c != null && c.getCount() > 0) {

                if (c.moveToFirst()) {
                    do {
                        // Every column is read as a string, numeric ones included. Parsing to int
                        // happens later in the adapter, so hour, mins, petid and petison must hold
                        // digit text.
                        String id       = c.getString(0);
                        String userid   = c.getString(1);
                        String title    = c.getString(2);
                        String date     = c.getString(3);
                        String time     = c.getString(4);
                        String hour     = c.getString(5);
                        String mins     = c.getString(6);
                        String is_set   = c.getString(7);
                        String days     = c.getString(8);
                        String is_on    = c.getString(9);

                        // The constructor's arguments follow the column order of the table, so a
                        // change to that order must be mirrored here.
                        thingsdetails.add(new ThingsTodoResponseModel.thingsdetails(id,userid,title,date,time,hour,mins,is_set,days,is_on));
                    }
                    while (c.moveToNext()) ;
                }

            }
            // The cursor is closed before the database it reads from.
            c.close();
            pa_db.close();

            // The layout manager and adapter are set only when rows exist. With none, only the
            // size, 0, is logged and whatever adapter was set before stays in place.
            if(thingsdetails.size()>0){
                viewthingsAdapter = new RecyclerViewthingsAdapter(getActivity(),thingsdetails);
                petcare_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                petcare_recycler.setAdapter(viewthingsAdapter);
            }else{
                Log.e("ThingstodoReminder", ""+thingsdetails.size());

            }


    }


    /**
     * Binds each reminder to a row holding date, time and title, an on/off icon and a delete icon.
     * Toggle and delete each update the table and, where an alarm is involved, AlarmManager.
     */
    public class RecyclerViewthingsAdapter extends RecyclerView.Adapter<RecyclerViewthingsAdapter.ListItemViewHolder>{


        List<ThingsTodoResponseModel.thingsdetails> datumList = new ArrayList<>();
        Activity context;

        public RecyclerViewthingsAdapter(Activity context,List<ThingsTodoResponseModel.thingsdetails> datumList){
            this.context = context;
            // The list is stored by reference, not copied, so it is the same object as the
            // fragment's thingsdetails when built from getthings.
            this.datumList = datumList;

        }

        @Override
        public RecyclerViewthingsAdapter.ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, as RecyclerView requires for item
            // views.
            View itemView      = LayoutInflater.from(parent.getContext()).inflate(R.layout.thingstodo_listitem, parent, false);
            ListItemViewHolder viewHolder = new ListItemViewHolder(itemView);
            return viewHolder;

        }

        @Override
        public void onBindViewHolder(final ListItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Date, time and title are shown exactly as stored, with no reformatting.
            holder.thingsdate.setText(datumList.get(position).getThingsdate());
            holder.thingstime.setText(datumList.get(position).getThingstime());
            holder.thingstitle.setText(datumList.get(position).getTitle());
            // Every row gets the same icon, and only its tint changes below to show on or off.
            holder.thingsonoff.setImageDrawable(getResources().getDrawable(R.drawable.petrem));

            // A one-element array lets the anonymous click listener below change the state it
            // reads. It starts from the item's petison, which must parse as an integer or binding
            // throws NumberFormatException. For example, petison "1" gives {1}, so the first tap
            // takes the turn-off branch.
            final int[] chekon = {Integer.parseInt(datumList.get(position).getThingsison())};
            Log.e("thingis","thing"+datumList.get(position).getThingsison());
            // "1" means on and colours labels, values, divider and icon with colorPrimary. Any
            // other value greys them all.
            if(datumList.get(position).getThingsison().equalsIgnoreCase("1")){
                holder.date1.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.time1.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.title1.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.thingsdate.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.thingstime.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.thingstitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                holder.thingsview.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                holder.thingsonoff.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
            }else{
                holder.date1.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.time1.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.title1.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.thingsdate.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.thingstime.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.thingstitle.setTextColor(getResources().getColor(R.color.darkgrey));
                holder.thingsview.setBackgroundColor(getResources().getColor(R.color.darkgrey));
                holder.thingsonoff.setColorFilter(ContextCompat.getColor(context, R.color.darkgrey));
            }

            // Flips the reminder between on and off using chekon as the current state. A stored
            // value other than 0 or 1 matches neither branch, so a tap then does nothing.
            holder.thingsonoff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chekon[0] ==1 ){
                        // turn off: store petison = 0 and cancel today's pending alarm
                        if(datumList.get(position).getThingsdate().equalsIgnoreCase(getcurrentdate()) && datumList.get(position).getIsset().equalsIgnoreCase("1")){
                            int hour = Integer.parseInt(datumList.get(position).getThingshour());
                            int mins = Integer.parseInt(datumList.get(position).getThingsmins());
                            // The request code is petid + 8000, so petid 12 gives 8012. It must
                            // equal the code used when scheduling so that the cancel below finds
                            // the same PendingIntent.
                            int notiID = Integer.parseInt(datumList.get(position).getThingsid()) + 8000;

                            ContentValues data = new ContentValues();
                            data.put("user_id", datumList.get(position).getUser_id());
                            data.put("title", datumList.get(position).getTitle());
                            data.put("petdate", datumList.get(position).getThingsdate());
                            data.put("pettime", datumList.get(position).getThingstime());
                            data.put("pethour", datumList.get(position).getThingshour());
                            data.put("petmins", datumList.get(position).getThingsmins());
                            // isset goes to 0 because the alarm is cancelled below, which lets a
                            // later turn-on schedule it again.
                            data.put("isset", "0");
                            data.put("petdays", datumList.get(position).getThingsdays());
                            data.put("petison", "0");
                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            DB.update(pa_db, "PetCareReminder", data, Integer.parseInt(datumList.get(position).getThingsid()), "petid");
                            // Keeps the in-memory item in step with the table, so the next toggle
                            // sees that no alarm is set.
                            datumList.get(position).setIsset("0");

                            Calendar cal = Calendar.getInstance();
                            cal.setTimeInMillis(System.currentTimeMillis());
                            cal.set(Calendar.HOUR_OF_DAY, hour);
                            cal.set(Calendar.MINUTE, mins);
                            Intent intent = new Intent(context, AlarmReceiver.class);
                            intent.putExtra("title", "PetCare Reminder");
                            intent.putExtra("body", datumList.get(position).getTitle());
                            intent.putExtra("type", "petcarereminder");
                            // The component and request code match those used when scheduling.
                            // AlarmManager matches PendingIntents without regard to extras, so
                            // this cancels the pending broadcast.
                            PendingIntent operation = PendingIntent.getBroadcast(context, notiID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            alarmManager.cancel(operation);
                        }

                        else{
                            // This reminder is for another day or has no alarm set. Only petison
                            // becomes 0, isset is written back unchanged and no alarm is touched.
                            int hour = Integer.parseInt(datumList.get(position).getThingshour());
                            int mins = Integer.parseInt(datumList.get(position).getThingsmins());
                            int notiID = Integer.parseInt(datumList.get(position).getThingsid());
                            ContentValues data = new ContentValues();
                            data.put("user_id", datumList.get(position).getUser_id());
                            data.put("title", datumList.get(position).getTitle());
                            data.put("petdate", datumList.get(position).getThingsdate());
                            data.put("pettime", datumList.get(position).getThingstime());
                            data.put("pethour", datumList.get(position).getThingshour());
                            data.put("petmins", datumList.get(position).getThingsmins());
                            data.put("isset", datumList.get(position).getIsset());
                            data.put("petdays", datumList.get(position).getThingsdays());
                            data.put("petison", "0");
                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            DB.update(pa_db, "PetCareReminder", data, Integer.parseInt(datumList.get(position).getThingsid()), "petid");

                        }

                        // All row views are greyed at once so the row shows off without a rebind.
                        holder.date1.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.time1.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.title1.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.thingsdate.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.thingstime.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.thingstitle.setTextColor(getResources().getColor(R.color.darkgrey));
                        holder.thingsview.setBackgroundColor(getResources().getColor(R.color.darkgrey));
                        holder.thingsonoff.setColorFilter(ContextCompat.getColor(context, R.color.darkgrey));

                        // Both the captured state and the model are updated, so later taps and any
                        // rebind through onBindViewHolder agree on off.
                        chekon[0] = 0;
                        datumList.get(position).setThingsison("0");

                    }else if(chekon[0] ==0){
                        // The row is coloured as on before any storage or alarm work.
                        holder.date1.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.time1.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.title1.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.thingsdate.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.thingstime.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.thingstitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                        holder.thingsview.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        holder.thingsonoff.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
                        if(datumList.get(position).getThingsdate().equalsIgnoreCase(getcurrentdate()) && datumList.get(position).getIsset().equalsIgnoreCase("0")){ // reminder is for today and no alarm is scheduled yet
                            int hour = Integer.parseInt(datumList.get(position).getThingshour());
                            int mins = Integer.parseInt(datumList.get(position).getThingsmins());
                            int notiID = Integer.parseInt(datumList.get(position).getThingsid()) + 8000;
                            // cal gets today's date with the stored hour and minute, and calendar
                            // is now. For example, a stored 18:30 tapped at 17:10 makes cal later,
                            // so the alarm is scheduled, but tapped at 19:00 it is earlier and no
                            // alarm is set.
                            Calendar cal = Calendar.getInstance();
                            cal.setTimeInMillis(System.currentTimeMillis());
                            cal.set(Calendar.HOUR_OF_DAY, hour);
                            cal.set(Calendar.MINUTE, mins);
                            Calendar calendar = Calendar.getInstance();

                            if (cal.getTimeInMillis() > calendar.getTimeInMillis()) {


                                Intent intent = new Intent(context, AlarmReceiver.class);
                                intent.putExtra("title", "PetCare Reminder");
                                intent.putExtra("body", datumList.get(position).getTitle());
                                intent.putExtra("type", "petcarereminder");
                                // FLAG_UPDATE_CURRENT replaces the extras of an existing
                                // PendingIntent with the same request code, so the body carries
                                // the current title.
                                PendingIntent operation = PendingIntent.getBroadcast(context, notiID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                // From API 23 setExactAndAllowWhileIdle also fires in Doze. From
                                // API 19 setExact gives exact timing, and before that set was
                                // already exact.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), operation);
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), operation);
                                } else {
                                    alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), operation);
                                }

                                ContentValues data = new ContentValues();
                                data.put("user_id", datumList.get(position).getUser_id());
                                data.put("title", datumList.get(position).getTitle());
                                data.put("petdate", datumList.get(position).getThingsdate());
                                data.put("pettime", datumList.get(position).getThingstime());
                                data.put("pethour", datumList.get(position).getThingshour());
                                data.put("petmins", datumList.get(position).getThingsmins());
                                // isset and petison both become 1, recording that the reminder is
                                // on and today's alarm is scheduled.
                                data.put("isset", "1");
                                data.put("petdays", datumList.get(position).getThingsdays());
                                data.put("petison", "1");
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                DB.update(pa_db, "PetCareReminder", data,Integer.parseInt(datumList.get(position).getThingsid()), "petid");
                                // Mirrors isset in memory so that turning this row off later today
                                // takes the cancel branch.
                                datumList.get(position).setIsset("1");
                            }else{
                                // Today's time has already passed, so the reminder is stored as on
                                // with isset 0 and no alarm is set for today.
                                ContentValues data = new ContentValues();
                                data.put("user_id", datumList.get(position).getUser_id());
                                data.put("title", datumList.get(position).getTitle());
                                data.put("petdate", datumList.get(position).getThingsdate());
                                data.put("pettime", datumList.get(position).getThingstime());
                                data.put("pethour", datumList.get(position).getThingshour());
                                data.put("petmins", datumList.get(position).getThingsmins());
                                data.put("isset", "0");
                                data.put("petdays", datumList.get(position).getThingsdays());
                                data.put("petison","1");
                                pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                DB.update(pa_db, "PetCareReminder", data, Integer.parseInt(datumList.get(position).getThingsid()),"petid");
                            }
                        }
                        else{
                            // This reminder is for another day or already has an alarm. Only
                            // petison becomes 1, isset keeps its current value and nothing is
                            // scheduled here.
                            int hour = Integer.parseInt(datumList.get(position).getThingshour());
                            int mins = Integer.parseInt(datumList.get(position).getThingsmins());
                            int notiID = Integer.parseInt(datumList.get(position).getThingsid());
                            ContentValues data = new ContentValues();
                            data.put("user_id", datumList.get(position).getUser_id());
                            data.put("title", datumList.get(position).getTitle());
                            data.put("petdate", datumList.get(position).getThingsdate());
                            data.put("pettime", datumList.get(position).getThingstime());
                            data.put("pethour", datumList.get(position).getThingshour());
                            data.put("petmins", datumList.get(position).getThingsmins());
                            data.put("isset", datumList.get(position).getIsset());
                            data.put("petdays", datumList.get(position).getThingsdays());
                            data.put("petison", "1");
                            pa_db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            DB.update(pa_db, "PetCareReminder", data, Integer.parseInt(datumList.get(position).getThingsid()), "petid");

                        }
                        // The state and model switch to on only after the storage and alarm work
                        // above.
                        chekon[0] = 1;
                        datumList.get(position).setThingsison("1");

                    }
                }
            });

            // Asks for confirmation before removing. The row, its pending alarm and the list entry
            // go only when the positive button is pressed.
            holder.deletepetthings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    builder.setMessage(getResources().getString(R.string.suredelete));
                    builder.setPositiveButton(getResources().getString(R.string.remover),
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    // Uses the position captured when this row was bound. The
                                    // later range change rebinds the rows after it so that their
                                    // positions are current.
                                    viewthingsAdapter.notifyItemRemoved(position);
                                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                    // thingsdetails is the same object as datumList when the
                                    // adapter comes from getthings, so the id read here is this
                                    // row's petid.
                                    String id = thingsdetails.get(position).getThingsid();
                                    Intent intent = new Intent(context, AlarmReceiver.class);
                                    // Uses the same request code as scheduling, petid + 8000, so
                                    // any pending broadcast for this reminder is cancelled. When
                                    // none is pending the cancel has no effect.
                                    PendingIntent operation = PendingIntent.getBroadcast(context, Integer.parseInt(id) + 8000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(operation);
                                    // Removes the table row whose petid equals this item's id.
                                    pa_db.execSQL("delete from PetCareReminder where petid="+id+";");
                                    // Removing from the shared list shrinks datumList too, which
                                    // keeps getItemCount in line with the removal already
                                    // announced.
                                    thingsdetails.remove(position);
                                    // rebind the shifted rows so their click handlers use current positions
                                    viewthingsAdapter.notifyItemRangeChanged(position, viewthingsAdapter.getItemCount());

                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            // Nothing is removed, and the row and those after it
                                            // are simply rebound.
                                            viewthingsAdapter.notifyItemChanged(position);
                                            viewthingsAdapter.notifyItemRangeChanged(position, viewthingsAdapter.getItemCount());
                                        }
                                    }).show();
                }
            });



        }

        @Override
        public int getItemCount() {
            // Follows the shared list, so removals made through thingsdetails show up here.
            return datumList.size();
        }

        /**
         * Holds one row's views so they are looked up once per inflated row. title1, date1 and
         * time1 are recoloured together with the value views on each toggle.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {

            TextView title1;
            TextView date1;
            TextView time1;
            TextView thingsdate;
            TextView thingstime;
            TextView thingstitle;
            View thingsview;
            ImageView thingsonoff;
            ImageView  deletepetthings;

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

        /**
         * Formats now in the default time zone as a two-digit day, two-digit month and four-digit
         * year joined by hyphens. The adapter compares stored petdate strings with this text to
         * decide whether a reminder is for today.
         */
        public String getcurrentdate(){
            String todaydate = null;
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getDefault());
            todaydate = dateFormat.format(new Date());
            return todaydate;
        }


    public void onclicklistener() {

    }


    /**
     * Reloads from the table. getthings clears and refills thingsdetails and attaches a new
     * adapter when rows exist.
     */
    @Override
    public void refreshpage() {

        getthings();
    }


}
