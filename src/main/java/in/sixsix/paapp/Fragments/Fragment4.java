/*
 * Lists the current user's event reminders from the local SQLite table EventsReminder in a
 * RecyclerView, and lets each one be deleted. getevents reloads the eventsdetails list from the
 * table and installs an adapter over that same list object. The delete button on each row asks for
 * confirmation before it changes anything. On confirmation it cancels the row's AlarmManager
 * broadcast, deletes the table row by eventid, and removes the list entry at the bound position.
 * refreshpage runs getevents again.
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
import in.sixsix.paapp.Model.Response.EventsResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.AlarmReceiver;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment implements Daily_ReminderActivity.Refreshpage, whose refreshpage callback reloads
 * the list through getevents.
 */
public class Fragment4 extends Fragment implements Daily_ReminderActivity.Refreshpage {
    View rootview;
    SQLiteDatabase pa_db;
    RecyclerView eventrecycler;
    /**
     * The fragment and its adapter share this one list object. getevents clears and refills it in
     * place, and the delete handler removes entries from it by adapter position.
     */
    ArrayList<EventsResponseModel.eventsdetails> eventsdetails = new ArrayList<>();
    RecyclerVieweventsAdapter vieweventsAdapter;

    String user_id;

    /**
     * findviewbyid must run before oncreate, because getevents clears eventrecycler and sets its
     * adapter.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootview = layoutInflater.inflate(R.layout.fragment4, viewGroup, false);
        findviewbyid();
        oncreate();
        onclicklistener();
        return this.rootview;
    }

    public void findviewbyid() {
        this.eventrecycler = (RecyclerView) this.rootview.findViewById(R.id.eventrecycler);
    }

    public void oncreate() {
        // The user id comes from preferences with an empty-string default and is the only query
        // filter. With that default, the query matches only rows whose user_id is the empty
        // string.
        user_id = PreferenceConnector.readString(getActivity(), PreferenceConnector.userid, "");
        getevents();
    }

    public void onclicklistener() {
    }

    public void getevents() {
        Log.e("user_id", user_id);
        // The database is opened at the start of each reload and closed before the adapter is set,
        // so every refresh reads the table's current contents.
        this.pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        this.eventsdetails.clear();
        this.eventrecycler.removeAllViews();
        // Columns are read by index 0 to 8 from SELECT *, so the table's column order must match
        // the argument order of the eventsdetails constructor.
        Cursor rawQuery = this.pa_db.rawQuery("SELECT  * FROM EventsReminder where user_id = ? ", new String[]{user_id});
        if (rawQuery != null && rawQuery.getCount() > 0 && rawQuery.moveToFirst()) {
            do {
                this.eventsdetails.add(new EventsResponseModel.eventsdetails(rawQuery.getString(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3), rawQuery.getString(4), rawQuery.getString(5), rawQuery.getString(6), rawQuery.getString(7), rawQuery.getString(8)));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        this.pa_db.close();
        // A new adapter and layout manager are installed only when rows were found. With no rows,
        // the existing adapter is left in place and only the count is logged.
        if (this.eventsdetails.size() > 0) {
            this.vieweventsAdapter = new RecyclerVieweventsAdapter(getActivity(), this.eventsdetails);
            this.eventrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.eventrecycler.setAdapter(this.vieweventsAdapter);
            return;
        }
        Log.e("LifestyleReminder", "" + this.eventsdetails.size());
    }

    @Override
    public void refreshpage() {
        getevents();
    }

    public class RecyclerVieweventsAdapter extends RecyclerView.Adapter<RecyclerVieweventsAdapter.ListItemViewHolder> {
        Activity context;
        List<EventsResponseModel.eventsdetails> datumList = new ArrayList();

        public RecyclerVieweventsAdapter(Activity activity, List<EventsResponseModel.eventsdetails> list) {
            this.context = activity;
            this.datumList = list;
        }

        public ListItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ListItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.events_listitem, viewGroup, false));
        }

        /**
         * The final position captured here is what both dialog handlers use to index the adapter
         * and eventsdetails. That is why the rows after a change are rebound to refresh their
         * captured positions.
         */
        public void onBindViewHolder(ListItemViewHolder listItemViewHolder, final int position) {
            listItemViewHolder.eventdate.setText(this.datumList.get(position).getEventdate());
            listItemViewHolder.eventreminder.setText(this.datumList.get(position).getText());
            listItemViewHolder.eventtime.setText(this.datumList.get(position).getTime());
            listItemViewHolder.eventtitle.setText(this.datumList.get(position).getTitle());
            listItemViewHolder.deleteevent.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Nothing is cancelled or deleted until the positive button is pressed.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Fragment4.this.getActivity());
                    builder.setMessage(Fragment4.this.getResources().getString(R.string.suredelete));
                    builder.setPositiveButton(Fragment4.this.getResources().getString(R.string.remover), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            Fragment4.this.vieweventsAdapter.notifyItemRemoved(position);
                            Fragment4.this.pa_db = Fragment4.this.getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            String eventid = Fragment4.this.eventsdetails.get(position).getEventid();
                            // The request code is the numeric event id plus 3000, so eventid "12"
                            // gives 3012. The cancel only affects an alarm registered with the
                            // same request code and an equivalent AlarmReceiver intent.
                            // Integer.parseInt throws NumberFormatException if eventid is not
                            // integer text.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Fragment4.this.getActivity(), Integer.parseInt(eventid) + 3000, new Intent(Fragment4.this.getActivity(), AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                            ((AlarmManager) Fragment4.this.getActivity().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
                            // The table row is deleted by eventid, and then the list entry at the
                            // same position is removed, so the table and the list drop the same
                            // event.
                            Fragment4.this.pa_db.execSQL("delete from EventsReminder where eventid=?;", new Object[]{eventid});
                            Fragment4.this.eventsdetails.remove(position);
                            // rebind the shifted rows so their click handlers use current positions
                            Fragment4.this.vieweventsAdapter.notifyItemRangeChanged(position, Fragment4.this.vieweventsAdapter.getItemCount());
                        }
                    }).setNegativeButton(Fragment4.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Cancelling leaves the data unchanged and only rebinds this row and
                            // the ones after it.
                            Fragment4.this.vieweventsAdapter.notifyItemChanged(position);
                            Fragment4.this.vieweventsAdapter.notifyItemRangeChanged(position, Fragment4.this.vieweventsAdapter.getItemCount());
                        }
                    }).show();
                }
            });
        }

        public int getItemCount() {
            return this.datumList.size();
        }

        /**
         * Caches the views of one events_listitem row, looked up once per inflated view so later
         * binds reuse them.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView
                    eventdate,
                    eventtime,
                    eventtitle,
                    eventreminder;
            ImageView
                    deleteevent;

            public ListItemViewHolder(View view) {
                super(view);
                this.eventdate = (TextView) view.findViewById(R.id.eventdate);
                this.eventtime = (TextView) view.findViewById(R.id.eventtime);
                this.eventtitle = (TextView) view.findViewById(R.id.eventtitle);
                this.eventreminder = (TextView) view.findViewById(R.id.eventreminder);
                this.deleteevent = (ImageView) view.findViewById(R.id.deleteevent);
            }
        }
    }
}
