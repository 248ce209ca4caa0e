/*
 * Robolectric tests that drive the main navigation activity, its to-do dashboard and salary
 * fragments, and the menu activity against the app's SQLite database. setUp seeds that database
 * with user 1 and a zero balance and marks that user signed in, before any activity starts. Each
 * test opens the screen through openMain, taps with click or press, and reads popups through
 * ShadowDialog. It then checks both the widgets and the stored rows through count and one. row
 * forces a layout so list holders exist, byTag finds calendar cells by their Date tag, and
 * swipeLeft calls the ItemTouchHelper callback directly.
 */
package in.sixsix.paapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import in.sixsix.paapp.Activities.AccountActivity;
import in.sixsix.paapp.Activities.BankDetailsActivity;
import in.sixsix.paapp.Activities.BirthdayActivity;
import in.sixsix.paapp.Activities.Calculator_Activity;
import in.sixsix.paapp.Activities.Calendar_notes;
import in.sixsix.paapp.Activities.Daily_ReminderActivity;
import in.sixsix.paapp.Activities.Diary;
import in.sixsix.paapp.Activities.ImportantDaysActivity;
import in.sixsix.paapp.Activities.LanguageSelection;
import in.sixsix.paapp.Activities.LoginActivity;
import in.sixsix.paapp.Activities.MemberListActivity;
import in.sixsix.paapp.Activities.Menu_Layout;
import in.sixsix.paapp.Activities.NotesActivity;
import in.sixsix.paapp.Activities.SplashActivity;
import in.sixsix.paapp.Activities.TimerActivity;
import in.sixsix.paapp.Utilities.FloatingWidgetService;
import in.sixsix.paapp.ui.dashboard.DashboardFragment;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

/** The main screen: navigation_activity with the to-do dashboard and salary, and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;
    private SQLiteDatabase db;
    private final SimpleDateFormat ddmmyyyy = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tests seed rows and query them back through this one handle, which tearDown closes
        // after each test.
        db = app.openOrCreateDatabase("personalAssistant_db", 0, null);
        // Tables must exist before the user and balance rows below are written.
        DB.create_table(db, app);
        // a signed-in user as LoginActivity leaves one: user 1 with a zero balance row
        DB.userdetails(db, "Asha", "9876543210", "asha@mail.com", "pw", "", "01-01-1990", "0");
        // The balance row starts at 0, so the salary figures checked later are plain sums, e.g. 0
        // + 500 - 200 = 300.
        DB.salaybalance(db, "1", "0", today());
        // The to-do and salary queries in the tests filter on user_id '1', matching this stored
        // id.
        PreferenceConnector.writeString(app, PreferenceConnector.userid, "1");
        PreferenceConnector.writeString(app, PreferenceConnector.loggedin, "signin");
        // Every MediaPlayer data source reports a 2000 ms duration with no preparation delay,
        // which is why the audio seek bars are expected to have a max of 2000.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void tearDown() {
        db.close();
    }

    // ---- helpers ----

    private static void idle() {
        // Runs everything already queued on the main looper, so posted UI work, list refreshes and
        // dialogs settle before the next assertion; tasks posted with a delay are not run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        // performClick returns true only when a click listener ran, so this also fails fast if the
        // view was never wired.
        assertTrue(v.performClick());
        idle();
    }

    private static void press(View v, int action) {
        // Down time and event time are both now, and the touch lands at (1,1) inside the view;
        // tests send a DOWN then an UP to stand for holding the voice button.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
        idle();
    }

    private Date midnight(int daysFromToday) {
        // Calendar.add rolls over month and year ends, so tomorrow from the last day of a month is
        // the 1st of the next month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Time fields are zeroed because calendar cells are matched with Date.equals, which
        // compares exact milliseconds: midnight(1) is tomorrow at 00:00:00.000.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private String today() {
        return ddmmyyyy.format(new Date());
    }

    /** taps tomorrow's cell in the calendar dialog that is showing (tomorrow is always on the grid) */
    private void pickTomorrow() {
        // The picker is whichever dialog opened last, so a calendar button must have been tapped
        // just before.
        Dialog calendar = ShadowDialog.getLatestDialog();
        View cell = byTag(calendar.findViewById(R.id.calendar_view_todo), midnight(1));
        click(cell);
        // Picking a day is expected to close the picker on its own.
        assertFalse(calendar.isShowing());
    }

    private static View byTag(View v, Object tag) {
        // Depth-first search returning the first match or null; calling equals on the given tag
        // lets views with no tag be skipped, but the tag argument itself must not be null.
        if (tag.equals(v.getTag())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byTag(((ViewGroup) v).getChildAt(i), tag);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private ActivityController<navigation_activity> openMain(Intent intent) {
        // setup() takes the activity through create, start, resume and visible; the idle
        // afterwards runs what those steps posted.
        ActivityController<navigation_activity> c = Robolectric.buildActivity(navigation_activity.class, intent).setup();
        idle();
        return c;
    }

    private static Fragment shown(navigation_activity a) {
        // The nav host's child manager holds the current destination as its primary navigation
        // fragment, so this returns the tab now on screen.
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind its visible
        // holders; without it findViewHolderForAdapterPosition returns null. Callers ask again
        // after each data change to get freshly bound holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at fields declared on the object's own runtime class, not
        // inherited ones, and throws NoSuchFieldException when absent.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** swipes a row left the way the screen's ItemTouchHelper reports it */
    private static void swipeLeft(RecyclerView list, int position) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            // ItemTouchHelper attaches to a RecyclerView as an item decoration, so the decorations
            // are scanned to find it.
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // Reading the private callback works only when the decoration's runtime class is
                // ItemTouchHelper itself, since field checks declared fields only.
                ItemTouchHelper.Callback cb = (ItemTouchHelper.Callback) field(list.getItemDecorationAt(i), "mCallback");
                // onSwiped is called straight away with the bound holder, skipping the drag
                // gesture, so the screen's swipe handler runs as if the row left by its full
                // width.
                cb.onSwiped(row(list, position), ItemTouchHelper.LEFT);
                idle();
                return;
            }
        }
        // Reached only when no ItemTouchHelper is attached to the list.
        throw new AssertionError("no swipe helper");
    }

    private int count(String sql, String... args) {
        // Returns the number of result rows for the query with its ? arguments bound; the cursor
        // is closed either way.
        Cursor c = db.rawQuery(sql, args);
        int n = c.getCount();
        c.close();
        return n;
    }

    private String one(String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        // Fails when the query matches nothing; otherwise the first column of the first row is
        // returned as text.
        assertTrue(c.moveToFirst());
        String s = c.getString(0);
        c.close();
        return s;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---- navigation ----

    /** The start command's launch (README, StartApp): launcher activity, splash delay, permissions granted. */
    private Intent startCommand() {
        // Synchronous executors make any WorkManager work started during launch run inline on the
        // calling thread; installing it as the delegate replaces the instance the app would
        // otherwise look up.
        Configuration cfg = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, cfg, new WorkManagerTaskExecutor(cfg.getTaskExecutor()), true));
        // Overlay drawing is reported as allowed, so launch proceeds as on a device where it was
        // granted.
        ShadowSettings.setCanDrawOverlays(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry from the manifest must resolve to the splash screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the looper clock five seconds, running tasks posted with delays up to that, so
        // the splash's delayed step has happened before permissions are read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // This is null if the splash asked for no permissions, in which case the next line throws.
        ShadowActivity.PermissionsRequest ask = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        // One PERMISSION_GRANTED per requested name, with the same request code, answers the
        // request as if the user allowed all of them.
        int[] granted = new int[ask.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        // Whatever the splash starts after permissions are granted is returned for the caller to
        // launch.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startCommandReachesDashboardBottomBarNotificationAndBackClosesDrawerFirst() {
        Intent next = startCommand();
        // After a full launch the splash hands over to the main navigation activity.
        assertEquals(navigation_activity.class.getName(), next.getComponent().getClassName());
        navigation_activity a = openMain(next).get();
        assertTrue(shown(a) instanceof DashboardFragment);
        BottomNavigationView bar = a.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_dashboard, bar.getSelectedItemId());

        // Tapping the salary tab replaces the shown fragment; tapping the dashboard tab brings it
        // back.
        click(bar.findViewById(R.id.salary));
        assertTrue(shown(a) instanceof salary);
        click(bar.findViewById(R.id.navigation_dashboard));
        assertTrue(shown(a) instanceof DashboardFragment);

        // the to-do notification's tap target (FromNotification "2") opens on the dashboard
        navigation_activity fromNote = openMain(new Intent(app, navigation_activity.class).putExtra("FromNotification", "2")).get();
        assertTrue(shown(fromNote) instanceof DashboardFragment);
        assertEquals(R.id.navigation_dashboard, ((BottomNavigationView) fromNote.findViewById(R.id.nav_view)).getSelectedItemId());

        // nothing in the layout opens the drawer: give it a panel, open it, then Back
        DrawerLayout drawer = a.findViewById(R.id.main_drawer);
        // A 300 px wide, full-height panel with START gravity is added so the DrawerLayout has a
        // start drawer to open.
        drawer.addView(new FrameLayout(a), new DrawerLayout.LayoutParams(300, -1, Gravity.START));
        // Opening without animation makes the drawer open at once.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first Back must close the drawer instead of finishing the activity.
        a.onBackPressed();
        // nothing draws here, so the drawer's slide is stepped by hand
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(a.isFinishing());
        // With the drawer shut, a second Back finishes the activity.
        a.onBackPressed();
        idle();
        assertTrue(a.isFinishing());
    }

    // ---- to-do dashboard ----

    @Test
    public void todoAddTextForPickedDateTickDeleteAndOtherDay() throws Exception {
        navigation_activity a = openMain(new Intent(app, navigation_activity.class)).get();
        View root = shown(a).getView();
        // The welcome hint shows while today's list is empty.
        assertEquals(View.VISIBLE, root.findViewById(R.id.welcomethingstodo).getVisibility());

        click(root.findViewById(R.id.create_todolist));
        Dialog d = ShadowDialog.getLatestDialog();
        TextView date = d.findViewById(R.id.tododate);
        assertEquals(today(), date.getText().toString());
        // Empty text is rejected with a toast before the date is checked.
        click(d.findViewById(R.id.insert_todo));
        assertEquals(a.getString(R.string.plsenterhere), ShadowToast.getTextOfLatestToast());
        // With text present but no date, the second check's toast appears instead.
        date.setText("");
        ((EditText) d.findViewById(R.id.todo_txt)).setText("Buy milk");
        click(d.findViewById(R.id.insert_todo));
        assertEquals(a.getString(R.string.selectdate), ShadowToast.getTextOfLatestToast());
        // typing turned the voice button off
        assertFalse(d.findViewById(R.id.insert_todovoice).isEnabled());
        click(d.findViewById(R.id.todo_date));
        pickTomorrow();
        assertEquals(ddmmyyyy.format(midnight(1)), date.getText().toString());
        // With text and tomorrow's date the dialog closes and a text to-do (type '1', not
        // finished) is stored for that date.
        click(d.findViewById(R.id.insert_todo));
        assertFalse(d.isShowing());
        assertEquals("Buy milk", one("SELECT todotext FROM ToDoList WHERE user_id='1' AND tdate=? AND type='1' AND is_finished='0'",
                ddmmyyyy.format(midnight(1))));

        // one for today shows on the dashboard
        click(root.findViewById(R.id.create_todolist));
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.todo_txt)).setText("Call bank");
        click(d.findViewById(R.id.insert_todo));
        RecyclerView list = root.findViewById(R.id.todolist_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.welcomethingstodo).getVisibility());
        View item = row(list, 0).itemView;
        assertEquals("Call bank", text(item, R.id.todo));

        // tick it done: stored, untick: stored again
        CheckBox check = item.findViewById(R.id.check_todo);
        // Each tap writes the box state straight to is_finished; the third tap leaves it finished,
        // which the last assertion checks.
        check.performClick();
        assertEquals("1", one("SELECT is_finished FROM ToDoList WHERE todotext='Call bank'"));
        check.performClick();
        assertEquals("0", one("SELECT is_finished FROM ToDoList WHERE todotext='Call bank'"));
        check.performClick();

        // the calendar marks tomorrow and shows its to-dos; the list reloads finished state
        click(root.findViewById(R.id.pick_todo_date));
        // Days holding to-dos are activated in the calendar, so tomorrow's cell is marked.
        assertTrue(byTag(ShadowDialog.getLatestDialog().findViewById(R.id.calendar_view_todo), midnight(1)).isActivated());
        pickTomorrow();
        // Picking a day reloads the list with that day's to-dos only, and the stored finished
        // state decides the box.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Buy milk", text(row(list, 0).itemView, R.id.todo));
        assertFalse(((CheckBox) row(list, 0).itemView.findViewById(R.id.check_todo)).isChecked());

        // swipe left, confirm: the row and the stored to-do go
        swipeLeft(list, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Buy milk", text(row(list, 0).itemView, R.id.todo));
        swipeLeft(list, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button removes the row and its stored to-do; today's ticked one stays
        // finished.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, count("SELECT * FROM ToDoList WHERE todotext='Buy milk'"));
        assertEquals(1, count("SELECT * FROM ToDoList WHERE todotext='Call bank' AND is_finished='1'"));
    }

    @Test
    public void todoRecordAudioThenPlayAndSeek() throws Exception {
        navigation_activity a = openMain(new Intent(app, navigation_activity.class)).get();
        View root = shown(a).getView();
        click(root.findViewById(R.id.create_todolist));
        Dialog d = ShadowDialog.getLatestDialog();
        View voice = d.findViewById(R.id.insert_todovoice);
        // Press and release on the voice button record a clip and save it at once, closing the
        // dialog without a tap on insert.
        press(voice, MotionEvent.ACTION_DOWN);
        press(voice, MotionEvent.ACTION_UP);
        assertFalse(d.isShowing());
        // A voice to-do is stored as type '2' for today, with the file path as its text.
        String path = one("SELECT todotext FROM ToDoList WHERE type='2' AND tdate=?", today());
        assertTrue(path.endsWith(".3gp"));

        RecyclerView list = root.findViewById(R.id.todolist_recycler);
        View item = row(list, 0).itemView;
        // Audio rows show the player block and hide the text view.
        assertEquals(View.VISIBLE, item.findViewById(R.id.audiotodo).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.todo).getVisibility());
        click(item.findViewById(R.id.todo_audioplay));
        SeekBar seek = item.findViewById(R.id.audio_seek);
        assertTrue(seek.isEnabled());
        // Playing enables the seek bar with max set to the 2000 ms duration from setUp.
        assertEquals(2000, seek.getMax());
        // a drag on the seek bar moves the player
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 1500, true);
        idle();
        // The adapter's player, read by reflection, must now be at 1500 ms.
        android.media.MediaPlayer player = (android.media.MediaPlayer) field(list.getAdapter(), "mediaPlayer");
        assertEquals(1500, player.getCurrentPosition());
    }

    // ---- salary ----

    private View salaryScreen(navigation_activity a) {
        // Tapping the salary tab swaps in the salary fragment, whose view is returned.
        click(((View) a.findViewById(R.id.nav_view)).findViewById(R.id.salary));
        return shown(a).getView();
    }

    private void addEntry(View root, int button, String amount, String reason) {
        // Opens the entry dialog from the income or expense button and submits it; an invalid
        // entry leaves the dialog up for the caller to dismiss.
        click(root.findViewById(button));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.salary_amount)).setText(amount);
        ((EditText) d.findViewById(R.id.salary_reasson)).setText(reason);
        click(d.findViewById(R.id.submit_salary));
    }

    @Test
    public void salaryIncomeExpenseAudioAndOtherDay() throws Exception {
        navigation_activity a = openMain(new Intent(app, navigation_activity.class)).get();
        View root = salaryScreen(a);
        assertEquals(View.VISIBLE, root.findViewById(R.id.welcomesalary).getVisibility());

        // An empty amount shows the amount toast and keeps the dialog open.
        addEntry(root, R.id.salary_profit, "", "Pay");
        assertEquals(a.getString(R.string.kindlyamount), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        addEntry(root, R.id.salary_profit, "500", "");
        assertEquals(a.getString(R.string.kindlyreason), ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        // An eleven-digit amount is rejected with the same toast as an empty one.
        addEntry(root, R.id.salary_profit, "99999999999", "Pay");
        assertEquals(a.getString(R.string.kindlyamount), ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        // Income adds to and expense takes from the shown balance, 0 + 500 = 500 then 500 - 200 =
        // 300, and the stored balance follows.
        addEntry(root, R.id.salary_profit, "500", "Pay");
        assertEquals("500", text(root, R.id.remaining));
        addEntry(root, R.id.salary_loss, "200", "Food");
        assertEquals("300", text(root, R.id.remaining));
        assertEquals("300", one("SELECT Amount FROM SalaryBalance WHERE user_id='1'"));
        RecyclerView list = root.findViewById(R.id.salary_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows are listed in entry order; an income row fills the profit field and hides the loss
        // field.
        View income = row(list, 0).itemView, expense = row(list, 1).itemView;
        assertEquals("500", text(income, R.id.txt_profit));
        assertEquals("Pay", text(income, R.id.txt_reason));
        assertEquals(View.GONE, income.findViewById(R.id.txt_loss).getVisibility());
        assertEquals("200", text(expense, R.id.txt_loss));
        assertEquals("Food", text(expense, R.id.txt_reason));

        // recorded entry: amount typed, reason held on the voice button; with no amount, nothing is saved
        click(root.findViewById(R.id.salary_profit));
        Dialog d = ShadowDialog.getLatestDialog();
        // With no amount typed, recording is refused with the amount toast and the list keeps its
        // two rows.
        press(d.findViewById(R.id.insert_salaryvoice), MotionEvent.ACTION_DOWN);
        press(d.findViewById(R.id.insert_salaryvoice), MotionEvent.ACTION_UP);
        assertEquals(a.getString(R.string.kindlyamount), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
        click(root.findViewById(R.id.salary_profit));
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.salary_amount)).setText("100");
        press(d.findViewById(R.id.insert_salaryvoice), MotionEvent.ACTION_DOWN);
        // With an amount typed, the recording is saved as an income of 100, so the balance goes
        // 300 + 100 = 400 and a third row appears.
        press(d.findViewById(R.id.insert_salaryvoice), MotionEvent.ACTION_UP);
        assertEquals(a.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        assertEquals("400", text(root, R.id.remaining));
        assertEquals(3, list.getAdapter().getItemCount());
        View audio = row(list, 2).itemView;
        assertEquals(View.VISIBLE, audio.findViewById(R.id.audiosalary).getVisibility());
        // A recorded entry keeps its file path in the reason column with audiotype '2'.
        assertTrue(one("SELECT reason FROM SalaryExpense WHERE audiotype='2'").endsWith(".3gp"));
        click(audio.findViewById(R.id.todo_audioplay));
        SeekBar seek = audio.findViewById(R.id.audio_seek);
        // Seeking to 700 ms on the audio row moves the adapter's player there.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 700, true);
        idle();
        assertEquals(700, ((android.media.MediaPlayer) field(list.getAdapter(), "mediaPlayer")).getCurrentPosition());

        // another day's entry: marked in the calendar, listed when tapped
        DB.salaryexpense(db, "1", ddmmyyyy.format(midnight(1)), "50", "Bus", "2", "1");
        // The expense calendar uses the same calendar view id as the to-do one, so pickTomorrow
        // serves both.
        click(root.findViewById(R.id.pick_expense));
        assertTrue(byTag(ShadowDialog.getLatestDialog().findViewById(R.id.calendar_view_todo), midnight(1)).isActivated());
        pickTomorrow();
        // Picking tomorrow lists only that day's single entry.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bus", text(row(list, 0).itemView, R.id.txt_reason));
    }

    @Test
    public void salaryOverspendClampsBalanceAndSwipeDeleteGivesAmountsBack() throws Exception {
        navigation_activity a = openMain(new Intent(app, navigation_activity.class)).get();
        View root = salaryScreen(a);
        RecyclerView list = root.findViewById(R.id.salary_recycler);
        addEntry(root, R.id.salary_profit, "500", "Pay");
        addEntry(root, R.id.salary_loss, "200", "Food");
        // deleting the expense adds it back, deleting the income takes it off
        swipeLeft(list, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("500", text(root, R.id.remaining));
        assertEquals(0, count("SELECT * FROM SalaryExpense WHERE reason='Food'"));
        addEntry(root, R.id.salary_profit, "100", "Gift");
        assertEquals("600", text(root, R.id.remaining));
        // After Food went, row 1 is the 100 income; deleting it takes the amount off, 600 - 100 =
        // 500.
        swipeLeft(list, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("500", one("SELECT Amount FROM SalaryBalance WHERE user_id='1'"));
        assertEquals(1, list.getAdapter().getItemCount());

        // an expense above the balance is kept in full, the balance stops at 0
        addEntry(root, R.id.salary_loss, "900", "Rent");
        assertEquals("0", text(root, R.id.remaining));
        assertEquals("0", one("SELECT Amount FROM SalaryBalance WHERE user_id='1'"));
        assertEquals("900", one("SELECT amount FROM SalaryExpense WHERE reason='Rent'"));
    }

    // ---- menu ----

    @Test
    public void menuRowsOpenTheirScreensWidgetsShareAndLogout() throws Exception {
        navigation_activity a = openMain(new Intent(app, navigation_activity.class)).get();
        // The dashboard and salary tabs each have a hamburger button that starts the menu
        // activity.
        click(shown(a).getView().findViewById(R.id.hamburger));
        Intent menu = shadowOf(a).getNextStartedActivity();
        assertEquals(Menu_Layout.class.getName(), menu.getComponent().getClassName());
        click(salaryScreen(a).findViewById(R.id.hamburger));
        assertEquals(Menu_Layout.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The menu is built from the intent the dashboard sent.
        Menu_Layout m = Robolectric.buildActivity(Menu_Layout.class, menu).setup().get();
        // rows and screens are parallel arrays of twelve entries, so row i must open screens[i].
        int[] rows = {R.id.lnr_prof, R.id.lnr_idv, R.id.lnr_daily, R.id.lnr_bank, R.id.lnr_imp, R.id.lnr_friends,
                R.id.lnr_lang, R.id.lnr_time, R.id.lnr_calculator, R.id.lnr_notes, R.id.lnr_diary, R.id.lnr_calendarnotes};
        Class<?>[] screens = {AccountActivity.class, MemberListActivity.class, Daily_ReminderActivity.class,
                BankDetailsActivity.class, ImportantDaysActivity.class, BirthdayActivity.class, LanguageSelection.class,
                TimerActivity.class, Calculator_Activity.class, NotesActivity.class, Diary.class, Calendar_notes.class};
        for (int i = 0; i < rows.length; i++) {
            click(m.findViewById(rows[i]));
            Intent next = shadowOf(m).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            android.app.Activity screen = Robolectric.buildActivity((Class<android.app.Activity>) screens[i], next).setup().get();
            idle();
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
        }
        click(m.findViewById(R.id.lnr_daily));
        // The daily reminder row passes position 0; the -1 default would show the extra was
        // missing.
        assertEquals(0, shadowOf(m).getNextStartedActivity().getIntExtra("position", -1));

        click(m.findViewById(R.id.lnr_widgets));
        // The widgets row starts the floating widget service rather than an activity.
        assertEquals(FloatingWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        click(m.findViewById(R.id.lnr_share));
        Intent share = shadowOf(m).getNextStartedActivity();
        // Share sends a plain text ACTION_SEND intent whose text is the app's store page link.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=in.sixsix.paapp", share.getStringExtra(Intent.EXTRA_TEXT));

        // logout asks first: No keeps the session
        click(m.findViewById(R.id.logout));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Logout first shows a confirmation dialog with the sure-logout message.
        assertEquals(m.getString(R.string.surelogout), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Choosing No leaves the stored user id in place and starts nothing.
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("1", PreferenceConnector.readString(app, PreferenceConnector.userid, ""));
        assertNull(shadowOf(m).getNextStartedActivity());
        click(m.findViewById(R.id.logout));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming clears both the user id and the signed-in flag to empty strings.
        assertEquals("", PreferenceConnector.readString(app, PreferenceConnector.userid, ""));
        assertEquals("", PreferenceConnector.readString(app, PreferenceConnector.loggedin, ""));
        // Logout stops the widget service and also starts it; started and stopped services are
        // tracked in separate queues, so these checks do not fix their order.
        assertEquals(FloatingWidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(FloatingWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent login = shadowOf(m).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is opened with exactly NEW_TASK and CLEAR_TASK, clearing the task
        // behind it, and the menu finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(m.isFinishing());
    }
}
