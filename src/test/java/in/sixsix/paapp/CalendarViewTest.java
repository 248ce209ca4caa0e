/*
 * Tests the CalendarView inside the dialog_calendar layout: which day cells are activated for a
 * set of event dates, and when the EventHandler callbacks fire. Cells are found by their tag,
 * which must be the day's midnight Date in the default time zone. setUp moves the default zone off
 * UTC and tearDown restores it, so only matching by local calendar day passes.
 */
package in.sixsix.paapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.sixsix.paapp.Utilities.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    private TimeZone saved;
    private Dialog dialog;
    private CalendarView calendar;

    @Before
    public void setUp() {
        // a zone off UTC, so a day matched in UTC instead of the default zone would show
        saved = TimeZone.getDefault();
        // Kolkata is UTC+5:30, so local midnight on the 20th is 18:30 UTC on the 19th; matching in
        // UTC would mark the 19th, which the test rules out.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_calendar);
        // Shown so that the last test can see the click handler dismiss it.
        dialog.show();
        calendar = dialog.findViewById(R.id.calendar_view_todo);
        assertTrue(dialog.findViewById(R.id.cancelcalendar) instanceof TextView);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    /** midnight of the given day of this month, default time zone */
    private static Date day(int dayOfMonth) {
        // getInstance uses the zone set in setUp, so this is local midnight; the days used, 1 to
        // 20, exist in every month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static View cell(View v, Date date) {
        // Date.equals compares exact milliseconds, so a cell matches only when its tag is that
        // day's midnight.
        if (date.equals(v.getTag())) {
            return v;
        }
        // Depth-first search over the grid; the first match wins, and null means the day is not
        // shown.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = cell(((ViewGroup) v).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void marksDaysByCalendarDayBeforeAnyHandler() {
        HashSet<Date> events = new HashSet<>();
        // 23:00 is still the 10th locally, yet it must mark the cell tagged with the 10th's
        // midnight, so marking goes by day, not by exact time.
        events.add(new Date(day(10).getTime() + 23 * 3600000L)); // 23:00 on the 10th
        events.add(day(20)); // midnight on the 20th
        calendar.updateCalendar(events);

        assertTrue(cell(calendar, day(10)).isActivated());
        assertTrue(cell(calendar, day(20)).isActivated());
        assertFalse(cell(calendar, day(11)).isActivated());
        // Neighbours stay unmarked: the 23:00 event must not spill into the 11th, and the midnight
        // event must not shift to the 19th.
        assertFalse(cell(calendar, day(19)).isActivated());

        // a new set replaces the old marks
        events.clear();
        events.add(day(11));
        calendar.updateCalendar(events);
        // The 10th was marked by the old set and must be cleared.
        assertFalse(cell(calendar, day(10)).isActivated());
        assertTrue(cell(calendar, day(11)).isActivated());
    }

    @Test
    public void handlerGetsSetEventsOnceAndTheTappedDay() {
        final HashSet<Date> events = new HashSet<>();
        events.add(day(5));
        // A one-element array, so the anonymous handler can change the count.
        final int[] setEvents = {0};
        final List<Date> clicks = new ArrayList<>();
        final List<Date> presses = new ArrayList<>();
        calendar.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                presses.add(date);
                // The handler adds the pressed day and renders again, which is how a long-pressed
                // day gets marked.
                events.add(date);
                calendar.updateCalendar(events);
            }

            @Override
            public void setEvents() {
                setEvents[0]++;
                calendar.updateCalendar(events);
            }

            @Override
            public void onclik(Date date) {
                clicks.add(date);
                dialog.dismiss();
            }
        });
        // Setting the handler calls setEvents once right away.
        assertEquals(1, setEvents[0]);
        assertTrue(cell(calendar, day(5)).isActivated());

        cell(calendar, day(12)).performLongClick();
        assertEquals(day(12), presses.get(0));
        assertTrue(cell(calendar, day(12)).isActivated());

        // to next month and tap its 1st: that day at midnight
        Calendar next = Calendar.getInstance();
        next.setTime(day(1));
        next.add(Calendar.MONTH, 1);
        // Child 0 is the header row; clicking its ">" text moves to the next month.
        for (int i = 0; i < ((ViewGroup) calendar.getChildAt(0)).getChildCount(); i++) {
            TextView t = (TextView) ((ViewGroup) calendar.getChildAt(0)).getChildAt(i);
            if (">".contentEquals(t.getText())) {
                t.performClick();
            }
        }
        // After moving on, this month's 15th is no longer in the grid.
        assertEquals(null, cell(calendar, day(15)));
        cell(calendar, next.getTime()).performClick();
        // The tap is delivered to the handler only once the posted work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next.getTime(), clicks.get(0));
        assertEquals(1, clicks.size());
        // Moving months and tapping did not call setEvents again.
        assertEquals(1, setEvents[0]);
        // onclik dismissed the dialog.
        assertFalse(dialog.isShowing());
    }
}
