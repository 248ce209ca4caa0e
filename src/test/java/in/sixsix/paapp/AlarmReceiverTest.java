/*
 * Drives AlarmReceiver.onReceive directly with an intent carrying title, body and type extras,
 * then checks what the receiver leaves behind through Robolectric shadows: the notification it
 * posts, the activity its tap opens, and the sound clip handed to MediaPlayer. A media info
 * provider installed in setUp records every MediaPlayer data source in played, so each check
 * compares the newest entry with the raw resource the language preference should pick. The second
 * test sends the notification's action intents and checks the snooze alarm, the replayed clip and
 * the outgoing call.
 */
package in.sixsix.paapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import in.sixsix.paapp.Activities.Daily_ReminderActivity;
import in.sixsix.paapp.Utilities.AlarmReceiver;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    Application app;
    NotificationManager nm;
    AlarmManager am;
    /**
     * Shared by both tests and filled only by the provider below, so its size counts clips and its
     * last entry is the clip played most recently.
     */
    final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Starts every test in Kannada, which is why the expected clips carry the _kn suffix until
        // a test rewrites the preference.
        PreferenceConnector.writeString(app, PreferenceConnector.lang, "kn");
        // Gives each data source a 500 ms clip with no preparation delay and logs it as it is set.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    /**
     * Calls onReceive synchronously on a fresh receiver, so the notification and clip exist as
     * soon as this returns.
     */
    void receive(String type, String title, String body) {
        Intent alarm = new Intent(app, AlarmReceiver.class)
                .putExtra("title", title).putExtra("body", body).putExtra("type", type);
        new AlarmReceiver().onReceive(app, alarm);
    }

    /**
     * A lookup that finds nothing returns id 0 and fails with the clip name as the message; the
     * android.resource URI yields a DataSource equal to the one recorded for that clip.
     */
    DataSource clip(String name) {
        int id = app.getResources().getIdentifier(name, "raw", app.getPackageName());
        assertTrue(name, id != 0);
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + id));
    }

    /**
     * A PendingIntent can hold several intents, and the last one is the screen that ends up on
     * top.
     */
    static Intent target(PendingIntent pending) {
        Intent[] intents = shadowOf(pending).getSavedIntents();
        return intents[intents.length - 1];
    }

    void tap(Notification n, int action) throws Exception {
        n.actions[action].actionIntent.send();
        // The action intent is only queued, so the main looper must run before its effects can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTypeNotifiesWithItsClipAndOpensItsTab() {
        String[] types = {"dailyreminder", "waterreminder", "callreminder", "eventreminder", "billreminder",
                "medicinereminder", "shoppingreminder", "thingstodoreminder", "lifestylereminder", "wakeup", "exercise",
                "breakfast", "lunch", "snacks", "dinner", "sleep", "petcarereminder", "familycarereminder", "hospital"};
        // Parallel to types: the daily-routine types from wakeup to sleep all open tab 8, and
        // hospital shares tab 10 with family care.
        int[] tabs = {0, 1, 2, 3, 4, 5, 6, 7, 8, 8, 8, 8, 8, 8, 8, 8, 9, 10, 10};
        for (int i = 0; i < types.length; i++) {
            receive(types[i], "Title " + i, "Body " + i);
            // Every reminder type posts under id 4, so each pass replaces the last notification
            // and this reads the newest.
            Notification n = shadowOf(nm).getNotification(4);
            assertEquals("Title " + i, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Body " + i, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            Intent open = target(n.contentIntent);
            assertEquals(Daily_ReminderActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(types[i], tabs[i], open.getIntExtra("position", -1));
            assertEquals(types[i], clip(types[i] + "_kn"), played.get(played.size() - 1));
        }
        // One clip per delivery, no more.
        assertEquals(types.length, played.size());

        // Appointments differ: they post under id 2 and open navigation_activity with
        // FromNotification set to "1".
        receive("appointment", "Appointment", "Dentist at four");
        Notification n = shadowOf(nm).getNotification(2);
        assertEquals("Dentist at four", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(navigation_activity.class.getName(), target(n.contentIntent).getComponent().getClassName());
        assertEquals("1", target(n.contentIntent).getStringExtra("FromNotification"));
        assertEquals(clip("appointment_kn"), played.get(played.size() - 1));

        // An empty language falls back to the _en clip.
        PreferenceConnector.writeString(app, PreferenceConnector.lang, "");
        receive("dailyreminder", "General Reminder", "Take the keys");
        assertEquals(clip("dailyreminder_en"), played.get(played.size() - 1));

        PreferenceConnector.writeString(app, PreferenceConnector.lang, "hi");
        for (String type : new String[]{"waterreminder", "lifestylereminder"}) {
            receive(type, "Reminder", "Drink water");
            assertEquals(type, clip(type + "_hi"), played.get(played.size() - 1));
        }
    }

    @Test
    public void snoozePlayAndCallActionsDoTheirJobs() throws Exception {
        for (String type : new String[]{"dailyreminder", "appointment"}) {
            receive(type, "Reminder", "Take the keys");
            Notification n = shadowOf(nm).getNotification(type.equals("appointment") ? 2 : 4);
            assertEquals("SNOOZE", n.actions[0].title.toString());
            // Taken before the tap, so the window from 1 s early to 5 s late around five minutes
            // absorbs clock movement; a trigger at before + 300000 passes.
            long before = System.currentTimeMillis();
            tap(n, 0);
            ScheduledAlarm snooze = shadowOf(am).getNextScheduledAlarm();
            assertNotNull(type, snooze);
            long delay = snooze.triggerAtTime - before;
            assertTrue(type + " " + delay, delay >= 5 * 60_000 - 1000 && delay <= 5 * 60_000 + 5000);
            // The snooze alarm re-delivers the same type and body to AlarmReceiver, so the
            // reminder fires again unchanged.
            Intent again = shadowOf(snooze.operation).getSavedIntent();
            assertEquals(AlarmReceiver.class.getName(), again.getComponent().getClassName());
            assertEquals(type, again.getStringExtra("type"));
            assertEquals("Take the keys", again.getStringExtra("body"));

            // PLAY adds exactly one clip, and in Kannada it is a differently named recording from
            // the one played on arrival.
            int clips = played.size();
            assertEquals("PLAY", n.actions[1].title.toString());
            tap(n, 1);
            assertEquals(clips + 1, played.size());
            assertEquals(clip(type.equals("appointment") ? "invitekorkn" : "dailyreminderkn"), played.get(clips));
        }
        // In English, PLAY replays the same dailyreminder_en clip used on arrival.
        PreferenceConnector.writeString(app, PreferenceConnector.lang, "en");
        receive("dailyreminder", "Reminder", "Take the keys");
        tap(shadowOf(nm).getNotification(4), 1);
        assertEquals(clip("dailyreminder_en"), played.get(played.size() - 1));

        // A call reminder's body is the number; its first action is CALL rather than SNOOZE, and
        // it dials tel: plus that body.
        receive("callreminder", "Call Reminder", "5550100");
        Notification call = shadowOf(nm).getNotification(4);
        assertEquals("CALL", call.actions[0].title.toString());
        tap(call, 0);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
    }
}
