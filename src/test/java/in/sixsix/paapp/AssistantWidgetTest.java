/*
 * Robolectric tests that drive the assistant by voice and also cover the floating widget service,
 * language selection and the calculator. Speech is simulated: say() hands a recognizer result to
 * the newest recognizer, and spoken() finishes startup of the newest speech engine and returns
 * what it spoke, so each assertion pairs a phrase with the reply. setUp creates the tables in
 * "personalAssistant_db" and stores user id "1", and the SQL checks read back what the assistant
 * saved for that user. Tests that talk must call openAssistant first, because say and spoken act
 * on instances the activity creates.
 */
package in.sixsix.paapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Activities.Calculator_Activity;
import in.sixsix.paapp.Activities.LanguageSelection;
import in.sixsix.paapp.Activities.PaappAssistant;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.FloatingWidgetService;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AssistantWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        // Opens the database by the same name the assertions query, and creates the tables before
        // any activity starts.
        db = app.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        DB.create_table(db, app);
        // The SQL checks below filter on this same id "1".
        PreferenceConnector.writeString(app, PreferenceConnector.userid, "1");
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static void idle() {
        // Runs the work posted to the main thread, such as speech queued after the engine starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the engine of the last line start up and finish speaking; returns what it spoke. */
    private static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never starts on its own; reporting SUCCESS runs the activity's init
        // listener, which then speaks.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        return shadowOf(tts).getLastSpokenText();
    }

    /** The recognizer hears the words; returns the assistant's spoken answer. */
    private static String say(String words) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(words)));
        // Delivers the words to the most recently created recognizer, as a device recognizer would
        // report them.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        return spoken();
    }

    private static PaappAssistant openAssistant() {
        PaappAssistant activity = Robolectric.buildActivity(PaappAssistant.class).setup().get();
        // The greeting is spoken at start, and asserting it here consumes it before the first say.
        assertEquals("Hello boss", spoken());
        return activity;
    }

    private static String date(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plusDays);
        // Same dd-MM-yyyy form as the stored dates; Calendar.add rolls over month and year, so
        // plusDays 1 always gives tomorrow.
        return new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
    }

    @Test
    public void assistantGreetsAnswersAndSaysBye() {
        PaappAssistant activity = openAssistant();
        RecyclerView chat = activity.findViewById(R.id.assistant_recycler);
        // The recycler lays out no rows until it is measured and laid out; 480 by 800 gives room
        // for the first row.
        chat.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 480, 800);
        assertEquals("Hello boss", ((TextView) chat.getChildAt(0).findViewById(R.id.text_message_body)).getText().toString());

        assertEquals("Good morning boss, How may i help you", say("good morning"));
        // "afternoon" holds "no", which used to close the assistant
        assertEquals("Good afternoon boss, How may i help you", say("good afternoon"));
        assertFalse(activity.isFinishing());
        assertEquals("Sorry boss!! I could n't get you,Kindly repeat again", say("sing a song"));
        // Seven rows: the greeting plus three exchanges of a user line and a reply (1 + 3 × 2).
        assertEquals(7, chat.getAdapter().getItemCount());
        assertEquals("Bubye boss", say("bye"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void assistantCreatesAndCountsAppointment() {
        openAssistant();
        // Each reply asks for the next field, so the order of the says is the order of the form:
        // date, from time, to time, description.
        assertEquals("when", say("create appointment"));
        assertEquals("From time", say("today"));
        assertEquals("To time", say("10:30 AM"));
        assertEquals("Appointment description", say("7 p.m."));
        assertEquals("New appointment created!Thankyou boss", say("dentist"));
        Cursor c = db.rawQuery("SELECT adate, aftime, attime, appointtext FROM Appointment WHERE user_id = ?", new String[]{"1"});
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getCount());
        assertEquals(date(0), c.getString(0));
        assertEquals("10:30 AM", c.getString(1));
        // "7 p.m." is stored as "19:00 PM": a 24-hour clock with the suffix kept.
        assertEquals("19:00 PM", c.getString(2));
        assertEquals("dentist", c.getString(3));
        c.close();

        // Counted by today's date, which the appointment above was given through "today".
        assertEquals("You have1Appointment Today", say("check today's appointment"));
        // the next answer is a fresh request, not the date of a new appointment
        assertEquals("Bubye boss", say("no"));
    }

    @Test
    public void assistantCreatesToDoForTomorrow() {
        PaappAssistant activity = openAssistant();
        // The to-do asks for its description first and its date second, the reverse of the
        // appointment.
        assertEquals("Kindly specify description", say("create to do"));
        assertEquals("At what date you want your todo need to be created", say("buy milk"));
        assertEquals("New todo created boss,Thankyou", say("tomorrow"));
        Cursor c = db.rawQuery("SELECT tdate, todotext FROM ToDoList WHERE user_id = ?", new String[]{"1"});
        assertTrue(c.moveToFirst());
        assertEquals(date(1), c.getString(0));
        assertEquals("buy milk", c.getString(1));
        c.close();
        // The to-do is dated tomorrow, so today's list is empty.
        assertEquals("You have no Todo's today.Anything else boss", say("check today's to do"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void floatingWidgetShowsBubbleThatOpensAssistant() {
        // without the overlay permission it still runs in the foreground, with no bubble
        ServiceController<FloatingWidgetService> denied = Robolectric.buildService(FloatingWidgetService.class).create().startCommand(0, 1);
        // The notification is posted before the permission check, so it exists even when no bubble
        // is added.
        assertNotNull(shadowOf(denied.get()).getLastForegroundNotification());
        ShadowWindowManagerImpl windows = Shadow.extract(denied.get().getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().isEmpty());
        // With no bubble added, destroying relies on the null check in onDestroy.
        denied.destroy();

        // Grants the overlay permission for the second service.
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<FloatingWidgetService> controller = Robolectric.buildService(FloatingWidgetService.class).create().startCommand(0, 1);
        FloatingWidgetService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("FloatingWidget", notification.getChannelId());

        windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, windows.getViews().size());
        View bubble = windows.getViews().get(0);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) bubble.getLayoutParams()).type);
        // The listener is on the inflated root, which is the very view added to the window.
        bubble.performClick();
        // Activities started from the service are read back through the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PaappAssistant.class.getName(), started.getComponent().getClassName());

        controller.destroy();
        // removeView in onDestroy leaves the window list empty.
        assertTrue(windows.getViews().isEmpty());
    }

    @Test
    public void languageSelectionStoresAndAppliesHindi() {
        Activity activity = Robolectric.buildActivity(LanguageSelection.class).setup().get();
        // The Hindi choice must store "hi", apply it to the configuration and close the screen.
        activity.findViewById(R.id.lang_hi).performClick();
        assertEquals("hi", PreferenceConnector.readString(app, PreferenceConnector.lang, ""));
        assertEquals("hi", activity.getResources().getConfiguration().locale.getLanguage());
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks the keys in order, then returns the result display's text; with no keys it just reads
     * the display.
     */
    private static String press(Activity activity, int... keys) {
        for (int key : keys)
            activity.findViewById(key).performClick();
        return ((TextView) activity.findViewById(R.id.calc_result)).getText().toString();
    }

    @Test
    public void calculatorAddsMultipliesAndClears() {
        Activity activity = Robolectric.buildActivity(Calculator_Activity.class).setup().get();
        // The input line keeps the expression "12+7" while the result shows 19.
        assertEquals("19", press(activity, R.id.calc_1, R.id.calc_2, R.id.calc_plus, R.id.calc_7, R.id.calc_equal));
        assertEquals("12+7", ((TextView) activity.findViewById(R.id.calc_input)).getText().toString());
        press(activity, R.id.calc_clear);
        assertEquals("", ((TextView) activity.findViewById(R.id.calc_input)).getText().toString());
        // Clearing empties the result as well as the input.
        assertEquals("", press(activity));
        // 2.5 × 4 shows as "10", with no trailing ".0".
        assertEquals("10", press(activity, R.id.calc_2, R.id.calc_point, R.id.calc_5, R.id.calc_multiply, R.id.calc_4, R.id.calc_equal));
        press(activity, R.id.calc_clear);
        // Division by zero shows "Error".
        assertEquals("Error", press(activity, R.id.calc_1, R.id.calc_divide, R.id.calc_0, R.id.calc_equal));
    }
}
