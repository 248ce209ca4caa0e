/*
 * Exercises the reminder hub Daily_ReminderActivity, its tab fragments, add dialogs, list rows,
 * on/off switches and delete confirmations, plus ShoppingItemActivity, in Robolectric. Each test
 * checks results in the app's SQLite database, opened here under the same name, and in the shadow
 * AlarmManager, where an alarm is found by its PendingIntent request code. setUp picks a target
 * time ten minutes ahead and records whether it still falls today; assertAlarm uses that flag to
 * expect either an alarm at that time or none at all. Every UI helper idles the main looper
 * afterwards, so dialogs, list updates and alarms are settled before the next assertion.
 */
package in.sixsix.paapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import in.sixsix.paapp.Activities.Daily_ReminderActivity;
import in.sixsix.paapp.Activities.ShoppingItemActivity;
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
import in.sixsix.paapp.Utilities.AlarmReceiver;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DailyReminderTest {
    Application app;
    SQLiteDatabase db;
    /**
     * today uses the dd-MM-yyyy form and dd is the bare day of the month; both are passed to the
     * DB insert helpers.
     */
    String today, dd;
    // a time ten minutes ahead, or now when that would be tomorrow (then no alarm is expected)
    int hour, min;
    /**
     * If now is 23:55, ten minutes ahead is 00:05 tomorrow, so ahead is false and hour:min falls
     * back to 23:55.
     */
    boolean ahead;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Tables must exist before any helper in DB or any count query touches them.
        db = app.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        DB.create_table(db, app);
        // Rows are saved under this user, and several counts filter on user_id='1'.
        PreferenceConnector.writeString(app, PreferenceConnector.userid, "1");
        Date now = new Date();
        today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(now);
        dd = new SimpleDateFormat("dd", Locale.getDefault()).format(now);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 10);
        ahead = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(c.getTime()).equals(today);
        if (!ahead) c.add(Calendar.MINUTE, -10);
        hour = c.get(Calendar.HOUR_OF_DAY);
        min = c.get(Calendar.MINUTE);
    }

    @After
    public void tearDown() {
        // Closes only this test's handle; the activities keep their own.
        db.close();
    }

    static void idle() {
        // Runs tasks due within the next 100 ms of the paused clock, not just those already due,
        // so briefly delayed posts also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The position extra chooses the opening tab; setup runs the activity through create, start
     * and resume.
     */
    Daily_ReminderActivity hub(int position) {
        Intent intent = new Intent(app, Daily_ReminderActivity.class).putExtra("position", position);
        Daily_ReminderActivity hub = Robolectric.buildActivity(Daily_ReminderActivity.class, intent).setup().get();
        idle();
        return hub;
    }

    static void tab(Daily_ReminderActivity hub, int position) {
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(position).select();
        idle();
    }

    /**
     * Looks only at fragments the hub has attached, so the page's tab must have been shown;
     * otherwise this fails with the fragment's class name.
     */
    static View page(Daily_ReminderActivity hub, Class<? extends Fragment> type) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * A holder exists only for a laid-out row, so the list is scrolled first; without that an
     * off-screen position returns null.
     */
    static View row(View page, int list, int position) {
        RecyclerView rv = page.findViewById(list);
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * Works on the most recent dialog, which must be an androidx AlertDialog such as a delete
     * confirmation.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * Reads the first column of the first row, so it suits count(*) queries, which always return
     * one row.
     */
    int count(String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent used this request code, or null once
     * it has been cancelled or was never set.
     */
    ScheduledAlarm alarm(int requestCode) {
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            if (shadowOf(a.operation).getRequestCode() == requestCode) return a;
        }
        return null;
    }

    // an alarm at hour:min today to AlarmReceiver with that type and body
    void assertAlarm(int requestCode, String type, String body) {
        // When the target time has rolled past midnight no alarm may exist at all; a null body
        // skips the body check.
        ScheduledAlarm a = alarm(requestCode);
        if (!ahead) {
            assertNull(a);
            return;
        }
        assertNotNull("alarm " + requestCode, a);
        Intent i = shadowOf(a.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), i.getComponent().getClassName());
        assertEquals(type, i.getStringExtra("type"));
        if (body != null) assertEquals(body, i.getStringExtra("body"));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(a.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(min, at.get(Calendar.MINUTE));
    }

    /**
     * Depth-first search for the calendar cell tagged with that Date; Date.equals compares
     * milliseconds, so the tag must be that day's exact midnight.
     */
    static TextView dayCell(View v, Date day) {
        if (v instanceof TextView && day.equals(v.getTag())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = dayCell(((ViewGroup) v).getChildAt(i), day);
                if (t != null) return t;
            }
        }
        return null;
    }

    // picks today in the calendar dialog and hour:min in the time picker
    void pick(Dialog dialog, int dateRow, int timeRow) {
        // A dateRow of 0 marks a dialog with no date row, as in the lifestyle tab.
        if (dateRow != 0) {
            click(dialog.findViewById(dateRow));
            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            click(dayCell(ShadowDialog.getLatestDialog().findViewById(R.id.calendar_view_todo), midnight.getTime()));
        }
        click(dialog.findViewById(timeRow));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting the time and pressing OK delivers hour:min to the dialog's time listener,
        // exactly as a user's pick would.
        picker.updateTime(hour, min);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void hubOpensAtTheGivenTabAndSeedsDefaultRowsOnce() {
        // Header text for tabs 0 to 10, in tab order.
        int[] headers = {R.string.general1, R.string.water1, R.string.call1, R.string.event1, R.string.bills1,
                R.string.medicine1, R.string.shopping1, R.string.thingstodo1, R.string.lifestyle1,
                R.string.petcare1, R.string.familycare1};
        for (int pos = 0; pos < 11; pos++) {
            Daily_ReminderActivity hub = hub(pos);
            assertEquals(pos, ((TabLayout) hub.findViewById(R.id.tab_layout)).getSelectedTabPosition());
            assertEquals(app.getString(headers[pos]), ((TextView) hub.findViewById(R.id.daily_header)).getText().toString());
            // Only the water tab hides the add button.
            assertEquals(pos == 1 ? View.GONE : View.VISIBLE, hub.findViewById(R.id.addreminder1).getVisibility());
        }
        // Opening the hub eleven times still leaves these totals, so the defaults are seeded once:
        // 48 half-hour water slots, 24 hourly medicine slots, 7 lifestyle rows, and 4 bill and 4
        // family-care rows for user 1.
        assertEquals(48, count("select count(*) from WaterReminder"));
        assertEquals(24, count("select count(*) from MedicineReminder"));
        assertEquals(7, count("select count(*) from LifestyleReminder"));
        assertEquals(4, count("select count(*) from BillReminder where user_id='1'"));
        assertEquals(4, count("select count(*) from FamilyCareReminder where user_id='1'"));
        // The first lifestyle row is the wake-up entry.
        assertEquals(1, count("select count(*) from LifestyleReminder where lifeid=1 and title=?", app.getString(R.string.wakeup)));
    }

    @Test
    public void eachAddDialogStoresListsAndArmsItsReminder() {
        // tab, title field, other field and its text, date row, time row, save button, table, title column,
        // alarm type and request code, page and its list
        Object[][] tabs = {
                {0, R.id.remindertitle, R.id.reminder_txt, "Take the keys", R.id.reminder_date, R.id.remiender_time, R.id.setreminder,
                        "DailyReminder", "remindertilte", "dailyreminder", 2, GeneralReminder.class, R.id.dailyreminderlist},
                {2, R.id.calltitle, R.id.callnumber, "5550100", R.id.call_date, R.id.call_time, R.id.setcall,
                        "CallReminder", "title", "callreminder", 5000, Fragments3.class, R.id.call_recycler},
                {3, R.id.eventtitle, R.id.event_txt, "Party at six", R.id.event_date, R.id.event_time, R.id.setevent,
                        "EventsReminder", "title", "eventreminder", 3000, Fragment4.class, R.id.eventrecycler},
                {4, R.id.billtitle, 0, null, R.id.bill_date, R.id.bill_time, R.id.setbill,
                        "BillReminder", "title", "billreminder", 6000, Fragment5.class, R.id.bill_recycler},
                {6, R.id.shoppingtitle, 0, null, R.id.shopping_date, R.id.shopping_time, R.id.setshopping,
                        "ShoppingReminder", "title", "shoppingreminder", 1000, Fragment7.class, R.id.shopping_recycler},
                {7, R.id.thingstodotitle, 0, null, R.id.thingstodo_date, R.id.thingstodo_time, R.id.setthingstodo,
                        "ThingstodoReminder", "title", "thingstodoreminder", 4000, Fragment8.class, R.id.thingstodo_recycler},
                {8, R.id.lifetitle, 0, null, 0, R.id.life_time, R.id.setlifestyle,
                        "LifestyleReminder", "title", null, 0, Fragment9.class, R.id.lifestyle_recycler},
                {9, R.id.thingstodotitle, 0, null, R.id.thingstodo_date, R.id.thingstodo_time, R.id.setthingstodo,
                        "PetCareReminder", "title", "petcarereminder", 8000, Fragment10.class, R.id.petcare_recycler},
                {10, R.id.billtitle, 0, null, R.id.bill_date, R.id.bill_time, R.id.setbill,
                        "FamilyCareReminder", "title", "familycarereminder", 7000, Fragment11.class, R.id.familycare_recycler},
        };
        // One hub serves every row of the table, and each pass switches to that row's tab.
        Daily_ReminderActivity hub = hub(0);
        for (Object[] t : tabs) {
            int pos = (Integer) t[0];
            String title = "Reminder " + pos;
            tab(hub, pos);
            click(hub.findViewById(R.id.addreminder1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A null text means this dialog has no second field to fill.
            if (t[3] != null) ((EditText) dialog.findViewById((Integer) t[2])).setText((String) t[3]);
            pick(dialog, (Integer) t[4], (Integer) t[5]);

            // Saving with an empty title must set the kindremtitle error and leave the dialog
            // open.
            click(dialog.findViewById((Integer) t[6]));
            EditText titleField = dialog.findViewById((Integer) t[1]);
            assertEquals("tab " + pos, app.getString(R.string.kindremtitle), titleField.getError());
            assertTrue(dialog.isShowing());

            titleField.setText(title);
            click(dialog.findViewById((Integer) t[6]));
            assertTrue("tab " + pos, !dialog.isShowing());
            String table = (String) t[7];
            // The title column name comes from the table, including remindertilte for
            // DailyReminder.
            assertEquals(1, count("select count(*) from " + table + " where " + t[8] + "=?", title));
            RecyclerView list = page(hub, (Class<? extends Fragment>) t[11]).findViewById((Integer) t[12]);
            // The list shows all of the user's rows, seeded ones included, so the bill list holds
            // 4 seeded rows plus 1 new one.
            assertEquals(count("select count(*) from " + table + " where user_id='1'"), list.getAdapter().getItemCount());
            // Lifestyle rows have no alarm type in the table, so their stored time is checked
            // after the loop instead.
            if (t[9] != null) {
                // The expected body is the second field's text where there is one, otherwise the
                // title.
                String body = t[3] != null ? (String) t[3] : title;
                if (pos == 0) assertNotNull(alarm(2)); // a one-time general reminder is armed even for a past time
                else assertAlarm((Integer) t[10], (String) t[9], body);
            }
        }
        // The lifestyle time is stored unpadded as hour:min, so 9:05 is saved as "9:5".
        assertEquals(1, count("select count(*) from LifestyleReminder where title='Reminder 8' and lifetime=?", hour + ":" + min));
    }

    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
                c.addRow(new Object[]{7, "Asha", "1"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"data1"});
            c.addRow(new Object[]{"5550100"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void callDialogTakesNameAndNumberFromThePickedContact() {
        // Registered under the contacts authority, so the dialog's queries after the pick reach
        // this provider.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Daily_ReminderActivity hub = hub(2);
        click(hub.findViewById(R.id.addreminder1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.opencontact));
        // The contact button starts an ACTION_PICK for a result, and the test answers it with the
        // URI of contact 7.
        ShadowActivity.IntentForResult pick = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        idle();
        // Drops the pick intent, so the next started activity read later is the call.
        shadowOf(hub).clearNextStartedActivities();
        assertEquals("Asha", ((TextView) dialog.findViewById(R.id.callname)).getText().toString());
        assertEquals("5550100", ((TextView) dialog.findViewById(R.id.callnumber)).getText().toString());
        ((EditText) dialog.findViewById(R.id.calltitle)).setText("Call Asha");
        click(dialog.findViewById(R.id.setcall));
        // Saving stores the picked name and number along with the title.
        assertEquals(1, count("select count(*) from CallReminder where callname='Asha' and callnumber='5550100'"));
        View call = row(page(hub, Fragments3.class), R.id.call_recycler, 0);
        assertEquals("Asha", ((TextView) call.findViewById(R.id.callname)).getText().toString());
        assertEquals("Call Asha", ((TextView) call.findViewById(R.id.calltitle)).getText().toString());
        click(call.findViewById(R.id.makecall));
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
    }

    @Test
    public void switchingRowsOnAndOffSetsAndCancelsTheirAlarms() {
        // Opening the hub first seeds the defaults, so the rows added next take ids after them:
        // bill 5, family care 5 and lifestyle 8.
        hub(0).finish(); // seeds the default rows first
        String time = hour + ":" + min;
        // These rows start switched off, since the first click in the loop is expected to arm
        // them.
        DB.billreminder(db, "1", "Gym fee", today, time, hour, min, "0", dd, "0");
        DB.familycarereminder(db, "1", "Doctor", today, time, hour, min, "0", dd, "0");
        DB.lifestylereminder(db, "1", "Walk", time, today, "0", hour, min, 0);
        DB.thingsreminder(db, "1", "Pay fees", today, time, hour, min, "0", dd, "0");
        DB.petcarereminder(db, "1", "Feed the cat", today, time, hour, min, "0", dd, "0");
        // tab, page, list, row, switch, request code, type
        Object[][] rows = {
                {4, Fragment5.class, R.id.bill_recycler, 4, R.id.bill_switch, 6005, "billreminder"},
                {10, Fragment11.class, R.id.familycare_recycler, 4, R.id.bill_switch, 7005, "familycarereminder"},
                {8, Fragment9.class, R.id.lifestyle_recycler, 7, R.id.lifestyle_switch, 2008, "lifestylereminder"},
                {7, Fragment8.class, R.id.thingstodo_recycler, 0, R.id.thingsonoff, 4001, "thingstodoreminder"},
                {9, Fragment10.class, R.id.petcare_recycler, 0, R.id.thingsonoff, 8001, "petcarereminder"},
        };
        Daily_ReminderActivity hub = hub(0);
        for (Object[] r : rows) {
            tab(hub, (Integer) r[0]);
            // Row positions follow the seeding: index 4 is the fifth bill or family-care row, and
            // index 7 the eighth lifestyle row, matching request codes 6005, 7005 and 2008;
            // things-to-do and pet care have no seeds, so row 0 has id 1.
            View toggle = row(page(hub, (Class<? extends Fragment>) r[1]), (Integer) r[2], (Integer) r[3]).findViewById((Integer) r[4]);
            click(toggle);
            assertAlarm((Integer) r[5], (String) r[6], null);
            click(toggle);
            assertNull(alarm((Integer) r[5]));
            // Only the things-to-do and pet-care rows get the rebind check below.
            if ((Integer) r[0] != 7 && (Integer) r[0] != 9) continue;
            // on again, then off once the row is bound anew
            click(toggle);
            assertAlarm((Integer) r[5], (String) r[6], null);
            RecyclerView list = page(hub, (Class<? extends Fragment>) r[1]).findViewById((Integer) r[2]);
            // Forces the row to be bound again, and the next click must still cancel the alarm.
            list.getAdapter().notifyItemChanged((Integer) r[3]);
            click(row(page(hub, (Class<? extends Fragment>) r[1]), (Integer) r[2], (Integer) r[3]).findViewById((Integer) r[4]));
            assertNull(alarm((Integer) r[5]));
        }
        // these rows read their state when shown
        hub = hub(7);
        // A new hub rereads the database, where both rows were left off, so one click must arm
        // them again.
        for (Object[] r : new Object[][]{rows[3], rows[4]}) {
            tab(hub, (Integer) r[0]);
            click(row(page(hub, (Class<? extends Fragment>) r[1]), (Integer) r[2], 0).findViewById((Integer) r[4]));
            assertAlarm((Integer) r[5], (String) r[6], null);
        }
        // The bill row ended the loop switched off, while the pet-care row ends on from the last
        // click.
        assertEquals(1, count("select count(*) from BillReminder where billid=5 and billonoff='0'"));
        assertEquals(1, count("select count(*) from PetCareReminder where petid=1 and petison='1'"));
    }

    @Test
    public void lifestyleRowRetimedThenSwitchedOnUsesTheNewTime() {
        hub(0).finish();
        // The stored hour is two hours off and the time text is 9:0, so an alarm at hour:min can
        // only come from the retimed value.
        DB.lifestylereminder(db, "1", "Walk", "9:0", today, "0", (hour + 2) % 24, min, 0);
        View page = page(hub(8), Fragment9.class);
        // Row 7 is this new Walk row, lifeid 8, whose alarm uses code 2008.
        click(row(page, R.id.lifestyle_recycler, 7).findViewById(R.id.lifestyle_time));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, min);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(row(page, R.id.lifestyle_recycler, 7).findViewById(R.id.lifestyle_switch));
        assertAlarm(2008, "lifestylereminder", "Walk");
        // Retiming rewrites both the time text and the hour column.
        assertEquals(1, count("select count(*) from LifestyleReminder where lifeid=8 and ison='1' and lifetime=? and lifehour=?",
                hour + ":" + min, "" + hour));
        // picked again while on, it stays on
        click(row(page, R.id.lifestyle_recycler, 7).findViewById(R.id.lifestyle_time));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, count("select count(*) from LifestyleReminder where lifeid=8 and ison='1'"));
    }

    @Test
    public void addDialogsStoreTheShownOrPickedTime() {
        Daily_ReminderActivity hub = hub(6);
        // shopping for tomorrow keeps the picked time
        hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24; // not the hour the picker opens at
        click(hub.findViewById(R.id.addreminder1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.shoppingtitle)).setText("Market");
        // A dateRow of 0 skips the date step here; the date is chosen after the time to show that
        // a later date pick keeps the picked hour.
        pick(dialog, 0, R.id.shopping_time);
        click(dialog.findViewById(R.id.shopping_date));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        click(dayCell(ShadowDialog.getLatestDialog().findViewById(R.id.calendar_view_todo), tomorrow.getTime()));
        click(dialog.findViewById(R.id.setshopping));
        assertEquals(1, count("select count(*) from ShoppingReminder where title='Market' and shophours=? and shopmins=?", "" + hour, "" + min));

        // a dialog saved without the picker stores the time it shows, not the last pick
        Object[][] tabs = {
                {9, R.id.thingstodotitle, R.id.thingstime, R.id.setthingstodo, "PetCareReminder", "pettime", "pethour"},
                {8, R.id.lifetitle, R.id.life_date, R.id.setlifestyle, "LifestyleReminder", "lifetime", "lifehour"},
        };
        for (Object[] t : tabs) {
            tab(hub, (Integer) t[0]);
            click(hub.findViewById(R.id.addreminder1));
            dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById((Integer) t[1])).setText("Unpicked");
            // The shown time must start with a two-digit hour, so "09:30" stores hour "9" after
            // parsing drops the zero.
            String shown = ((TextView) dialog.findViewById((Integer) t[2])).getText().toString();
            click(dialog.findViewById((Integer) t[3]));
            assertEquals((String) t[4], 1, count("select count(*) from " + t[4] + " where title='Unpicked' and " + t[5] + "=? and "
                    + t[6] + "=?", shown, "" + Integer.parseInt(shown.substring(0, 2))));
        }
    }

    @Test
    public void waterAndMedicineSlotsArmWhileTheSwitchIsOn() {
        Daily_ReminderActivity hub = hub(1);
        Calendar now = Calendar.getInstance();
        // At 14:40 this gives 28 + 1 = 29 half-hours, so water = 31, and with wtc1 at 00:00 slot
        // 31 is 15:00; medicine = 16, and mdc16 is also 15:00.
        int halfHours = now.get(Calendar.HOUR_OF_DAY) * 2 + now.get(Calendar.MINUTE) / 30;
        int water = halfHours + 2; // the next half-hour slot, wtc1 = 00:00
        int medicine = now.get(Calendar.HOUR_OF_DAY) + 2; // the next hour slot, mdc1 = 00:00
        View page = page(hub, Fragment2.class);
        // Late in the day no later slot exists, so each block runs only when its slot number is in
        // range.
        if (water <= 48) {
            CheckBox box = page.findViewById(app.getResources().getIdentifier("wtc" + water, "id", app.getPackageName()));
            click(box);
            // Water alarms use request code slot + 120, so slot 31 uses 151.
            assertNotNull(alarm(water + 120));
            assertEquals(1, count("select count(*) from WaterReminder where waterid=? and ischecked='1' and Daily='1'", "" + water));
            // The master switch cancels ticked slots when turned off and re-arms them when turned
            // back on; unticking the box cancels just that slot.
            click(page.findViewById(R.id.waterreminder_onoff));
            assertNull(alarm(water + 120));
            click(page.findViewById(R.id.waterreminder_onoff));
            assertNotNull(alarm(water + 120));
            click(box);
            assertNull(alarm(water + 120));
            // The water switch state is stored under waterreminder in the personalassistant
            // preferences and stays on here.
            assertTrue(app.getSharedPreferences("personalassistant", 0).getBoolean("waterreminder", false));
        }
        tab(hub, 5);
        page = page(hub, Fragment6.class);
        if (medicine <= 24) {
            click(page.findViewById(app.getResources().getIdentifier("mdc" + medicine, "id", app.getPackageName())));
            // Medicine alarms use request code slot + 220.
            ScheduledAlarm a = alarm(medicine + 220);
            assertEquals("medicinereminder", shadowOf(a.operation).getSavedIntent().getStringExtra("type"));
            click(page.findViewById(R.id.medicine_onoff));
            assertNull(alarm(medicine + 220));
        }
    }

    @Test
    public void repeatingGeneralReminderIsArmedAtThePickedTime() {
        Daily_ReminderActivity hub = hub(0);
        click(hub.findViewById(R.id.addreminder1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The second radio button makes the general reminder repeat daily, and its alarm still
        // uses request code 2.
        click(dialog.findViewById(R.id.radio2));
        ((EditText) dialog.findViewById(R.id.reminder_txt)).setText("Water the plants");
        ((EditText) dialog.findViewById(R.id.remindertitle)).setText("Plants");
        hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24; // not the hour the picker opens at
        pick(dialog, R.id.reminder_date, R.id.remiender_time);
        click(dialog.findViewById(R.id.setreminder));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm(2).triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(min, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(2).interval);
    }

    @Test
    public void medicineSwitchOffThenOnArmsTheTickedSlotsAgain() {
        View page = page(hub(5), Fragment6.class);
        // mdc1 is the 00:00 slot, whose alarm uses code 221.
        click(page.findViewById(R.id.mdc1));
        click(page.findViewById(R.id.medicine_onoff));
        assertNull(alarm(221));
        click(page.findViewById(R.id.medicine_onoff));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm(221).triggerAtTime);
        assertEquals(0, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // the next midnight, not this morning's, which has passed
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
    }

    @Test
    public void deletingASwitchedOnReminderCancelsItsAlarm() {
        hub(0).finish();
        String time = hour + ":" + min;
        DB.billreminder(db, "1", "Gym fee", today, time, hour, min, "0", dd, "0");
        DB.petcarereminder(db, "1", "Feed the cat", today, time, hour, min, "0", dd, "0");
        // tab, page, list, row, switch, delete icon, request code
        Object[][] rows = {
                {4, Fragment5.class, R.id.bill_recycler, 4, R.id.bill_switch, R.id.deletebill_family, 6005},
                {9, Fragment10.class, R.id.petcare_recycler, 0, R.id.thingsonoff, R.id.deletepetthings, 8001},
        };
        Daily_ReminderActivity hub = hub(0);
        for (Object[] r : rows) {
            tab(hub, (Integer) r[0]);
            View item = row(page(hub, (Class<? extends Fragment>) r[1]), (Integer) r[2], (Integer) r[3]);
            click(item.findViewById((Integer) r[4]));
            // Switching on arms the row only when the target time is still today.
            assertEquals(ahead, alarm((Integer) r[6]) != null);
            click(item.findViewById((Integer) r[5]));
            answer(DialogInterface.BUTTON_POSITIVE);
            assertNull(alarm((Integer) r[6]));
        }
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheRow() {
        hub(0).finish();
        for (String title : new String[]{"Keys", "Bag"}) {
            // Two rows per table let a second delete show that the row moving up into the same
            // place deletes its own entry.
            DB.dailyreminder(db, "1", title, "Take the " + title, 0, today, "9:0", "", 9, 0, 0, today, 0);
            DB.callreminder(db, "1", "Call " + title, today, "9:0", 9, 0, "0", "5550100", "Mum");
            DB.eventsreminder(db, "1", title, "At six", today, "9:0", 9, 0, "0");
            DB.thingsreminder(db, "1", title, today, "9:0", 9, 0, "0", dd, "1");
            DB.billreminder(db, "1", title, today, "9:0", 9, 0, "0", dd, "1");
            DB.petcarereminder(db, "1", title, today, "9:0", 9, 0, "0", dd, "1");
            DB.familycarereminder(db, "1", title, today, "9:0", 9, 0, "0", dd, "1");
            DB.lifestylereminder(db, "1", title, "9:0", today, "1", 9, 0, 0);
        }
        // tab, page, list, row, delete icon, table
        Object[][] rows = {
                {0, GeneralReminder.class, R.id.dailyreminderlist, 0, R.id.deletegeneralrem, "DailyReminder"},
                {2, Fragments3.class, R.id.call_recycler, 0, R.id.deletecall, "CallReminder"},
                {3, Fragment4.class, R.id.eventrecycler, 0, R.id.deleteevent, "EventsReminder"},
                {7, Fragment8.class, R.id.thingstodo_recycler, 0, R.id.deletepetthings, "ThingstodoReminder"},
                {4, Fragment5.class, R.id.bill_recycler, 4, R.id.deletebill_family, "BillReminder"},
                {9, Fragment10.class, R.id.petcare_recycler, 0, R.id.deletepetthings, "PetCareReminder"},
                {10, Fragment11.class, R.id.familycare_recycler, 4, R.id.deletebill_family, "FamilyCareReminder"},
                {8, Fragment9.class, R.id.lifestyle_recycler, 7, R.id.deletelife, "LifestyleReminder"},
        };
        Daily_ReminderActivity hub = hub(0);
        for (Object[] r : rows) {
            tab(hub, (Integer) r[0]);
            String table = (String) r[5];
            // For bills and family care the entries start after 4 seeded rows, and for lifestyle
            // after 7, which sets the row positions in the table above.
            int before = count("select count(*) from " + table);
            View delete = row(page(hub, (Class<? extends Fragment>) r[1]), (Integer) r[2], (Integer) r[3]).findViewById((Integer) r[4]);
            click(delete);
            // Cancel in the confirmation must leave the count unchanged.
            answer(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(table, before, count("select count(*) from " + table));
            click(delete);
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(table, before - 1, count("select count(*) from " + table));
            // the row below has moved up into this place, and its icon deletes its own entry
            click(row(page(hub, (Class<? extends Fragment>) r[1]), (Integer) r[2], (Integer) r[3]).findViewById((Integer) r[4]));
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(table, before - 2, count("select count(*) from " + table));
        }
        View seeded = row(page(hub, Fragment5.class), R.id.bill_recycler, 0);
        // The seeded first bill row hides its delete icon.
        assertEquals(View.GONE, seeded.findViewById(R.id.deletebill_family).getVisibility());
    }

    @Test
    public void shoppingListOpensAndItsItemsAreAddedTickedAndDeleted() {
        hub(0).finish();
        DB.shopreminder(db, "1", "Groceries", today, "9:0", 9, 0, "0");
        Daily_ReminderActivity hub = hub(6);
        // Tapping a shopping row opens ShoppingItemActivity, which is then built from that intent.
        click(row(page(hub, Fragment7.class), R.id.shopping_recycler, 0));
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShoppingItemActivity.class.getName(), open.getComponent().getClassName());

        ShoppingItemActivity shop = Robolectric.buildActivity(ShoppingItemActivity.class, open).setup().get();
        idle();
        assertEquals("Groceries", ((TextView) shop.findViewById(R.id.itemtitle)).getText().toString());
        click(shop.findViewById(R.id.additem));
        Dialog add = ShadowDialog.getLatestDialog();
        // An empty item name shows the plsenterhere toast and adds nothing.
        click(add.findViewById(R.id.submit_itemdetails));
        assertEquals(app.getString(R.string.plsenterhere), ShadowToast.getTextOfLatestToast());
        for (String item : new String[]{"Milk", "Bread"}) {
            ((EditText) add.findViewById(R.id.itemname)).setText(item);
            click(add.findViewById(R.id.submit_itemdetails));
        }
        // The add dialog stays open across submissions until cancel is pressed.
        click(add.findViewById(R.id.cancel_item_details));
        RecyclerView items = shop.findViewById(R.id.shopping_item_recycler);
        assertEquals(2, items.getAdapter().getItemCount());

        // The list itself is passed as the page, because findViewById on a view returns that view
        // when its own id matches.
        CheckBox bread = row(items, R.id.shopping_item_recycler, 1).findViewById(R.id.check_todo);
        click(bread);
        assertEquals(1, count("select count(*) from ShoppingItem where itemname='Bread' and ischecked='1'"));
        assertEquals(1, count("select count(*) from ShoppingItem where itemname='Milk' and ischecked='0'"));
        click(bread);
        assertEquals(0, count("select count(*) from ShoppingItem where ischecked='1'"));

        // Deleting Milk moves Bread to position 0, so the next tick must land on Bread.
        click(row(items, R.id.shopping_item_recycler, 0).findViewById(R.id.deletetodo));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("select count(*) from ShoppingItem where itemname='Milk'"));
        assertEquals(1, count("select count(*) from ShoppingItem where itemname='Bread'"));
        click(row(items, R.id.shopping_item_recycler, 0).findViewById(R.id.check_todo));
        assertEquals(1, count("select count(*) from ShoppingItem where itemname='Bread' and ischecked='1'"));

        // Deleting the list removes its shopping reminder and finishes the screen.
        click(shop.findViewById(R.id.deleteshop));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("select count(*) from ShoppingReminder"));
        assertTrue(shop.isFinishing());
    }
}
