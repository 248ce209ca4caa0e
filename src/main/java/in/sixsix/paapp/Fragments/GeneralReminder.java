/*
 * Shows the signed-in user's general reminders from the DailyReminder table of the local
 * personalAssistant_db database in a RecyclerView; each row shows date, time, repeat mode, text
 * and title, with a delete button. getreminder does the load: it clears the shared reminderdetails
 * list, refills it from the query, hands the same list to a new RecyclerViewreminderAdapter and
 * scrolls to the last entry. It runs from onCreateView, again from onResume and whenever
 * refreshpage is called, so each of these rebuilds the list from the database. A confirmed delete
 * cancels the reminder's alarm, deletes its row and drops it from the shared list.
 * onActivityResult handles a picked contact under request code 1 and only logs its name and
 * numbers.
 */
package in.sixsix.paapp.Fragments;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Activities.Daily_ReminderActivity;
import in.sixsix.paapp.Model.Response.DailyReminderResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.AlarmReceiver;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GeneralReminder extends Fragment implements Daily_ReminderActivity.Refreshpage
{

    /**
     * Root of the inflated layout; findviewbyid searches inside it, so it must be assigned before
     * that call.
     */
    View rootview;
    String userid;
    SQLiteDatabase pa_db;
    int mHour,mMinute;
    /**
     * Shared by reference with the adapter, so clearing, refilling or removing here changes what
     * the adapter reports as its item count.
     */
    ArrayList<DailyReminderResponseModel.reminderdetails>reminderdetails=new ArrayList<>();
    RecyclerView dailyreminderlist;
    /**
     * Replaced on every non-empty load; the dialog handlers notify through this field.
     */
    RecyclerViewreminderAdapter viewreminderAdapter;
    int alarmhour,alarmminute;
    TextView check;




    public GeneralReminder() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootview = inflater.inflate(R.layout.general_reminder, container, false);
        // getreminder, reached through oncreate, uses dailyreminderlist, so the lookup must run
        // before it.
        findviewbyid();
        oncreate();
        onclicklistener();
        return rootview;
    }
    public void findviewbyid()
    {
        dailyreminderlist = rootview.findViewById(R.id.dailyreminderlist);
    }
    public void oncreate()
    {

        // Defaults to an empty string when no user id is stored, and the query then matches only
        // rows whose user_id is empty.
        userid= PreferenceConnector.readString(getActivity(),PreferenceConnector.userid,"");
        getreminder();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here, and only a RESULT_OK result reads the contact; the
        // picked contact's URI arrives as the intent's data.
        if (requestCode==1)
        {
            // Logs the returned data string, or null when no intent came back.
            Log.e("date",""+(data != null ? data.getDataString() : null));
            if (resultCode == Activity.RESULT_OK)
            {
                Uri contactData = data.getData();
                // Queries the picked contact through its URI; only the first row is read.
                Cursor c =  getActivity().getContentResolver().query(contactData, null, null, null, null);
                if (c.getCount() > 0) {
                    if (c.moveToNext()) {
                        String contactId = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        Log.e("Names", name);
                        // HAS_PHONE_NUMBER is read as text and parsed, and a value above zero
                        // means the contact has at least one number.
                        int hasPhoneNumber = Integer.parseInt(c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                        if (hasPhoneNumber > 0) {
                            // Phone numbers are looked up by CONTACT_ID in the phone data table;
                            // each match is logged and none is stored.
                            Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                            while (phones.moveToNext()) {
                                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                Log.e("Number", phoneNumber);
                            }
                            phones.close();
                        }
                    }
                }
                c.close();

            }
        }
    }





    public void getreminder()
    {
        // Opened for each load and closed once the cursor has been read.
        pa_db= getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE , null);
        // Clearing first keeps reloads from onResume or refreshpage from adding the same rows
        // twice.
        reminderdetails.clear();
        dailyreminderlist.removeAllViews();
        String selectQueryHistory = "SELECT  * FROM DailyReminder where user_id = ?" ;
        // The user id is bound as a query argument rather than joined into the SQL text.
        Cursor cursor = pa_db.rawQuery(selectQueryHistory, new String[]{String.valueOf(userid)});
        if (cursor != null && (cursor.getCount() > 0))
        {
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by position (0 id, 1 user, 2 type, 3 mode, 4 repeat type, 5
                    // date, 6 time, 7 title) and passed to the constructor in that column order,
                    // not in the order they are read here.
                    String repeat_type = cursor.getString(4);
                    String reminder_id = cursor.getString(0);

                    String user_id = cursor.getString(1);
                    String reminder_type = cursor.getString(2);
                    String mode = cursor.getString(3);
                    String date = cursor.getString(5);
                    String time = cursor.getString(6);
                    String remindertilte = cursor.getString(7);
                    reminderdetails.add(new DailyReminderResponseModel.reminderdetails(reminder_id,user_id,reminder_type,mode,repeat_type,date,time,remindertilte));
                }
                 while (cursor.moveToNext());

            }

        }
        cursor.close();
        pa_db.close();
        // With no rows, only the count is logged and no new adapter or layout manager is set.
        if (reminderdetails.size()>0) {
            viewreminderAdapter=new RecyclerViewreminderAdapter(getActivity(),reminderdetails);
            dailyreminderlist.setLayoutManager(new LinearLayoutManager(getActivity()));
            dailyreminderlist.setAdapter(viewreminderAdapter);
            // Scrolls to the final entry; with five rows that is position 4, the last row in query
            // order.
            dailyreminderlist.scrollToPosition(reminderdetails.size()-1);

        } else {

            Log.e("dailytracker",""+reminderdetails.size());

        }


    }
    public void onclicklistener()
    {


    }
    /**
     * Formats today's date in the device time zone as day, month and year with two-digit day and
     * month, so the fifth day of the third month gives 05-03 followed by the four-digit year.
     */
    public String getcurrentdate()
    {
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        df.setTimeZone(TimeZone.getDefault());
        String currentdate = df.format(new Date());
        return currentdate;

    }



    /**
     * Binds each reminder to a dailyreminder_listitem row and attaches a delete button that asks
     * for confirmation first.
     */
    public class RecyclerViewreminderAdapter extends RecyclerView.Adapter<RecyclerViewreminderAdapter.ListItemViewHolder>
    {
        /**
         * The constructor overwrites this with the caller's list, which here is reminderdetails
         * itself.
         */
        List<DailyReminderResponseModel.reminderdetails> datumList = new ArrayList<>();
        Activity context;




        /**
         * Holds the row's views so each bind can set them without searching the layout again.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder
        {

            TextView date,time,mode,reminder_type,reminder_info,title_info;
            ImageView deletegeneralrem;
            public ListItemViewHolder(View v) {
                super(v);
                mode=v.findViewById(R.id.mode);
                reminder_info=v.findViewById(R.id.reminder_info);
                title_info=v.findViewById(R.id.title_info);
                time=v.findViewById(R.id.time);
                date=v.findViewById(R.id.date);
                deletegeneralrem=v.findViewById(R.id.deletegeneralrem);
            }
        }
        public RecyclerViewreminderAdapter(Activity context, List<DailyReminderResponseModel.reminderdetails> datumList) {

            this.context=context;
            this.datumList=datumList;

        }


        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailyreminder_listitem, parent, false);

            return new ListItemViewHolder(v);
        }
        @Override
        public void onBindViewHolder(final ListItemViewHolder viewholder, final int position)
        {

            // Each text is set on every bind because a recycled holder still shows the values of
            // the row it held before.
            viewholder.date.setText(datumList.get(position).getRdate());
            viewholder.time.setText(datumList.get(position).getRtime());


            // Mode "1", in any letter case, shows the repeat label, and any other value shows the
            // do-not-repeat label.
            if (datumList.get(position).getMode().equalsIgnoreCase("1"))
            {
                viewholder.mode.setText(getResources().getString(R.string.repeat));
            }
            else
            {
                viewholder.mode.setText(getResources().getString(R.string.donotrepeat));
            }
            viewholder.reminder_info.setText(datumList.get(position).getRemindertext());
            viewholder.title_info.setText(datumList.get(position).getRemindertilte());



            viewholder.deletegeneralrem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // Nothing is removed until the user confirms in this dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(getResources().getString(R.string.suredelete));
                    builder.setPositiveButton(getResources().getString(R.string.remover),
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // The bind-time position is used; each delete rebinds the
                                    // rows after it.
                                    viewreminderAdapter.notifyItemRemoved(position);
                                    pa_db= getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE , null);
                                    String reminder_id=reminderdetails.get(position).getReminder_id();
                                    // AlarmManager.cancel only removes an alarm whose
                                    // PendingIntent matches, so the request code, reminder_id plus
                                    // 10000 (id 3 gives 10003), and the AlarmReceiver target must
                                    // equal those used when the alarm was set. An id that is not
                                    // an integer makes parseInt throw before the row is deleted.
                                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), Integer.parseInt(reminder_id) + 10000, new Intent(getActivity(), AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                                    ((AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
                                    // Once the row is gone, later loads no longer return this
                                    // reminder.
                                    pa_db.execSQL("delete from DailyReminder where reminder_id="+reminder_id+";");
                                    // Removing from reminderdetails also shrinks datumList, since
                                    // both are the same list, so getItemCount drops by one.
                                    reminderdetails.remove(position);
                                    // rebind the shifted rows so their click handlers use current positions
                                    viewreminderAdapter.notifyItemRangeChanged(position, viewreminderAdapter.getItemCount());






                                }
                            }).setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Cancelling deletes nothing; the rows from this position
                                    // onward are only redrawn.
                                    viewreminderAdapter.notifyItemChanged(position);
                                    viewreminderAdapter.notifyItemRangeChanged(position, viewreminderAdapter.getItemCount());

                                }
                            }).show();





                }
            });


        }


        @Override
        public int getItemCount()
        {
            return datumList.size();
        }
    }

    /**
     * Called through Daily_ReminderActivity.Refreshpage; reloads from the database and sets a new
     * adapter when rows exist.
     */
    @Override
    public void refreshpage() {
        getreminder();
    }

    /**
     * Reloading on each resume picks up reminders added or removed while the fragment was not
     * showing; on first display it runs after the load already done in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        getreminder();
    }
}
