/*
 * Looks up today's Appointment rows for the user saved in preferences that still have alarmfix
 * '0'. For each one it builds today's wall-clock moment from the from-time, schedules a wake-up
 * broadcast and marks the row. The date key from getcurrentdate must equal the stored adate text
 * exactly, or no row matches. Any exception ends the run with failure.
 */
package in.sixsix.paapp.Utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Hourly worker ("appointmentwork") that arms today's appointments of the current user: an exact
 * alarm to AlarmReceiver (type "appointment") at the from-time, once per row (alarmfix "0" → "1"),
 * as Workmanager does for events and calls.
 */
public class AppointmentWorkManager extends Worker {
    public AppointmentWorkManager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // If no user is saved this is "", so only rows stored with an empty user_id match.
        String user_id = PreferenceConnector.readString(context, PreferenceConnector.userid, "");
        try {
            SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
            // SELECT * makes the indexes below follow the Appointment definition in DB: 0 is
            // appoint_id, 3 is aftime, 5 is appointtext.
            Cursor c = db.rawQuery("SELECT * FROM Appointment where user_id = ? AND adate = ? AND alarmfix = '0'", new String[]{user_id, getcurrentdate()});
            while (c.moveToNext()) {
                Integer appoint_id = c.getInt(0);
                // aftime is "HH:mm a" with a 24-hour HH, e.g. "14:30 PM"
                String[] aftime = c.getString(3).split("[: ]");

                // getInstance supplies today's date, and only the time fields are replaced. "14:30
                // PM" gives 14:30:00.000 today, and the third token is ignored. If that moment has
                // already passed, AlarmManager delivers the broadcast at once.
                Calendar appointAlarmTime = Calendar.getInstance();
                appointAlarmTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aftime[0]));
                appointAlarmTime.set(Calendar.MINUTE, Integer.parseInt(aftime[1]));
                appointAlarmTime.set(Calendar.SECOND, 0);
                appointAlarmTime.set(Calendar.MILLISECOND, 0);

                Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                alarmIntent.putExtra("title", "Appointment");
                alarmIntent.putExtra("body", c.getString(5));
                alarmIntent.putExtra("type", "appointment");

                // Each row gets its own request code, so id 12 uses 9012. Alarms of different rows
                // stay separate, and re-arming the same row replaces its earlier alarm and extras.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, appoint_id + 9000, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, appointAlarmTime.getTimeInMillis(), broadcast);

                ContentValues values = new ContentValues();
                values.put("alarmfix", "1");
                // The row is marked only after the alarm is set. If scheduling throws, the row
                // keeps "0" and the next run tries it again.
                DB.update(db, "Appointment", values, appoint_id, "appoint_id");
            }
            c.close();
            db.close();
            return Result.success();
        } catch (Throwable throwable) {
            // A malformed aftime, such as one with no ":", stops the loop here. Rows marked before
            // keep "1", and the rest are retried on the next run.
            Log.e("AppointmentWork", "Error setting appointment alarms", throwable);
            return Result.failure();
        }
    }

    public String getcurrentdate() {
        // Gives two-digit day, two-digit month and four-digit year joined by "-". Stored adate
        // values must use this exact form.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date());
    }
}
