/*
 * Runs the background workers directly on seeded database rows and checks the alarms,
 * notifications, sounds and row updates they produce under Robolectric. setUp stores user "1",
 * creates the tables, fixes today's date strings and records every media source played. runAt
 * subclasses Workmanager to pin its clock, so one test can walk it through each digest time
 * window. alarms and one read the results back from the shadow alarm manager and the database. In
 * the reminder and appointment tests a second run checks that rows marked during the first run are
 * not armed again.
 */
package in.sixsix.paapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import in.sixsix.paapp.Activities.BirthdayActivity;
import in.sixsix.paapp.Activities.ImportantDaysActivity;
import in.sixsix.paapp.Utilities.AppointmentWorkManager;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;
import in.sixsix.paapp.Utilities.Workmanager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class WorkmanagerTest {
    Application app;
    SQLiteDatabase db;
    /**
     * today is dd-MM-yyyy and dd is the two-digit day of the month, the two forms the seeded rows
     * use.
     */
    String today, dd;
    List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceConnector.writeString(app, PreferenceConnector.userid, "1");
        db = app.openOrCreateDatabase("personalAssistant_db", 0, null);
        DB.create_table(db, app);
        today = fmt("dd-MM-yyyy", new Date());
        dd = fmt("dd", new Date());
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo();
        });
    }

    static String fmt(String pattern, Date date) {
        // The English locale fixes the digits and the AM/PM marker that the appointment test's
        // "HH:mm a" produces.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    static WorkerParameters params() {
        // The least a hand-built worker needs: a random id, no input data, no tags, one run
        // attempt and the calling thread as executor; the remaining services are null because
        // doWork is called directly.
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
    }

    /** One run of the worker with its clock at the given time of day. */
    ListenableWorker.Result runAt(final String time) {
        // Overriding getcurrenttime pins the time the worker sees, in HH:mm:ss form, so its
        // time-window checks do not depend on the wall clock.
        return new Workmanager(app, params()) {
            @Override
            public String getcurrenttime() {
                return time;
            }
        }.doWork();
    }

    /** type extra → alarm intent of the first alarm set of each type. */
    Map<String, Intent> alarms() {
        Map<String, Intent> byType = new HashMap<>();
        ShadowAlarmManager alarmManager = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager.getScheduledAlarms()) {
            Intent i = shadowOf(alarm.operation).getSavedIntent();
            assertEquals("in.sixsix.paapp.Utilities.AlarmReceiver", i.getComponent().getClassName());
            // putIfAbsent keeps the first alarm of each type, so a body read from this map comes
            // from the first row armed for that type.
            byType.putIfAbsent(i.getStringExtra("type"), i);
        }
        return byType;
    }

    String one(String sql) {
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        // Returns the first column as text; the tests join several columns with || so that one
        // string checks all of them.
        String s = c.getString(0);
        c.close();
        return s;
    }

    /**
     * Seeds one or more reminders of every kind for 10:00 today, runs the worker at 10:00:00, and
     * then checks which alarms it armed and which rows it marked as set.
     */
    @Test
    public void doWorkArmsTodaysRemindersOnceAndMarksThem() {
        // A day of the month that is not today, so rows set for it must not be armed; on the 10th
        // it becomes 11.
        String otherDay = dd.equals("10") ? "11" : "10";
        // After the run check1 must read Daily 1 and check2 must still read 0.
        DB.waterreminder(db, "check1", "0", "1", "01-01-2000");
        DB.waterreminder(db, "check2", "0", "0", "01-01-2000");
        DB.medreminder(db, "check1", "0", "1", "01-01-2000");
        DB.shopreminder(db, "1", "Milk", today, "10:00", 10, 0, "0");
        DB.shopreminder(db, "1", "Bread", today, "11:00", 11, 0, "0");
        DB.dailyreminder(db, "1", "Rent", "Pay rent", 0, today, "10:00", "1", 10, 0, 0, today, 0);
        DB.dailyreminder(db, "1", "Gas", "Book gas", 0, today, "11:00", "1", 11, 0, 0, today, 0);
        // a lifestyle reminder that fired on an earlier day
        DB.lifestylereminder(db, "1", "Walk", "10:00", "01-01-2000", "1", 10, 0, 1);
        DB.eventsreminder(db, "1", "Meeting", "Team", today, "10:00", 10, 0, "0");
        DB.thingsreminder(db, "1", "Gym", "", "10:00", 10, 0, "0", dd, "1");
        DB.billreminder(db, "1", "Power", "", "10:00", 10, 0, "0", dd, "1");
        // Rows for otherDay are controls: after the run the rows for today read isset 1 and these
        // read 0.
        DB.billreminder(db, "1", "Rent", "", "10:00", 10, 0, "1", otherDay, "1");
        DB.familycarereminder(db, "1", "Parents", "", "10:00", 10, 0, "0", dd, "1");
        DB.familycarereminder(db, "1", "Wife", "", "10:00", 10, 0, "1", otherDay, "1");
        DB.petcarereminder(db, "1", "Feed", "", "10:00", 10, 0, "0", dd, "1");
        DB.callreminder(db, "1", "Call mom", today, "10:00", 10, 0, "0", "12345", "Mom");

        // The time 10:00:00 matches every seeded 10:00 row, and the run must report success.
        assertEquals(ListenableWorker.Result.success(), runAt("10:00:00"));
        Map<String, Intent> alarms = alarms();
        for (String type : new String[]{"waterreminder", "medicinereminder", "shoppingreminder", "dailyreminder", "eventreminder",
                "thingstodoreminder", "billreminder", "familycarereminder", "petcarereminder", "callreminder", "lifestylereminder"}) {
            assertTrue(type, alarms.containsKey(type));
        }
        // each shopping list and each general reminder of the day keeps its own alarm
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Two shopping rows and two daily rows for today mean two alarms of each of those types.
        for (String type : new String[]{"shoppingreminder", "dailyreminder"}) {
            assertEquals(type, 2, shadowOf(am).getScheduledAlarms().stream()
                    .filter(a -> type.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("type"))).count());
        }
        assertEquals("Pay rent", alarms.get("dailyreminder").getStringExtra("body"));
        assertEquals("Power", alarms.get("billreminder").getStringExtra("body"));
        assertEquals("Parents", alarms.get("familycarereminder").getStringExtra("body"));
        // For call reminders the body carries the phone number rather than the contact name.
        assertEquals("12345", alarms.get("callreminder").getStringExtra("body"));

        assertEquals("1", one("SELECT Daily FROM WaterReminder WHERE checkname='check1'"));
        assertEquals("0", one("SELECT Daily FROM WaterReminder WHERE checkname='check2'"));
        // A daily reminder is marked isset 1 and keeps today as its reminderdate.
        assertEquals("1|" + today, one("SELECT isset || '|' || reminderdate FROM DailyReminder WHERE remindertilte='Rent'"));
        assertEquals("1", one("SELECT isset FROM CallReminder"));
        // bill and family-care rows keep their day and on/off columns; only isset moves
        assertEquals("1|" + Integer.parseInt(dd) + "|1", one("SELECT isset || '|' || billdays || '|' || billonoff FROM BillReminder WHERE title='Power'"));
        assertEquals("0|" + Integer.parseInt(otherDay) + "|1", one("SELECT isset || '|' || billdays || '|' || billonoff FROM BillReminder WHERE title='Rent'"));
        assertEquals("1|" + Integer.parseInt(dd) + "|1", one("SELECT isset || '|' || caredays || '|' || careonoff FROM FamilyCareReminder WHERE title='Parents'"));
        assertEquals("0|" + Integer.parseInt(otherDay) + "|1", one("SELECT isset || '|' || caredays || '|' || careonoff FROM FamilyCareReminder WHERE title='Wife'"));

        // a second run arms nothing again
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            // Cancelling empties the shadow's alarm list, so anything the rerun arms is all that
            // remains; nothing is expected because the rows are now marked.
            am.cancel(alarm.operation);
        }
        runAt("10:00:00");
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void doWorkPostsDigestsInTheirWindows() {
        // The saved Tamil setting makes each digest play its Tamil clip.
        PreferenceConnector.writeString(app, PreferenceConnector.lang, "ta");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DB.todo(db, "1", today, "10:00", "Buy milk", "0", "1");
        db.execSQL("INSERT INTO Birthday (user_id, birthdate, name, monthday, dateday, datebefore) VALUES ('1', ?, 'Asha', 1, 1, '00')", new Object[]{today});
        // Ravi has no birthdate but a datebefore equal to today's day; rows like this and Exam,
        // dated tomorrow, feed the tomorrow digests.
        db.execSQL("INSERT INTO Birthday (user_id, birthdate, name, monthday, dateday, datebefore) VALUES ('1', '', 'Ravi', 1, 1, ?)", new Object[]{dd});
        DB.importantdays(db, "1", today, "Anniversary", 1, 1, "00");
        DB.importantdays(db, "1", fmt("dd-MM-yyyy", tomorrow.getTime()), "Exam", 1, 1, dd);
        // A user whose stored date is today feeds the user-birthday digest, which has no tap
        // action.
        DB.userdetails(db, "Me", "1", "me@x.in", "pw", "", today, "0");

        // Each window gives the worker's time, the notification id, the clip that must be the last
        // one played, and the activity a tap opens (null when there is none).
        Object[][] windows = {
                {"08:10:00", 1, R.raw.remindertamil, navigation_activity.class},
                {"07:10:00", 3, R.raw.birthdaytamil, BirthdayActivity.class},
                {"07:40:00", 6, R.raw.birthdaytomorrowtamil, BirthdayActivity.class},
                {"08:40:00", 7, R.raw.impdaytamil, ImportantDaysActivity.class},
                {"09:10:00", 8, R.raw.impdaytomorrowtamil, ImportantDaysActivity.class},
                {"06:40:00", 9, R.raw.userbirthdaytamil, null}};
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Object[] w : windows) {
            runAt((String) w[0]);
            Notification n = shadowOf(nm).getNotification((Integer) w[1]);
            assertEquals(DataSource.toDataSource("android.resource://in.sixsix.paapp/" + w[2]), played.get(played.size() - 1));
            if (w[3] == null) {
                assertNull(n.contentIntent);
            } else {
                Intent tap = shadowOf(n.contentIntent).getSavedIntent();
                assertEquals(((Class<?>) w[3]).getName(), tap.getComponent().getClassName());
            }
        }
        assertEquals("You have 1 Todo to finish", shadowOf(shadowOf(nm).getNotification(1)).getContentText());
        assertEquals("2", shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent().getStringExtra("FromNotification"));
        // Exactly the six window notifications are posted: none is repeated and none is extra.
        assertEquals(6, shadowOf(nm).size());
    }

    @Test
    public void appointmentWorkArmsTodaysLaterAppointmentOnce() {
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, 30);
        // If now plus 30 minutes spills into tomorrow, 23:59 today is used instead, so the
        // appointment stays today and later than now.
        if (!fmt("dd-MM-yyyy", later.getTime()).equals(today)) {
            later = Calendar.getInstance();
            later.set(Calendar.HOUR_OF_DAY, 23);
            later.set(Calendar.MINUTE, 59);
        }
        // Seconds and milliseconds are zeroed because the stored time has only minutes, so the
        // trigger time lands exactly on the minute.
        later.set(Calendar.SECOND, 0);
        later.set(Calendar.MILLISECOND, 0);
        // The hour stays in 24-hour form with a marker added, so half past two in the afternoon is
        // stored as "14:30 PM".
        String aftime = fmt("HH:mm a", later.getTime());
        // Only this row, user 1 dated today, should be armed; the rows for user 2 and for an old
        // date are controls.
        DB.appointment(db, "1", today, aftime, aftime, "Dentist", today, "", 0, 0, "", "0", 0, "", 0, 1, 1, "1");
        DB.appointment(db, "2", today, aftime, aftime, "Not mine", today, "", 0, 0, "", "0", 0, "", 0, 1, 1, "1");
        DB.appointment(db, "1", "01-01-2000", aftime, aftime, "Old", today, "", 0, 0, "", "0", 0, "", 0, 1, 1, "1");

        // Two runs show that the first marks the row, so the second arms nothing more.
        for (int run = 0; run < 2; run++) {
            assertEquals(ListenableWorker.Result.success(), new AppointmentWorkManager(app, params()).doWork());
        }
        List<ShadowAlarmManager.ScheduledAlarm> set = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, set.size());
        // The alarm fires exactly at the appointment minute.
        assertEquals(later.getTimeInMillis(), set.get(0).getTriggerAtMs());
        Intent i = shadowOf(set.get(0).operation).getSavedIntent();
        assertEquals("appointment", i.getStringExtra("type"));
        assertEquals("Dentist", i.getStringExtra("body"));
        // alarmfix set to "1" is the mark that keeps the second run from arming the row again.
        assertEquals("1", one("SELECT alarmfix FROM Appointment WHERE appointtext='Dentist'"));
    }
}
