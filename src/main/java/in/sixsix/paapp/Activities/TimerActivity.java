/*
 * Runs a stopwatch whose laps are stored in the SQLite table TimerTrack and listed for the current
 * day only. onCreate binds the views, deletes rows from other dates, loads today's rows, builds
 * the tick runnable, then wires the buttons. The start button's label acts as the state machine:
 * Start, Pause, Resume, Pause and so on. startTime, pauseTime and millis are shared between that
 * button and the runnable. Stop saves the text shown on screen as a lap stamped with today's date
 * and reloads the list. Dates are stored and compared as dd-MM-yyyy strings.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Model.Response.TimerResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.DB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimerActivity extends Activity {
    TextView timer_input;
    Button timer_start, timer_stop;
    Handler timerHandler = new Handler();
    /**
     * startTime is the wall-clock origin of the run; on resume it is shifted back by pauseTime so
     * elapsed time carries on. pauseTime holds the elapsed milliseconds at the last pause.
     */
    long startTime = 0, pauseTime = 0;
    /**
     * The last elapsed value computed by the runnable, which the Pause branch reads; it can lag
     * the real time by up to one 10 ms tick.
     */
    long millis = 0;
    Runnable timerRunnable;

    int seconds, minutes, mili;
    LinearLayout lnr_timer_re;
    SQLiteDatabase pa_db;
    ArrayList<TimerResponseModel.timerdetails> timerdetails = new ArrayList<TimerResponseModel.timerdetails>();
    RecyclerView timer_recycler;
    RecyclerViewtimerAdapter viewtimerAdapter;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timer);
        findviewbyid();
        oncreate();
        onclicklistener();


    }

    @Override
    protected void onDestroy() {
        // Without this, the runnable would keep rescheduling itself on the handler after the
        // activity is destroyed.
        timerHandler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

    public void findviewbyid() {
        timer_input = (TextView) findViewById(R.id.timer_input);
        timer_start = (Button) findViewById(R.id.timer_start);
        timer_stop = (Button) findViewById(R.id.timer_stop);
        lnr_timer_re = (LinearLayout) findViewById(R.id.lnr_timer_re);
        timer_recycler = (RecyclerView) findViewById(R.id.timer_recycler);
        back = (ImageView) findViewById(R.id.back);
    }

    public void oncreate() {
        // Old rows are removed before loading, so the list only ever shows laps stamped with
        // today's date.
        deletetimer();
        gettimer();
        timerRunnable = new Runnable() {

            @Override
            public void run() {
                // Worked example: elapsed 65432 ms gives mili 32, 65 seconds, minutes 1 and
                // seconds 5, and the display reads "1 : 05: 32".
                millis = System.currentTimeMillis() - startTime;
                // millis % 100 always lies in 0–99, so toIntExact never throws. The field shows
                // the last two digits of the millisecond count.
                mili = Math.toIntExact(millis % 100);
                seconds = (int) (millis / 1000);
                minutes = seconds / 60;
                seconds = seconds % 60;

                timer_input.setText(String.format("%d : %02d: %02d", minutes, seconds, mili));

                // Reposts itself every 10 ms until removeCallbacks is called by Pause, Stop or
                // onDestroy.
                timerHandler.postDelayed(this, 10);
            }
        };
    }

    public void onclicklistener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        timer_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's text is the only state. Each branch matches the literal label set
                // by the previous one, starting from "Start", which Stop also restores.
                // Relabelling the button would stop these branches from matching.
                if (timer_start.getText().equals("Start")) {

                    Log.i("Started", timer_start.getText().toString());

                    timer_start.setText("Pause");
                    startTime = System.currentTimeMillis();
                    timerHandler.postDelayed(timerRunnable, 0);
                } else if (timer_start.getText().equals("Pause")) {
                    Log.i("Paused", timer_start.getText().toString());

                    // Stores the elapsed time at the pause so that Resume can rebuild startTime
                    // from it.
                    pauseTime = millis;
                    timer_start.setText("Resume");
                    timerHandler.removeCallbacks(timerRunnable);
                } else if (timer_start.getText().equals("Resume")) {
                    timer_start.setText("Pause");
                    // Resume example: paused at 4000 ms, resumed at time T, startTime becomes
                    // T−4000, so the next tick shows about 4000 ms and counts on from there.
                    startTime = System.currentTimeMillis() - pauseTime;
                    timerHandler.postDelayed(timerRunnable, 0);
                }
            }
        });

        timer_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stop cancels the ticks, stores the displayed string as the lap time under the
                // label "LAB " with today's date, and resets the display and button. It then
                // reloads the list. A later Start sets startTime afresh, so the leftover millis
                // and pauseTime are not reused.
                timerHandler.removeCallbacks(timerRunnable);
                pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                DB.timer(pa_db, timer_input.getText().toString(), "LAB ", getcurrentdate());
                pa_db.close();
                timer_input.setText("0 : 00: 00");
                timer_start.setText("Start");
                gettimer();
            }
        });
    }

    /**
     * Removes rows whose labdate differs from today, including any future dates. The first pass of
     * the loop already deletes them all; each later pass runs the same statement.
     */
    public void deletetimer() {
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        String date = getcurrentdate();

        Cursor cursor = pa_db.rawQuery("SELECT  * FROM TimerTrack where labdate != '" + date + "' ", null);


        if (cursor.moveToFirst()) {
            do {

                pa_db.execSQL("delete from TimerTrack where labdate!='" + date + "';");

            } while (cursor.moveToNext());
        }
        System.out.println("COUNT : " + cursor.getCount());
        cursor.close();
        pa_db.close();

    }

    /**
     * Reloads today's laps into timerdetails. Columns 0–3 are read as id, lab number, timing and
     * date. The container is hidden when the query finds no rows.
     */
    public void gettimer() {
        lnr_timer_re.setVisibility(View.VISIBLE);
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        timerdetails.clear();
        timer_recycler.removeAllViews();
        String date = getcurrentdate();
        Cursor cursor;
        cursor = pa_db.rawQuery("SELECT  * FROM TimerTrack where labdate = '" + date + "' ", null);

        if (cursor != null && cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(0);
                    String labnumber = cursor.getString(1);
                    String timing = cursor.getString(2);
                    String labdate = cursor.getString(3);
                    timerdetails.add(new TimerResponseModel.timerdetails(id, labnumber, timing, labdate));

                } while (cursor.moveToNext());
            }
        } else {
            lnr_timer_re.setVisibility(View.GONE);
        }
        cursor.close();
        pa_db.close();
        if (timerdetails.size() > 0) {
            // The adapter keeps the same ArrayList instance that this method clears and refills.
            viewtimerAdapter = new RecyclerViewtimerAdapter(TimerActivity.this, timerdetails);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TimerActivity.this);
            // reverseLayout draws item 0 at the bottom, so later positions appear above earlier
            // ones.
            linearLayoutManager.setReverseLayout(true);
            linearLayoutManager.setStackFromEnd(true);

            timer_recycler.setLayoutManager(linearLayoutManager);
            timer_recycler.setAdapter(viewtimerAdapter);
        } else {
            Log.e("dailytracker", "" + timerdetails.size());
        }

    }

    /**
     * This dd-MM-yyyy string is used both to stamp new rows and to filter existing ones. Changing
     * the format would make earlier rows miss today's filter, and deletetimer would remove them on
     * the next open.
     */
    public String getcurrentdate() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        Date currentLocalTime = new Date();
        String date = formatter.format(currentLocalTime);
        return date;
    }

    /**
     * Binds each lap to a timer_listitem row, showing its lab label and its stored timing text.
     */
    public class RecyclerViewtimerAdapter extends RecyclerView.Adapter<RecyclerViewtimerAdapter.ListItemViewHolder> {

        List<TimerResponseModel.timerdetails> datumList = new ArrayList<>();
        TimerActivity context;

        public RecyclerViewtimerAdapter(TimerActivity context, List<TimerResponseModel.timerdetails> datumList) {
            this.context = context;
            this.datumList = datumList;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.timer_listitem, parent, false);

            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, final int position) {
            // The shown lab number is the list position appended to the stored label: "LAB " with
            // position 0 gives "LAB 0". It is not a value read from the table.
            holder.lab.setText(datumList.get(position).getLabnumber() + position);
            holder.timing.setText(datumList.get(position).getTiming());

        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }

        public final class ListItemViewHolder extends RecyclerView.ViewHolder {

            TextView timing, lab;

            public ListItemViewHolder(View itemView) {
                super(itemView);

                timing = (TextView) itemView.findViewById(R.id.timing);
                lab = (TextView) itemView.findViewById(R.id.lab);
            }
        }
    }


}
