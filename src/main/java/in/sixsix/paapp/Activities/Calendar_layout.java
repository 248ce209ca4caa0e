/*
 * Shows a CalendarView with today and yesterday marked as event days, and a long press on a day
 * adds that day to the marked set and redraws the calendar.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.os.Bundle;

import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

public class Calendar_layout extends Activity {

    public CalendarView calendar_view;
    HashSet<Date> events;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_layout);

        calendar_view  = (CalendarView)findViewById(R.id.calendar_view);
        // Mark today and yesterday as event days
        events = new HashSet<Date>();
        Date date_event = new Date();
        events.add(date_event);
        // 86,400,000 ms is 24 × 60 × 60 × 1000, one day, so this gives the same clock time
        // yesterday.
        date_event = new Date(date_event.getTime() - 86400000l);
        events.add(date_event);

        // setEvents and onDayLongPress both redraw from the same events set, so marks added by
        // long press persist for the life of the activity.
        CalendarView.EventHandler eh = new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                events.add(date);
                calendar_view.updateCalendar(events);
                SimpleDateFormat.getDateInstance();
            }

            @Override
            public void setEvents() {
                calendar_view.updateCalendar(events);
            }

            @Override
            public void onclik(Date date) {
                SimpleDateFormat.getDateInstance();
            }

        };
        calendar_view.setEventHandler(eh);
    }

}
