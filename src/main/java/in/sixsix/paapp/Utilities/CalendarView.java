/*
 * Builds its whole view tree once in the constructor: a navigation header, a row of weekday names
 * and 42 day cells. After that, showMonth rewrites every cell from two pieces of state, the shown
 * month and the marked day keys. Navigation buttons change shown and redraw, and updateCalendar
 * replaces marked and redraws. Each cell carries its Date as a view tag, which the shared tap and
 * long-press listeners pass to the handler. The handler is optional until setEventHandler is
 * called, and events before then are dropped.
 */
package in.sixsix.paapp.Utilities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import in.sixsix.paapp.R;

/**
 * Month calendar of dialog_calendar and calendar_layout. A header moves a year or a month back
 * and forth; below it a 7 x 6 grid of days. Days that have a date in the last set given to
 * updateCalendar are marked, matched by calendar day in the default time zone. A tap on a day
 * gives the handler that day at midnight through onclik, a long press through onDayLongPress.
 */
public class CalendarView extends LinearLayout {

    public interface EventHandler {
        void onDayLongPress(Date date);

        void setEvents();

        void onclik(Date date);
    }

    /**
     * Six rows always suffice. A 31-day month whose first day falls in the last column needs 6 +
     * 31 = 37 cells, within 42.
     */
    private static final int WEEKS = 6;

    // first day of the month on screen, at midnight
    private final Calendar shown = Calendar.getInstance();
    // marked days as year * 10000 + month * 100 + day
    private final HashSet<Integer> marked = new HashSet<>();
    /**
     * Filled row by row in the constructor, so index w * 7 + d is week w, column d. showMonth
     * relies on this order.
     */
    private final TextView[] cells = new TextView[WEEKS * 7];
    private final TextView monthLabel;
    private EventHandler handler;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.addView(navButton("<<", Calendar.YEAR, -1));
        header.addView(navButton("<", Calendar.MONTH, -1));
        monthLabel = cell("");
        monthLabel.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(monthLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(navButton(">", Calendar.MONTH, 1));
        header.addView(navButton(">>", Calendar.YEAR, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // getShortWeekdays is indexed 1 to 7 from Sunday. With Monday first (2), i = 0 gives index
        // 2 and i = 6 gives (1 + 6) % 7 + 1 = 1, which is Sunday.
        int first = shown.getFirstDayOfWeek();
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout names = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            names.addView(cell(weekdays[(first - 1 + i) % 7 + 1]), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(names, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        OnClickListener tap = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setEventHandler are ignored rather than failing.
                if (handler != null) {
                    handler.onclik((Date) v.getTag());
                }
            }
        };
        OnLongClickListener press = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (handler != null) {
                    handler.onDayLongPress((Date) v.getTag());
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        };
        // 40 dp cell height, converted to pixels for this screen's density.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        for (int w = 0; w < WEEKS; w++) {
            LinearLayout week = new LinearLayout(context);
            for (int d = 0; d < 7; d++) {
                TextView day = cell("");
                day.setOnClickListener(tap);
                day.setOnLongClickListener(press);
                cells[w * 7 + d] = day;
                week.addView(day, new LayoutParams(0, height, 1));
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        // Pinning shown to day 1 at midnight means adding a month never clamps: the 31st plus one
        // month would move to a shorter month's last day. It also makes every cell's tagged Date a
        // midnight. This must come after the cells exist, because showMonth writes to all of them.
        shown.set(Calendar.DAY_OF_MONTH, 1);
        shown.set(Calendar.HOUR_OF_DAY, 0);
        shown.set(Calendar.MINUTE, 0);
        shown.set(Calendar.SECOND, 0);
        shown.set(Calendar.MILLISECOND, 0);
        showMonth();
    }

    /** Marks the days of these dates; calls nothing on the handler. */
    public void updateCalendar(HashSet<Date> events) {
        // Keys are rebuilt from scratch, so an empty set clears every mark. Dates on the same
        // calendar day collapse into one key.
        marked.clear();
        Calendar c = Calendar.getInstance();
        for (Date date : events) {
            c.setTime(date);
            marked.add(key(c));
        }
        showMonth();
    }

    public void setEventHandler(EventHandler handler) {
        // The field is set before setEvents runs, so anything setEvents triggers already reaches
        // this handler. A null handler throws here.
        this.handler = handler;
        handler.setEvents();
    }

    private void showMonth() {
        monthLabel.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shown.getTime()));
        Calendar day = (Calendar) shown.clone();
        // Steps back to the first column's day. If the month starts on Wednesday (4) and weeks
        // start on Sunday (1), (4 - 1 + 7) % 7 = 3 days back. A month starting on the first
        // weekday goes back 0.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        int today = key(Calendar.getInstance());
        for (TextView cell : cells) {
            int k = key(day);
            boolean mark = marked.contains(k);
            // Adding whole days keeps the midnight wall time, so taps deliver that day at 00:00 in
            // the default time zone.
            cell.setTag(day.getTime());
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setActivated(mark);
            cell.setTypeface(k == today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.setBackgroundColor(mark ? getResources().getColor(R.color.calendar_marked) : Color.TRANSPARENT);
            // A marked day's colors override both the other-month and the today colors. Today
            // stays bold in every case.
            if (mark) {
                cell.setTextColor(getResources().getColor(R.color.calendar_marked_text));
            } else if (day.get(Calendar.MONTH) != shown.get(Calendar.MONTH)) {
                cell.setTextColor(getResources().getColor(R.color.calendar_other_month));
            } else {
                cell.setTextColor(getResources().getColor(k == today ? R.color.calendar_today : R.color.calendar_day));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private TextView navButton(String text, final int field, final int amount) {
        TextView button = cell(text);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Years and months change by the same path. Because shown stays on day 1, the day
                // of month never shifts.
                shown.add(field, amount);
                showMonth();
            }
        });
        return button;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private static int key(Calendar c) {
        // MONTH is zero-based and both month and day stay below 100, so keys are unique. Month
        // index 2, day 5 gives year * 10000 + 205.
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
