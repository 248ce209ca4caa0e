/*
 * Drives the important-days, birthday and splash screens under Robolectric, acting as a user
 * would: it taps buttons, fills the add dialog, picks a day in the calendar dialog, swipes rows
 * and answers confirmations. The results are checked against the rows written to the app database.
 * setUp stores user id "1", creates the tables before each test and fixes a day of the current
 * month that is not today. Helpers click a view and then drain the main looper with idle, so
 * dialogs, toasts and list refreshes exist before the next lookup. The splash tests install a
 * synchronous WorkManager and record every media source the player is asked to play.
 */
package in.sixsix.paapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import in.sixsix.paapp.Activities.BirthdayActivity;
import in.sixsix.paapp.Activities.ImportantDaysActivity;
import in.sixsix.paapp.Activities.LoginActivity;
import in.sixsix.paapp.Activities.SearchBirthdayActivity;
import in.sixsix.paapp.Activities.SearchImportantdayActivity;
import in.sixsix.paapp.Activities.SplashActivity;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartAndDaysTest {
    Application app;
    SQLiteDatabase db;
    /**
     * The day the add tests pick in the calendar; setUp moves it to the 15th, or to the 16th when
     * today is the 15th, so it stays in the shown month and is never today.
     */
    Calendar pick = Calendar.getInstance();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Rows are stored and listed under this id; the search test also inserts a row for user
        // "2" that must stay hidden.
        PreferenceConnector.writeString(app, PreferenceConnector.userid, "1");
        db = app.openOrCreateDatabase("personalAssistant_db", 0, null);
        // Tables must exist before any screen opens, because the count queries read this same
        // database file that the screens write to.
        DB.create_table(db, app);
        // a day of this month that is not today
        pick.set(Calendar.DAY_OF_MONTH, pick.get(Calendar.DAY_OF_MONTH) == 15 ? 16 : 15);
    }

    static void idle() {
        // Robolectric queues posted main-thread work; running it here makes dialogs, toasts and
        // adapter refreshes visible to the next find or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String fmt(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Taps the day cell of the calendar dialog that shows this date. */
    static boolean tapDay(View v, Date date) {
        // A cell matches when its tag is a Date on the same day as the target; comparing
        // dd-MM-yyyy strings ignores the time of day both Dates carry.
        if (v.getTag() instanceof Date && fmt("dd-MM-yyyy", (Date) v.getTag()).equals(fmt("dd-MM-yyyy", date))) {
            return v.performClick();
        }
        // Otherwise the search goes depth-first through the children and stops at the first
        // handled click; false means no cell for that day was found, which callers assert against.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapDay(((ViewGroup) v).getChildAt(i), date)) return true;
            }
        }
        return false;
    }

    /** Finishes a left swipe on a row, as ItemTouchHelper does, and answers the confirmation. */
    static void swipeAndConfirm(RecyclerView rv, int position) throws Exception {
        // ItemTouchHelper keeps its callback in a private field, so reflection reaches it; the
        // helper is taken to be the RecyclerView's first item decoration.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ((ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(0))).onSwiped(rv.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        // The confirmation dialog appears only after the queued work runs, so getLatestDialog then
        // returns it.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the delete and the list refresh that follow the positive answer run before the
        // caller checks the table.
        idle();
    }

    static String rowText(RecyclerView rv, int position, int id) {
        // The row must have a bound holder; findViewHolderForAdapterPosition gives null for a
        // position that is not laid out.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    int count(String sql) {
        // Expects an aggregate such as count(*), so the first column of the first row is the
        // answer; the cursor is closed because one test runs several queries.
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /** Fills the add dialog: an empty name is refused, then a name and a date from the calendar. */
    Dialog addDay(Activity a, String name, Date date) {
        // The same button and dialog ids serve both the important-days and the birthday screens,
        // which is why one helper fills both.
        a.findViewById(R.id.addimpdays).performClick();
        idle();
        Dialog add = ShadowDialog.getLatestDialog();
        EditText nameView = add.findViewById(R.id.impdays_name);
        // Saving while the name is still empty must set the kindentertex error on the name field
        // instead of saving.
        add.findViewById(R.id.insert_impdays).performClick();
        assertEquals(app.getString(R.string.kindentertex), String.valueOf(nameView.getError()));
        nameView.setText(name);
        // A null date skips the calendar and leaves whatever date the dialog starts with; the test
        // for that case expects today.
        if (date != null) {
            add.findViewById(R.id.impdays_date).performClick();
            idle();
            // The latest dialog is now the calendar, not the add dialog; the add dialog is
            // returned so the caller can press save.
            assertTrue(tapDay(ShadowDialog.getLatestDialog().getWindow().getDecorView(), date));
            idle();
        }
        return add;
    }

    /**
     * Walks one important day through add, list, calendar check, swipe delete and the search
     * screen, checking the stored columns at each step.
     */
    @Test
    public void importantDaysAddListCheckDeleteAndSearch() throws Exception {
        ImportantDaysActivity a = Robolectric.buildActivity(ImportantDaysActivity.class).setup().get();
        // The welcome view shows while the list is empty and hides once a row exists.
        assertEquals(View.VISIBLE, a.findViewById(R.id.welcomeimp).getVisibility());

        Dialog add = addDay(a, "Anniversary", pick.getTime());
        TextView impdate = add.findViewById(R.id.impdate);
        // The date label ends with a space and the day number; picking the 15th gives a label
        // ending in " 15".
        assertTrue(impdate.getText().toString().endsWith(" " + pick.get(Calendar.DAY_OF_MONTH)));
        add.findViewById(R.id.insert_impdays).performClick();
        idle();
        Calendar before = (Calendar) pick.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        // monthday is the 1-based month (Calendar.MONTH counts from 0, so the third month stores
        // 3), dateday is the day number, and datebefore is the two-digit day before, so the 15th
        // stores "14".
        assertEquals(1, count("SELECT count(*) FROM ImportatntDays WHERE user_id='1' AND txt='Anniversary' AND impdate='"
                + fmt("dd-MM-yyyy", pick.getTime()) + "' AND monthday=" + (pick.get(Calendar.MONTH) + 1)
                + " AND dateday=" + pick.get(Calendar.DAY_OF_MONTH) + " AND datebefore='" + fmt("dd", before.getTime()) + "'"));
        RecyclerView rv = a.findViewById(R.id.impdays_recycler);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Anniversary", rowText(rv, 0, R.id.imp_listname));
        assertEquals(View.GONE, a.findViewById(R.id.welcomeimp).getVisibility());

        // calendar check: saved day marked, a tap on it marks that row
        a.findViewById(R.id.checkimpdays).performClick();
        idle();
        // The check button shows the toast "check" and opens the calendar dialog searched next.
        assertEquals("check", ShadowToast.getTextOfLatestToast());
        assertTrue(tapDay(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pick.getTime()));
        idle();
        // Tapping the saved day shows the indicator on that list row.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.impindicator).getVisibility());

        swipeAndConfirm(rv, 0);
        // The confirmed swipe removes the record from the table, not only the row from the list.
        assertEquals(0, count("SELECT count(*) FROM ImportatntDays"));

        // Rows for the search screen go straight into the table; the row for user "2" is a control
        // that must not be listed.
        DB.importantdays(db, "1", "01-01-2030", "New Year", 1, 1, "00");
        DB.importantdays(db, "1", "25-12-2030", "Christmas", 12, 25, "24");
        DB.importantdays(db, "2", "25-12-2030", "Other user", 12, 25, "24");
        a.findViewById(R.id.searchimpdays).performClick();
        // The search button only starts an activity; Robolectric records the intent, and the test
        // builds the next screen from it.
        Intent next = shadowOf(a).getNextStartedActivity();
        SearchImportantdayActivity s = Robolectric.buildActivity(SearchImportantdayActivity.class, next).setup().get();
        RecyclerView all = s.findViewById(R.id.all_impdays_recycler);
        // Only user 1's two rows are listed.
        assertEquals(2, all.getAdapter().getItemCount());
        ((EditText) s.findViewById(R.id.search_imp)).setText("christ");
        idle();
        // Lowercase "christ" matches "Christmas" and not "New Year", so the filter ignores case.
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("Christmas", rowText(all, 0, R.id.imp_listname));
        // The list shows the date as the month abbreviation followed by the day.
        assertEquals("Dec 25", rowText(all, 0, R.id.imp_listdate));
    }

    /**
     * After a save that used the calendar, a second add dialog opened without a pick must show and
     * store today, not the earlier picked day.
     */
    @Test
    public void importantDayAddedWithoutAPickAfterOneWithAPickIsForToday() {
        ImportantDaysActivity a = Robolectric.buildActivity(ImportantDaysActivity.class).setup().get();
        addDay(a, "Anniversary", pick.getTime()).findViewById(R.id.insert_impdays).performClick();
        idle();
        Dialog add = addDay(a, "Passport renewal", null);
        Date today = new Date();
        assertEquals(fmt("dd-MM-yyyy", today), ((TextView) add.findViewById(R.id.impdate)).getText().toString());
        add.findViewById(R.id.insert_impdays).performClick();
        idle();
        // Date.getDate is the day of the month, which is compared with the stored dateday.
        assertEquals(1, count("SELECT count(*) FROM ImportatntDays WHERE txt='Passport renewal' AND impdate='"
                + fmt("dd-MM-yyyy", today) + "' AND dateday=" + today.getDate()));
    }

    @Test
    public void birthdaysAddListSearchDelete() throws Exception {
        BirthdayActivity a = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
        Calendar first = Calendar.getInstance();
        // Ravi falls on the 1st so that datebefore crosses into the previous month.
        first.set(Calendar.DAY_OF_MONTH, 1);
        addDay(a, "Asha", pick.getTime()).findViewById(R.id.insert_impdays).performClick();
        idle();
        addDay(a, "Ravi", first.getTime()).findViewById(R.id.insert_impdays).performClick();
        idle();

        RecyclerView rv = a.findViewById(R.id.impdays_recycler);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Ravi, added second and dated the 1st, is listed before Asha, who is dated the 15th or
        // 16th.
        assertEquals("Ravi", rowText(rv, 0, R.id.birthday_listname));
        assertEquals("Asha", rowText(rv, 1, R.id.birthday_listname));
        // the day before the 1st is the last day of the month before
        Calendar before = (Calendar) first.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        // datebefore becomes the last day of the previous month, anything from 28 to 31, while
        // dateday stays 1.
        assertEquals(1, count("SELECT count(*) FROM Birthday WHERE user_id='1' AND name='Ravi' AND birthdate='"
                + fmt("dd-MM-yyyy", first.getTime()) + "' AND dateday=1 AND datebefore='" + fmt("dd", before.getTime()) + "'"));

        a.findViewById(R.id.searchimpdays).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The shared search button must open the birthday search here, not the important-days one.
        assertEquals(SearchBirthdayActivity.class.getName(), next.getComponent().getClassName());
        SearchBirthdayActivity s = Robolectric.buildActivity(SearchBirthdayActivity.class, next).setup().get();
        RecyclerView all = s.findViewById(R.id.all_birthday_recycler);
        ((EditText) s.findViewById(R.id.search_name)).setText("ash");
        idle();
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("Asha", rowText(all, 0, R.id.birthday_listname));
        // a row of the filtered list deletes its own birthday
        ((EditText) s.findViewById(R.id.search_name)).setText("rav");
        // Under the "rav" filter, row 0 is Ravi; the swipe must delete that record and leave
        // Asha's.
        idle();
        swipeAndConfirm(all, 0);
        assertEquals(0, count("SELECT count(*) FROM Birthday WHERE name='Ravi'"));
        assertEquals(1, count("SELECT count(*) FROM Birthday WHERE name='Asha'"));

        // The birthday screen still lists Ravi at row 0; swiping it drops the row from the list,
        // and Asha's record stays.
        swipeAndConfirm(rv, 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(0, count("SELECT count(*) FROM Birthday WHERE name='Ravi'"));
        assertEquals(1, count("SELECT count(*) FROM Birthday WHERE name='Asha'"));
    }

    /**
     * Every data source the shadow media player is asked to play, in order; the first splash test
     * reads the first entry as the greeting clip.
     */
    List<DataSource> played = new ArrayList<>();

    /** A fresh WorkManager that runs its bookkeeping at once, then the splash screen started. */
    SplashActivity startSplash() {
        // Executors that run work on the calling thread make enqueued periodic work reach the work
        // database before the assertions read it.
        Configuration cfg = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // WorkManagerImpl.getInstance returns this delegate, which the test later reads the
        // enqueued work specs from.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, cfg, new WorkManagerTaskExecutor(cfg.getTaskExecutor()), true));
        // The shadow player plays only sources its provider answers for; this provider answers all
        // of them and records each one.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo();
        });
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Grant results with six equal entries, one for each permission the splash requests, a count
     * checked in the first splash test.
     */
    static int[] all(int result) {
        int[] r = new int[6];
        Arrays.fill(r, result);
        return r;
    }

    @Test
    public void splashGreetsInTheSavedLanguageAndEnqueuesWorkOnce() {
        PreferenceConnector.writeString(app, PreferenceConnector.lang, "ta");
        // The hour is read before launch to choose the expected greeting: 12 to 16 is afternoon,
        // 17 and later evening, anything else morning; for example 14 expects good_afternoon_ta.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        SplashActivity a = startSplash();
        int clip = hour >= 12 && hour <= 16 ? R.raw.good_afternoon_ta : hour >= 17 ? R.raw.good_evening_ta : R.raw.good_molrning_ta;
        assertEquals(DataSource.toDataSource("android.resource://in.sixsix.paapp/" + clip), played.get(0));
        // A second launch must not add a second copy of either periodic work, so each name still
        // has exactly one spec.
        Robolectric.buildActivity(SplashActivity.class).setup();
        String[][] works = {{"Generalwork", "30"}, {"appointmentwork", "60"}};
        for (String[] w : works) {
            List<WorkSpec.IdAndState> specs = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpecIdAndStatesForName(w[0]);
            assertEquals(1, specs.size());
            WorkSpec spec = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(specs.get(0).id);
            // intervalDuration is in milliseconds: Generalwork's 30 minutes is 1800000,
            // appointmentwork's 60 minutes is 3600000.
            assertEquals(TimeUnit.MINUTES.toMillis(Long.parseLong(w[1])), spec.intervalDuration);
        }
        // Nothing is requested at launch; after five seconds of main-looper time the splash asks
        // for all six permissions in one request.
        assertNull(shadowOf(a).getLastRequestedPermission());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(6, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void splashDeniedStaysGrantedGoesThroughOverlayToLogin() {
        // Overlays start disallowed so that the granted path has to go through the overlay
        // settings screen.
        ShadowSettings.setCanDrawOverlays(false);
        SplashActivity a = startSplash();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        assertEquals(112, ask.requestCode);
        shadowOf(a).clearNextStartedActivities();

        // A denial only shows a toast; it starts nothing and keeps the splash open.
        a.onRequestPermissionsResult(112, ask.requestedPermissions, all(PackageManager.PERMISSION_DENIED));
        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // Grants are recorded in the shadow application as well as being reported in the result
        // array.
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        a.onRequestPermissionsResult(112, ask.requestedPermissions, all(PackageManager.PERMISSION_GRANTED));
        // With permissions granted but no overlay right, the splash opens the overlay settings for
        // a result with request code 2.
        ShadowActivity.IntentForResult overlay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(2, overlay.requestCode);
        shadowOf(a).clearNextStartedActivities();
        // A cancelled result while overlays are still off starts nothing.
        shadowOf(a).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity());

        ShadowSettings.setCanDrawOverlays(true);
        // Once overlays are allowed, a result sends a user without the signin flag to
        // LoginActivity and finishes the splash.
        shadowOf(a).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void splashSignedInGoesToNavigationInTheSavedLanguage() {
        // With the signin flag saved and overlays already allowed, granting permissions goes
        // straight to navigation_activity with no overlay step.
        PreferenceConnector.writeString(app, PreferenceConnector.loggedin, "signin");
        PreferenceConnector.writeString(app, PreferenceConnector.lang, "hi");
        ShadowSettings.setCanDrawOverlays(true);
        SplashActivity a = startSplash();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        String[] perms = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(perms);
        a.onRequestPermissionsResult(112, perms, all(PackageManager.PERMISSION_GRANTED));
        assertEquals(navigation_activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The activity's configuration is switched to the saved language code.
        assertEquals("hi", a.getResources().getConfiguration().locale.getLanguage());
    }
}
