/*
 * Runs the reminder screen: a tab strip and a view pager with eleven reminder categories, an add
 * button that opens an entry dialog for the selected category, and a swipeable list of general
 * reminders read from the local SQLite database "personalAssistant_db". On first launch it passes
 * a fixed set of seed rows to the DB helper and then records that in the "personalassistant"
 * preferences; later launches only send those rows' titles again from the string resources. Each
 * entry dialog shares the activity's alarm hour and minute fields with its own time picker, passes
 * the finished row to a DB call and, for most categories, schedules a broadcast to AlarmReceiver
 * through AlarmManager when the chosen date is today. After a save, refreshTab asks the matching
 * pager fragment to reload, and dialogcalendargeneral marks the dates already stored for that
 * category.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;

import in.sixsix.paapp.Fragments.Fragment10;
import in.sixsix.paapp.Fragments.Fragment11;
import in.sixsix.paapp.Fragments.Fragment2;
import in.sixsix.paapp.Fragments.Fragment4;
import in.sixsix.paapp.Fragments.Fragment5;
import in.sixsix.paapp.Fragments.Fragment6;
import in.sixsix.paapp.Fragments.Fragment7;
import in.sixsix.paapp.Fragments.Fragment8;
import in.sixsix.paapp.Fragments.Fragment9;
import in.sixsix.paapp.Fragments.Fragments3;
import in.sixsix.paapp.Fragments.GeneralReminder;
import in.sixsix.paapp.Model.Response.DailyReminderResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.AlarmReceiver;
import in.sixsix.paapp.Utilities.CalendarView;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.MyPagerAdapter;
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

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Three things share one numbering: the tab index, the pager page index and the reminder_type code
 * passed to dialogcalendargeneral. The order is 0 general, 1 water, 2 call, 3 event, 4 bills, 5
 * medicine, 6 shopping, 7 things to do, 8 lifestyle, 9 pet care, 10 family care. Reordering tabs
 * therefore means changing the header chains, the add-button dispatch, refreshTab's cases, the
 * fragment order in addingFragmentsTOpagerAdapter and the calendar branches together, or dialogs
 * will save into one category while a different page is shown.
 */
public class Daily_ReminderActivity extends AppCompatActivity {

    /**
     * Lists the DailyReminder rows of the current user. getreminder fills it, and the
     * swipe-to-delete helper built in oncreate is attached to it. It is separate from the pager
     * pages, so refreshTab does not reload it; only getreminder does.
     */
    RecyclerView dailyreminderlist;
    /**
     * Created again by getreminder, and only when rows exist, so it stays null until the first
     * load that finds at least one row. The swipe handler calls its notify methods to animate a
     * removal or to redraw a row after a cancelled delete.
     */
    RecyclerViewreminderAdapter viewreminderAdapter;
    /**
     * Hour (0 to 23) and minute used for the alarm of whichever entry dialog is open. The add
     * button seeds both with the current time and each dialog's time picker overwrites them. Every
     * save handler reads these two fields rather than parsing the time text shown in the dialog,
     * so the stored hour and minute and the shown text can differ in format.
     */
    int alarmhour, alarmminute;
    /**
     * Reassigned by openOrCreateDatabase before each read or write, so it always refers to the
     * most recent handle. getreminder, dialogcalendargeneral and the first-run seeding close the
     * handle they opened once they finish.
     */
    SQLiteDatabase pa_db;
    /**
     * Read once in oncreate from PreferenceConnector, with "" as the default. Every query in this
     * class filters on it and every DB call receives it, so all rows shown and all rows sent
     * belong to this one id.
     */
    String userid;
    /**
     * Backing list for viewreminderAdapter. The adapter keeps this same list object, so
     * getreminder's clear() and the swipe handler's remove() change what the adapter shows. Index
     * i in this list is adapter position i, which is how a swiped row finds its reminder id.
     */
    ArrayList<DailyReminderResponseModel.reminderdetails> reminderdetails = new ArrayList<>();
    FrameLayout container;
    int mYear, mMonth, mDay;
    String chosenDate;
    /**
     * Start values for the time picker, refreshed to the current time each time a picker opens, so
     * every picker opens on "now" rather than on an earlier pick.
     */
    int mHour, mMinute;
    /**
     * Header text. It is set from the launching position in oncreate and again on every tab
     * selection, using the same mapping in both places.
     */
    TextView daily_header;
    /**
     * addreminder is hidden on the water tab; its click opens the dialog for the selected tab.
     * back only calls onBackPressed.
     */
    ImageView addreminder, back;
    private String[] titles = {"General", "Water", "Call", "Event", "Bills", "Medicine", "Shopping", "Things Todo", "Life Style", "Pet care"};
    private int[] navIcons = {
            R.drawable.generalrem,
            R.drawable.generalrem,
            R.drawable.generalrem,
            R.drawable.generalrem,
            R.drawable.generalrem,
            R.drawable.generalrem,
            R.drawable.generalrem,
            R.drawable.generalrem,
            R.drawable.generalrem,
            R.drawable.generalrem,
    };
    /**
     * The pager and the tab strip are kept in step by the listeners set up in oncreate. Because
     * both list the categories in the same order, page i and tab i show the same category.
     */
    ViewPager view_pager;
    MyPagerAdapter pagerAdapter;
    TabLayout tab_layout;
    /**
     * These are fields rather than locals because onActivityResult writes the picked contact's
     * name and number into them after the contact picker returns. inserbottomsheetcallreminder
     * reassigns both each time its dialog opens, so they point at the views of the newest call
     * dialog.
     */
    EditText callname;
    /**
     * Day-of-month text from the last date tapped in dialogcalendargeneral, without zero padding,
     * for example "7" for the seventh. It is passed to the pet care, family care, bill and
     * things-to-do DB calls. It is not reset per dialog, so a save without a date pick sends the
     * value from an earlier pick in this activity, or null if no date was ever tapped.
     */
    String days;
    EditText callnumber;

    /**
     * The three steps must run in this order. Views can be bound only after setContentView.
     * oncreate reads and configures those bound views. The click listeners are attached last, once
     * the tabs they inspect exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.daily_reminder);

        findviewbyid();
        oncreate();
        onclicklistener();

    }

    /**
     * Binds the views of R.layout.daily_reminder. An id that is missing from that layout leaves
     * its field null, and the first use in oncreate would then throw.
     */
    public void findviewbyid() {
        addreminder = (ImageView) findViewById(R.id.addreminder1);
        back = (ImageView) findViewById(R.id.back);
        dailyreminderlist = (RecyclerView) findViewById(R.id.dailyreminderlist);
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        daily_header = (TextView) findViewById(R.id.daily_header);
    }

    private void ShowIntro(String usageId, String message, int viewId, int num) {

        new GuideView.Builder(this)
                .setTitle(usageId)
                .setContentText(message)
                .setTargetView(findViewById(viewId))
                .setContentTextSize(12)
                .setTitleTextSize(14)
                .setDismissType(DismissType.anywhere)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                    }
                })
                .build()
                .show();
    }

    /**
     * Sets the header for the requested category, then seeds or relabels the fixed database rows,
     * builds the eleven tabs and pages and links them, loads the general reminder list, attaches
     * swipe-to-delete and finally moves to the requested page. The seeding must finish before any
     * page is shown, since the pages read the same tables.
     */
    public void oncreate() {

        // getExtras() returns null when the starting intent carries no extras, and the next line
        // would then throw, so callers must send "position". If extras exist but the key is
        // missing, getInt gives 0, which selects the General tab.
        Bundle bundle = getIntent().getExtras();
        int pos = bundle.getInt("position");

        // Maps positions 0 to 10 to the header strings. Any other value leaves the header as the
        // layout set it. onTabSelected repeats this mapping, and the two chains must stay in step.
        if (pos == 0) {
            daily_header.setText(getResources().getString(R.string.general1));
        } else if (pos == 1) {
            daily_header.setText(getResources().getString(R.string.water1));
        } else if (pos == 2) {
            daily_header.setText(getResources().getString(R.string.call1));
        } else if (pos == 3) {
            daily_header.setText(getResources().getString(R.string.event1));
        } else if (pos == 4) {
            daily_header.setText(getResources().getString(R.string.bills1));
        } else if (pos == 5) {
            daily_header.setText(getResources().getString(R.string.medicine1));
        } else if (pos == 6) {
            daily_header.setText(getResources().getString(R.string.shopping1));
        } else if (pos == 7) {
            daily_header.setText(getResources().getString(R.string.thingstodo1));
        } else if (pos == 8) {
            daily_header.setText(getResources().getString(R.string.lifestyle1));
        } else if (pos == 9) {
            daily_header.setText(getResources().getString(R.string.petcare1));
        } else if (pos == 10) {
            daily_header.setText(getResources().getString(R.string.familycare1));
        }

        userid = PreferenceConnector.readString(Daily_ReminderActivity.this, PreferenceConnector.userid, "");

        // The "dailyreminder" key in this preferences file marks that the seed rows were already
        // sent. It is written only at the end of the else branch, after every seeding call has
        // returned.
        SharedPreferences pref = getSharedPreferences("personalassistant",
                MODE_PRIVATE);

        // Later launches: the titles are resolved again from the current string resources, and
        // each one is passed with its row number and key column name to DB.update. Nothing else in
        // those rows is sent again.
        if (pref.contains("dailyreminder")) {
            // Bill and family-care titles come in pairs by i: 1 electricity and parent, 2 internet
            // and maternity, 3 house and wife, 4 water bill and childern (the resource names as
            // they stand). The row numbers 1 to 4 follow the same title order as the seeding loop
            // in the else branch, which runs i from 0 to 3.
            for (int i = 1; i <= 4; i++) {
                String title = "";
                String title1 = "";
                if (i == 1) {
                    title = getResources().getString(R.string.electricity);
                    title1 = getResources().getString(R.string.parent);
                } else if (i == 2) {
                    title = getResources().getString(R.string.internet);
                    title1 = getResources().getString(R.string.maternity);
                } else if (i == 3) {
                    title = getResources().getString(R.string.house);
                    title1 = getResources().getString(R.string.wife);
                } else if (i == 4) {
                    title = getResources().getString(R.string.waterbill);
                    title1 = getResources().getString(R.string.childern);
                } else {
                    title = getResources().getString(R.string.electricity);
                    title1 = getResources().getString(R.string.parent);
                }

                // A new handle is opened before each DB.update call. The ContentValues carry only
                // "title", and the row number i goes with the key column name "billid", or
                // "familyid" for the family-care table.
                pa_db = openOrCreateDatabase("personalAssistant_db",
                        MODE_PRIVATE, null);
                ContentValues values = new ContentValues();
                values.put("title", title);
                DB.update(pa_db, "BillReminder", values, i, "billid");

                pa_db = openOrCreateDatabase("personalAssistant_db",
                        MODE_PRIVATE, null);
                ContentValues values1 = new ContentValues();
                values1.put("title", title1);
                DB.update(pa_db, "FamilyCareReminder", values1, i, "familyid");
            }

            // Runs i from 1 to 8, but only 1 to 7 pass the inner check, so i = 8 does nothing. The
            // seven lifestyle titles, wake up through sleep, each go to DB.update with row number
            // i and the key column "lifeid". The exercise string is only the starting value before
            // the chain picks the title.
            for (int i = 1; i <= 8; i++) {
                if (i < 8) {
                    String title = getResources().getString(R.string.exercise);

                    if (i == 1) {
                        title = getResources().getString(R.string.wakeup);
                    } else if (i == 2) {
                        title = getResources().getString(R.string.exercise);
                    } else if (i == 3) {
                        title = getResources().getString(R.string.breakfast);
                    } else if (i == 4) {
                        title = getResources().getString(R.string.lunch);
                    } else if (i == 5) {
                        title = getResources().getString(R.string.snack);
                    } else if (i == 6) {
                        title = getResources().getString(R.string.dinner);
                    } else if (i == 7) {
                        title = getResources().getString(R.string.sleep);
                    }

                    pa_db = openOrCreateDatabase("personalAssistant_db",
                            MODE_PRIVATE, null);
                    ContentValues values = new ContentValues();
                    values.put("title", title);
                    DB.update(pa_db, "LifestyleReminder", values, i, "lifeid");
                }
            }
        } else {
            // First launch. A single handle is opened for every seeding call and closed once the
            // loops finish.
            pa_db = openOrCreateDatabase("personalAssistant_db",
                    MODE_PRIVATE, null);

            // One loop of 48 passes produces three kinds of seed call. Every pass sends a water
            // row named "check1" to "check48". Passes 1 to 24 also send a medicine row with the
            // same name. Passes 1 to 7 send a lifestyle row. The water and medicine calls pass
            // "0", "0" and today's date from getcurrentdate().
            for (int i = 1; i <= 48; i++) {
                DB.waterreminder(pa_db, "check" + i,
                        "0", "0", Daily_ReminderActivity.this.getcurrentdate());

                if (i <= 24) {
                    DB.medreminder(pa_db, "check" + i,
                            "0", "0", Daily_ReminderActivity.this.getcurrentdate());
                }
                if (i < 8) {
                    String title = getResources().getString(R.string.exercise);

                    if (i == 1) {
                        title = getResources().getString(R.string.wakeup);
                    } else if (i == 2) {
                        title = getResources().getString(R.string.exercise);
                    } else if (i == 3) {
                        title = getResources().getString(R.string.breakfast);
                    } else if (i == 4) {
                        title = getResources().getString(R.string.lunch);
                    } else if (i == 5) {
                        title = getResources().getString(R.string.snack);
                    } else if (i == 6) {
                        title = getResources().getString(R.string.dinner);
                    } else if (i == 7) {
                        title = getResources().getString(R.string.sleep);
                    }

                    // Each lifestyle seed is sent with the time text "06:00", today's date, flag
                    // "0", hour 6, minute 0 and a final 0. This is the same argument order the
                    // lifestyle dialog uses later.
                    DB.lifestylereminder(pa_db,
                            userid, title, "06:00", getcurrentdate(), "0", 6, 0, 0);
                }
            }

            // Sends four bill rows and four family-care rows, in the title order that the
            // relabelling branch expects for ids 1 to 4. Each call passes the time "06:00", hour
            // 6, minute 0, flag "0", the two-digit day of month from getcurrentdate2(), and a
            // final "0".
            for (int i = 0; i < 4; i++) {
                String title = "";
                String title1 = "";

                if (i == 0) {
                    title = getResources().getString(R.string.electricity);
                    title1 = getResources().getString(R.string.parent);
                } else if (i == 1) {
                    title = getResources().getString(R.string.internet);
                    title1 = getResources().getString(R.string.maternity);
                } else if (i == 2) {
                    title = getResources().getString(R.string.house);
                    title1 = getResources().getString(R.string.wife);
                } else if (i == 3) {
                    title = getResources().getString(R.string.waterbill);
                    title1 = getResources().getString(R.string.childern);
                } else {
                    title = getResources().getString(R.string.electricity);
                    title1 = getResources().getString(R.string.parent);
                }

                DB.billreminder(pa_db,
                        userid, title, Daily_ReminderActivity.this.getcurrentdate(),
                        "06:00", 6, 0, "0", getcurrentdate2(), "0");

                DB.familycarereminder(pa_db, userid, title1, getcurrentdate(), "06:00",
                        6, 0, "0", getcurrentdate2(), "0");
            }

            pa_db.close();

            // commit() writes the flag synchronously, so it is stored before the tabs are built.
            // If the activity stops before this line runs, the flag is still absent and the next
            // launch takes the seeding branch again.
            SharedPreferences.Editor preferences = getSharedPreferences("personalassistant", MODE_PRIVATE).edit();
            preferences.putBoolean("dailyreminder", true);
            preferences.commit();
        }

        // Eleven tabs are added in category order. The icon calls below address indexes 0 to 10,
        // so they depend on every addTab above having run; getTabAt returns null for an index that
        // does not exist.
        tab_layout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.general)));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.water)));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.call)));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.event)));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.bills)));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.medicine)));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.shopping)));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.thingstodo)));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.lifestyle)));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.petcare)));
        tab_layout.addTab(tab_layout.newTab().setText(getResources().getString(R.string.familycare)));

        tab_layout.getTabAt(0).setIcon(R.drawable.generalrem);
        tab_layout.getTabAt(1).setIcon(R.drawable.water2);
        tab_layout.getTabAt(2).setIcon(R.drawable.callrem);
        tab_layout.getTabAt(3).setIcon(R.drawable.event2);
        tab_layout.getTabAt(4).setIcon(R.drawable.billrem);
        tab_layout.getTabAt(5).setIcon(R.drawable.medicinerem);
        tab_layout.getTabAt(6).setIcon(R.drawable.shopperrem);
        tab_layout.getTabAt(7).setIcon(R.drawable.eventrem);
        tab_layout.getTabAt(8).setIcon(R.drawable.lifestylerem);
        tab_layout.getTabAt(9).setIcon(R.drawable.petrem);
        tab_layout.getTabAt(10).setIcon(R.drawable.family);

        // The pager receives the eleven fragments in the same order as the tabs, so a tab position
        // and a page index can be used interchangeably anywhere in this class.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        addingFragmentsTOpagerAdapter();
        view_pager.setAdapter(pagerAdapter);

        // Swipes on the pager select the matching tab through this listener, and that selection in
        // turn runs onTabSelected below. Taps on a tab go the other way, through setCurrentItem,
        // so each gesture keeps both widgets in step.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager, then updates the header and the add button, so a tap on a tab
                // and a swipe on the pager end in the same state.
                view_pager.setCurrentItem(tab.getPosition());

                if (tab.getPosition() == 0) {
                    daily_header.setText(getResources().getString(R.string.general1));
                } else if (tab.getPosition() == 1) {
                    daily_header.setText(getResources().getString(R.string.water1));
                } else if (tab.getPosition() == 2) {
                    daily_header.setText(getResources().getString(R.string.call1));
                } else if (tab.getPosition() == 3) {
                    daily_header.setText(getResources().getString(R.string.event1));
                } else if (tab.getPosition() == 4) {
                    daily_header.setText(getResources().getString(R.string.bills1));
                } else if (tab.getPosition() == 5) {
                    daily_header.setText(getResources().getString(R.string.medicine1));
                } else if (tab.getPosition() == 6) {
                    daily_header.setText(getResources().getString(R.string.shopping1));
                } else if (tab.getPosition() == 7) {
                    daily_header.setText(getResources().getString(R.string.thingstodo1));
                } else if (tab.getPosition() == 8) {
                    daily_header.setText(getResources().getString(R.string.lifestyle1));
                } else if (tab.getPosition() == 9) {
                    daily_header.setText(getResources().getString(R.string.petcare1));
                } else if (tab.getPosition() == 10) {
                    daily_header.setText(getResources().getString(R.string.familycare1));
                }

                // The water tab (index 1) has no entry dialog, so the add button is hidden there.
                // Every other tab, medicine included, shows it.
                if (tab.getPosition() == 1) {
                    addreminder.setVisibility(View.GONE);
                } else {
                    addreminder.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Loads the general reminder list before the swipe helper is attached. The helper reads
        // reminderdetails and viewreminderAdapter only when a swipe happens, not at the moment it
        // is attached.
        getreminder();

        // Only left swipes are enabled, and the drag flags are 0. onMove returns false, so rows
        // cannot be reordered by dragging.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                final int position = viewHolder.getAdapterPosition(); //get position which is swipe

                if (direction == ItemTouchHelper.LEFT) {    //if swipe left

                    AlertDialog.Builder builder = new AlertDialog.Builder(Daily_ReminderActivity.this); //alert for confirm to delete
                    builder.setMessage(getResources().getString(R.string.suredelete));    //set message

                    builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() { //when click on DELETE
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            viewreminderAdapter.notifyItemRemoved(position);    //item removed from recyclerview

                            // The reminder's alarm is cancelled by building a PendingIntent that
                            // matches the one it was scheduled with: the same AlarmReceiver
                            // component and request code reminder id plus 10000, so id 7 gives
                            // 10007. Extras take no part in PendingIntent matching, so the bare
                            // intent is enough. The id must be an integer string, or parseInt
                            // throws before the row is deleted.
                            pa_db = openOrCreateDatabase("personalAssistant_db",
                                    MODE_PRIVATE, null);

                            String reminderidhead = reminderdetails.get(position).getReminder_id();
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Daily_ReminderActivity.this, Integer.parseInt(reminderidhead) + 10000, new Intent(Daily_ReminderActivity.this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                            ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(pendingIntent);

                            // Deletes the row whose reminder_id is the id read from column 0 in
                            // getreminder. The in-memory entry is removed right after, so list
                            // indexes stay aligned with the adapter positions.
                            pa_db.execSQL("delete from DailyReminder where reminder_id=" + reminderidhead + ";");

                            reminderdetails.remove(position);  //then remove item
                        }
                    }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {  //not removing items if cancel is done
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            viewreminderAdapter.notifyItemChanged(position);    //notifies the RecyclerView Adapter that the item at this position must be drawn again.
                            viewreminderAdapter.notifyItemRangeChanged(position, viewreminderAdapter.getItemCount());   //notifies the RecyclerView Adapter that positions of element in adapter has been changed from position(removed element index to end of list), please update it.
                        }
                    }).show();  //show alert dialog
                }
            }

        };
        // The swipe callback takes effect only once it is attached to the list.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(dailyreminderlist);

        // Moves to the page the launching intent asked for. When pos is not 0, setCurrentItem
        // changes the page, and the page listener then selects that tab. That selection runs
        // onTabSelected, which sets the header and the add-button visibility for the page, for
        // example hiding the button when pos is 1.
        tab_layout.setScrollPosition(pos, pos, true);
        view_pager.setCurrentItem(pos, true);
    }


    /**
     * Wires the back arrow and the add button. Which dialog the add button opens depends on the
     * tab selected at the moment of the click, not the tab that was selected at launch.
     */
    public void onclicklistener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        addreminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each dialog shows the current time until the picker is used, so its alarm starts
                // from that time too.
                Calendar now = Calendar.getInstance();
                alarmhour = now.get(Calendar.HOUR_OF_DAY);
                alarmminute = now.get(Calendar.MINUTE);

                // Dispatches by tab index: 0 general, 2 call, 3 event, 4 bills, 6 shopping, 7
                // things to do, 8 lifestyle, 9 pet care, 10 family care. Tabs 1 and 5 have no
                // branch, so on those tabs the click only resets the alarm time fields.
                if (tab_layout.getSelectedTabPosition() == 0) {
                    insetbottomsheetdailyreminder();

                } else if (tab_layout.getSelectedTabPosition() == 6) {
                    insertbottomsheetshoppingreminder();

                } else if (tab_layout.getSelectedTabPosition() == 8) {
                    inserbottomsheetlifestylereminder();

                } else if (tab_layout.getSelectedTabPosition() == 3) {
                    insertbottomsheeteventsreminder();

                } else if (tab_layout.getSelectedTabPosition() == 7) {
                    insertbottomsheetthingstodo();

                } else if (tab_layout.getSelectedTabPosition() == 2) {
                    inserbottomsheetcallreminder();

                } else if (tab_layout.getSelectedTabPosition() == 4) {
                    insertbottomsheetbillreminder();

                } else if (tab_layout.getSelectedTabPosition() == 10) {
                    inserbottomsheetfamilcarereminder();
                } else if (tab_layout.getSelectedTabPosition() == 9) {
                    insertbottomsheetpetcarereminder();

                }

            }
        });


    }

    /**
     * Rebuilds reminderdetails from every DailyReminder row of the current user. If any rows
     * exist, it attaches a new adapter and scrolls to the last one. Columns are read by position:
     * 0 id, 1 title, 2 text, 3 mode, 4 type, 5 date, 6 time, 7 rweek. Any change to the table's
     * column order must be mirrored here and in the type 0 branch of dialogcalendargeneral.
     */
    public void getreminder() {
        pa_db = openOrCreateDatabase("personalAssistant_db",
                MODE_PRIVATE, null);

        // The list is cleared first so that a reload never duplicates rows. removeAllViews drops
        // the old row views before a new adapter draws.
        reminderdetails.clear();
        dailyreminderlist.removeAllViews();
        Cursor c = pa_db.rawQuery("SELECT  * FROM DailyReminder where user_id = ? ", new String[]{userid});
        // An empty result skips the loop. moveToFirst is checked because the do-while reads the
        // first row before it advances.
        if (c != null && c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String remindertype = c.getString(4);
                    String reminderid = c.getString(0);
                    String remindertitle = c.getString(1);
                    String remindertext = c.getString(2);
                    String mode = c.getString(3);
                    String rdate = c.getString(5);
                    String rtime = c.getString(6);
                    String rweek = c.getString(7);

                    reminderdetails.add(new DailyReminderResponseModel.reminderdetails(reminderid, remindertitle, remindertext, mode, remindertype, rdate, rtime, rweek));
                } while (c.moveToNext());
            }
        }

        c.close();
        pa_db.close();
        // With zero rows, no adapter is created and only the count 0 is logged. The adapter that
        // was attached before still holds the now-cleared list.
        if (reminderdetails.size() > 0) {
            viewreminderAdapter = new RecyclerViewreminderAdapter(Daily_ReminderActivity.this, reminderdetails);
            dailyreminderlist.setLayoutManager(new LinearLayoutManager(Daily_ReminderActivity.this));
            dailyreminderlist.setAdapter(viewreminderAdapter);
            // Scrolls to index size minus one, the last row read. The size check above guarantees
            // that index is at least 0.
            dailyreminderlist.scrollToPosition(reminderdetails.size() - 1);

        } else {
            Log.e("dailytracker", "" + reminderdetails.size());
        }

    }


    /**
     * Opens the things-to-do layout for a pet care reminder, prefilled with today's date and the
     * current time. A save with today's date calls DB.petcarereminder with flag "1" and may
     * schedule an alarm under request code 8000. Any other date sends flag "0" and schedules
     * nothing. Both calls end with days and "1".
     */
    public void insertbottomsheetpetcarereminder() {
        final Dialog reminder = new Dialog(Daily_ReminderActivity.this);
        reminder.setContentView(R.layout.dialog_things);
        // Touching outside closes the dialog without saving. alarmhour and alarmminute keep
        // whatever the picker last set until the add button resets them.
        reminder.setCanceledOnTouchOutside(true);

        LinearLayout thingsdate = (LinearLayout) reminder.findViewById(R.id.thingstodo_date);
        LinearLayout thingstime = (LinearLayout) reminder.findViewById(R.id.thingstodo_time);
        TextView thingsdate1 = (TextView) reminder.findViewById(R.id.thingsdate);
        TextView thingstime1 = (TextView) reminder.findViewById(R.id.thingstime);
        EditText thingstodo = (EditText) reminder.findViewById(R.id.thingstodotitle);

        Button setthingstodo = (Button) reminder.findViewById(R.id.setthingstodo);

        // Both fields start filled, so the empty checks on save pass unless the text has been
        // cleared. If the picker is never used, the text from getcurrenttime is what gets passed
        // as the time, while the alarm uses the hour and minute captured when the add button was
        // pressed.
        thingsdate1.setText(getcurrentdate());
        thingstime1.setText(getcurrenttime());

        thingsdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                chosenDate = "";
                // Calendar type 9 marks the dates already in PetCareReminder. A tap writes the
                // chosen date into thingsdate1 as a two-digit day and month with a four-digit
                // year, and sets days.
                dialogcalendargeneral(thingsdate1, 9);

            }
        });

        thingstime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                // The picker opens at the current time in 24-hour mode, as the last argument is
                // true.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Daily_ReminderActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                // The shown text is not zero-padded, so 9 h 5 min becomes "9:5".
                                // getcurrenttime's text, by contrast, is padded and has an AM/PM
                                // marker.
                                thingstime1.setText(hour + ":" + minute);

                                // alarmhour and alarmminute are activity fields shared by every
                                // dialog. If the picker is not used in this dialog, they hold the
                                // time at which the dialog was opened.
                                alarmhour = hour;
                                alarmminute = minute;

                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });

        setthingstodo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in the order date, time, title, and the first empty field stops the
                // save. Date and time start filled, so usually only the title can fail.
                if (thingsdate1.getText().toString().equalsIgnoreCase("") && thingsdate1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kinddate), Toast.LENGTH_SHORT).show();
                } else if (thingstime1.getText().toString().equalsIgnoreCase("") && thingstime1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kindseltime), Toast.LENGTH_SHORT).show();
                } else if (thingstodo.getText().toString().equalsIgnoreCase("") && thingstodo.getText().toString().isEmpty()) {
                    thingstodo.setError(getResources().getString(R.string.kindremtitle));
                } else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

                    // Today is detected by comparing the date text with getcurrentdate(). Both use
                    // the day-month-year pattern with dashes, so a calendar tap on today's date
                    // also matches.
                    if (thingsdate1.getText().toString().equalsIgnoreCase(getcurrentdate())) {
                        DB.petcarereminder(pa_db, userid, thingstodo.getText().toString(),
                                thingsdate1.getText().toString(), thingstime1.getText().toString(),
                                alarmhour, alarmminute, "1", days, "1");

                        // The alarm time is today at alarmhour:alarmminute, and seconds and
                        // milliseconds keep their current values. For example, at 14:30 a pick of
                        // 15:05 lies after now, so an alarm is set. A pick of 9:00 lies before
                        // now, so the row is still sent with flag "1" but no alarm is scheduled.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                        calendar.set(Calendar.MINUTE, alarmminute);
                        Calendar c = Calendar.getInstance();
                        if (calendar.getTimeInMillis() > c.getTimeInMillis()) {

                            Intent intent = new Intent(Daily_ReminderActivity.this, AlarmReceiver.class);
                            intent.putExtra("title", "PetCare Reminder");
                            intent.putExtra("body", thingstodo.getText().toString());
                            intent.putExtra("type", "petcarereminder");
                            // Request code 8000 is fixed and FLAG_UPDATE_CURRENT returns the same
                            // PendingIntent with its extras replaced. Scheduling another pet care
                            // alarm therefore replaces the pending one rather than adding a
                            // second.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Daily_ReminderActivity.this, 8000,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // Get the AlarmManager service
                            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                            // Uses exact, idle-capable scheduling on API 23 and up, plain exact
                            // scheduling on API 19 to 22, and set() below API 19, where set() is
                            // already exact.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            }
                        }
                    } else {
                        // A date other than today, past or future, is sent with flag "0" and gets
                        // no alarm from this screen.
                        DB.petcarereminder(pa_db, userid, thingstodo.getText().toString(),
                                thingsdate1.getText().toString(), thingstime1.getText().toString(),
                                alarmhour, alarmminute, "0", days, "1");
                    }

                    // refreshTab(9) reloads the fragment at the pager's current page, cast to
                    // Fragment10. This dialog opens only from tab 9, so that page is expected to
                    // be showing. setCurrentItem then keeps page 9 selected.
                    refreshTab(9);
                    view_pager.setCurrentItem(9);

                    reminder.dismiss();
                }

            }
        });
        reminder.show();

    }


    /**
     * Reuses the bill dialog layout for a family care reminder. The flow matches the pet care
     * dialog, with calendar type 10, DB.familycarereminder, alarm request code 7000 and the type
     * extra "familycarereminder".
     */
    public void inserbottomsheetfamilcarereminder() {
        final Dialog billreminder = new Dialog(Daily_ReminderActivity.this);
        billreminder.setContentView(R.layout.dialog_bill);
        billreminder.setCanceledOnTouchOutside(true);

        LinearLayout billdate = (LinearLayout) billreminder.findViewById(R.id.bill_date);
        LinearLayout billtime = (LinearLayout) billreminder.findViewById(R.id.bill_time);
        TextView billdate1 = (TextView) billreminder.findViewById(R.id.billdate);
        TextView billtime1 = (TextView) billreminder.findViewById(R.id.billtime);
        EditText billtitle1 = (EditText) billreminder.findViewById(R.id.billtitle);
        Button setbill = (Button) billreminder.findViewById(R.id.setbill);

        // Prefilled with today's date and the current time. Those are the values sent when the
        // user changes neither field.
        billdate1.setText(getcurrentdate());
        billtime1.setText(getcurrenttime());

        billdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                chosenDate = "";
                // Type 10 marks the dates stored in FamilyCareReminder for this user.
                dialogcalendargeneral(billdate1, 10);

            }
        });

        billtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(Daily_ReminderActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                billtime1.setText(hour + ":" + minute);

                                alarmhour = hour;
                                alarmminute = minute;

                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });

        setbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Date, time and title are checked in that order. A failure shows a toast for the
                // two pickers and an inline error for the title.
                if (billdate1.getText().toString().equalsIgnoreCase("") && billdate1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kinddate), Toast.LENGTH_SHORT).show();
                } else if (billtime1.getText().toString().equalsIgnoreCase("") && billtime1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kindseltime), Toast.LENGTH_SHORT).show();
                } else if (billtitle1.getText().toString().equalsIgnoreCase("") && billtitle1.getText().toString().isEmpty()) {
                    billtitle1.setError(getResources().getString(R.string.kindremtitle));
                } else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

                    // Flag "1" goes with today's date and "0" with any other date. days and "1"
                    // fill the last two arguments in both calls.
                    if (billdate1.getText().toString().equalsIgnoreCase(getcurrentdate())) {
                        DB.familycarereminder(pa_db, userid, billtitle1.getText().toString(),
                                billdate1.getText().toString(), billtime1.getText().toString(),
                                alarmhour, alarmminute, "1", days, "1");

                        Log.e("mhour", "" + alarmhour);
                        Log.e("mMinute", "" + alarmminute);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                        calendar.set(Calendar.MINUTE, alarmminute);

                        Calendar c = Calendar.getInstance();

                        // A time at or before the current moment schedules nothing, but the row
                        // has already been sent with flag "1".
                        if (calendar.getTimeInMillis() > c.getTimeInMillis()) {

                            Intent intent = new Intent(Daily_ReminderActivity.this, AlarmReceiver.class);
                            intent.putExtra("title", "FamilyCare Reminder");
                            intent.putExtra("body", billtitle1.getText().toString());
                            intent.putExtra("type", "familycarereminder");

                            // Request code 7000 keeps family care alarms apart from the other
                            // categories. A newer family care alarm replaces the pending one
                            // because the PendingIntent matches.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Daily_ReminderActivity.this, 7000,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // Get the AlarmManager service
                            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            }
                        }
                    } else {
                        DB.familycarereminder(pa_db, userid, billtitle1.getText().toString(),
                                billdate1.getText().toString(), billtime1.getText().toString(),
                                alarmhour, alarmminute, "0", days, "1");
                    }

                    // Refreshes and shows page 10, the family care page that opened this dialog.
                    refreshTab(10);
                    view_pager.setCurrentItem(10);

                    billreminder.dismiss();
                }

            }
        });
        billreminder.show();

    }


    /**
     * Bill dialog. Calendar type 4 marks BillReminder dates, a save calls DB.billreminder, and a
     * same-day time still ahead schedules an alarm under request code 6000 with the type extra
     * "billreminder".
     */
    public void insertbottomsheetbillreminder() {
        final Dialog billreminder = new Dialog(Daily_ReminderActivity.this);
        billreminder.setContentView(R.layout.dialog_bill);
        billreminder.setCanceledOnTouchOutside(true);

        LinearLayout billdate = (LinearLayout) billreminder.findViewById(R.id.bill_date);
        LinearLayout billtime = (LinearLayout) billreminder.findViewById(R.id.bill_time);
        TextView billdate1 = (TextView) billreminder.findViewById(R.id.billdate);
        TextView billtime1 = (TextView) billreminder.findViewById(R.id.billtime);
        EditText billtitle1 = (EditText) billreminder.findViewById(R.id.billtitle);
        Button setbill = (Button) billreminder.findViewById(R.id.setbill);

        billdate1.setText(getcurrentdate());
        billtime1.setText(getcurrenttime());

        billdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                chosenDate = "";
                // Type 4 loads BillReminder, whose date sits in column 3.
                dialogcalendargeneral(billdate1, 4);

            }
        });

        billtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(Daily_ReminderActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                billtime1.setText(hour + ":" + minute);

                                alarmhour = hour;
                                alarmminute = minute;

                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });

        setbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The validation order and messages are the same as in the family care dialog:
                // date, time, then title.
                if (billdate1.getText().toString().equalsIgnoreCase("") && billdate1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kinddate), Toast.LENGTH_SHORT).show();
                } else if (billtime1.getText().toString().equalsIgnoreCase("") && billtime1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kindseltime), Toast.LENGTH_SHORT).show();
                } else if (billtitle1.getText().toString().equalsIgnoreCase("") && billtitle1.getText().toString().isEmpty()) {
                    billtitle1.setError(getResources().getString(R.string.kindremtitle));
                } else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

                    if (billdate1.getText().toString().equalsIgnoreCase(getcurrentdate())) {
                        // days fills the same argument slot that the seeding loop fills with
                        // getcurrentdate(), and "1" is the last argument here as well.
                        DB.billreminder(pa_db, userid, billtitle1.getText().toString(),
                                billdate1.getText().toString(), billtime1.getText().toString(),
                                alarmhour, alarmminute, "1", days, "1");

                        Log.e("mhour", "" + alarmhour);
                        Log.e("mMinute", "" + alarmminute);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                        calendar.set(Calendar.MINUTE, alarmminute);

                        Calendar c = Calendar.getInstance();

                        // Compares epoch milliseconds. Equal times do not count as later, so a
                        // pick of the current minute usually schedules nothing.
                        if (calendar.getTimeInMillis() > c.getTimeInMillis()) {

                            Intent intent = new Intent(Daily_ReminderActivity.this, AlarmReceiver.class);
                            intent.putExtra("title", "Bill Reminder");
                            intent.putExtra("body", billtitle1.getText().toString());
                            // Each category sends its own "type" extra, here "billreminder",
                            // together with a fixed title and the entered bill title as the body.
                            intent.putExtra("type", "billreminder");
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Daily_ReminderActivity.this, 6000,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // Get the AlarmManager service
                            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            }
                        }
                    } else {
                        DB.billreminder(pa_db, userid, billtitle1.getText().toString(),
                                billdate1.getText().toString(), billtime1.getText().toString(),
                                alarmhour, alarmminute, "0", days, "1");
                    }

                    // Refreshes and shows page 4, the bills page.
                    refreshTab(4);
                    view_pager.setCurrentItem(4);

                    billreminder.dismiss();
                }

            }
        });
        billreminder.show();

    }

    /**
     * Call dialog. Title and phone number are required. The contact picker can fill the name and
     * number, and a same-day time still ahead schedules request code 5000, whose body extra is the
     * number. A save calls DB.callreminder with the flag, the number and the name.
     */
    public void inserbottomsheetcallreminder() {
        final Dialog callreminder = new Dialog(Daily_ReminderActivity.this);
        callreminder.setContentView(R.layout.dialog_call);
        callreminder.setCanceledOnTouchOutside(true);

        LinearLayout calldate = (LinearLayout) callreminder.findViewById(R.id.call_date);
        LinearLayout calltime = (LinearLayout) callreminder.findViewById(R.id.call_time);
        TextView calldate1 = (TextView) callreminder.findViewById(R.id.calldate);
        TextView calltime1 = (TextView) callreminder.findViewById(R.id.calltime);
        EditText calltitle = (EditText) callreminder.findViewById(R.id.calltitle);
        // Assigned to the fields each time so that onActivityResult, which runs later, writes into
        // this dialog's views.
        callnumber = (EditText) callreminder.findViewById(R.id.callnumber);
        callname = (EditText) callreminder.findViewById(R.id.callname);
        ImageView openlist = (ImageView) callreminder.findViewById(R.id.opencontact);
        Button setcall = (Button) callreminder.findViewById(R.id.setcall);

        calldate1.setText(getcurrentdate());
        calltime1.setText(getcurrenttime());

        // Launches the system contact picker with request code 1. onActivityResult handles only
        // that code.
        openlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, 1);
            }
        });

        calldate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                chosenDate = "";
                // Type 2 loads CallReminder, whose date is in column 3.
                dialogcalendargeneral(calldate1, 2);

            }
        });

        calltime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(Daily_ReminderActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                // The text is unpadded ("9:5"), while alarmhour and alarmminute
                                // keep the exact numbers.
                                calltime1.setText(hour + ":" + minute);

                                alarmhour = hour;
                                alarmminute = minute;

                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });

        setcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks date, time, title and number in order. The name is optional.
                if (calldate1.getText().toString().equalsIgnoreCase("") && calldate1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kinddate), Toast.LENGTH_SHORT).show();
                } else if (calltime1.getText().toString().equalsIgnoreCase("") && calltime1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kindseltime), Toast.LENGTH_SHORT).show();
                } else if (calltitle.getText().toString().equalsIgnoreCase("") && calltitle.getText().toString().isEmpty()) {
                    calltitle.setError(getResources().getString(R.string.kindremtitle));
                } else if (callnumber.getText().toString().equalsIgnoreCase("") && callnumber.getText().toString().isEmpty()) {
                    callnumber.setError(getResources().getString(R.string.kindremtitle));
                } else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

                    if (calldate1.getText().toString().equalsIgnoreCase(getcurrentdate())) {
                        // The number and name go as the last two arguments, after the flag.
                        DB.callreminder(pa_db, userid, calltitle.getText().toString(),
                                calldate1.getText().toString(), calltime1.getText().toString(),
                                alarmhour, alarmminute, "1", callnumber.getText().toString(), callname.getText().toString());


                        Log.e("mhour", "" + alarmhour);
                        Log.e("mMinute", "" + alarmminute);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                        calendar.set(Calendar.MINUTE, alarmminute);
                        Calendar c = Calendar.getInstance();
                        // The same later-than-now rule as the other categories: a past time today
                        // schedules nothing.
                        if (calendar.getTimeInMillis() > c.getTimeInMillis()) {

                            Intent intent = new Intent(Daily_ReminderActivity.this, AlarmReceiver.class);
                            intent.putExtra("title", "Call Reminder");
                            // The body extra carries the phone number, not the title.
                            intent.putExtra("body", callnumber.getText().toString());
                            intent.putExtra("type", "callreminder");
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Daily_ReminderActivity.this, 5000,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // Get the AlarmManager service
                            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            }

                        }
                    } else {
                        DB.callreminder(pa_db, userid, calltitle.getText().toString(),
                                calldate1.getText().toString(), calltime1.getText().toString(),
                                alarmhour, alarmminute, "0", callnumber.getText().toString(), callname.getText().toString());
                    }

                    // Refreshes and shows page 2, the call page.
                    refreshTab(2);
                    view_pager.setCurrentItem(2);

                    callreminder.dismiss();
                }

            }
        });
        callreminder.show();

    }

    /**
     * Handles the contact picker result (request code 1). It reads the first row of the picked
     * contact and writes its display name into callname. If the contact has phone numbers, it
     * writes each one into callnumber in turn, so with two numbers the second one remains.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (1):

                Log.e("date", "" + (data != null ? data.getDataString() : null));

                // Only RESULT_OK reads the data. A cancelled picker leaves the dialog fields as
                // they were.
                if (resultCode == Activity.RESULT_OK) {

                    Uri contactData = data.getData();
                    // Queries the picked contact's URI with every column. Its _ID is used below to
                    // find the phone rows.
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);

                    if (c.getCount() > 0 && c.moveToNext()) {
                        String contactId = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        Log.e("Names", name);

                        callname.setText(name);
                        // HAS_PHONE_NUMBER is read as text and parsed. A value of 1 or more means
                        // at least one phone row exists.
                        int hasPhoneNumber = Integer.parseInt(c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                        if (hasPhoneNumber > 0) {
                            // Phone rows are selected by CONTACT_ID equal to the id read above.
                            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                            // Each pass overwrites callnumber, so after the loop it holds the last
                            // number the cursor returned.
                            while (phoneCursor.moveToNext()) {
                                String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                                Log.e("Number", phoneNumber);
                                callnumber.setText(phoneNumber);
                            }
                            phoneCursor.close();
                        }
                    }
                    // The contact cursor is closed once the name and number are copied.
                    c.close();
                }
                break;
        }
    }

    /**
     * Things-to-do dialog. Calendar type 7, DB.thingsreminder, request code 4000 and the type
     * extra "thingstodoreminder". Otherwise it runs the same date, time and title flow as the pet
     * care dialog, which uses the same layout.
     */
    public void insertbottomsheetthingstodo() {
        final Dialog reminder = new Dialog(Daily_ReminderActivity.this);
        reminder.setContentView(R.layout.dialog_things);
        reminder.setCanceledOnTouchOutside(true);

        LinearLayout thingsdate = (LinearLayout) reminder.findViewById(R.id.thingstodo_date);
        LinearLayout thingstime = (LinearLayout) reminder.findViewById(R.id.thingstodo_time);
        TextView thingsdate1 = (TextView) reminder.findViewById(R.id.thingsdate);
        TextView thingstime1 = (TextView) reminder.findViewById(R.id.thingstime);
        EditText thingstodo = (EditText) reminder.findViewById(R.id.thingstodotitle);

        Button setthingstodo = (Button) reminder.findViewById(R.id.setthingstodo);

        thingsdate1.setText(getcurrentdate());
        thingstime1.setText(getcurrenttime());

        thingsdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                chosenDate = "";
                // Type 7 loads ThingstodoReminder, date column 3.
                dialogcalendargeneral(thingsdate1, 7);

            }
        });

        thingstime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(Daily_ReminderActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                thingstime1.setText(hour + ":" + minute);

                                alarmhour = hour;
                                alarmminute = minute;

                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });

        setthingstodo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The order is date, then time, then title. Only the title uses an inline error.
                if (thingsdate1.getText().toString().equalsIgnoreCase("") && thingsdate1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kinddate), Toast.LENGTH_SHORT).show();
                } else if (thingstime1.getText().toString().equalsIgnoreCase("") && thingstime1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kindseltime), Toast.LENGTH_SHORT).show();
                } else if (thingstodo.getText().toString().equalsIgnoreCase("") && thingstodo.getText().toString().isEmpty()) {
                    thingstodo.setError(getResources().getString(R.string.kindremtitle));
                } else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

                    if (thingsdate1.getText().toString().equalsIgnoreCase(getcurrentdate())) {
                        // Today gives flag "1" with a possible alarm; any other date gives "0"
                        // with none.
                        DB.thingsreminder(pa_db, userid, thingstodo.getText().toString(),
                                thingsdate1.getText().toString(), thingstime1.getText().toString(),
                                alarmhour, alarmminute, "1", days, "1");

                        Log.e("mhour", "" + alarmhour);
                        Log.e("mMinute", "" + alarmminute);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                        calendar.set(Calendar.MINUTE, alarmminute);
                        Calendar c = Calendar.getInstance();
                        if (calendar.getTimeInMillis() > c.getTimeInMillis()) {

                            Intent intent = new Intent(Daily_ReminderActivity.this, AlarmReceiver.class);
                            intent.putExtra("title", "Things Todo");
                            intent.putExtra("body", thingstodo.getText().toString());
                            intent.putExtra("type", "thingstodoreminder");
                            // Request code 4000 keeps this category's pending alarm separate from
                            // the others.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Daily_ReminderActivity.this, 4000,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // Get the AlarmManager service
                            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            }

                        }
                    } else {
                        DB.thingsreminder(pa_db, userid, thingstodo.getText().toString(),
                                thingsdate1.getText().toString(), thingstime1.getText().toString(),
                                alarmhour, alarmminute, "0", days, "1");
                    }

                    // Refreshes and shows page 7.
                    refreshTab(7);
                    view_pager.setCurrentItem(7);

                    reminder.dismiss();
                }

            }
        });
        reminder.show();

    }

    /**
     * Event dialog. Description and title are both required, checked in that order. It uses
     * calendar type 3 and DB.eventsreminder, which takes title, description, date, time, hour,
     * minute and flag, and request code 3000, whose body extra is the description.
     */
    public void insertbottomsheeteventsreminder() {
        final Dialog reminder = new Dialog(Daily_ReminderActivity.this);
        reminder.setContentView(R.layout.dialog_event);
        reminder.setCanceledOnTouchOutside(true);

        LinearLayout eventdate = (LinearLayout) reminder.findViewById(R.id.event_date);
        LinearLayout eventtime = (LinearLayout) reminder.findViewById(R.id.event_time);
        TextView eventdate1 = (TextView) reminder.findViewById(R.id.eventdate);
        TextView eventtime1 = (TextView) reminder.findViewById(R.id.eventtime);
        EditText eventdes = (EditText) reminder.findViewById(R.id.event_txt);
        EditText eventtitle = (EditText) reminder.findViewById(R.id.eventtitle);

        Button setevent = (Button) reminder.findViewById(R.id.setevent);

        eventdate1.setText(getcurrentdate());
        eventtime1.setText(getcurrenttime());

        eventdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                chosenDate = "";
                // Type 3 loads EventsReminder, whose date is in column 4.
                dialogcalendargeneral(eventdate1, 3);

            }
        });

        eventtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(Daily_ReminderActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                eventtime1.setText(hour + ":" + minute);

                                alarmhour = hour;
                                alarmminute = minute;

                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });

        setevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (eventdate1.getText().toString().equalsIgnoreCase("") && eventdate1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kinddate), Toast.LENGTH_SHORT).show();
                } else if (eventtime1.getText().toString().equalsIgnoreCase("") && eventtime1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kindseltime), Toast.LENGTH_SHORT).show();
                } else if (eventdes.getText().toString().equalsIgnoreCase("") && eventdes.getText().toString().isEmpty()) {
                    // The description is checked before the title, so with both empty only the
                    // description shows an error.
                    eventdes.setError(getResources().getString(R.string.kindremtex));
                } else if (eventtitle.getText().toString().equalsIgnoreCase("") && eventtitle.getText().toString().isEmpty()) {
                    eventtitle.setError(getResources().getString(R.string.kindremtitle));
                } else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

                    if (eventdate1.getText().toString().equalsIgnoreCase(getcurrentdate())) {
                        // No days argument here; the flag "1" or "0" is the last one.
                        DB.eventsreminder(pa_db, userid, eventtitle.getText().toString(),
                                eventdes.getText().toString(), eventdate1.getText().toString(),
                                eventtime1.getText().toString(), alarmhour, alarmminute, "1");

                        Log.e("mhour", "" + alarmhour);
                        Log.e("mMinute", "" + alarmminute);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                        calendar.set(Calendar.MINUTE, alarmminute);
                        Calendar c = Calendar.getInstance();
                        if (calendar.getTimeInMillis() > c.getTimeInMillis()) {

                            Intent intent = new Intent(Daily_ReminderActivity.this, AlarmReceiver.class);
                            intent.putExtra("title", "Event Reminder");
                            // The body carries the description, and the title extra is fixed text.
                            intent.putExtra("body", eventdes.getText().toString());
                            intent.putExtra("type", "eventreminder");
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Daily_ReminderActivity.this, 3000,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // Get the AlarmManager service
                            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            }

                        }
                    } else {
                        DB.eventsreminder(pa_db, userid, eventtitle.getText().toString(),
                                eventdes.getText().toString(), eventdate1.getText().toString(),
                                eventtime1.getText().toString(), alarmhour, alarmminute, "0");
                    }

                    // Refreshes and shows page 3.
                    refreshTab(3);
                    view_pager.setCurrentItem(3);

                    reminder.dismiss();
                }

            }
        });
        reminder.show();

    }

    /**
     * Lifestyle dialog: only a time and a title. The date sent is today's, whatever the day, and
     * no alarm is scheduled from this dialog.
     */
    public void inserbottomsheetlifestylereminder() {
        final Dialog reminder = new Dialog(Daily_ReminderActivity.this);
        reminder.setContentView(R.layout.dialog_lifestyle);
        reminder.setCanceledOnTouchOutside(true);

        LinearLayout lifetimeb = (LinearLayout) reminder.findViewById(R.id.life_time);
        TextView lifetime = (TextView) reminder.findViewById(R.id.life_date);
        EditText lifetitle = (EditText) reminder.findViewById(R.id.lifetitle);

        Button setlifestyle = (Button) reminder.findViewById(R.id.setlifestyle);

        // life_date first shows the current time. After a pick it shows "H:m", and that text is
        // stored as the time.
        lifetime.setText(getcurrenttime());

        lifetimeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                // The picker writes both the life_date text and the alarm fields. Only the text
                // goes to DB as the time string.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Daily_ReminderActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                lifetime.setText(hour + ":" + minute);

                                alarmhour = hour;
                                alarmminute = minute;

                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });

        setlifestyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // There is no date field, so validation checks only time, then title.
                if (lifetime.getText().toString().equalsIgnoreCase("") && lifetime.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kindseltime), Toast.LENGTH_SHORT).show();
                } else if (lifetitle.getText().toString().equalsIgnoreCase("") && lifetitle.getText().toString().isEmpty()) {
                    lifetitle.setError(getResources().getString(R.string.kindremtitle));
                } else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

                    // The row is stored with flag "0" and the shown hour and minute.
                    DB.lifestylereminder(pa_db, userid, lifetitle.getText().toString(), lifetime.getText().toString(),
                            getcurrentdate(), "0", alarmhour, alarmminute, 0);

                    // refreshTab(8) casts the current page to Fragment9, so it expects the
                    // lifestyle tab to be showing.
                    refreshTab(8);

                    view_pager.setCurrentItem(8);

                    reminder.dismiss();
                }

            }
        });
        reminder.show();

    }

    /**
     * Shopping dialog: time, date and title, checked in that order. It uses calendar type 6,
     * DB.shopreminder with the flag as the last argument, and request code 1000.
     */
    public void insertbottomsheetshoppingreminder() {
        final Dialog reminder = new Dialog(Daily_ReminderActivity.this);
        reminder.setContentView(R.layout.dialog_shopping);
        reminder.setCanceledOnTouchOutside(true);

        LinearLayout shoppingtime = (LinearLayout) reminder.findViewById(R.id.shopping_time);
        LinearLayout shoppingdate = (LinearLayout) reminder.findViewById(R.id.shopping_date);
        TextView shoppingdate1 = (TextView) reminder.findViewById(R.id.shop_date);
        TextView shoppingtime1 = (TextView) reminder.findViewById(R.id.shop_time);
        EditText shoppingtitle1 = (EditText) reminder.findViewById(R.id.shoppingtitle);

        Button setshopping = (Button) reminder.findViewById(R.id.setshopping);

        shoppingdate1.setText(getcurrentdate());
        shoppingtime1.setText(getcurrenttime());

        shoppingtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(Daily_ReminderActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                shoppingtime1.setText(hour + ":" + minute);

                                alarmhour = hour;
                                alarmminute = minute;


                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });

        // Type 6 loads ShoppingReminder, date column 3.
        shoppingdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                chosenDate = "";
                dialogcalendargeneral(shoppingdate1, 6);

            }
        });

        setshopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A missing time shows a toast. A missing date is shown as an error on the date
                // TextView itself.
                if (shoppingtime1.getText().toString().equalsIgnoreCase("") && shoppingtime1.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kindseltime), Toast.LENGTH_SHORT).show();
                } else if (shoppingdate1.getText().toString().equalsIgnoreCase("") && shoppingdate1.getText().toString().isEmpty()) {
                    shoppingdate1.setError(getResources().getString(R.string.kinddate));
                } else if (shoppingtitle1.getText().toString().equalsIgnoreCase("") && shoppingtitle1.getText().toString().isEmpty()) {
                    shoppingtitle1.setError(getResources().getString(R.string.kindremtitle));
                } else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

                    // Today's date sends flag "1"; any other date sends "0".
                    if (shoppingdate1.getText().toString().equalsIgnoreCase(getcurrentdate())) {
                        DB.shopreminder(pa_db, userid, shoppingtitle1.getText().toString(),
                                shoppingdate1.getText().toString(), shoppingtime1.getText().toString(),
                                alarmhour, alarmminute, "1");

                        Log.e("mhour", "" + alarmhour);
                        Log.e("mMinute", "" + alarmminute);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                        calendar.set(Calendar.MINUTE, alarmminute);


                        Calendar c = Calendar.getInstance();
                        if (calendar.getTimeInMillis() > c.getTimeInMillis()) {

                            Intent intent = new Intent(Daily_ReminderActivity.this, AlarmReceiver.class);
                            intent.putExtra("title", "Shopping Reminder");
                            intent.putExtra("body", shoppingtitle1.getText().toString());
                            intent.putExtra("type", "shoppingreminder");
                            // Request code 1000 is specific to shopping, so a newer shopping alarm
                            // replaces the pending one.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Daily_ReminderActivity.this, 1000,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // Get the AlarmManager service
                            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            }

                        }
                    } else {
                        DB.shopreminder(pa_db, userid, shoppingtitle1.getText().toString(),
                                shoppingdate1.getText().toString(), shoppingtime1.getText().toString(),
                                alarmhour, alarmminute, "0");
                    }

                    // Refreshes and shows page 6.
                    refreshTab(6);
                    view_pager.setCurrentItem(6);
                    reminder.dismiss();
                }

            }
        });
        reminder.show();

    }

    /**
     * Refreshes the fragment currently shown by the pager.
     *
     * @param tabPosition Tab selected
     */
    private void refreshTab(final int tabPosition) {
        // Reflect updates on tab selected.
        switch (tabPosition) {
            // Whichever case matches, the fragment taken is the one at
            // view_pager.getCurrentItem(); the case only decides which type it is cast to. Each
            // caller runs refreshTab before setCurrentItem, so the current page must already be
            // the category's page, as it is when the add button was pressed on that tab. Tabs 1
            // and 5 have no case, so nothing is refreshed for them.
            case 0:
                GeneralReminder refreshpage = (GeneralReminder) view_pager.getAdapter().instantiateItem(view_pager, view_pager.getCurrentItem());
                refreshpage.refreshpage();
                break;
            case 2:
                Fragments3 refreshpage1 = (Fragments3) view_pager.getAdapter().instantiateItem(view_pager, view_pager.getCurrentItem());
                refreshpage1.refreshpage();
                break;
            case 3:
                Fragment4 refreshpage2 = (Fragment4) view_pager.getAdapter().instantiateItem(view_pager, view_pager.getCurrentItem());
                refreshpage2.refreshpage();
                break;
            case 4:
                Fragment5 refreshpage3 = (Fragment5) view_pager.getAdapter().instantiateItem(view_pager, view_pager.getCurrentItem());
                refreshpage3.refreshpage();
                break;
            case 6:
                Fragment7 refreshpage4 = (Fragment7) view_pager.getAdapter().instantiateItem(view_pager, view_pager.getCurrentItem());
                refreshpage4.refreshpage();
                break;
            case 7:
                Fragment8 refreshpage5 = (Fragment8) view_pager.getAdapter().instantiateItem(view_pager, view_pager.getCurrentItem());
                refreshpage5.refreshpage();
                break;
            case 8:
                Fragment9 refreshpage6 = (Fragment9) view_pager.getAdapter().instantiateItem(view_pager, view_pager.getCurrentItem());
                refreshpage6.refreshpage();
                break;
            case 9:
                Fragment10 refreshpage7 = (Fragment10) view_pager.getAdapter().instantiateItem(view_pager, view_pager.getCurrentItem());
                refreshpage7.refreshpage();
                break;
            case 10:
                Fragment11 refreshpage8 = (Fragment11) view_pager.getAdapter().instantiateItem(view_pager, view_pager.getCurrentItem());
                refreshpage8.refreshpage();
                break;
        }
    }

    /**
     * Names the refreshpage() hook that refreshTab calls on each fragment type it casts to.
     */
    public interface Refreshpage {
        public void refreshpage();
    }


    /**
     * General reminder dialog: date, time, title, text and a repeat choice from two radio buttons.
     * radio1 sends mode 0 and radio2 mode 1, once as the fifth argument and again as the last.
     * When the date is today, an alarm with request code 2 is set: a one-shot exact alarm for
     * radio1, or a daily inexact repeating one for radio2. Afterwards it refreshes page 0 and
     * reloads the list through getreminder.
     */
    public void insetbottomsheetdailyreminder() {
        final Dialog reminderdialog = new Dialog(Daily_ReminderActivity.this);
        reminderdialog.setContentView(R.layout.dialog_dailyreminder);
        reminderdialog.setCanceledOnTouchOutside(true);

        LinearLayout time = (LinearLayout) reminderdialog.findViewById(R.id.remiender_time);
        LinearLayout datel = (LinearLayout) reminderdialog.findViewById(R.id.reminder_date);
        TextView date = (TextView) reminderdialog.findViewById(R.id.daily_date);
        TextView rtime = (TextView) reminderdialog.findViewById(R.id.daily_time);
        EditText rtitle = (EditText) reminderdialog.findViewById(R.id.remindertitle);
        EditText rtxt = (EditText) reminderdialog.findViewById(R.id.reminder_txt);
        Button rset = (Button) reminderdialog.findViewById(R.id.setreminder);
        // Which button is checked decides both the mode sent to DB and the kind of alarm.
        RadioGroup rdgroup = (RadioGroup) reminderdialog.findViewById(R.id.rdgroup);
        RadioButton defalt = (RadioButton) reminderdialog.findViewById(R.id.radio1);
        RadioButton specificdate = (RadioButton) reminderdialog.findViewById(R.id.radio2);

        date.setText(getcurrentdate());
        rtime.setText(getcurrenttime());

        final String[] selectedstring = {""};

        datel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                chosenDate = "";
                // Type 0 loads DailyReminder, whose date is in column 5.
                dialogcalendargeneral(date, 0);


            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(Daily_ReminderActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                // Same unpadded text as the other pickers; the alarm uses the
                                // integer fields.
                                rtime.setText(hour + ":" + minute);

                                alarmhour = hour;
                                alarmminute = minute;

                            }
                        }, mHour, mMinute, true);
                timePickerDialog.show();
            }
        });

        rset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks date, time, text and title in that order.
                if (date.getText().toString().equalsIgnoreCase("") && date.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kinddate), Toast.LENGTH_SHORT).show();
                } else if (rtime.getText().toString().equalsIgnoreCase("") && rtime.getText().toString().isEmpty()) {
                    Toast.makeText(Daily_ReminderActivity.this, getResources().getString(R.string.kindseltime), Toast.LENGTH_SHORT).show();
                } else if (rtxt.getText().toString().equalsIgnoreCase("") && rtxt.getText().toString().isEmpty()) {
                    rtxt.setError(getResources().getString(R.string.kindremtex));
                } else if (rtitle.getText().toString().equalsIgnoreCase("") && rtitle.getText().toString().isEmpty()) {
                    rtitle.setError(getResources().getString(R.string.kindremtitle));
                } else {
                    pa_db = openOrCreateDatabase("personalAssistant_db",
                            MODE_PRIVATE, null);
                    // Only a date equal to today's string leads to an alarm. Rows for other days
                    // are sent without one.
                    if (date.getText().toString().equalsIgnoreCase(getcurrentdate())) {
                        // If neither radio button is checked, getCheckedRadioButtonId returns -1
                        // and matches neither branch. Nothing is then passed to DB and no alarm is
                        // set, yet the dialog still refreshes and closes below.
                        int selectedId = rdgroup.getCheckedRadioButtonId();

                        if (selectedId == defalt.getId()) {
                            // The sixth argument is always today's date and the twelfth is the
                            // chosen date. The eleventh is 1 here because the chosen date is
                            // today.
                            DB.dailyreminder(pa_db, userid, rtitle.getText().toString(),
                                    rtxt.getText().toString(), 0, getcurrentdate(), rtime.getText().toString(),
                                    "", alarmhour, alarmminute, 1, date.getText().toString(), 0);

                            Log.e("mhour", "" + alarmhour);
                            Log.e("mMinute", "" + alarmminute);

                            // The trigger is today at the picked hour and minute, with the current
                            // seconds kept.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                            calendar.set(Calendar.MINUTE, alarmminute);

                            Intent intent = new Intent(Daily_ReminderActivity.this, AlarmReceiver.class);
                            intent.putExtra("title", "General Reminder");
                            intent.putExtra("body", rtxt.getText().toString());
                            intent.putExtra("type", "dailyreminder");
                            // Both branches use request code 2 with FLAG_UPDATE_CURRENT, so a new
                            // general reminder alarm replaces the previous one whichever radio was
                            // chosen.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Daily_ReminderActivity.this, 2,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // Get the AlarmManager service
                            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                            // A single exact alarm at today's chosen minute, allowed to fire in
                            // idle mode.
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (selectedId == specificdate.getId()) {
                            DB.dailyreminder(pa_db, userid, rtitle.getText().toString(),
                                    rtxt.getText().toString(), 1, getcurrentdate(), rtime.getText().toString(), "",
                                    alarmhour, alarmminute, 1, date.getText().toString(), 1);

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            calendar.set(Calendar.HOUR_OF_DAY, alarmhour);
                            calendar.set(Calendar.MINUTE, alarmminute);

                            Intent intent = new Intent(Daily_ReminderActivity.this, AlarmReceiver.class);
                            // For the repeating choice, the title extra is the user's title
                            // instead of the fixed "General Reminder".
                            intent.putExtra("title", rtitle.getText().toString());
                            intent.putExtra("body", rtxt.getText().toString());
                            intent.putExtra("type", "dailyreminder");
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(Daily_ReminderActivity.this, 2,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // Get the AlarmManager service
                            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                            // Starts today at the chosen time and repeats about once a day.
                            // Inexact repeating lets the system shift each delivery.
                            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                        }
                    } else {
                        // Not today: the same two call shapes are used, with 0 as the eleventh
                        // argument and no alarm.
                        int selectedId = rdgroup.getCheckedRadioButtonId();

                        if (selectedId == defalt.getId()) {
                            DB.dailyreminder(pa_db, userid, rtitle.getText().toString(),
                                    rtxt.getText().toString(), 0, getcurrentdate(), rtime.getText().toString(),
                                    selectedstring[0], alarmhour, alarmminute, 0, date.getText().toString(), 0);
                        } else if (selectedId == specificdate.getId()) {
                            DB.dailyreminder(pa_db, userid, rtitle.getText().toString(),
                                    rtxt.getText().toString(), 1, getcurrentdate(), rtime.getText().toString(),
                                    selectedstring[0], alarmhour, alarmminute, 0, date.getText().toString(), 1);
                        }
                    }
                    // Refreshes page 0 first. getreminder then rebuilds this activity's own list,
                    // which is separate from the pager.
                    refreshTab(0);
                    view_pager.setCurrentItem(0);

                    getreminder();
                    reminderdialog.dismiss();
                }


            }
        });

        reminderdialog.show();
    }

    /**
     * Shows the calendar dialog for one category, marks the dates already stored in that
     * category's table for the current user, and writes a tapped date into edt_date. reminder_type
     * uses the tab numbering. Types 1 and 5 have no branch, so their calendar shows no marks.
     */
    public String dialogcalendargeneral(final TextView edt_date, int reminder_type) {
        final String[] date = new String[1];

        Dialog calendardialog = new Dialog(Daily_ReminderActivity.this);
        calendardialog.setContentView(R.layout.dialog_calendar);
        // The dialog is shown before its views are looked up. findViewById on a Dialog needs only
        // the content view to be set.
        calendardialog.show();

        CalendarView cv = (CalendarView) calendardialog.findViewById(R.id.calendar_view_todo);
        TextView cancelcalendar = (TextView) calendardialog.findViewById(R.id.cancelcalendar);

        // One set collects the parsed dates of the rows read below and any days long-pressed
        // later. It is passed to cv.updateCalendar each time it grows.
        HashSet<Date> events = new HashSet<>();

        // DailyReminder keeps its date in column 5. Each row's date text is parsed with the
        // day-month-year pattern. Text that does not parse is logged and skipped, and the loop
        // goes on.
        if (reminder_type == 0) {
            pa_db = openOrCreateDatabase("personalAssistant_db",
                    MODE_PRIVATE, null);

            Cursor c = pa_db.rawQuery("SELECT  * FROM DailyReminder where user_id = ? ", new String[]{userid});
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String remindertype = c.getString(4);
                        String reminderid = c.getString(0);
                        String remindertitle = c.getString(1);
                        String remindertext = c.getString(2);
                        String mode = c.getString(3);
                        String rdate = c.getString(5);
                        String rtime = c.getString(6);
                        String rweek = c.getString(7);

                        // The pattern must match the one used by getcurrentdate and onclik, since
                        // those produce the date strings that end up in the tables.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date datenew = simpleDateFormat.parse(rdate);
                            events.add(datenew);

                            // updateCalendar runs after each added date, so the last call carries
                            // the full set.
                            cv.updateCalendar(events);

                            Log.e("error3", "" + datenew);

                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            Log.e("error2", ex.toString());
                        }
                    } while (c.moveToNext());
                }
            }

            c.close();
            pa_db.close();
        } else if (reminder_type == 2) {
            pa_db = openOrCreateDatabase("personalAssistant_db",
                    MODE_PRIVATE, null);

            Cursor c = pa_db.rawQuery("SELECT  * FROM CallReminder where user_id = ? ", new String[]{userid});
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String reminderid = c.getString(0);
                        String ruserid = c.getString(1);
                        String remindertitle = c.getString(2);
                        String rdate = c.getString(3);
                        String rtime = c.getString(4);
                        String rhour = c.getString(5);
                        String rminute = c.getString(6);
                        String rflag = c.getString(7);
                        String rnumber = c.getString(8);
                        String rname = c.getString(9);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date datenew = simpleDateFormat.parse(rdate);
                            events.add(datenew);

                            cv.updateCalendar(events);

                            Log.e("error3", "" + datenew);

                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            Log.e("error2", ex.toString());
                        }
                    } while (c.moveToNext());
                }
            }

            c.close();
            pa_db.close();
        } else if (reminder_type == 3) {
            pa_db = openOrCreateDatabase("personalAssistant_db",
                    MODE_PRIVATE, null);

            Cursor c = pa_db.rawQuery("SELECT  * FROM EventsReminder where user_id = ? ", new String[]{userid});
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String reminderid = c.getString(0);
                        String remindertitle = c.getString(1);
                        String remindertext = c.getString(2);
                        String rtext = c.getString(3);
                        String rdate = c.getString(4);
                        String rtime = c.getString(5);
                        String rhour = c.getString(6);
                        String rminute = c.getString(7);
                        String rflag = c.getString(8);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date datenew = simpleDateFormat.parse(rdate);
                            events.add(datenew);

                            cv.updateCalendar(events);

                            Log.e("error3", "" + datenew);

                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            Log.e("error2", ex.toString());
                        }
                    } while (c.moveToNext());
                }
            }

            c.close();
            pa_db.close();
        } else if (reminder_type == 4) {
            pa_db = openOrCreateDatabase("personalAssistant_db",
                    MODE_PRIVATE, null);

            Cursor c = pa_db.rawQuery("SELECT  * FROM BillReminder where user_id = ? ", new String[]{userid});
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String reminderid = c.getString(0);
                        String ruserid = c.getString(1);
                        String remindertitle = c.getString(2);
                        String rdate = c.getString(3);
                        String rtime = c.getString(4);
                        String rhour = c.getString(5);
                        String rminute = c.getString(6);
                        String rflag = c.getString(7);
                        String rweek = c.getString(8);
                        String rweekflag = c.getString(9);

                        Log.e("title", "bill" + remindertitle);


                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date datenew = simpleDateFormat.parse(rdate);
                            events.add(datenew);

                            cv.updateCalendar(events);

                            Log.e("error3", "" + datenew);

                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            Log.e("error2", ex.toString());
                        }
                    } while (c.moveToNext());
                }
            }

            c.close();
            pa_db.close();
        } else if (reminder_type == 6) {
            pa_db = openOrCreateDatabase("personalAssistant_db",
                    MODE_PRIVATE, null);

            Cursor c = pa_db.rawQuery("SELECT  * FROM ShoppingReminder where user_id = ? ", new String[]{userid});
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String reminderid = c.getString(0);
                        String remindertitle = c.getString(1);
                        String shoptext = c.getString(2);
                        String rdate = c.getString(3);
                        String rtime = c.getString(4);
                        String rhour = c.getString(5);
                        String rminute = c.getString(6);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date datenew = simpleDateFormat.parse(rdate);
                            events.add(datenew);

                            cv.updateCalendar(events);

                            Log.e("error3", "" + datenew);

                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            Log.e("error2", ex.toString());
                        }
                    } while (c.moveToNext());
                }
            }

            c.close();
            pa_db.close();
        } else if (reminder_type == 7) {
            pa_db = openOrCreateDatabase("personalAssistant_db",
                    MODE_PRIVATE, null);

            Cursor c = pa_db.rawQuery("SELECT  * FROM ThingstodoReminder where user_id = ? ", new String[]{userid});
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String reminderid = c.getString(0);
                        String remindertitle = c.getString(1);
                        String shoptext = c.getString(2);
                        String rdate = c.getString(3);
                        String rtime = c.getString(4);
                        String rhour = c.getString(5);
                        String rminute = c.getString(6);
                        String rflag = c.getString(7);
                        String rweek = c.getString(8);
                        String rweekflag = c.getString(9);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date datenew = simpleDateFormat.parse(rdate);
                            events.add(datenew);

                            cv.updateCalendar(events);

                            Log.e("error3", "" + datenew);

                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            Log.e("error2", ex.toString());
                        }
                    } while (c.moveToNext());
                }
            }

            c.close();
            pa_db.close();
        } else if (reminder_type == 8) {
            pa_db = openOrCreateDatabase("personalAssistant_db",
                    MODE_PRIVATE, null);

            Cursor c = pa_db.rawQuery("SELECT  * FROM LifestyleReminder where user_id = ? ", new String[]{userid});
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String reminderid = c.getString(0);
                        String remindertitle = c.getString(1);
                        String shoptext = c.getString(2);
                        String rtime = c.getString(3);
                        String rdate = c.getString(4);
                        String rhour = c.getString(5);
                        String rminute = c.getString(6);
                        String rflag = c.getString(7);
                        String rlifetitle = c.getString(8);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date datenew = simpleDateFormat.parse(rdate);
                            events.add(datenew);

                            cv.updateCalendar(events);

                            Log.e("error3", "" + datenew);

                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            Log.e("error2", ex.toString());
                        }
                    } while (c.moveToNext());
                }
            }

            c.close();
            pa_db.close();
        } else if (reminder_type == 9) {
            pa_db = openOrCreateDatabase("personalAssistant_db",
                    MODE_PRIVATE, null);

            Cursor c = pa_db.rawQuery("SELECT  * FROM PetCareReminder where user_id = ? ", new String[]{userid});
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String reminderid = c.getString(0);
                        String remindertitle = c.getString(1);
                        String shoptext = c.getString(2);
                        String rdate = c.getString(3);
                        String rtime = c.getString(4);
                        String rhour = c.getString(5);
                        String rminute = c.getString(6);
                        String rflag = c.getString(7);
                        String rweek = c.getString(8);
                        String rweekflag = c.getString(9);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date datenew = simpleDateFormat.parse(rdate);
                            events.add(datenew);

                            cv.updateCalendar(events);

                            Log.e("error3", "" + datenew);

                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            Log.e("error2", ex.toString());
                        }
                    } while (c.moveToNext());
                }
            }

            c.close();
            pa_db.close();
        } else if (reminder_type == 10) {
            pa_db = openOrCreateDatabase("personalAssistant_db",
                    MODE_PRIVATE, null);

            Cursor c = pa_db.rawQuery("SELECT  * FROM FamilyCareReminder where user_id = ? ", new String[]{userid});
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String reminderid = c.getString(0);
                        String remindertitle = c.getString(1);
                        String shoptext = c.getString(2);
                        String rdate = c.getString(3);
                        String rtime = c.getString(4);
                        String rhour = c.getString(5);
                        String rminute = c.getString(6);
                        String rflag = c.getString(7);
                        String rweek = c.getString(8);
                        String rweekflag = c.getString(9);

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date datenew = simpleDateFormat.parse(rdate);
                            events.add(datenew);

                            cv.updateCalendar(events);

                            Log.e("error3", "" + datenew);

                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            Log.e("error2", ex.toString());
                        }
                    } while (c.moveToNext());
                }
            }

            c.close();
            pa_db.close();
        }

        // Calendar callbacks. A long press only adds a mark inside this dialog and stores nothing.
        // A tap picks the date and closes the dialog.
        cv.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date dayOfMonth) {
                // The mark lasts only as long as this dialog and its set.
                events.add(dayOfMonth);
                cv.updateCalendar(events);

                // getDateInstance() uses the default locale's medium date style for the toast.
                DateFormat df = SimpleDateFormat.getDateInstance();
                Toast.makeText(Daily_ReminderActivity.this, df.format(dayOfMonth), Toast.LENGTH_SHORT)
                        .show();

                Log.e("error4", "" + dayOfMonth);
            }


            // Redraws with the current set of marked dates.
            @Override
            public void setEvents() {
                cv.updateCalendar(events);
                Toast.makeText(Daily_ReminderActivity.this, "check", Toast.LENGTH_SHORT).show();

            }

            // Formats the tapped day as a two-digit day and month with a four-digit year and
            // writes it into the calling dialog's date field. It then stores the plain day of
            // month in days ("7" for the seventh), shows that number and closes the calendar.
            @Override
            public void onclik(Date date1) {

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                DateFormat df = DateFormat.getDateInstance();
                date[0] = dateFormat.format(date1);
                edt_date.setText(date[0]);


                // Date.getDate() returns the day of month, 1 to 31, in the default time zone.
                days = String.valueOf(date1.getDate()).trim();

                Toast.makeText(Daily_ReminderActivity.this, "" + String.valueOf(date1.getDate()).trim(), Toast.LENGTH_SHORT).show();
                calendardialog.dismiss();
            }
        });

        // cancel() closes the calendar without touching edt_date or days.
        cancelcalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendardialog.cancel();
            }
        });
        // date[0] is read here before the user can tap a day, so this returns null. The picked
        // value reaches callers only through edt_date and the days field.
        return date[0];
    }

    /**
     * The pattern "HH:mm a" gives a 24-hour clock followed by the locale's AM/PM marker, for
     * example "14:05 PM" in English. This text fills the dialogs' time fields until a time is
     * picked.
     */
    public String getcurrenttime() {
        SimpleDateFormat sdf =
                new SimpleDateFormat("HH:mm a", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Day-month-year with two-digit day and month and a four-digit year, joined by dashes, in the
     * device's time zone. It is the value the dialogs compare their date text with to decide on an
     * alarm.
     */
    public String getcurrentdate() {
        SimpleDateFormat sdf =
                new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date());
    }

    /*Adding fragments to pager Adapter*/
    public void addingFragmentsTOpagerAdapter() {
        // The order sets the page index: GeneralReminder is page 0 and Fragment11 is page 10,
        // matching the tabs and the casts in refreshTab.
        pagerAdapter.addFragments(new GeneralReminder());
        pagerAdapter.addFragments(new Fragment2());
        pagerAdapter.addFragments(new Fragments3());
        pagerAdapter.addFragments(new Fragment4());
        pagerAdapter.addFragments(new Fragment5());
        pagerAdapter.addFragments(new Fragment6());
        pagerAdapter.addFragments(new Fragment7());
        pagerAdapter.addFragments(new Fragment8());
        pagerAdapter.addFragments(new Fragment9());
        pagerAdapter.addFragments(new Fragment10());
        pagerAdapter.addFragments(new Fragment11());

    }

    /**
     * Two-digit day of month only, for example "07". Used when seeding the bill and family-care
     * rows.
     */
    public String getcurrentdate2() {
        SimpleDateFormat sdf =
                new SimpleDateFormat("dd", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date());
    }

    private class ViewPagerFragmentAdapter extends FragmentStateAdapter {
        private static final int NUM_PAGES = 10;

        public ViewPagerFragmentAdapter(androidx.fragment.app.Fragment fa) {
            super(fa);
        }

        @Override
        public androidx.fragment.app.Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new GeneralReminder();
                case 1:
                    return new Fragment2();
                case 2:
                    return new Fragments3();
                case 3:
                    return new Fragment4();
                case 4:
                    return new Fragment5();
                case 5:
                    return new Fragment6();
                case 6:
                    return new Fragment7();
                case 7:
                    return new Fragment8();
                case 8:
                    return new Fragment9();
                case 9:
                    return new Fragment10();
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            return NUM_PAGES;
        }
    }

    /**
     * Binds DailyReminderResponseModel.reminderdetails entries to dailyreminder_listitem rows. It
     * keeps the list it is given, which is the activity's reminderdetails, so removals there must
     * be followed by notify calls, as the swipe handler does.
     */
    public class RecyclerViewreminderAdapter extends RecyclerView.Adapter<RecyclerViewreminderAdapter.ListItemViewHolder> {
        List<DailyReminderResponseModel.reminderdetails> datumList = new ArrayList<>();
        Activity context;

        public RecyclerViewreminderAdapter(Activity context, List<DailyReminderResponseModel.reminderdetails> datumList) {
            this.context = context;
            this.datumList = datumList;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching, since RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailyreminder_listitem, parent, false);
            return new ListItemViewHolder(view);
        }

        /**
         * Shows the date, the time, a repeat label, the text and the title. Mode "1" shows the
         * repeat label and any other value the do-not-repeat label. getMode() must not return
         * null, because equalsIgnoreCase is called on it.
         */
        @Override
        public void onBindViewHolder(ListItemViewHolder holder, int position) {

            holder.date.setText(datumList.get(position).getRdate());
            holder.time.setText(datumList.get(position).getRtime());

            if (datumList.get(position).getMode().equalsIgnoreCase("1")) {
                holder.mode.setText(getResources().getString(R.string.repeat));
            } else {
                holder.mode.setText(getResources().getString(R.string.donotrepeat));
            }
            holder.reminder_info.setText(datumList.get(position).getRemindertext());
            holder.title_info.setText(datumList.get(position).getRemindertilte());

        }

        /**
         * The count follows the shared list, so it changes as soon as the activity clears or
         * removes entries.
         */
        @Override
        public int getItemCount() {
            return datumList.size();
        }

        /**
         * Caches the row's views once, so binding does not search the layout each time.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView reminder_type, date, time, mode, reminder_info, title_info;

            public ListItemViewHolder(View itemView) {
                super(itemView);
                mode = itemView.findViewById(R.id.mode);
                reminder_info = itemView.findViewById(R.id.reminder_info);
                title_info = itemView.findViewById(R.id.title_info);
                time = itemView.findViewById(R.id.time);
                date = itemView.findViewById(R.id.date);
            }


        }
    }
}
