package in.sixsix.paapp.ui.dashboard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.sixsix.paapp.Activities.Menu_Layout;
import in.sixsix.paapp.Model.Response.TodoListResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.CalendarView;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.io.File;
import java.io.IOException;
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

public class DashboardFragment extends Fragment {

    View root;
    ImageView pick_todo_date, hamburger, create_todolist;
    LinearLayout welcomethingstodo;
    DrawerLayout drawer;
    /**
     * Not read anywhere in this class.
     */
    int NAV_DRAWER= 0;
    /**
     * Reassigned by every method that touches the database, so it only refers to the most recently
     * opened handle.
     */
    SQLiteDatabase pa_db;
    String userid;
    BottomNavigationView navBar;
    RecyclerView todolist_recycler;
    RecyclerViewtododetailsAdapter todoadapter;
    /**
     * The adapter keeps this same list object, so clearing or adding to it changes what the
     * RecyclerView shows once the adapter is notified or replaced.
     */
    ArrayList<TodoListResponseModel.todolist> tododetails = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // The order matters: oncreate and onclicklistener use the view fields that findviewbyid
        // assigns, so it must run first.
        findviewbyid();
        oncreate();
        onclicklistener();

        return root;
    }

    public void findviewbyid() {
        hamburger = root.findViewById(R.id.hamburger);
        // The drawer and the navigation bar come from the hosting activity's layout, not from this
        // fragment's layout, so the activity must already have its content view set.
        drawer = getActivity().findViewById(R.id.main_drawer);
        create_todolist = root.findViewById(R.id.create_todolist);
        todolist_recycler = root.findViewById(R.id.todolist_recycler);
        pick_todo_date = root.findViewById(R.id.pick_todo_date);
        navBar = getActivity().findViewById(R.id.nav_view);
        welcomethingstodo = root.findViewById(R.id.welcomethingstodo);
    }

    /**
     * Shows a highlight over the view with the given id. On dismiss, a type of 1 chains a second
     * guide over the calendar icon with type 2, and type 2 ends the chain because no branch
     * handles it.
     */
    private void ShowIntro(String title, String content, int id, final int type) {
        new GuideView.Builder(getContext())
                .setTitle(title)
                .setContentText(content)
                .setTargetView(root.findViewById(id))
                .setContentTextSize(12)//optional
                .setTitleTextSize(14)//optional
                .setDismissType(DismissType.anywhere)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        if (type == 1) {
                            ShowIntro("Calendar", "Pick TODO's from past and future days which you are created ", R.id.pick_todo_date, 2);
                        }

                    }
                })
                .build()
                .show();
    }

    public void onclicklistener() {

        hamburger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hamburger icon opens the Menu_Layout activity rather than the drawer found
                // in findviewbyid.
                Intent intent = new Intent(getActivity(), Menu_Layout.class);
                startActivity(intent);

            }
        });

        create_todolist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomsheettodolist();
            }
        });

        pick_todo_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the calendar variant that reloads the list for the tapped day, not the one
                // that fills a text view.
                dialogcalendar();
            }
        });


    }


    /**
     * Shared by datepicker and the date row of the new-item dialog. Each sets them to today before
     * showing a picker.
     */
    int mYear, mMonth, mDay;
    String pickedDate;

    /**
     * Called on view creation and again after each insert or recording, so the list always returns
     * to today's rows after an add, whatever date the entry was saved under.
     */
    public void oncreate() {

        userid=PreferenceConnector.readString(getActivity(),PreferenceConnector.userid,"");
        tododetails.clear();
        todolist();
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
        if (!sharedPreferences.contains("todo")) {
            if (tododetails.size()>0){
                welcomethingstodo.setVisibility(View.GONE);
                SharedPreferences sharedpreferences = getContext().getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putBoolean("todo", true);
                editor.commit();
            }else {
                welcomethingstodo.setVisibility(View.VISIBLE);
            }
        }

        // A drag-direction mask of 0 disables reordering, and LEFT is the only swipe direction
        // that triggers onSwiped.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView z, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {

                final int position = viewHolder.getAdapterPosition(); //get position which is swipe
                if (direction == ItemTouchHelper.LEFT) {    //if swipe left

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //alert for confirm to delete
                    builder.setMessage(getResources().getString(R.string.suredelete));    //set message

                    builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            //delete selected item
                            todoadapter.notifyItemRemoved(position);
                            pa_db = getContext().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            String todoid = tododetails.get(position).getTodoid();
                            String query = "delete from ToDoList where todo_id="+todoid+";";
                            pa_db.execSQL(query);
                            tododetails.remove(position);
                            return;

                        }
                    }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            todoadapter.notifyItemChanged(position);    //notifies the RecyclerView Adapter that the item at this position has changed, so the swiped row is drawn again.

                            todoadapter.notifyItemRangeChanged(position, todoadapter.getItemCount());   //notifies the RecyclerView Adapter that positions of element in adapter has been changed from position(removed element index to end of list), please update it.
                            return;

                        }
                    }).show();  //show alert dialog
                }
            }
        };

        // Binds the swipe callback to the list so a left swipe on any row opens the delete
        // confirmation.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(todolist_recycler);

    }

    /**
     * Shows a date picker at today's date and loads the list for the picked day in the same
     * dd-MM-yyyy form as getcurrentdate, so the string matches stored tdate values.
     */
    public void datepicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // DatePicker months are zero-based, so month index 2 becomes 3 before it
                        // is formatted.
                        monthOfYear = monthOfYear + 1;
                        Log.e("dateselected", dayOfMonth + "-" + monthOfYear + "-" + year);
                        String stringBuilder;

                        // Pads the day and month to two digits. For example, day 5 and month index
                        // 2 give "05-03-" followed by the year, and day 12 with month index 10
                        // gives "12-11-" followed by the year.
                        if (monthOfYear < 10) {
                            if (dayOfMonth < 10) {
                                stringBuilder = "0" + dayOfMonth
                                        + "-0" + monthOfYear + "-" + year;
                            } else {
                                stringBuilder = dayOfMonth
                                        + "-0" + monthOfYear + "-" + year;
                            }

                        } else {
                            if (dayOfMonth < 10) {
                                stringBuilder = "0" + dayOfMonth
                                        + "-" + monthOfYear + "-" + year;
                            } else {
                                stringBuilder = dayOfMonth
                                        + "-" + monthOfYear + "-" + year;
                            }
                        }
                        todolistdate(stringBuilder);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    public void todolistdate(String tdate) {
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        Log.e("date", tdate);
        // tdate is compared as an exact string, so the argument must use the stored dd-MM-yyyy
        // form, including zero padding.
        Cursor cursor = pa_db.rawQuery("SELECT  * FROM ToDoList where user_id = ? AND tdate = ?", new String[]{String.valueOf(userid), tdate});
        Log.e("todolist", "" + cursor.getCount());
        tododetails.clear();
        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by index (0 id, 1 user, 2 date, 3 time, 4 finished flag, 5
                    // text or file path, 6 type), so this depends on the table's column order.
                    String isfinished = cursor.getString(4);
                    String todoid = cursor.getString(0);
                    String userid = cursor.getString(1);
                    String todoDate = cursor.getString(2);
                    String ttime = cursor.getString(3);
                    String todotext = cursor.getString(5);
                    String type = cursor.getString(6);
                    tododetails.add(new TodoListResponseModel.todolist(todoid, userid, todoDate, ttime,
                            isfinished, todotext, type));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        pa_db.close();
        Log.e("todolist", "" + tododetails.size());
        if(tododetails.size()>0) {
            welcomethingstodo.setVisibility(View.GONE);

            SharedPreferences sharedpreferences = getContext().getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("todo", true);
            editor.commit();
            Log.e("todolist", "" + tododetails.size());
            todoadapter = new RecyclerViewtododetailsAdapter(getActivity(), tododetails);
            todolist_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            todolist_recycler.setAdapter(todoadapter);
        }else {
            Log.e("todolist", "" + tododetails.size());
            if (todoadapter != null) {
                todoadapter.notifyDataSetChanged();
            }

        }
    }

    public void todolist() {

        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        String date = getcurrentdate();
        Cursor cursor = pa_db.rawQuery("SELECT * FROM ToDoList where user_id = ? AND tdate=?", new String[]{String.valueOf(userid), date});
        Log.e("todolist", "" + cursor.getCount());

        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    String isfinished = cursor.getString(4);
                    String todoid = cursor.getString(0);
                    String userid = cursor.getString(1);
                    String tdate = cursor.getString(2);
                    String ttime = cursor.getString(3);
                    String todotext = cursor.getString(5);
                    String type = cursor.getString(6);
                    tododetails.add(new TodoListResponseModel.todolist(todoid, userid, tdate, ttime,
                            isfinished, todotext, type));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        pa_db.close();
        Log.e("todolist", "" + tododetails.size());

        if (tododetails.size() > 0) {
            Log.e("todolist", "" + tododetails.size());

            todoadapter = new RecyclerViewtododetailsAdapter(getActivity(), tododetails);
            todolist_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            todolist_recycler.setAdapter(todoadapter);
            // Scrolls to the last loaded row, in query order.
            todolist_recycler.scrollToPosition(tododetails.size()-1);
        } else {
            Log.e("todolist", "" + tododetails.size());

        }

    }

    /**
     * Builds the add-item dialog. The date label starts at today, the text field and the record
     * button are exclusive, and saving or finishing a recording reloads today's list.
     */
    public void bottomsheettodolist() {
        final Dialog todo = new Dialog(getActivity());
        todo.setCanceledOnTouchOutside(true);

        todo.setContentView(R.layout.dialog_todo);
        todo.show();

        final EditText todo_txt = todo.findViewById(R.id.todo_txt);
        final Button insert_todo = todo.findViewById(R.id.insert_todo);
        final LinearLayout insert_todovoice = todo.findViewById(R.id.insert_todovoice);
        final EditText todotimer = todo.findViewById(R.id.todotimer);
        final LinearLayout insert_todo_date = todo.findViewById(R.id.todo_date);
        final TextView tododate = todo.findViewById(R.id.tododate);
        final ImageView audiotodo = todo.findViewById(R.id.audiotodo);
        tododate.setText(getcurrentdate());

        // A one-element array, because anonymous classes can only capture effectively final locals
        // but the touch handler must reset the start time.
        final long[] startTime = {0};

        // While recording, the runnable reposts itself every 500 ms. For example, 75,300 ms
        // elapsed gives 75 seconds, which shows as "1:15".
        final Handler timerHandler = new Handler();
        final Runnable timerRunnable = new Runnable() {

            @Override
            public void run() {
                long millis = System.currentTimeMillis() - startTime[0];
                int seconds = (int) (millis / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                // Written as a hint rather than text, so the timer field's content stays empty.
                todotimer.setHint(String.format("%d:%02d", minutes, seconds));
                timerHandler.postDelayed(this, 500);
            }
        };
        todo_txt.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // count is the number of characters inserted by this edit. Typing disables the
                // record button and greys its icon. Any edit that inserts nothing, such as a
                // deletion, re-enables recording even if some text remains.
                if (count > 0) {
                    insert_todovoice.setEnabled(false);
                    audiotodo.setColorFilter(ContextCompat.getColor(getContext(), R.color.darkgrey));
                } else if (count == 0) {
                    audiotodo.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    insert_todovoice.setEnabled(true);
                } else {
                    audiotodo.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    insert_todovoice.setEnabled(true);
                }


            }

        });

        // Recording lasts as long as the button is held. Press starts the recorder and the timer,
        // and release saves.
        insert_todovoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Record while the button is held down
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start time is reset before the timer is posted with no delay, so the
                        // first tick shows "0:00".
                        startTime[0] = System.currentTimeMillis();
                        timerHandler.postDelayed(timerRunnable, 0);
                        Log.e("Audio", "Start Recording");
                        startRecording();
                        // Returning true on ACTION_DOWN keeps this view receiving the later UP or
                        // CANCEL events of the same gesture.
                        return true; // if you want to handle the touch event

                    // Releasing the button, or a cancelled gesture, stops the timer and saves the
                    // recording under the date shown in the dialog, then closes the dialog.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        timerHandler.removeCallbacks(timerRunnable);
                        Log.e("Audio", "stop Recording");
                        stopRecording(tododate.getText().toString());
                        todo.dismiss();
                        break;
                }
                // All other actions, including moves and the break above, return false.
                return false;
            }
        });

        insert_todo_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the shared date fields, then opens the calendar variant that writes the
                // chosen day into the dialog's date label.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                pickedDate = "";
                dialogcalendar(tododate);
            }
        });


        insert_todo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each condition is true only for an empty string. The date is checked before the
                // text, and each failure shows its own toast.
                if (tododate.getText().toString().equalsIgnoreCase("") && tododate.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), getResources().getString(R.string.selectdate), Toast.LENGTH_SHORT).show();
                } else if (todo_txt.getText().toString().equalsIgnoreCase("") && todo_txt.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), getResources().getString(R.string.plsenterhere), Toast.LENGTH_SHORT).show();
                } else {
                    //send todo
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                    // Passes "0" and "1" where stopRecording passes "0" and "2" with a file path,
                    // and populatetodo renders type "1" rows as text. The time comes from
                    // getcurrenttime.
                    DB.todo(pa_db, PreferenceConnector.readString(getContext(), PreferenceConnector.userid, ""), tododate.getText().toString(), getcurrenttime(), todo_txt.getText().toString(), "0", "1");
                    tododetails.clear();
                    // oncreate reloads today's rows, so an entry saved under another date does not
                    // appear until that date is picked.
                    oncreate();
                    todo.dismiss();

                }
            }
        });


        // The back key also restores the bottom navigation bar before dismissing, and returning
        // true consumes the key.
        todo.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    navBar.setVisibility(View.VISIBLE);
                    todo.dismiss();
                    result = true;
                }
                return result;
            }
        });

    }

    /**
     * Binds rows from the shared list and plays voice rows. playingPosition is -1 when nothing is
     * active, and playingHolder is the row whose seek bar follows the single MediaPlayer.
     */
    public class RecyclerViewtododetailsAdapter extends RecyclerView.Adapter<RecyclerViewtododetailsAdapter.ListItemViewHolder> implements Handler.Callback {
        List<TodoListResponseModel.todolist> datumList = new ArrayList<>();
        Activity context;
        /**
         * The only message kind handleMessage accepts. Every other message is returned as
         * unhandled.
         */
        private static final int MSG_UPDATE_SEEK_BAR = 1845;
        private MediaPlayer mediaPlayer;
        public ListItemViewHolder playingHolder;
        private int playingPosition;
        private Handler uiUpdateHandler;

        public RecyclerViewtododetailsAdapter(Activity context, List<TodoListResponseModel.todolist> datumList) {
            this.context = context;
            // Stores the caller's list itself, so the fragment's later clears and additions show
            // up here.
            this.datumList = datumList;
            this.playingPosition = -1;
            // The Handler is built with this adapter as its callback on the current thread's
            // looper. The adapter is created from UI code, so seek bar updates run on the main
            // thread.
            this.uiUpdateHandler = new Handler(this);

        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.todo_listitem
                    , parent, false);
            return new ListItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ListItemViewHolder holder, final int position) {
            if (holder instanceof ListItemViewHolder) {
                Log.e("todo", "" + (position - datumList.size()));
                Log.e("todoposition", "" + position);
                holder.populatetodo(datumList.get(position));
            }
        }


        @Override
        public int getItemCount() {
            return datumList.size();
        }

        @Override
        public boolean handleMessage(Message msg) {
            // While playing, each update reschedules itself 10 ms later. The loop stops only when
            // updatePlayingView or updateNonPlayingView removes pending messages.
            if (msg.what != MSG_UPDATE_SEEK_BAR) {
                return false;
            }

            // Requires both mediaPlayer and playingHolder to be set whenever a message is pending.
            playingHolder.audio_seek.setProgress(mediaPlayer.getCurrentPosition());
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 10);
            return true;
        }

        public final class ListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

            TextView todo, todotime;
            CheckBox check_todo;
            CardView cardtodo;
            ImageView deletetodo, pause_btn, todo_audioplay;
            LinearLayout audiotodo;
            SeekBar audio_seek;

            public ListItemViewHolder(View itemView) {
                super(itemView);

                todo = itemView.findViewById(R.id.todo);
                todotime = itemView.findViewById(R.id.todotime);
                check_todo = itemView.findViewById(R.id.check_todo);
                deletetodo = itemView.findViewById(R.id.deletetodo);
                cardtodo = itemView.findViewById(R.id.cardtodo);
                audiotodo = itemView.findViewById(R.id.audiotodo);
                audio_seek = itemView.findViewById(R.id.audio_seek);
                pause_btn = itemView.findViewById(R.id.pause_btn);
                todo_audioplay = itemView.findViewById(R.id.todo_audioplay);

            }

            /**
             * Listeners are rebound on every bind because holders are recycled between rows.
             */
            public void populatetodo(final TodoListResponseModel.todolist datumlist) {
                audio_seek.setOnSeekBarChangeListener(this);

                todo_audioplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("playingPosition1", "" + playingPosition);
                        // Tapping the active row toggles pause and resume on the existing player.
                        // Tapping another row resets the old row's view, releases the old player
                        // and starts the new row's audio.
                        if (getAdapterPosition() == playingPosition) {
                            Log.e("1", "2");
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            } else {
                                mediaPlayer.start();
                            }
                            updatePlayingView();
                        } else {
                            Log.e("1", "3");
                            playingPosition = getAdapterPosition();
                            if (mediaPlayer != null) {
                                if (playingHolder != null) {
                                    updateNonPlayingView(playingHolder);
                                }
                                mediaPlayer.release();
                            }
                            playingHolder = ListItemViewHolder.this;
                            Log.e("playingPosition", "" + playingPosition);
                            // Voice rows keep their recorded file path in the text column, which
                            // is parsed here as a URI.
                            startMediaPlayer(datumList.get(playingPosition).getTodotext());
                            // startMediaPlayer leaves mediaPlayer null when prepare fails, because
                            // releaseMediaPlayer clears it, so the playing view is only set up
                            // after a successful start.
                            if (mediaPlayer != null) {
                                updatePlayingView();
                            }
                        }
                    }
                });


                // Type "1" rows show their text. Every other type shows the audio controls
                // instead.
                if (datumlist.getType().equalsIgnoreCase("1")) {
                    todo.setText(datumlist.getTodotext());
                    todo.setVisibility(View.VISIBLE);
                    audiotodo.setVisibility(View.GONE);
                } else {
                    todo.setVisibility(View.GONE);
                    audiotodo.setVisibility(View.VISIBLE);
                }
                // Shows the stored date and time string side by side, for example "05-03-… 14:05
                // PM".
                todotime.setText(datumlist.getDate() + " " + datumlist.getTime());
                check_todo.setOnCheckedChangeListener(null);
                // A finished flag other than "0" or "1" leaves the checkbox in whatever state the
                // recycled view had.
                if (datumlist.getIsfinished().equalsIgnoreCase("0")) {
                    check_todo.setChecked(false);
                } else if (datumlist.getIsfinished().equalsIgnoreCase("1")) {
                    check_todo.setChecked(true);
                }
                check_todo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("user_id", datumlist.getUserid());
                            contentValues.put("tdate", datumlist.getDate());
                            contentValues.put("ttime", datumlist.getTime());
                            contentValues.put("todotext", datumlist.getTodotext());
                            contentValues.put("is_finished", "1");
                            Integer id = Integer.valueOf(datumlist.getTodoid());
                            DB.update(pa_db, "ToDoList", contentValues, id, "todo_id");
                        } else if (isChecked == false) {
                            pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("user_id", datumlist.getUserid());
                            contentValues.put("tdate", datumlist.getDate());
                            contentValues.put("ttime", datumlist.getTime());
                            contentValues.put("todotext", datumlist.getTodotext());
                            contentValues.put("is_finished", "0");
                            Integer id = Integer.valueOf(datumlist.getTodoid());
                            DB.update(pa_db, "ToDoList", contentValues, id, "todo_id");
                        }
                    }
                });

            }

            /**
             * Seeks only for user drags. The programmatic progress updates from handleMessage pass
             * false and are ignored.
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    mediaPlayer.seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onClick(View view) {
                Log.e("v.getId()", "" + view.getId());
                switch (view.getId()) {
                    case R.id.todo_audioplay:
                        getAdapterPosition();
                        break;
                }
            }

            /**
             * Creates a fresh player on each call. From API 21, audio attributes are set through
             * AudioAttributes, and older versions use the legacy music stream.
             */
            private void startMediaPlayer(String song) {
                mediaPlayer = new MediaPlayer();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC).build());
                } else {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                try {
                    Uri myUri = Uri.parse(song);
                    Log.e("myUri", "" + myUri);
                    mediaPlayer.setDataSource(getContext(), myUri);
                    // prepare() is synchronous and blocks the UI thread until the file is ready.
                    // On IOException the error is logged, the player is released and start() is
                    // skipped.
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    releaseMediaPlayer();
                    return;
                }
                // On completion the player is released, the row returns to its idle view and
                // playingPosition goes back to -1, so the next tap starts a fresh player.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        releaseMediaPlayer();
                    }
                });
                mediaPlayer.start();
            }


        }

        /**
         * Pending seek bar updates are cancelled only when this holder is the active one, so
         * resetting a different row does not stop the active row's updates.
         */
        private void updateNonPlayingView(ListItemViewHolder holder) {
            if (holder == playingHolder) {
                uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            }
            holder.audio_seek.setEnabled(false);
            holder.audio_seek.setProgress(0);

            holder.todo_audioplay.setImageResource(R.drawable.play);
        }

        /**
         * The seek bar's maximum is the duration in milliseconds, so current positions map
         * directly onto progress values.
         */
        private void updatePlayingView() {
            playingHolder.audio_seek.setMax(mediaPlayer.getDuration());
            playingHolder.audio_seek.setProgress(mediaPlayer.getCurrentPosition());
            playingHolder.audio_seek.setEnabled(true);
            // While playing, updates start after 100 ms and the icon shows pause. When paused, the
            // updates stop and the icon shows play.
            if (mediaPlayer.isPlaying()) {
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                playingHolder.todo_audioplay.setImageResource(R.drawable.pause);
            } else {
                uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
                playingHolder.todo_audioplay.setImageResource(R.drawable.play);
            }
        }

        /**
         * The null check allows this to be called when nothing is playing.
         */
        void stopPlayer() {
            if (mediaPlayer != null) {
                releaseMediaPlayer();
            }
        }

        /**
         * The view is reset while playingHolder still points at it, then the player is released
         * and the active position is cleared. mediaPlayer must be non-null on entry.
         */
        private void releaseMediaPlayer() {
            if (playingHolder != null) {
                updateNonPlayingView(playingHolder);
            }
            mediaPlayer.release();
            mediaPlayer = null;
            playingPosition = -1;

        }
    }


    /**
     * Produces ddMMyyyy followed by HHmmss, a 14-digit name with one-second resolution, used for
     * recording file names.
     */
    public String getcurrentdatetime() {
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        df.setTimeZone(TimeZone.getDefault());
        String formattedDate = df.format(new Date());
        Log.e("currentDate", "" + formattedDate);

        SimpleDateFormat df1 = new SimpleDateFormat("HHmmss", Locale.getDefault());
        df1.setTimeZone(TimeZone.getDefault());
        String formattedtime = df1.format(new Date());
        Log.e("currentDate", "" + formattedtime);

        return (formattedDate + formattedtime);
    }


    // audio recording
    private MediaRecorder recorder = null;
    private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";
    String AudioSavePathInDevice = "";
    /**
     * Both recorder listeners only log, concatenating what and extra without a separator. For
     * example, what 1 and extra 100 log "1100".
     */
    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            Log.e("Audio", "" + what + extra);
        }
    };
    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            Log.e("Audio", "" + what + extra);
        }
    };


    /**
     * Creates the AudioRecorder folder under the app's external music directory if needed. Each
     * call recomputes and overwrites AudioSavePathInDevice, and stopRecording saves whatever value
     * the latest call left.
     */
    private String getFilename() {
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC), AUDIO_RECORDER_FOLDER);

        if (!file.exists()) {
            file.mkdirs();
        }

        AudioSavePathInDevice =
                file.getAbsolutePath() + "/" + getcurrentdatetime() + ".3gp";
        return AudioSavePathInDevice;
    }

    /**
     * The setters run in the order MediaRecorder requires: source, output format, output file,
     * then encoder, followed by prepare and start.
     */
    private void startRecording() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(getFilename());
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOnErrorListener(errorListener);
        recorder.setOnInfoListener(infoListener);
        Log.e("audio", getFilename());
        // Failures are only logged and the recorder stays non-null, so the release of the button
        // still calls stopRecording, whose stop() then throws into its catch.
        try {
            recorder.prepare();
            recorder.start();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops and releases the recorder, then stores an audio to-do (type "2") with the saved file
     * path. stop() throws a RuntimeException when no audio was captured, such as after a very
     * short press. In that case no row is written and the recorder is released.
     */
    private void stopRecording(String tdate) {
        if (null != recorder) {
            try {
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
                pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                DB.todo(pa_db, PreferenceConnector.readString(getContext(), PreferenceConnector.userid, ""), tdate, getcurrenttime(), AudioSavePathInDevice, "0", "2");
                // After saving, the list is rebuilt from today's rows through oncreate.
                tododetails.clear();
                oncreate();
            } catch (RuntimeException stopException) {
                Log.e("stoperror", stopException.toString());
                // The recorder may already be null here when the exception came after its release,
                // such as from the database insert or the reload.
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }

            }
        }
    }

    /**
     * This dd-MM-yyyy form is the format the date queries, the calendar parsing and datepicker all
     * rely on.
     */
    public String getcurrentdate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(new Date());
    }

    public String getcurrenttime() {
        // HH is a 24-hour hour while "a" adds an AM or PM marker, so 2:05 in the afternoon formats
        // as "14:05 PM".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm a", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(new Date());
    }

    /**
     * Marks every date that has a row for the user, and loads a tapped day into the main list.
     */
    public void dialogcalendar() {
        final Dialog calendardialog = new Dialog(getContext());
        calendardialog.setContentView(R.layout.dialog_calendar);
        calendardialog.show();
        CalendarView calendar_view = calendardialog.findViewById(R.id.calendar_view_todo);
        TextView cancel = calendardialog.findViewById(R.id.cancelcalendar);

        // The HashSet removes duplicates, so several rows on one day produce a single marker.
        final HashSet<Date> events = new HashSet<>();
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        Cursor cursor = pa_db.rawQuery("SELECT * FROM ToDoList where user_id = ?", new String[]{String.valueOf(userid)});
        Log.e("todolist", "" + cursor.getCount());

        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    String isfinished = cursor.getString(4);
                    String todoid = cursor.getString(0);
                    String userid = cursor.getString(1);
                    String tdate = cursor.getString(2);
                    String ttime = cursor.getString(3);
                    String todotext = cursor.getString(5);
                    String type = cursor.getString(6);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    try {
                        // The calendar is refreshed after every parsed row. Rows whose tdate does
                        // not parse are logged and skipped.
                        Date date = format.parse(tdate);
                        events.add(date);
                        calendar_view.updateCalendar(events);
                        Log.e("error3", "" + date);
                    } catch (ParseException e) {

                        e.printStackTrace();
                        Log.e("error2", e.toString());
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        pa_db.close();

        calendar_view.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                // Long-pressed days are marked only in this dialog's in-memory set and are not
                // saved to the database.
                events.add(date);
                calendar_view.updateCalendar(events);
                SimpleDateFormat.getDateInstance();
                Log.e("error4", "" + date);
            }

            @Override
            public void setEvents() {
                calendar_view.updateCalendar(events);
            }

            @Override
            public void onclik(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                SimpleDateFormat.getDateInstance();

                todolistdate(format.format(date));
                calendardialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendardialog.cancel();
            }
        });
    }


    /**
     * Same marked calendar, but a tapped day is written into the given text view instead of
     * loading the list. The add-item dialog uses this for its date label.
     */
    public void dialogcalendar(final TextView textView) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_calendar);
        dialog.show();
        CalendarView calendar_view = dialog.findViewById(R.id.calendar_view_todo);
        TextView cancel = dialog.findViewById(R.id.cancelcalendar);

        final HashSet<Date> events = new HashSet<>();
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        Cursor cursor = pa_db.rawQuery("SELECT * FROM ToDoList where user_id = ?", new String[]{String.valueOf(userid)});
        Log.e("todolist", "" + cursor.getCount());

        if (cursor != null && cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    String isfinished = cursor.getString(4);
                    String todoid = cursor.getString(0);
                    String userid = cursor.getString(1);
                    String tdate = cursor.getString(2);
                    String ttime = cursor.getString(3);
                    String todotext = cursor.getString(5);
                    String type = cursor.getString(6);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    try {
                        Date date = format.parse(tdate);
                        events.add(date);
                        calendar_view.updateCalendar(events);
                        Log.e("error3", "" + date);
                    } catch (ParseException e) {

                        e.printStackTrace();
                        Log.e("error2", e.toString());
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        pa_db.close();

        calendar_view.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                events.add(date);
                calendar_view.updateCalendar(events);
                SimpleDateFormat.getDateInstance();
                Log.e("error4", "" + date);
            }

            @Override
            public void setEvents() {
                calendar_view.updateCalendar(events);
            }

            @Override
            public void onclik(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                SimpleDateFormat.getDateInstance();
                // The label receives dd-MM-yyyy text, which the insert then stores unchanged as
                // the row's tdate.
                textView.setText(format.format(date));
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }
}
