/*
 * Robolectric tests for the notes list and editor, the diary, the calendar notes screen, the
 * timer, the calendar layout and the alarm screen, each checked through its views and the rows it
 * leaves in the app's SQLite tables. setUp creates the tables and then stores "u1" as the current
 * user, so rows seeded for "u2" show whether a screen filters by user. The date helpers pick days
 * of the current month that avoid today, so each picked calendar cell sits in the visible grid and
 * is never today's. Where an editor finishes, the list activity is driven back through its
 * lifecycle so it reloads, since each activity is built on its own and nothing returns to the
 * list.
 */
package in.sixsix.paapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Activities.AlarmActivity;
import in.sixsix.paapp.Activities.Calendar_layout;
import in.sixsix.paapp.Activities.Calendar_notes;
import in.sixsix.paapp.Activities.Diary;
import in.sixsix.paapp.Activities.NotesActivity;
import in.sixsix.paapp.Activities.NotesCreateActivity;
import in.sixsix.paapp.Activities.TimerActivity;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NotesDiaryTimerTest {
    /**
     * The dd-MM-yyyy pattern the screens store dates in; it both compares cell tags and builds the
     * literal dates in the queries.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = db();
        DB.create_table(db, app);
        db.close();
        PreferenceConnector.writeString(app, PreferenceConnector.userid, "u1");
    }

    private SQLiteDatabase db() {
        // Mode 0 is MODE_PRIVATE; the name is the one the screens write to, so their rows are
        // visible here.
        return app.openOrCreateDatabase("personalAssistant_db", 0, null);
    }

    private String one(String sql) {
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery(sql, null);
        // Gives null on an empty result instead of throwing; the queries are plain strings with no
        // bound arguments.
        String s = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        db.close();
        return s;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Lays the list out and gives its row at position i. */
    private static View row(RecyclerView rv, int i) {
        // Measure and layout at 1080 by 1920 px bind the holders; without them
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static Date dayOfMonth(int d) {
        // Keeps the current month, year and time of day and only replaces the day; on the 20th,
        // dayOfMonth(15) gives the 15th of this month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, d);
        return c.getTime();
    }

    private static int otherDay(int a, int b) {
        // Returns a unless today is day a, then b; on the 1st otherDay(1, 2) is 2, on any other
        // day it is 1, so the result is never today.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == a ? b : a;
    }

    /** A day of this month that is neither today nor yesterday, nor day 1 or 2. */
    private static Date farDay() {
        int d = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // On the 16th this gives the 5th, since the 15th would be yesterday; on the 6th it gives
        // the 15th, which is neither today nor the 5th, yesterday.
        return dayOfMonth(d >= 14 && d <= 17 ? 5 : 15);
    }

    /** The CalendarView cell of that day, or null when the month grid does not show it. */
    private static TextView cell(View v, Date day) {
        // Searches the view tree depth first for a TextView tagged with a Date on the same day;
        // time of day is ignored because both sides pass through DAY.
        if (v instanceof TextView && v.getTag() instanceof Date && DAY.format((Date) v.getTag()).equals(DAY.format(day))) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = cell(((ViewGroup) v).getChildAt(i), day);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private NotesCreateActivity editor(String noteid) {
        // An empty noteid opens a new note; a stored id opens that note for editing.
        return Robolectric.buildActivity(NotesCreateActivity.class,
                new Intent(app, NotesCreateActivity.class).putExtra("noteid", noteid)).setup().get();
    }

    @Test
    public void notesWriteListEditClear() {
        ActivityController<NotesActivity> list = Robolectric.buildActivity(NotesActivity.class).setup();
        RecyclerView rv = list.get().findViewById(R.id.notes_re);
        // With no notes the list is hidden, not just empty.
        assertEquals(View.GONE, rv.getVisibility());

        NotesCreateActivity empty = editor("");
        // Saving an empty new note finishes the editor and inserts nothing.
        click(empty, R.id.savenotes);
        assertTrue(empty.isFinishing());
        assertEquals("0", one("SELECT count(*) FROM Notes"));

        NotesCreateActivity create = editor("");
        ((EditText) create.findViewById(R.id.text_notes)).setText("Tom's list");
        click(create, R.id.savenotes);
        assertTrue(create.isFinishing());

        // back on the list, the first note shows (the list was hidden while empty)
        list.pause().stop().restart().start().resume();
        idle();
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(1, rv.getAdapter().getItemCount());
        View r = row(rv, 0);
        assertEquals("Tom's list", ((TextView) r.findViewById(R.id.notes_title)).getText().toString());

        r.performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        // The editor is built from the very intent the row tap started, so it carries that row's
        // note id.
        NotesCreateActivity edit = Robolectric.buildActivity(NotesCreateActivity.class, open).setup().get();
        EditText text = edit.findViewById(R.id.text_notes);
        assertEquals("Tom's list", text.getText().toString());
        text.setText("Tom's new list");
        click(edit, R.id.savenotes);
        // A single content value means the edit updated the note in place rather than adding a
        // second one.
        assertEquals("Tom's new list", one("SELECT content FROM Notes"));

        list.pause().stop().restart().start().resume();
        idle();
        assertEquals("Tom's new list", ((TextView) row(rv, 0).findViewById(R.id.notes_title)).getText().toString());

        NotesCreateActivity clear = editor(one("SELECT noteid FROM Notes"));
        ((EditText) clear.findViewById(R.id.text_notes)).setText("");
        click(clear, R.id.savenotes);
        assertEquals("0", one("SELECT count(*) FROM Notes"));
    }

    @Test
    public void notesDeleteByIconAndOtherUsersHidden() {
        SQLiteDatabase db = db();
        // Arguments run note id, content, date and user; only "mine" belongs to u1.
        DB.notepad(db, "", "mine", "01-01-2026", "u1");
        DB.notepad(db, "", "theirs", "01-01-2026", "u2");
        db.close();
        NotesActivity list = Robolectric.buildActivity(NotesActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.notes_re);
        assertEquals(1, rv.getAdapter().getItemCount());

        NotesCreateActivity edit = editor(one("SELECT noteid FROM Notes WHERE content='mine'"));
        click(edit, R.id.deletenotes);
        assertTrue(edit.isFinishing());
        // group_concat joins every remaining content, so "theirs" alone proves only u1's note was
        // removed.
        assertEquals("theirs", one("SELECT group_concat(content) FROM Notes"));
    }

    @Test
    public void diaryTodayAndPickedDays() {
        // withEntry is day 1 or 2 and never today; without comes from farDay, so the two are
        // always different days.
        Date withEntry = dayOfMonth(otherDay(1, 2));
        Date without = farDay();
        SQLiteDatabase db = db();
        DB.diary(db, "earlier day", DAY.format(withEntry));
        db.close();

        Diary diary = Robolectric.buildActivity(Diary.class).setup().get();
        String today = DAY.format(new Date());
        // Opening the diary creates today's row with empty content before anything is typed.
        assertEquals("", one("SELECT content FROM Diary WHERE diarydate='" + today + "'"));
        EditText text = diary.findViewById(R.id.text_diary);
        text.setText("It's been a good day");
        click(diary, R.id.savediary);
        assertTrue(diary.isFinishing());
        assertEquals("It's been a good day", one("SELECT content FROM Diary WHERE diarydate='" + today + "'"));

        diary = Robolectric.buildActivity(Diary.class).setup().get();
        text = diary.findViewById(R.id.text_diary);
        assertEquals("It's been a good day", text.getText().toString());
        // Two rows: the seeded day and today.
        assertEquals("2", one("SELECT count(*) FROM Diary"));

        click(diary, R.id.pick_dairy_date);
        Dialog cal = dialog();
        TextView day = cell(cal.findViewById(R.id.calendar_view_todo), withEntry);
        // The seeded day's cell is activated and farDay's is not, so only days holding an entry
        // are marked.
        assertTrue(day.isActivated());
        assertFalse(cell(cal.findViewById(R.id.calendar_view_todo), without).isActivated());
        day.performClick();
        idle();
        assertFalse(cal.isShowing());
        // Picking a marked day closes the calendar and loads that day's text into the editor.
        assertEquals("earlier day", text.getText().toString());

        click(diary, R.id.pick_dairy_date);
        cell(dialog().findViewById(R.id.calendar_view_todo), without).performClick();
        idle();
        // A day with no entry gives this toast; the two checks after the later save show that
        // neither stored entry changed.
        assertEquals("Sorry No Diary for that day", ShadowToast.getTextOfLatestToast());
        text.setText("typed on an empty day");
        click(diary, R.id.savediary);
        assertEquals("earlier day", one("SELECT content FROM Diary WHERE diarydate='" + DAY.format(withEntry) + "'"));
        assertEquals("It's been a good day", one("SELECT content FROM Diary WHERE diarydate='" + today + "'"));
    }

    @Test
    public void calendarNotesAddMarkAndSwipeDelete() {
        Date picked = dayOfMonth(otherDay(1, 2));
        Calendar_notes notes = Robolectric.buildActivity(Calendar_notes.class).setup().get();
        RecyclerView rv = notes.findViewById(R.id.calnotes_recycler);

        click(notes, R.id.addimpdays);
        Dialog add = dialog();
        // The date button stacks a calendar dialog on top of the add sheet; dialog() then returns
        // the calendar while add still refers to the sheet.
        add.findViewById(R.id.impdays_date).performClick();
        idle();
        cell(dialog().findViewById(R.id.calendar_view_todo), picked).performClick();
        idle();
        String label = ((TextView) add.findViewById(R.id.impdate)).getText().toString();
        // The label's ending is compared with getDate, the day of the month, so the picked day is
        // shown.
        assertTrue(label, label.endsWith(String.valueOf(picked.getDate())));
        ((EditText) add.findViewById(R.id.impdays_name)).setText("Pay rent");
        add.findViewById(R.id.insert_impdays).performClick();
        idle();
        assertFalse(add.isShowing());
        assertEquals(DAY.format(picked), one("SELECT caldate FROM CalendarNotes"));
        assertEquals(1, rv.getAdapter().getItemCount());
        View r = row(rv, 0);
        assertEquals("Pay rent", ((TextView) r.findViewById(R.id.imp_listname)).getText().toString());

        // checkimpdays opens a calendar that marks the day just saved and not farDay.
        click(notes, R.id.checkimpdays);
        View grid = dialog().findViewById(R.id.calendar_view_todo);
        assertTrue(cell(grid, picked).isActivated());
        assertFalse(cell(grid, farDay()).isActivated());
        dialog().findViewById(R.id.cancelcalendar).performClick();
        idle();

        // swipe the row to the left, then confirm
        r = row(rv, 0);
        float y = r.getTop() + r.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A left drag from x = 1000 to 100 in ten 90 px steps, 10 ms apart, at the row's middle;
        // the two-second idle lets the swipe settle and its confirmation appear.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 1000 - i * 90, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) dialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0", one("SELECT count(*) FROM CalendarNotes"));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void calendarNotesAddDialogMarksNotesAndSavesTodayWithoutAPick() {
        Date noted = dayOfMonth(otherDay(1, 2));
        Date important = farDay();
        SQLiteDatabase db = db();
        // Month is getMonth() + 1 because Date counts months from 0; the day is the day of the
        // month.
        DB.calendarnotes(db, "u1", DAY.format(noted), "Pay rent", noted.getMonth() + 1, noted.getDate(), "00");
        // This day goes into the important-days table; the add dialog's calendar must mark only
        // days from CalendarNotes.
        DB.importantdays(db, "u1", DAY.format(important), "Passport", important.getMonth() + 1, important.getDate(), "00");
        db.close();
        Calendar_notes notes = Robolectric.buildActivity(Calendar_notes.class).setup().get();

        click(notes, R.id.addimpdays);
        Dialog add = dialog();
        add.findViewById(R.id.impdays_date).performClick();
        idle();
        View grid = dialog().findViewById(R.id.calendar_view_todo);
        assertTrue(cell(grid, noted).isActivated());
        assertFalse(cell(grid, important).isActivated());
        // Cancelled without a pick, so saving falls back to today: the stored date and the dateday
        // column both come from the current day.
        dialog().findViewById(R.id.cancelcalendar).performClick();
        idle();
        ((EditText) add.findViewById(R.id.impdays_name)).setText("Call the bank");
        add.findViewById(R.id.insert_impdays).performClick();
        idle();
        assertEquals(DAY.format(new Date()), one("SELECT caldate FROM CalendarNotes WHERE txt='Call the bank'"));
        assertEquals(String.valueOf(new Date().getDate()), one("SELECT dateday FROM CalendarNotes WHERE txt='Call the bank'"));
    }

    @Test
    public void timerLapsOfTodayOnly() {
        SQLiteDatabase db = db();
        // A lap dated in 2000; opening the screen leaves TimerTrack with no rows, so that lap is
        // gone and the lap list stays hidden.
        DB.timer(db, "0 : 05: 00", "LAB ", "01-01-2000");
        db.close();
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertEquals("0", one("SELECT count(*) FROM TimerTrack"));
        assertEquals(View.GONE, timer.findViewById(R.id.lnr_timer_re).getVisibility());

        TextView start = timer.findViewById(R.id.timer_start);
        TextView shown = timer.findViewById(R.id.timer_input);
        start.performClick();
        // Fifty ms of looper time lets the timer tick; the button then goes through Start, Pause,
        // Resume and back to Pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Pause", start.getText().toString());
        start.performClick();
        idle();
        assertEquals("Resume", start.getText().toString());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Pause", start.getText().toString());
        String time = shown.getText().toString();
        // The display reads hours, then minutes and seconds each as two digits.
        assertTrue(time, time.matches("\\d+ : \\d\\d: \\d\\d"));
        // Stopping puts the display back to "0 : 00: 00" and the button back to Start, and shows
        // one lap labelled "LAB 0" with the time read just before the stop.
        click(timer, R.id.timer_stop);

        assertEquals("0 : 00: 00", shown.getText().toString());
        assertEquals("Start", start.getText().toString());
        assertEquals(View.VISIBLE, timer.findViewById(R.id.lnr_timer_re).getVisibility());
        View r = row(timer.findViewById(R.id.timer_recycler), 0);
        assertEquals("LAB 0", ((TextView) r.findViewById(R.id.lab)).getText().toString());
        assertEquals(time, ((TextView) r.findViewById(R.id.timing)).getText().toString());
    }

    @Test
    public void calendarLayoutMarksAndAlarmScreen() {
        Calendar_layout screen = Robolectric.buildActivity(Calendar_layout.class).setup().get();
        View grid = screen.findViewById(R.id.calendar_view);
        // Today is marked; yesterday is checked only when the grid shows it, since cell returns
        // null otherwise.
        assertTrue(cell(grid, new Date()).isActivated());
        TextView yesterday = cell(grid, new Date(System.currentTimeMillis() - 86400000L));
        if (yesterday != null) assertTrue(yesterday.isActivated());
        TextView other = cell(grid, farDay());
        assertFalse(other.isActivated());
        // A long press on an unmarked day marks it.
        other.performLongClick();
        idle();
        assertTrue(other.isActivated());

        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        assertNotNull(alarm.findViewById(android.R.id.content));
        // The alarm screen sets exactly one view as its content.
        assertEquals(1, ((ViewGroup) alarm.findViewById(android.R.id.content)).getChildCount());
    }
}
