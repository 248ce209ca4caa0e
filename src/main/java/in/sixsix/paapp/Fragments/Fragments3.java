/*
 * Lists the signed-in user's call reminders in a RecyclerView, reading them from the CallReminder
 * table of the local personalAssistant_db SQLite database; each row can place the call or delete
 * the reminder. onCreateView looks up the list view, reads the user id from preferences and runs
 * getcall. getcall refills the shared calldetails list and hands that same list object to a new
 * RecyclerViewCallAdapter. A confirmed delete cancels the matching alarm, deletes the database row
 * and removes the entry from calldetails, and the adapter sees this because it holds that same
 * list. refreshpage lets the hosting screen run the same reload.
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
import in.sixsix.paapp.Model.Response.CallReminderResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.AlarmReceiver;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

public class Fragments3 extends Fragment implements Daily_ReminderActivity.Refreshpage
{

    /**
     * Root of the inflated layout; findviewbyid searches inside it, so it has to be assigned
     * before that call.
     */
    View rootview;
    RecyclerView call_recycler;
    String user_id;
    SQLiteDatabase pa_db;
    /**
     * Shared by reference with the adapter: getcall clears and refills it and the delete handler
     * removes from it, so the adapter's row count follows these changes.
     */
    ArrayList<CallReminderResponseModel.calldetails>calldetails=new ArrayList<>();
    /**
     * Replaced by getcall whenever rows are found; the dialog handlers send their change
     * notifications through this field rather than through the adapter they are declared in.
     */
    RecyclerViewCallAdapter viewCallAdapter;

    public Fragments3() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflated without attaching to container, since the fragment framework attaches the
        // returned view itself.
        rootview = inflater.inflate(R.layout.fragment3, container, false);
        // Order matters: getcall, reached through oncreate, uses call_recycler, so the view lookup
        // has to run first.
        findviewbyid();
        oncreate();
        onclicklistener();
        return rootview;
    }

    public void findviewbyid()
    {
        call_recycler = rootview.findViewById(R.id.call_recycler);
    }
    public void oncreate()
    {

        // Falls back to an empty string when no user id is stored, and the query then matches only
        // rows whose user_id is that empty string.
        user_id = PreferenceConnector.readString(getActivity(),PreferenceConnector.userid,"");
        getcall();
    }
    public void getcall()
    {
        Log.e("user_id",user_id);
        // The database is opened for each load and closed again as soon as the cursor has been
        // read.
        pa_db= getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE , null);
        // Clearing first keeps repeated loads, such as those from refreshpage, from adding the
        // same rows twice.
        calldetails.clear();
        call_recycler.removeAllViews();
        String selectQueryHistory = "SELECT  * FROM CallReminder where user_id = ?" ;
        // The user id is bound as a query argument instead of being joined into the SQL text.
        Cursor cursor = pa_db.rawQuery(selectQueryHistory, new String[]{String.valueOf(user_id)});
        if (cursor != null && (cursor.getCount() > 0))
        {
            if (cursor.moveToFirst()) {
                do {

                    // Columns are read by position, so this relies on the CallReminder table
                    // holding id, user id, name, title, number, status, date, time, frequency and
                    // start day in columns 0 to 9.
                    String callid = cursor.getString(0);
                    String user_id = cursor.getString(1);
                    String callname = cursor.getString(2);
                    String calltitle = cursor.getString(3);
                    String callnumber = cursor.getString(4);
                    String status = cursor.getString(5);
                    String calldate = cursor.getString(6);
                    String calltime = cursor.getString(7);
                    String frequency = cursor.getString(8);
                    String startday = cursor.getString(9);
                    calldetails.add(new CallReminderResponseModel.calldetails(callid,user_id,callname,calltitle,callnumber,status,calldate,calltime,frequency,startday));
                }
                 while (cursor.moveToNext());

            }

        }
        cursor.close();
        pa_db.close();

        // With no rows, no adapter or layout manager is set here and only the count is logged.
        if (calldetails.size()>0) {
            viewCallAdapter=new RecyclerViewCallAdapter(getActivity(),calldetails);
            call_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            call_recycler.setAdapter(viewCallAdapter);


        } else {
            Log.e("LifestyleReminder",""+calldetails.size());

        }


    }
    public void onclicklistener()
    {


    }


    /**
     * Binds each call reminder to a call_listitem row that shows number, name, title, date and
     * time, with a call button and a delete button.
     */
    public class RecyclerViewCallAdapter extends RecyclerView.Adapter<RecyclerViewCallAdapter.ListItemViewHolder>
    {
        /**
         * The constructor overwrites this with the caller's list, which in this fragment is
         * calldetails itself.
         */
        List<CallReminderResponseModel.calldetails> datumList = new ArrayList<>();
        Activity context;




        /**
         * Holds the row's views so each bind can set them without searching the layout again.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder
        {

            TextView callnumber,callname,calltitle,call_timetime,calldate;
            ImageView deletecall,makecall;
            public ListItemViewHolder(View v) {
                super(v);
                callnumber=v.findViewById(R.id.callnumber);
                callname=v.findViewById(R.id.callname);
                calltitle=v.findViewById(R.id.calltitle);
                call_timetime=v.findViewById(R.id.call_timetime);
                calldate=v.findViewById(R.id.calldate);
                makecall=v.findViewById(R.id.makecall);
                deletecall=v.findViewById(R.id.deletecall);
            }
        }
        public RecyclerViewCallAdapter(Activity context, List<CallReminderResponseModel.calldetails> datumList) {

            this.context=context;
            this.datumList=datumList;

        }


        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_listitem, parent, false);

            return new ListItemViewHolder(v);
        }
        @Override
        public void onBindViewHolder(final ListItemViewHolder viewholder, final int position)
        {





            // Each text is set on every bind because a recycled holder still shows the values of
            // the row it held before.
            viewholder.call_timetime.setText(datumList.get(position).getCalltime());


            viewholder.callnumber.setText(datumList.get(position).getCallnumber());
            viewholder.calldate.setText(datumList.get(position).getCalldate());
            viewholder.calltitle.setText(datumList.get(position).getTitle());
                viewholder.callname.setText(datumList.get(position).getCallname());


            viewholder.makecall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // ACTION_CALL places the call at once instead of opening the dialer; a stored
                    // number 12345 becomes the URI tel:12345. This intent needs the CALL_PHONE
                    // permission.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +datumList.get(position).getCallnumber()));
                    context.startActivity(intent);

                }
            });




            viewholder.deletecall.setOnClickListener(new View.OnClickListener() {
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
                                    // The position is the one captured at bind time; each delete
                                    // rebinds the rows after it.
                                    viewCallAdapter.notifyItemRemoved(position);
                                    pa_db= getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE , null);
                                    String callid=calldetails.get(position).getCallid();
                                    // AlarmManager.cancel only removes an alarm whose
                                    // PendingIntent matches, so the request code, callid plus 5000
                                    // (callid 7 gives 5007), and the AlarmReceiver target must
                                    // equal those used when the alarm was set. A callid that is
                                    // not an integer makes parseInt throw before the row is
                                    // deleted.
                                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), Integer.parseInt(callid) + 5000, new Intent(getActivity(), AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                                    ((AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
                                    // Once the row is gone, later getcall loads no longer return
                                    // this reminder.
                                    pa_db.execSQL("delete from CallReminder where callid="+callid+";");
                                    // Removing from calldetails also shrinks datumList, since both
                                    // are the same list, so getItemCount drops by one.
                                    calldetails.remove(position);
                                    // rebind the shifted rows so their click handlers use current positions
                                    viewCallAdapter.notifyItemRangeChanged(position, viewCallAdapter.getItemCount());








                                }
                            }).setNegativeButton(getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Cancelling deletes nothing; the rows from this position
                                    // onward are only redrawn.
                                    viewCallAdapter.notifyItemChanged(position);
                                    viewCallAdapter.notifyItemRangeChanged(position, viewCallAdapter.getItemCount());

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
        getcall();
    }
}
