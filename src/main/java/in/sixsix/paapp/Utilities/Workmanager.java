package in.sixsix.paapp.Utilities;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import in.sixsix.paapp.Activities.BirthdayActivity;
import in.sixsix.paapp.Activities.ImportantDaysActivity;
import in.sixsix.paapp.R;
import in.sixsix.paapp.navigation_activity;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Declares no fields, so all working state lives in locals of doWork, in SharedPreferences and in
 * the database. Each run starts from scratch, and nothing computed in one run is carried to the
 * next through the object.
 */
public class Workmanager extends Worker {
    /**
     * WorkManager builds the worker through this two-argument constructor, which only passes the
     * context and parameters on to Worker. The application context is fetched later inside doWork.
     */
    public Workmanager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

    }

    /**
     * The order of the steps is fixed: the time-window flags first, then the five date-event
     * notifications, then the reminder tables from water down to call. Result.success is returned
     * only when every section finishes. An exception in any section skips all later sections and
     * returns Result.failure.
     */
    @Override
    public Result doWork() {
        Context context = getApplicationContext();

        // getcurrenttime formats the clock as HH:mm:ss in the default zone, a form LocalTime.parse
        // reads directly. This line sits before the try, so the catch at the end of the method
        // does not cover it.
        LocalTime ctime = LocalTime.parse(getcurrenttime());
        Boolean ttime = false;
        Boolean stime = false;
        Boolean etime = false;

        Boolean birthday = false;
        Boolean birthdaytomorrow = false;
        Boolean impday = false;
        Boolean impdaytomorrow = false;
        Boolean userbirthday = false;
        // Created up front even when no window matches. Each block that finds rows calls
        // setDataSource, prepare and start on this same instance.
        MediaPlayer mMediaPlayer = new MediaPlayer();

        Log.i("Workerclass", "Fetching Data from Remote host");
        String user_id = PreferenceConnector.readString(context, PreferenceConnector.userid, "");
        try {

            // isAfter and isBefore are both strict, so each window is open at both ends. 08:00:00
            // and 08:30:00 match nothing, while 08:00:01 through 08:29:59 set ttime. The midday
            // and evening windows work the same way.
            if (ctime.isAfter(LocalTime.parse("08:00:00")) && ctime.isBefore(LocalTime.parse("08:30:00"))) {
                ttime = true;
            } else if (ctime.isAfter(LocalTime.parse("13:00:00")) && ctime.isBefore(LocalTime.parse("13:30:00"))) {
                stime = true;
            } else if (ctime.isAfter(LocalTime.parse("18:00:00")) && ctime.isBefore(LocalTime.parse("18:30:00"))) {
                etime = true;
            }

            if (ctime.isAfter(LocalTime.parse("07:00:00")) && ctime.isBefore(LocalTime.parse("07:30:00"))) {
                birthday = true;
            } else if (ctime.isAfter(LocalTime.parse("07:30:00")) && ctime.isBefore(LocalTime.parse("08:00:00"))) {
                birthdaytomorrow = true;
            } else if (ctime.isAfter(LocalTime.parse("08:30:00")) && ctime.isBefore(LocalTime.parse("09:00:00"))) {
                impday = true;
            } else if (ctime.isAfter(LocalTime.parse("09:00:00")) && ctime.isBefore(LocalTime.parse("09:30:00"))) {
                impdaytomorrow = true;
            } else if (ctime.isAfter(LocalTime.parse("06:30:00")) && ctime.isBefore(LocalTime.parse("07:00:00"))) {
                userbirthday = true;
            }
            if (ttime) {
                SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                Intent i;
                i = new Intent(getApplicationContext(), ActionReceiver.class);
                i.putExtra("title", "TodoList");
                i.putExtra("body", "TodoList");
                i.putExtra("type", "TodoList");
                i.putExtra("value", "2");
                // Casting the millisecond clock to int keeps only its low 32 bits. The request
                // code therefore changes from run to run, so FLAG_UPDATE_CURRENT normally leaves
                // the action PendingIntent made by an earlier run alone.
                int notificationID2 = (int) System.currentTimeMillis();
                PendingIntent broadcast2 = PendingIntent.getBroadcast(getApplicationContext(), notificationID2, i, PendingIntent.FLAG_UPDATE_CURRENT);
                // The Notification.Action object is used only in the Android O branch. The older
                // branch passes the same icon, label and PendingIntent to addAction directly.
                Notification.Action action = new Notification.Action(R.drawable.daily_icon, "PLAY",
                        broadcast2);
                // getcurrentdate yields dd-MM-yyyy. tdate must be stored in exactly that
                // zero-padded form for a row to match.
                String currentdate = getcurrentdate();
                // Only user_id is bound as a parameter, and the date is placed in the SQL text. A
                // row counts as unfinished when is_finished holds the text '0'.
                Cursor c5 = db.rawQuery("SELECT * FROM ToDoList where user_id = ? AND tdate='" + currentdate + "'" + "AND is_finished='0'", new String[]{String.valueOf(user_id)});
                // getCount walks the result to its end, so the logged value is the number of
                // matching rows.
                Log.e("todolist", c5.getCount() + "");

                // With zero matching rows, nothing is played or posted and only the log line in
                // the else branch is written.
                if (c5 != null && c5.getCount() > 0) {

                    Uri ringtoneuri;

                    // The language preference picks the clip. An empty value, the literal "lang"
                    // and "en" select gen2, and so does any code not listed. kn, ta, ml, hi and te
                    // each get their own clip. Because equalsIgnoreCase is used, "KN" behaves like
                    // "kn".
                    if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.gen2);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminderkannada);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.remindertamil);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminderml);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminderhindi);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.remindertelugu);
                    } else {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.gen2);
                    }

                    // Playback errors are printed and swallowed, so the notification below is
                    // still posted when the clip cannot be played.
                    try {
                        mMediaPlayer.setDataSource(context, ringtoneuri);
                        mMediaPlayer.prepare();
                        // start returns at once and the clip keeps playing asynchronously while
                        // the method builds the notification.
                        mMediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Tapping the notification opens navigation_activity with FromNotification set
                    // to "2". TaskStackBuilder adds the parents declared for that activity, so
                    // Back leads through them and not straight out of the app.
                    Intent resultIntent = new Intent(context, navigation_activity.class);
                    resultIntent.putExtra("FromNotification", "2");
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                    stackBuilder.addNextIntentWithParentStack(resultIntent);
                    // Request code 0 with FLAG_UPDATE_CURRENT means that a later call with an
                    // equal intent reuses this PendingIntent and refreshes its extras, rather than
                    // creating a second one.
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    String text = "You have " + c5.getCount() + " Todo to finish";

                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // From Android O onward a notification must name a channel, so the channel is
                    // built only there. Older versions post without one.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        String channelId = "todolist";
                        String channelName = "todolistchannel";
                        int importance = NotificationManager.IMPORTANCE_HIGH;

                        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.enableVibration(true);
                        // VISIBILITY_PUBLIC lets the full text show on the lock screen.
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        // The pattern alternates wait and vibrate durations in milliseconds,
                        // starting with a 100 ms wait. Its nine entries add up to 2,800 ms.
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                        // The channel id set on the builder must equal the id of the channel
                        // created below, because on O and later a notification that names no
                        // existing channel is not shown.
                        Notification notification = new Notification.Builder(context)
                                .setContentTitle("TodoList")
                                .setContentText(text)
                                .setSmallIcon(R.mipmap.logov)
                                .setChannelId(channelId)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(true)
                                .addAction(action)
                                .build();

                        // The channel is registered before notify, so on the very first run the
                        // channel already exists when the notification names it.
                        mNotificationManager.createNotificationChannel(notificationChannel);
                        mNotificationManager.notify(1, notification);
                    } else {
                        // Before O the small icon comes from the drawable resources instead of
                        // mipmap. The PLAY action is added from its icon, label and PendingIntent.
                        mNotificationManager.notify(1, new Notification.Builder(context)
                                .setContentTitle("TodoList")
                                .setContentText(text)
                                .setSmallIcon(R.drawable.logov)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(true)
                                .addAction(R.drawable.daily_icon, "PLAY",
                                        broadcast2)
                                .build());
                    }
                } else {
                    Log.e("Todonoti", "No todolist");
                }
                // The cursor and the database are closed on both outcomes of the count test,
                // before later sections open their own handles.
                c5.close();
                db.close();

            } else if (stime) {
                // The midday branch repeats the morning steps with the same table, channel and
                // notification id 1, so a midday post replaces a morning one that is still shown.
                SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                Intent i;
                i = new Intent(getApplicationContext(), ActionReceiver.class);
                i.putExtra("title", "TodoList");
                i.putExtra("body", "TodoList");
                i.putExtra("type", "TodoList");
                i.putExtra("value", "2");
                int notificationID2 = (int) System.currentTimeMillis();
                PendingIntent broadcast2 = PendingIntent.getBroadcast(getApplicationContext(), notificationID2, i, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Action action = new Notification.Action(R.drawable.daily_icon, "PLAY",
                        broadcast2);
                // Here the date is computed inline, but the SQL text is built the same way as in
                // the morning branch, so tdate must again be in dd-MM-yyyy form.
                Cursor c5 = db.rawQuery("SELECT * FROM ToDoList where user_id = ? AND tdate='" + getcurrentdate() + "'" + "AND is_finished='0'", new String[]{String.valueOf(user_id)});
                Log.e("todolist", c5.getCount() + "");

                if (c5 != null && c5.getCount() > 0) {
                    Uri ringtoneuri;

                    if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.gen2);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminderkannada);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.remindertamil);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminderml);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminderhindi);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.remindertelugu);
                    } else {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.gen2);
                    }


                    // Errors from setDataSource, prepare or start are printed, and the method goes
                    // on to post the notification.
                    try {
                        mMediaPlayer.setDataSource(context, ringtoneuri);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent resultIntent = new Intent(context, navigation_activity.class);
                    resultIntent.putExtra("FromNotification", "2");
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                    stackBuilder.addNextIntentWithParentStack(resultIntent);
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    String text = "You have " + c5.getCount() + " Todo to finish";

                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        String channelId = "todolist";
                        String channelName = "todolistchannel";
                        int importance = NotificationManager.IMPORTANCE_HIGH;

                        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                        Notification notification = new Notification.Builder(context)
                                .setContentTitle("TodoList")
                                .setContentText(text)
                                .setSmallIcon(R.mipmap.logov)
                                .setChannelId(channelId)
                                .setContentIntent(resultPendingIntent)
                                .addAction(action)
                                .setAutoCancel(true)
                                .build();

                        mNotificationManager.createNotificationChannel(notificationChannel);
                        mNotificationManager.notify(1, notification);
                    } else {

                        mNotificationManager.notify(1, new Notification.Builder(context)
                                .setContentTitle("TodoList")
                                .setContentText(text)
                                .setSmallIcon(R.drawable.logov)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(true)
                                .addAction(R.drawable.daily_icon, "PLAY",
                                        broadcast2)
                                .build());
                    }
                } else {
                    Log.e("Todonoti", "No todolist");
                }
                c5.close();
                db.close();
            } else if (etime) {
                // The evening branch runs the same steps again. Only the order of the builder
                // calls differs, which does not change the notification that is built.
                SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                Intent i;
                i = new Intent(getApplicationContext(), ActionReceiver.class);
                i.putExtra("title", "TodoList");
                i.putExtra("body", "TodoList");
                i.putExtra("type", "TodoList");
                i.putExtra("value", "2");
                int notificationID2 = (int) System.currentTimeMillis();
                PendingIntent broadcast2 = PendingIntent.getBroadcast(getApplicationContext(), notificationID2, i, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Action action = new Notification.Action(R.drawable.daily_icon, "PLAY",
                        broadcast2);
                Cursor c5 = db.rawQuery("SELECT * FROM ToDoList where user_id = ? AND tdate='" + getcurrentdate() + "'" + "AND is_finished='0'", new String[]{String.valueOf(user_id)});
                Log.e("todolist", c5.getCount() + "");

                if (c5 != null && c5.getCount() > 0) {

                    Uri ringtoneuri;

                    if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.gen2);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminderkannada);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.remindertamil);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminderml);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.reminderhindi);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.remindertelugu);
                    } else {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.gen2);
                    }

                    try {

                        mMediaPlayer.setDataSource(context, ringtoneuri);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent resultIntent = new Intent(context, navigation_activity.class);
                    resultIntent.putExtra("FromNotification", "2");
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                    stackBuilder.addNextIntentWithParentStack(resultIntent);
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    String text = "You have " + c5.getCount() + " Todo to finish";

                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        String channelId = "todolist";
                        String channelName = "todolistchannel";
                        int importance = NotificationManager.IMPORTANCE_HIGH;

                        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                        Notification notification = new Notification.Builder(context)
                                .setContentTitle("TodoList")
                                .setContentText(text)
                                .setSmallIcon(R.mipmap.logov)
                                .setChannelId(channelId)
                                .addAction(action)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(true)
                                .build();

                        mNotificationManager.createNotificationChannel(notificationChannel);
                        mNotificationManager.notify(1, notification);
                    } else {

                        mNotificationManager.notify(1, new Notification.Builder(context)
                                .setContentTitle("TodoList")
                                .setContentText(text)
                                .setSmallIcon(R.drawable.logov)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(true)
                                .addAction(R.drawable.daily_icon, "PLAY",
                                        broadcast2)
                                .build());
                    }
                } else {
                    Log.e("Todonoti", "No todolist");
                }
                c5.close();
                db.close();
            } else {
                Log.e("todotime", getcurrenttime());
            }
            // Counts the user's Birthday rows whose birthdate equals today's dd-MM-yyyy text. When
            // there are any, it plays a birthday clip and posts notification 3, which opens
            // BirthdayActivity.
            if (birthday) {
                SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                Intent i;
                i = new Intent(getApplicationContext(), ActionReceiver.class);
                i.putExtra("title", "Birthday");
                i.putExtra("body", "Birthday");
                i.putExtra("type", "Birthday");
                i.putExtra("value", "2");
                int notificationID2 = (int) System.currentTimeMillis();
                PendingIntent broadcast2 = PendingIntent.getBroadcast(getApplicationContext(), notificationID2, i, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Action action = new Notification.Action(R.drawable.daily_icon, "PLAY",
                        broadcast2);

                // birthdate is compared with the full dd-MM-yyyy text, year included, so a row
                // matches on that single calendar day only.
                Cursor c5 = db.rawQuery("SELECT * FROM Birthday where user_id = ? AND birthdate='" + getcurrentdate() + "'", new String[]{String.valueOf(user_id)});
                Log.e("birthdaylist", c5.getCount() + "");

                if (c5 != null && c5.getCount() > 0) {

                    Uri ringtoneuri;

                    if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaygen);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaykannada);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaytamil);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdayml);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdayhindi);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaytelugu);
                    } else {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaygen);
                    }


                    try {
                        mMediaPlayer.setDataSource(context, ringtoneuri);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The count goes into the text. For example, two matching rows give "You have
                    // 2 of your friend birthday".
                    String text = "You have " + c5.getCount() + " of your friend birthday";
                    Intent resultIntent = new Intent(context, BirthdayActivity.class);
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                    stackBuilder.addNextIntentWithParentStack(resultIntent);

                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        String channelId = "birthdaylist";
                        String channelName = "birthdaylistchannel";
                        int importance = NotificationManager.IMPORTANCE_HIGH;

                        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        // Color.parseColor turns the #RRGGBB text into an int with full alpha,
                        // used as the channel's light color.
                        notificationChannel.setLightColor(Color.parseColor("#1560c2"));

                        Notification notification = new Notification.Builder(context)
                                .setContentTitle("Birthday")
                                .setContentText(text)
                                .setSmallIcon(R.mipmap.logov)
                                .setChannelId(channelId)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(true)
                                .addAction(action)
                                .build();

                        mNotificationManager.createNotificationChannel(notificationChannel);
                        mNotificationManager.notify(3, notification);
                    } else {
                        mNotificationManager.notify(3, new Notification.Builder(context)
                                .setContentTitle("Birthday")
                                .setContentText(text)
                                .setSmallIcon(R.drawable.logov)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(true)
                                .addAction(R.drawable.daily_icon, "PLAY",
                                        broadcast2)
                                .build());
                    }
                } else {
                    Log.e("birthday", "No Birthday");
                }
                c5.close();
                db.close();
            }
            // The match for birthdays tomorrow uses the datebefore column, compared with today's
            // two-digit day of month rather than with a full date.
            if (birthdaytomorrow) {
                SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                Intent i;
                i = new Intent(getApplicationContext(), ActionReceiver.class);
                // The extras carry the "Birthday Tomorrow" label as title, body and type.
                i.putExtra("title", "Birthday Tomorrow");
                i.putExtra("body", "Birthday Tomorrow");
                i.putExtra("type", "Birthday Tomorrow");
                i.putExtra("value", "2");
                int notificationID2 = (int) System.currentTimeMillis();
                PendingIntent broadcast2 = PendingIntent.getBroadcast(getApplicationContext(), notificationID2, i, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Action action = new Notification.Action(R.drawable.daily_icon, "PLAY",
                        broadcast2);

                String currentdate = getcurrentdate();

                // getcurrentdate2 returns only dd, so on the 5th of any month, rows with
                // datebefore '05' match. A value stored as '5' does not match, because the
                // comparison is on text.
                Cursor c5 = db.rawQuery("SELECT * FROM Birthday where user_id = ?" + "AND datebefore='" + getcurrentdate2() + "'", new String[]{String.valueOf(user_id)});
                Log.e("birthdaylist", c5.getCount() + "");

                if (c5 != null && c5.getCount() > 0) {

                    Uri ringtoneuri;

                    if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                        // The clips for tomorrow's birthdays fall back to birthdaytomorrowgen for
                        // empty, "lang", "en" and unlisted codes.
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaytomorrowgen);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaytomorrowkannada);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaytomorrowtamil);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaytomorrowml);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaytomorrowhindi);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaytomorrowtelugu);
                    } else {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.birthdaytomorrowgen);
                    }

                    try {
                        mMediaPlayer.setDataSource(context, ringtoneuri);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // For example, four matching rows give "You have 4 of your friend birthday
                    // Tomorrow".
                    String text = "You have " + c5.getCount() + " of your friend birthday Tomorrow";
                    Intent resultIntent = new Intent(context, BirthdayActivity.class);
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                    stackBuilder.addNextIntentWithParentStack(resultIntent);

                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // This channel is separate from today's birthday channel, so the two are
                        // configured apart on O and later.
                        String channelId = "birthdaytomorrow";
                        String channelName = "birthdaytomorrowchannel";
                        int importance = NotificationManager.IMPORTANCE_HIGH;

                        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationChannel.setLightColor(Color.parseColor("#1560c2"));

                        Notification notification = new Notification.Builder(context)
                                .setContentTitle("Birthday Tomorrow")
                                .setContentText(text)
                                .setSmallIcon(R.mipmap.logov)
                                .setContentIntent(resultPendingIntent)
                                .addAction(action)
                                .setChannelId(channelId)
                                .build();

                        mNotificationManager.createNotificationChannel(notificationChannel);
                        // Id 6 keeps this notification apart from today's birthday notification,
                        // which uses id 3.
                        mNotificationManager.notify(6, notification);
                    } else {
                        mNotificationManager.notify(6, new Notification.Builder(context)
                                .setContentTitle("Birthday")
                                .setContentText(text)
                                .setSmallIcon(R.drawable.logov)
                                .setAutoCancel(true)
                                .setContentIntent(resultPendingIntent)
                                .addAction(R.drawable.daily_icon, "PLAY",
                                        broadcast2)
                                .build());
                    }

                } else {
                    Log.e("birthday", "No Birthday");
                }
                c5.close();
                db.close();
            }
            // Counts the user's ImportatntDays rows whose impdate equals today's dd-MM-yyyy text.
            // It posts notification 7, which opens ImportantDaysActivity.
            if (impday) {
                SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                Intent i;
                i = new Intent(getApplicationContext(), ActionReceiver.class);
                i.putExtra("title", "ImportantDay");
                i.putExtra("body", "ImportantDay");
                i.putExtra("type", "ImportantDay");
                i.putExtra("value", "2");
                int notificationID2 = (int) System.currentTimeMillis();
                PendingIntent broadcast2 = PendingIntent.getBroadcast(getApplicationContext(), notificationID2, i, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Action action = new Notification.Action(R.drawable.daily_icon, "PLAY",
                        broadcast2);

                // impdate must hold the full zero-padded dd-MM-yyyy text for a row to match.
                Cursor c5 = db.rawQuery("SELECT * FROM ImportatntDays where user_id = ? AND impdate='" + getcurrentdate() + "'", new String[]{String.valueOf(user_id)});
                Log.e("implist", c5.getCount() + "");

                if (c5 != null && c5.getCount() > 0) {
                    Uri ringtoneuri;

                    if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                        // The important-day clips fall back to impdaygen for empty, "lang", "en"
                        // and unlisted codes. The Telugu case uses the resource impdaytelegu.
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaygen);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaykannada);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaytamil);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdayml);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdayhindi);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaytelegu);
                    } else {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaygen);
                    }


                    try {
                        mMediaPlayer.setDataSource(context, ringtoneuri);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The intent for ImportantDaysActivity has no extras. TaskStackBuilder places
                    // that activity's declared parents under it.
                    Intent resultIntent = new Intent(context, ImportantDaysActivity.class);
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                    stackBuilder.addNextIntentWithParentStack(resultIntent);
                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        String channelId = "ImportantDayslist";
                        String channelName = "ImportantDayschannel";
                        int importance = NotificationManager.IMPORTANCE_HIGH;

                        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationChannel.setLightColor(Color.parseColor("#1560c2"));

                        Notification notification = new Notification.Builder(context)
                                .setContentTitle("ImportantDay")
                                .setContentText("You have ImportantDay Today")
                                .setSmallIcon(R.mipmap.logov)
                                .setContentIntent(resultPendingIntent)
                                .setChannelId(channelId)
                                .setAutoCancel(true)
                                .addAction(action)
                                .build();

                        mNotificationManager.createNotificationChannel(notificationChannel);
                        mNotificationManager.notify(7, notification);
                    } else {
                        mNotificationManager.notify(7, new Notification.Builder(context)
                                .setContentTitle("ImportantDay")
                                .setContentText("You have ImportantDay Today")
                                .setSmallIcon(R.drawable.logov)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(true)
                                .addAction(R.drawable.daily_icon, "PLAY",
                                        broadcast2)
                                .build());
                    }
                } else {
                    Log.e("Impday", "No Impday");
                }
                c5.close();
                db.close();
            }
            // The match for important days tomorrow uses the datebefore column of ImportatntDays,
            // compared with today's two-digit day of month, as in the birthday block for tomorrow.
            if (impdaytomorrow) {
                SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                Intent i;
                i = new Intent(getApplicationContext(), ActionReceiver.class);
                i.putExtra("title", "ImportantDay Tomorrow");
                i.putExtra("body", "ImportantDay Tomorrow");
                i.putExtra("type", "ImportantDay Tomorrow");
                i.putExtra("value", "2");
                int notificationID2 = (int) System.currentTimeMillis();
                PendingIntent broadcast2 = PendingIntent.getBroadcast(getApplicationContext(), notificationID2, i, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Action action = new Notification.Action(R.drawable.daily_icon, "PLAY",
                        broadcast2);

                String currentdate = getcurrentdate();

                // Matching is on the dd text alone. For example, on the 9th only rows whose
                // datebefore is '09' are counted.
                Cursor c5 = db.rawQuery("SELECT * FROM ImportatntDays where user_id = ?" + "AND datebefore='" + getcurrentdate2() + "'", new String[]{String.valueOf(user_id)});
                Log.e("birthdaylist", c5.getCount() + "");

                if (c5 != null && c5.getCount() > 0) {

                    Uri ringtoneuri;
                    if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                        // These clips fall back to impdaytomorrowgen for empty, "lang", "en" and
                        // unlisted codes.
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaytomorrowgen);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaytomorrowkannada);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaytomorrowtamil);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaytomorrowml);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaytomorrowhindi);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaytomorrowtelugu);
                    } else {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.impdaytomorrowgen);
                    }

                    try {
                        mMediaPlayer.setDataSource(context, ringtoneuri);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent resultIntent = new Intent(context, ImportantDaysActivity.class);
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                    stackBuilder.addNextIntentWithParentStack(resultIntent);

                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // The channel Importanttomorrow is separate from the channel for today's
                        // important days.
                        String channelId = "Importanttomorrow";
                        String channelName = "ImportantdayTomorrow";
                        int importance = NotificationManager.IMPORTANCE_HIGH;

                        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationChannel.setLightColor(Color.parseColor("#1560c2"));

                        Notification notification = new Notification.Builder(context)
                                .setContentTitle("ImportantDay Tomorrow")
                                .setContentText("You have ImportantDay Tomorrow")
                                .setSmallIcon(R.mipmap.logov)
                                .setChannelId(channelId)
                                .setContentIntent(resultPendingIntent)
                                .addAction(action)
                                .setAutoCancel(true)
                                .build();

                        mNotificationManager.createNotificationChannel(notificationChannel);
                        // Id 8 keeps this notification apart from today's important-day id 7.
                        mNotificationManager.notify(8, notification);
                    } else {
                        mNotificationManager.notify(8, new Notification.Builder(context)
                                .setContentTitle("ImportantDay Tomorrow")
                                .setContentText("You have ImportantDay Tomorrow")
                                .setSmallIcon(R.drawable.logov)
                                .setContentIntent(resultPendingIntent)
                                .setAutoCancel(true)
                                .addAction(R.drawable.daily_icon, "PLAY",
                                        broadcast2)
                                .build());
                    }
                } else {
                    Log.e("birthday", "No Birthday");
                }
                c5.close();
                db.close();
            }
            // Checks the User table, with no user filter, for rows whose dobm equals today's dd-MM
            // text from getcurrentdate3. The year is left out, so a matching row matches on the
            // same day every year.
            if (userbirthday) {

                SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                Intent i;
                i = new Intent(getApplicationContext(), ActionReceiver.class);
                // The extras for the PLAY action carry "Happy BirthDay!!!!" as title, body and
                // type.
                i.putExtra("title", "Happy BirthDay!!!!");
                i.putExtra("body", "Happy BirthDay!!!!");
                i.putExtra("type", "Happy BirthDay!!!!");
                i.putExtra("value", "2");
                int notificationID2 = (int) System.currentTimeMillis();
                PendingIntent broadcast2 = PendingIntent.getBroadcast(getApplicationContext(), notificationID2, i, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Action action = new Notification.Action(R.drawable.daily_icon, "PLAY",
                        broadcast2);

                String currentdate = getcurrentdate3();

                // No parameters are bound, and the whole condition is in the SQL text.
                Cursor c5 = db.rawQuery("SELECT * FROM User where dobm='" + currentdate + "'" + "", null);
                Log.e("birthdaylist", c5.getCount() + "");

                if (c5 != null && c5.getCount() > 0) {

                    Uri ringtoneuri;

                    if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                            || PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                        // These clips fall back to userbirthdaygen for empty, "lang", "en" and
                        // unlisted codes.
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.userbirthdaygen);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.userbirthdaykannada);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.userbirthdaytamil);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.userbirthdayml);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.userbirthdayhindi);
                    } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.userbirthdaytelugu);
                    } else {
                        ringtoneuri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.userbirthdaygen);
                    }

                    try {
                        mMediaPlayer.setDataSource(context, ringtoneuri);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // No content intent is set on this notification, so the PLAY action holds its
                    // only PendingIntent.
                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        String channelId = "User Birthday";
                        String channelName = "UserBirthday";
                        int importance = NotificationManager.IMPORTANCE_HIGH;

                        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                        notificationChannel.enableLights(true);
                        notificationChannel.enableVibration(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationChannel.setLightColor(Color.parseColor("#1560c2"));

                        Notification notification = new Notification.Builder(context)
                                .setContentTitle("Happy BirthDay!!!!")
                                .setContentText("Happy BirthDay Boss")
                                .setSmallIcon(R.mipmap.logov)
                                .setChannelId(channelId)
                                .setAutoCancel(true)
                                .addAction(action)
                                .build();

                        mNotificationManager.createNotificationChannel(notificationChannel);
                        // Id 9 is the last of the six notification ids used in this method (1, 3,
                        // 6, 7, 8, 9).
                        mNotificationManager.notify(9, notification);
                    } else {
                        mNotificationManager.notify(9, new Notification.Builder(context)
                                .setContentTitle("Happy BirthDay!!!!")
                                .setContentText("Happy BirthDay Boss")
                                .setSmallIcon(R.drawable.logov)
                                .setAutoCancel(true)
                                .addAction(R.drawable.daily_icon, "PLAY",
                                        broadcast2)
                                .build());
                    }
                } else {
                    Log.e("birthday", "No Birthday");
                }
                c5.close();
                db.close();
            }

            //Get User Preference
            SharedPreferences preferences = context.getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
            // getBoolean defaults to true, so water reminders run until the key "waterreminder" is
            // stored as false.
            if (preferences.getBoolean("waterreminder", true)) {

                // Water reminders run in two passes over WaterReminder. Pass one moves rows
                // stamped with another date onto today and sets Daily to "0". Pass two arms an
                // alarm for each row that is switched on and not yet armed, and then sets Daily to
                // "1".
                String date = getcurrentdate();
                SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                // curdate != today selects every row stamped with any other date, past or future.
                Cursor c4 = db.rawQuery("SELECT * FROM WaterReminder where curdate!='" + date + "'", null);
                if (c4 != null && c4.getCount() > 0) {
                    if (c4.moveToFirst()) {
                        String count;
                        do {
                            // Columns are read by position: 0 is the id, 1 the name, 2 and 3 two
                            // check values, 4 the count. The update below copies the index-3 value
                            // into ischecked.
                            count = c4.getString(4);
                            Integer waterid = c4.getInt(0);
                            String checkname = c4.getString(1);
                            String waterischecked = c4.getString(2);
                            String waterischeckedcount = c4.getString(3);
                            // Daily "0" marks the row as not yet armed for the new day, which
                            // makes it eligible for pass two.
                            String optionDaily = "0";
                            String currentdate = date;
                            // db is reassigned to a fresh handle for each row. The handle left in
                            // db after the loop is the one closed below.
                            db = context.openOrCreateDatabase("personalAssistant_db",
                                    Context.MODE_PRIVATE, null);
                            ContentValues values = new ContentValues();
                            values.put("waterid", waterid);
                            values.put("checkname", checkname);
                            values.put("Daily", optionDaily);
                            values.put("ischecked", waterischeckedcount);
                            values.put("curdate", currentdate);
                            // DB.update receives the database handle, the table name, the new
                            // values, the row id and the name of the id column.
                            DB.update(db, "WaterReminder", values, waterid, "waterid");
                        } while (c4.moveToNext());
                    }
                }
                // Both the cursor and the handle are closed before pass two reopens the database.
                c4.close();
                db.close();

                String todaysdate = date;
                db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                // Pass two selects rows already stamped today that are switched on (ischecked '1')
                // and not yet armed (Daily '0').
                Cursor c5 = db.rawQuery("SELECT * FROM WaterReminder where curdate='" + todaysdate + "' AND ischecked='1' AND Daily='0' ", null);

                if (c5 != null && c5.getCount() > 0) {
                    if (c5.moveToFirst()) {
                        String count;
                        AlarmManager alarmMgr;
                        // hour and minute are also declared outside the loop and carry over like
                        // stopVal. A first row whose id has no case therefore gets 00:00 and
                        // request code 0.
                        int hour = 0;
                        int minute = 00;
                        // Request code of the alarm; kept from the previous row for unknown ids
                        int stopVal = 0;
                        do {
                            count = c5.getString(4);
                            Integer waterid = c5.getInt(0);
                            String checkname = c5.getString(1);
                            String waterischecked = c5.getString(2);
                            String waterischeckedcount = c5.getString(3);

                            Log.e("alarmid", waterid + "");
                            // Ids 1..48 map to half-hour slots of the day
                            switch (waterid) {
                                // Id 0 leaves hour, minute and stopVal as they were.
                                case 0:
                                    break;
                                // Worked case: id 1 gives 00:00 and request code 121. In general,
                                // id n gives hour (n-1)/2 by integer division, minute 30 when n is
                                // even, and request code n+120.
                                case 1:
                                    hour = 0;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 2:
                                    hour = 0;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 3:
                                    hour = 1;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 4:
                                    hour = 1;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 5:
                                    hour = 2;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 6:
                                    hour = 2;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 7:
                                    hour = 3;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 8:
                                    hour = 3;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 9:
                                    hour = 4;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 10:
                                    hour = 4;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 11:
                                    hour = 5;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 12:
                                    hour = 5;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 13:
                                    hour = 6;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 14:
                                    hour = 6;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 15:
                                    hour = 7;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 16:
                                    hour = 7;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 17:
                                    hour = 8;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 18:
                                    hour = 8;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 19:
                                    hour = 9;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 20:
                                    hour = 9;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 21:
                                    hour = 10;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 22:
                                    hour = 10;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 23:
                                    hour = 11;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 24:
                                    hour = 11;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                // Id 25 is the noon slot: (25-1)/2 = 12, and 25 is odd, so minute
                                // 0 and request code 145.
                                case 25:
                                    hour = 12;
                                    minute = 0;
                                    stopVal = waterid + 120;
                                    break;
                                case 26:
                                    hour = 12;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 27:
                                    hour = 13;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 28:
                                    hour = 13;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 29:
                                    hour = 14;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 30:
                                    hour = 14;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 31:
                                    hour = 15;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 32:
                                    hour = 15;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 33:
                                    hour = 16;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 34:
                                    hour = 16;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 35:
                                    hour = 17;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 36:
                                    hour = 17;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 37:
                                    hour = 18;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 38:
                                    hour = 18;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 39:
                                    hour = 19;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 40:
                                    hour = 19;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 41:
                                    hour = 20;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 42:
                                    // Id 42 also writes a second log line before taking the 20:30
                                    // slot.
                                    Log.e("alarmid2",waterid+"");
                                    hour = 20;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 43:
                                    hour = 21;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 44:
                                    hour = 21;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 45:
                                    hour = 22;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                case 46:
                                    hour = 22;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;
                                case 47:
                                    hour = 23;
                                    minute = 00;
                                    stopVal = waterid + 120;
                                    break;
                                // Id 48 is the last slot: 23:30 with request code 168, the highest
                                // water code.
                                case 48:
                                    hour = 23;
                                    minute = 30;
                                    stopVal = waterid + 120;
                                    break;

                            }

                            // Only the hour and minute are replaced. Today's date and the current
                            // seconds and milliseconds are kept. A time already passed today is
                            // moved to the same time tomorrow.
                            Calendar waterAlarmTime = Calendar.getInstance();
                            waterAlarmTime.setTimeInMillis(System.currentTimeMillis());
                            waterAlarmTime.set(Calendar.HOUR_OF_DAY, hour);
                            waterAlarmTime.set(Calendar.MINUTE, minute);
                            // Worked case: at 14:10, an id-27 row targets 13:00 today, which has
                            // passed, so it moves to 13:00 tomorrow. An id-30 row targets 14:30
                            // and stays today. A slot equal to the current minute falls a few
                            // milliseconds before the second clock reading and is usually moved as
                            // well.
                            if (waterAlarmTime.getTimeInMillis() < System.currentTimeMillis()) {
                                waterAlarmTime.add(Calendar.DAY_OF_MONTH, 1);
                            }

                            Log.e("alarmid3",hour+"");
                            Log.e("alarmid4",hour+"");

                            // The service is looked up again for each row. Every lookup returns
                            // the same system AlarmManager.
                            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                            Intent alarmIntent;
                            // All water alarms target AlarmReceiver with the same three extras, so
                            // only the request code tells them apart.
                            alarmIntent = new Intent(getApplicationContext(), AlarmReceiver.class);

                            alarmIntent.putExtra("title", "Water Reminder");
                            alarmIntent.putExtra("body", "Drink Water");
                            alarmIntent.putExtra("type", "waterreminder");

                            // PendingIntents are matched by request code and intent, not by
                            // extras. With FLAG_UPDATE_CURRENT, a second row with the same stopVal
                            // replaces the earlier alarm instead of adding one.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, stopVal, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            // On M and later, setExactAndAllowWhileIdle also fires during Doze.
                            // From KitKat to L, setExact is needed because plain set became
                            // inexact there. Older versions only have set, which was exact on
                            // them.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, waterAlarmTime.getTimeInMillis(), broadcast);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, waterAlarmTime.getTimeInMillis(), broadcast);
                            } else {
                                alarmMgr.set(AlarmManager.RTC_WAKEUP, waterAlarmTime.getTimeInMillis(), broadcast);
                            }

                            db = context.openOrCreateDatabase("personalAssistant_db",
                                    Context.MODE_PRIVATE, null);
                            ContentValues values = new ContentValues();
                            values.put("waterid", waterid);
                            values.put("checkname", checkname);
                            // Daily "1" marks the row as armed for today, so the Daily='0'
                            // condition of pass two no longer matches it on later runs the same
                            // day. Pass one sets it back to "0" once the date changes.
                            values.put("Daily", "1");
                            values.put("ischecked", waterischeckedcount);
                            values.put("curdate", todaysdate);
                            DB.update(db, "WaterReminder", values, waterid, "waterid");

                            Log.e("alarmid5",hour+"");

                        } while (c5.moveToNext());
                    }
                }
                c5.close();
                db.close();
            }else {
                Log.e("waterrem","off"+preferences.getBoolean("waterreminder", true));
            }


            // Medicine reminders repeat the two-pass scheme of the water block on
            // MedicineReminder, keyed by medid, with hourly slots. Like water, they default to on
            // when "medicinereminder" was never stored.
            if (preferences.getBoolean("medicinereminder",true)) {

                String date = getcurrentdate();

                SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                // Pass one selects rows stamped with any date other than today's dd-MM-yyyy text.
                Cursor c4 = db.rawQuery("SELECT * FROM MedicineReminder where curdate!='" + date + "'", null);
                if (c4 != null && c4.getCount() > 0) {
                    if (c4.moveToFirst()) {
                        String count;
                        do {
                            count = c4.getString(4);

                            Integer medid = c4.getInt(0);
                            String checkname = c4.getString(1);
                            String medischecked = c4.getString(2);
                            String medischeckedcount = c4.getString(3);
                            // Setting Daily to "0" makes the row eligible for pass two. ischecked
                            // receives the value read from column 3.
                            String optionDaily = "0";
                            String currentdate = date;

                            db = context.openOrCreateDatabase("personalAssistant_db",
                                    Context.MODE_PRIVATE, null);
                            ContentValues values = new ContentValues();
                            values.put("medid", medid);
                            values.put("checkname", checkname);
                            values.put("Daily", optionDaily);
                            values.put("ischecked", medischeckedcount);
                            values.put("curdate", currentdate);
                            // The id column passed along is medid rather than waterid.
                            DB.update(db, "MedicineReminder", values, medid, "medid");
                        } while (c4.moveToNext());
                    }
                }
                c4.close();
                db.close();

                String todaysdate = date;
                db = context.openOrCreateDatabase("personalAssistant_db",
                        Context.MODE_PRIVATE, null);
                // Pass two selects today's rows that are switched on and not yet armed.
                Cursor c5 = db.rawQuery("SELECT * FROM MedicineReminder where curdate='" + todaysdate + "' AND ischecked='1' AND Daily='0' ", null);

                if (c5 != null && c5.getCount() > 0) {
                    if (c5.moveToFirst()) {
                        String count;
                        AlarmManager alarmMgr;
                        int hour = 0;
                        int minute = 00;
                        // Request code of the alarm; kept from the previous row for unknown ids
                        int stopVal = 0;
                        do {
                            count = c5.getString(4);
                            Integer medid = c5.getInt(0);
                            String checkname = c5.getString(1);
                            String medischecked = c5.getString(2);
                            String medischeckedcount = c5.getString(3);

                            Log.e("alarmid",medid+"");
                            // Ids 1..24 map to the full hours of the day
                            switch (medid) {
                                // Id 0 keeps the previous row's hour, minute and request code.
                                case 0:
                                    break;
                                // Id n maps to hour n-1, minute 0 and request code n+220. Id 1 is
                                // midnight with code 221, and id 24 is 23:00 with code 244, so
                                // these codes stay clear of the water range 121 to 168.
                                case 1:
                                    hour = 0;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 2:
                                    hour = 1;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 3:
                                    hour = 2;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 4:
                                    hour = 3;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 5:
                                    hour = 4;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 6:
                                    hour = 5;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 7:
                                    hour = 6;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 8:
                                    hour = 7;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 9:
                                    hour = 8;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 10:
                                    hour = 9;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 11:
                                    hour = 10;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 12:
                                    hour = 11;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 13:
                                    hour = 12;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 14:
                                    hour = 13;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 15:
                                    hour = 14;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 16:
                                    hour = 15;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 17:
                                    hour = 16;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 18:
                                    hour = 17;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 19:
                                    hour = 18;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 20:
                                    hour = 19;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 21:
                                    hour = 20;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 22:
                                    hour = 21;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 23:
                                    hour = 22;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                                case 24:
                                    hour = 23;
                                    minute = 00;
                                    stopVal = medid + 220;
                                    break;
                            }

                            Calendar medAlarmTime = Calendar.getInstance();
                            medAlarmTime.setTimeInMillis(System.currentTimeMillis());
                            medAlarmTime.set(Calendar.HOUR_OF_DAY, hour);
                            medAlarmTime.set(Calendar.MINUTE, minute);
                            // Worked case: at 09:40, a medid-10 row targets 09:00 today, which has
                            // passed, so it moves to 09:00 tomorrow. A medid-11 row targets 10:00
                            // and stays today.
                            if (medAlarmTime.getTimeInMillis() < System.currentTimeMillis()) {
                                medAlarmTime.add(Calendar.DAY_OF_MONTH, 1);
                            }

                            Log.e("alarmid3",hour+"");
                            Log.e("alarmid4",hour+"");

                            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                            Intent alarmIntent;
                            alarmIntent = new Intent(getApplicationContext(), AlarmReceiver.class);

                            // Medicine alarms carry their own title, body and type
                            // "medicinereminder", but they are still told apart from one another
                            // only by request code.
                            alarmIntent.putExtra("title", "Medicine Reminder");
                            alarmIntent.putExtra("body", "It's Time to take your Medicine Boss");
                            alarmIntent.putExtra("type", "medicinereminder");

                            // stopVal from 221 to 244 gives each hourly slot its own
                            // PendingIntent.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, stopVal, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, medAlarmTime.getTimeInMillis(), broadcast);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, medAlarmTime.getTimeInMillis(), broadcast);
                            } else {
                                alarmMgr.set(AlarmManager.RTC_WAKEUP, medAlarmTime.getTimeInMillis(), broadcast);
                            }

                            db = context.openOrCreateDatabase("personalAssistant_db",
                                    Context.MODE_PRIVATE, null);

                            ContentValues values = new ContentValues();
                            values.put("medid", medid);
                            values.put("checkname", checkname);
                            // Daily "1" keeps the row out of pass two until pass one resets it on
                            // a later date.
                            values.put("Daily", "1");
                            values.put("ischecked", medischeckedcount);
                            values.put("curdate", todaysdate);
                            DB.update(db, "MedicineReminder", values, medid, "medid");

                            Log.e("alarmid5",hour+"");
                        } while (c5.moveToNext());
                    }
                }
                c5.close();
                db.close();
            } else {
                Log.e("waterrem","off"+preferences.getBoolean("waterreminder", true));
            }

            //Shopping Reminder Alarm

            String date = getcurrentdate();
            // Shopping alarms: the user's ShoppingReminder rows dated today that are not yet set
            // each get one exact alarm at their stored hour and minute. Each row is then handed
            // back with isset "1".
            SQLiteDatabase db = context.openOrCreateDatabase("personalAssistant_db",
                    Context.MODE_PRIVATE, null);
            // shopdate must match dd-MM-yyyy. isset '0' selects only rows not yet armed.
            Cursor c5 = db.rawQuery("SELECT  * FROM ShoppingReminder where user_id = ? AND shopdate = '"+date+"'"+"AND isset=  '0'", new String[]{String.valueOf(user_id)});
            if (c5 != null && c5.getCount() > 0) {
                if (c5.moveToFirst()) {
                    do {
                        // Columns are read by position from 0 to 6, so the table must keep the
                        // order id, user, title, date, time, hour, minutes.
                        Integer shopid = c5.getInt(0);
                        String shopuser_id = c5.getString(1);
                        String shoptitle = c5.getString(2);
                        String shopdate = c5.getString(3);
                        String shoptime = c5.getString(4);
                        Integer shopfinal_hour = c5.getInt(5);
                        Integer shopfinal_mins = c5.getInt(6);

                        AlarmManager   alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                        Calendar shopAlarmTime = Calendar.getInstance();
                        // Unlike in the water block, the time is not moved forward when it has
                        // already passed and stays on today's date.
                        shopAlarmTime.setTimeInMillis(System.currentTimeMillis());
                        shopAlarmTime.set(Calendar.HOUR_OF_DAY, shopfinal_hour);
                        shopAlarmTime.set(Calendar.MINUTE, shopfinal_mins);

                        Intent alarmIntent;
                        alarmIntent = new Intent(getApplicationContext(),AlarmReceiver.class);

                        alarmIntent.putExtra("title", "Shopping Reminder");
                        // The shopping title becomes the body of the alarm.
                        alarmIntent.putExtra("body",shoptitle);
                        alarmIntent.putExtra("type", "shoppingreminder");

                        // Each shopping row uses request code 1000 plus its id, so every row
                        // keeps its own alarm.
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, shopid + 1000, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, shopAlarmTime.getTimeInMillis(), broadcast);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, shopAlarmTime.getTimeInMillis(), broadcast);
                        } else {
                            alarmMgr.set(AlarmManager.RTC_WAKEUP, shopAlarmTime.getTimeInMillis(), broadcast);
                        }

                        ContentValues values = new ContentValues();
                        values.put("user_id", shopuser_id);
                        values.put("title", shoptitle);
                        values.put("shopdate", shopdate);
                        values.put("shoptime", shoptime);
                        values.put("shophours", shopfinal_hour);
                        values.put("shopmins", shopfinal_mins);
                        // isset "1" keeps the query above from selecting the row on later runs,
                        // since it requires isset '0'.
                        values.put("isset", "1");
                        db = context.openOrCreateDatabase("personalAssistant_db",
                                Context.MODE_PRIVATE, null);
                        DB.update(db, "ShoppingReminder", values, shopid, "shopid");

                    } while (c5.moveToNext());
                }
            }
            c5.close();
            db.close();


            //General Reminder Alarm

            String currentdate = getcurrentdate();
            // General reminders: the user's DailyReminder rows dated today and not yet set become
            // a one-shot exact alarm when repeat is 0, or a daily inexact repeating alarm when
            // repeat is 1.
            SQLiteDatabase db6 = context.openOrCreateDatabase("personalAssistant_db",
                    Context.MODE_PRIVATE, null);
            // reminderdate must hold the dd-MM-yyyy text, and isset '0' limits the query to rows
            // not yet armed.
            Cursor c = db6.rawQuery("SELECT  * FROM DailyReminder where user_id = ? AND reminderdate = '"+currentdate+"'"+"AND isset=  '0'", new String[]{String.valueOf(user_id)});
            if (c != null && c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        // Thirteen columns are read by position, 0 to 12. Column 10 is read into
                        // isset3, while the update below writes "1" to isset.
                        Integer noter_id = c.getInt(0);
                        String ruser_id = c.getString(1);
                        String remindertilte = c.getString(2);
                        String remindertext = c.getString(3);
                        Integer rmode = c.getInt(4);
                        String rdate = c.getString(5);
                        String rtime = c.getString(6);
                        String remtype = c.getString(7);
                        Integer rhour = c.getInt(8);
                        Integer rminute = c.getInt(9);
                        Integer isset3 = c.getInt(10);
                        String reminderdatetime = c.getString(11);
                        Integer repeat = c.getInt(12);

                        // A repeat value other than 0 or 1 takes neither branch, so no alarm is
                        // set and the row is not passed to DB.update.
                        if (repeat == 0) {
                            Log.e("mhour", rhour + "");
                            Log.e("mMinute", rminute + "");

                            Calendar alarmStartTime = Calendar.getInstance();
                            alarmStartTime.setTimeInMillis(System.currentTimeMillis());
                            // As in the shopping block, the time keeps today's date even when it
                            // has already passed.
                            alarmStartTime.set(Calendar.HOUR_OF_DAY, rhour);
                            alarmStartTime.set(Calendar.MINUTE, rminute);

                            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                            alarmIntent.putExtra("title", "General Reminder");
                            alarmIntent.putExtra("body", remindertext);
                            alarmIntent.putExtra("type", "dailyreminder");

                            // Both branches use request code 10000 plus the reminder id, so each
                            // general reminder keeps its own alarm.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, noter_id + 10000, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), broadcast);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                mgr.setExact(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), broadcast);
                            } else {
                                mgr.set(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), broadcast);
                            }

                            ContentValues values = new ContentValues();
                            values.put("user_id", ruser_id);
                            values.put("remindertilte", remindertilte);
                            values.put("remindertext",remindertext);
                            values.put("mode", rmode);
                            values.put("rdate",rdate);
                            values.put("rtime",rtime);
                            values.put("remtype",remtype);
                            values.put("alarmhour",rhour);
                            values.put("alarmmin",rminute);
                            // isset "1" keeps the query above from picking the row again.
                            values.put("isset","1");
                            values.put("reminderdate",reminderdatetime);
                            values.put("repeat", repeat);
                            db6 = context.openOrCreateDatabase("personalAssistant_db",
                                    Context.MODE_PRIVATE, null);

                            DB.update(db6, "DailyReminder", values, noter_id, "reminder_id");
                        } else if (repeat == 1) {

                            // The first trigger is today's hour and minute, and it then repeats
                            // every INTERVAL_DAY, 24 hours. setInexactRepeating lets the system
                            // shift each delivery so it can batch alarms.
                            Calendar alarmStartTime = Calendar.getInstance();
                            alarmStartTime.setTimeInMillis(System.currentTimeMillis());
                            alarmStartTime.set(Calendar.HOUR_OF_DAY, rhour);
                            alarmStartTime.set(Calendar.MINUTE, rminute);

                            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                            alarmIntent.putExtra("title", "General Reminder");
                            alarmIntent.putExtra("body", remindertext);
                            alarmIntent.putExtra("type", "dailyreminder");

                            // The same request code as in the one-shot branch, so a row that later
                            // runs in the other mode replaces its earlier alarm.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, noter_id + 10000, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                            // No version check is needed here, because setInexactRepeating has
                            // existed on every Android version.
                            mgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, broadcast);

                            ContentValues values = new ContentValues();
                            values.put("user_id", ruser_id);
                            values.put("remindertilte", remindertilte);
                            values.put("remindertext",remindertext);
                            values.put("mode", rmode);
                            values.put("rdate",rdate);
                            values.put("rtime",rtime);
                            values.put("remtype",remtype);
                            values.put("alarmhour",rhour);
                            values.put("alarmmin",rminute);
                            values.put("isset","1");
                            values.put("reminderdate",reminderdatetime);
                            values.put("repeat", repeat);
                            db6 = context.openOrCreateDatabase("personalAssistant_db",
                                    Context.MODE_PRIVATE, null);

                            // isset "1" also applies to repeating rows, since AlarmManager repeats
                            // them without help from this method.
                            DB.update(db6, "DailyReminder", values, noter_id, "reminder_id");
                        }
                    } while (c.moveToNext());
                }
            }
            c.close();
            db6.close();

            //Life Style Reminder Alarm

            String currentdatelifestyle = getcurrentdate();
            // Lifestyle reminders run in two passes over LifestyleReminder, keyed on today's
            // dd-MM-yyyy text.
            SQLiteDatabase db5 = context.openOrCreateDatabase("personalAssistant_db",
                    Context.MODE_PRIVATE, null);

            // Pass 1 moves lifestyle rows from other days onto today. The currentdate flag is
            // reset to '0', so pass 2 arms each row again.
            Cursor c6 = db5.rawQuery("SELECT * FROM LifestyleReminder where lifedate!='" + currentdatelifestyle + "'", null);
            if (c6 != null && c6.getCount() > 0) {
                if (c6.moveToFirst()) {
                    String count;
                    do {
                        // Column 8 holds the currentdate flag. lifeid is read as text and parsed
                        // below, so a non-numeric id throws NumberFormatException and ends the run
                        // through the outer catch.
                        count = c6.getString(8);
                        String lifeuser_id = c6.getString(1);
                        String lifeid = c6.getString(0);
                        String title = c6.getString(2);
                        String lifetime = c6.getString(3);
                        String lifedate = c6.getString(4);
                        String ison = c6.getString(5);
                        String lifehour = c6.getString(6);
                        String lifemins = c6.getString(7);
                        String lifecurrentdate = c6.getString(8);

                        db5 = context.openOrCreateDatabase("personalAssistant_db",
                                Context.MODE_PRIVATE, null);

                        Integer lifeid1 = Integer.parseInt(lifeid);

                        ContentValues values = new ContentValues();
                        values.put("user_id", lifeuser_id);
                        values.put("title", title);
                        values.put("lifetime", lifetime);
                        // Every field is written back as read, except lifedate, which becomes
                        // today.
                        values.put("lifedate", currentdatelifestyle);
                        values.put("ison", ison);
                        values.put("lifehour", lifehour);
                        values.put("lifemins", lifemins);
                        values.put("currentdate", "0");
                        db5 = context.openOrCreateDatabase("personalAssistant_db",
                                Context.MODE_PRIVATE, null);
                        DB.update(db5, "LifestyleReminder", values, lifeid1, "lifeid");

                    } while (c6.moveToNext());
                }
            }
            c6.close();
            db5.close();

            String currentdate1 = getcurrentdate();
            SQLiteDatabase db4 = context.openOrCreateDatabase("personalAssistant_db",
                    Context.MODE_PRIVATE, null);
            // Pass two selects today's rows that are switched on (ison '1') and whose flag is
            // still '0'.
            Cursor c7 = db4.rawQuery("SELECT * FROM LifestyleReminder where lifedate='" + currentdate1 + "' AND ison='1' AND currentdate = '0'", null);
            if (c7 != null && c7.getCount() > 0) {
                if (c7.moveToFirst()) {
                    do {

                        String lifeid = c7.getString(0);
                        String lifeuser_id = c7.getString(1);
                        String title = c7.getString(2);
                        String lifetime = c7.getString(3);
                        String lifedate = c7.getString(4);
                        String ison = c7.getString(5);
                        String lifehour = c7.getString(6);
                        String lifemins = c7.getString(7);
                        String lifecurrentdate = c7.getString(8);

                        // All three parses throw on empty or non-numeric text. The outer catch
                        // then returns Result.failure, and the later sections are skipped.
                        Integer lifeid1 = Integer.parseInt(lifeid);
                        Integer lifehour1 = Integer.parseInt(lifehour);
                        Integer lifemins1 = Integer.parseInt(lifemins);

                        final ContentValues values = new ContentValues();
                        // The request code is the id plus 2000. For example, lifeid 7 gives 2007.
                        Integer newlifeid = lifeid1 + 2000;
                        values.put("user_id", lifeuser_id);
                        values.put("title", title);
                        values.put("lifetime", lifetime);
                        values.put("lifedate", currentdatelifestyle);
                        values.put("ison", "1");
                        values.put("lifehour", lifehour);
                        values.put("lifemins", lifemins);
                        // currentdate "1" is set before the alarm is armed. Pass one sets it back
                        // to "0" on a later day.
                        values.put("currentdate", "1");
                        db4 = context.openOrCreateDatabase("personalAssistant_db",
                                Context.MODE_PRIVATE, null);
                        DB.update(db4, "LifestyleReminder", values, lifeid1, "lifeid");

                        AlarmManager alarmMgrLife;
                        Calendar lifeStartTime = Calendar.getInstance();
                        lifeStartTime.setTimeInMillis(System.currentTimeMillis());
                        // The hour and minute come from the parsed integers, on today's date,
                        // without moving a time that has passed.
                        lifeStartTime.set(Calendar.HOUR_OF_DAY, lifehour1);
                        lifeStartTime.set(Calendar.MINUTE, lifemins1);

                        Intent lifeintent = new Intent(context, AlarmReceiver.class);
                        lifeintent.putExtra("title", "LifeStyle Reminder");
                        // The lifestyle title becomes the body of the alarm.
                        lifeintent.putExtra("body", title);
                        lifeintent.putExtra("type", "lifestylereminder");

                        PendingIntent broadcast1 = PendingIntent.getBroadcast(context, newlifeid, lifeintent, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmMgrLife = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarmMgrLife.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, lifeStartTime.getTimeInMillis(), broadcast1);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmMgrLife.setExact(AlarmManager.RTC_WAKEUP, lifeStartTime.getTimeInMillis(), broadcast1);
                        } else {
                            alarmMgrLife.set(AlarmManager.RTC_WAKEUP, lifeStartTime.getTimeInMillis(), broadcast1);
                        }

                    } while (c7.moveToNext());
                }
            }
            c7.close();
            db4.close();


//Function for Events Reminder

            String currentdateevent = getcurrentdate();
            // Event reminders take one pass over today's EventsReminder rows with isset '0'. Each
            // row gets an alarm with request code id plus 3000 and is handed back with isset "1".
            // No reset pass follows, so an event is armed only on its date.
            SQLiteDatabase db1 = context.openOrCreateDatabase("personalAssistant_db",
                    Context.MODE_PRIVATE, null);
            Cursor c1 = db1.rawQuery("SELECT * FROM EventsReminder where eventdate='" + currentdateevent + "' AND isset='0'", null);
            if (c1 != null && c1.getCount() > 0) {
                if (c1.moveToFirst()) {
                    String count;
                    do {
                        // Column 8 is the isset flag. It is read twice, into count and into isset.
                        count = c1.getString(8);
                        String eventid = c1.getString(0);
                        String eventuser_id = c1.getString(1);
                        String eventTitle = c1.getString(2);
                        String eventText = c1.getString(3);
                        String eventdate = c1.getString(4);
                        String eventTime = c1.getString(5);
                        String eventhour = c1.getString(6);
                        String eventmins = c1.getString(7);
                        String isset = c1.getString(8);

                        // Parsing fails on non-numeric id, hour or minute text, which ends the run
                        // through the outer catch.
                        Integer evetid1 = Integer.parseInt(eventid);
                        Integer eventMhour = Integer.parseInt(eventhour);
                        Integer eventMin = Integer.parseInt(eventmins);

                        final ContentValues eventvalues = new ContentValues();
                        // For example, eventid 15 gives request code 3015.
                        Integer neweventid = evetid1 + 3000;
                        eventvalues.put("user_id", eventuser_id);
                        eventvalues.put("title", eventTitle);
                        eventvalues.put("text", eventText);
                        eventvalues.put("eventdate", eventdate);
                        eventvalues.put("time", eventTime);
                        eventvalues.put("eventhour", eventhour);
                        eventvalues.put("eventmins", eventmins);
                        // isset "1" keeps the isset='0' query from arming the event again on later
                        // runs the same day.
                        eventvalues.put("isset", "1");
                        db1 = context.openOrCreateDatabase("personalAssistant_db",
                                Context.MODE_PRIVATE, null);
                        DB.update(db1, "EventsReminder", eventvalues, evetid1, "eventid");

                        AlarmManager alarmEvent;
                        Calendar lifeEvent = Calendar.getInstance();
                        lifeEvent.setTimeInMillis(System.currentTimeMillis());
                        lifeEvent.set(Calendar.HOUR_OF_DAY, eventMhour);
                        lifeEvent.set(Calendar.MINUTE, eventMin);

                        Intent eventAlarm = new Intent(context, AlarmReceiver.class);
                        eventAlarm.putExtra("title", "Event Reminder");
                        // The event text, not its title, becomes the body of the alarm.
                        eventAlarm.putExtra("body", eventText);
                        eventAlarm.putExtra("type", "eventreminder");

                        PendingIntent broadcast3 = PendingIntent.getBroadcast(context, neweventid, eventAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmEvent = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarmEvent.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, lifeEvent.getTimeInMillis(), broadcast3);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmEvent.setExact(AlarmManager.RTC_WAKEUP, lifeEvent.getTimeInMillis(), broadcast3);
                        } else {
                            alarmEvent.set(AlarmManager.RTC_WAKEUP, lifeEvent.getTimeInMillis(), broadcast3);
                        }

                    } while (c1.moveToNext());
                }
            }
            c1.close();
            db1.close();


            //THINGSTODO REMINDER UPDATE

            String thingsdays = getcurrentdate2();
            // Things-to-do reminders use the day of the month as their key. Pass one sets isset to
            // "0" on every row whose thingsdays differs from today's dd, and pass two arms rows
            // whose thingsdays equals it. A row with thingsdays '15' is armed on the 15th of each
            // month and reset on the 16th.
            SQLiteDatabase thingsdb = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
            // The comparison is on text, so thingsdays must be stored as two digits. '5' never
            // equals '05'.
            Cursor thingscursor = thingsdb.rawQuery("SELECT * FROM ThingstodoReminder where thingsdays!='" + thingsdays + "'", null);

            if (thingscursor != null && thingscursor.getCount() > 0) {
                if (thingscursor.moveToFirst()) {
                    do {
                        String thingsid = thingscursor.getString(0);
                        String thingsuser_id = thingscursor.getString(1);
                        String title = thingscursor.getString(2);
                        String thingsdate = thingscursor.getString(3);
                        String thingstime = thingscursor.getString(4);
                        String thingshour = thingscursor.getString(5);
                        String thingsmins = thingscursor.getString(6);
                        String isset = thingscursor.getString(7);
                        String thingsdays1 = thingscursor.getString(8);
                        String thingsison = thingscursor.getString(9);

                        // The hour and minute parses here also end the whole run on non-numeric
                        // text, even though this pass sets no alarm.
                        Integer thingsid1 = Integer.parseInt(thingsid);
                        Integer thingsihour1 = Integer.parseInt(thingshour);
                        Integer thingsmins1 = Integer.parseInt(thingsmins);

                        final ContentValues values = new ContentValues();
                        values.put("user_id", thingsuser_id);
                        values.put("title", title);
                        values.put("thingsdate", thingsdate);
                        values.put("thingstime",thingstime);
                        values.put("thingshour",thingshour);
                        values.put("thingsmins", thingsmins);
                        // Only isset changes, to "0". All other fields are written back as read.
                        values.put("isset", "0");
                        values.put("thingsdays",thingsdays1);
                        values.put("thingsison",thingsison);

                        thingsdb = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
                        DB.update(thingsdb, "ThingstodoReminder", values, thingsid1, "thingsid");

                    } while (thingscursor.moveToNext());
                }
            }
            thingscursor.close();
            thingsdb.close();

            SQLiteDatabase thingsdb1 = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
            // Pass two also requires thingsison '1', so rows switched off are reset in pass one
            // but not armed.
            Cursor thingscursor1 = thingsdb1.rawQuery("SELECT * FROM ThingstodoReminder where thingsdays='" + thingsdays + "'"+" AND isset='0'"+" AND thingsison ='1'", null);
            if (thingscursor1 != null && thingscursor1.getCount() > 0) {
                if (thingscursor1.moveToFirst()) {
                    do {
                        String thingsid = thingscursor1.getString(0);
                        String thingsuser_id = thingscursor1.getString(1);
                        String title = thingscursor1.getString(2);
                        String thingsdate = thingscursor1.getString(3);
                        String thingstime = thingscursor1.getString(4);
                        String thingshour = thingscursor1.getString(5);
                        String thingsmins = thingscursor1.getString(6);
                        String isset = thingscursor1.getString(7);
                        String thingsdays1 = thingscursor1.getString(8);
                        String thingsison = thingscursor1.getString(9);

                        Integer thingsid1 = Integer.parseInt(thingsid);
                        Integer thingsihour1 = Integer.parseInt(thingshour);
                        Integer thingsmins1 = Integer.parseInt(thingsmins);

                        AlarmManager alarmthings;
                        Calendar thingscalendar = Calendar.getInstance();
                        thingscalendar.setTimeInMillis(System.currentTimeMillis());
                        thingscalendar.set(Calendar.HOUR_OF_DAY, thingsihour1);
                        thingscalendar.set(Calendar.MINUTE, thingsmins1);

                        Intent thingsintent = new Intent(context, AlarmReceiver.class);
                        thingsintent.putExtra("title", "Things Todo");
                        thingsintent.putExtra("body", title);
                        thingsintent.putExtra("type", "thingstodoreminder");

                        // The request code is 4000 plus the id. For example, thingsid 12 gives
                        // 4012.
                        PendingIntent broadcast3 = PendingIntent.getBroadcast(context, thingsid1+4000, thingsintent, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmthings = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarmthings.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, thingscalendar.getTimeInMillis(), broadcast3);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmthings.setExact(AlarmManager.RTC_WAKEUP, thingscalendar.getTimeInMillis(), broadcast3);
                        } else {
                            alarmthings.set(AlarmManager.RTC_WAKEUP, thingscalendar.getTimeInMillis(), broadcast3);
                        }

                        final ContentValues values = new ContentValues();
                        values.put("user_id", thingsuser_id);
                        values.put("title", title);
                        values.put("thingsdate", thingsdate);
                        values.put("thingstime",thingstime);
                        values.put("thingshour",thingshour);
                        values.put("thingsmins", thingsmins);
                        // isset "1" keeps the row out of pass two for the rest of the day. Pass
                        // one resets it once the day of the month changes.
                        values.put("isset", "1");
                        values.put("thingsdays",thingsdays1);
                        values.put("thingsison",thingsison);

                        thingsdb1 = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
                        DB.update(thingsdb1, "ThingstodoReminder", values, thingsid1, "thingsid");

                    } while (thingscursor1.moveToNext());
                }
            }
            thingscursor1.close();
            thingsdb1.close();



            //FUNCTION FOR UPDATING BILL REMINDER


            String billday = getcurrentdate2();
            // Bill reminders follow the same monthly two-pass pattern on BillReminder, using
            // billdays and billonoff, with request codes starting at 6000.
            SQLiteDatabase billdb = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
            Cursor billcursor = billdb.rawQuery("SELECT * FROM BillReminder where billdays!='" + billday + "'", null);

            if (billcursor != null && billcursor.getCount() > 0) {
                if (billcursor.moveToFirst()) {
                    do {
                        String billid = billcursor.getString(0);
                        String billuser_id = billcursor.getString(1);
                        String title = billcursor.getString(2);
                        String billdate = billcursor.getString(3);
                        String billtime = billcursor.getString(4);
                        String billhour = billcursor.getString(5);
                        String billmins = billcursor.getString(6);
                        String isset = billcursor.getString(7);
                        String billdays = billcursor.getString(8);
                        String billonoff = billcursor.getString(9);

                        Integer billid1 = Integer.parseInt(billid);
                        Integer billihour1 = Integer.parseInt(billhour);
                        Integer billmins1 = Integer.parseInt(billmins);

                        final ContentValues values = new ContentValues();

                        values.put("user_id", billuser_id);
                        values.put("title", title);
                        values.put("billdate", billdate);
                        values.put("billtime",billtime);
                        // The hour and minutes are written back as the parsed integers rather than
                        // the original text.
                        values.put("billhour",billihour1);
                        values.put("billmins", billmins1);
                        values.put("isset", "0");
                        values.put("billdays",billdays);
                        values.put("billonoff",billonoff);

                        billdb = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
                        DB.update(billdb, "BillReminder", values, billid1, "billid");

                    } while (billcursor.moveToNext());
                }
            }
            billcursor.close();
            billdb.close();


            SQLiteDatabase billdb1 = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
            // Pass two selects rows for today's day of month that are not yet set and switched on
            // (billonoff '1').
            Cursor billcursor1 = billdb1.rawQuery("SELECT * FROM BillReminder where billdays='" + billday + "'"+" AND isset='0'"+" AND billonoff ='1'", null);
            if (billcursor1 != null && billcursor1.getCount() > 0) {
                if (billcursor1.moveToFirst()) {
                    do {
                        String billid = billcursor1.getString(0);
                        String billuser_id = billcursor1.getString(1);
                        String title = billcursor1.getString(2);
                        String billdate = billcursor1.getString(3);
                        String billtime = billcursor1.getString(4);
                        String billhour = billcursor1.getString(5);
                        String billmins = billcursor1.getString(6);
                        String isset = billcursor1.getString(7);
                        String billdays = billcursor1.getString(8);
                        String billonoff = billcursor1.getString(9);

                        Integer billid1 = Integer.parseInt(billid);
                        Integer billihour1 = Integer.parseInt(billhour);
                        Integer billmins1 = Integer.parseInt(billmins);

                        AlarmManager alarmbill;
                        Calendar billcalendar = Calendar.getInstance();
                        billcalendar.setTimeInMillis(System.currentTimeMillis());
                        billcalendar.set(Calendar.HOUR_OF_DAY, billihour1);
                        billcalendar.set(Calendar.MINUTE, billmins1);

                        Intent billintent = new Intent(context, AlarmReceiver.class);
                        billintent.putExtra("title", "Bill Reminer");
                        billintent.putExtra("body", title);
                        billintent.putExtra("type", "billreminder");

                        // Request code 6000 plus the id. Ids below 1000 keep bill codes under the
                        // family-care range, which starts at 7000.
                        PendingIntent broadcast3 = PendingIntent.getBroadcast(context, billid1+6000, billintent, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmbill = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarmbill.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, billcalendar.getTimeInMillis(), broadcast3);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmbill.setExact(AlarmManager.RTC_WAKEUP, billcalendar.getTimeInMillis(), broadcast3);
                        } else {
                            alarmbill.set(AlarmManager.RTC_WAKEUP, billcalendar.getTimeInMillis(), broadcast3);
                        }

                        final ContentValues values = new ContentValues();
                        values.put("user_id", billuser_id);
                        values.put("title", title);
                        values.put("billdate", billdate);
                        values.put("billtime",billtime);
                        values.put("billhour",billihour1);
                        values.put("billmins", billmins1);
                        // isset "1" keeps the row out of pass two until pass one resets it on
                        // another day of the month.
                        values.put("isset", "1");
                        values.put("billdays",billdays);
                        values.put("billonoff",billonoff);

                        billdb1 = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
                        DB.update(billdb1, "BillReminder", values, billid1, "billid");

                    } while (billcursor1.moveToNext());
                }
            }
            billcursor1.close();
            billdb1.close();


            // FUNCTION FOR UPDATING FAMILYCARE REMINDER

            String caredays = getcurrentdate2();
            // Family-care reminders run the same monthly passes on FamilyCareReminder, keyed by
            // familyid, using caredays and careonoff, with request codes from 7000.
            SQLiteDatabase caredb = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
            Cursor carecursor = caredb.rawQuery("SELECT * FROM FamilyCareReminder where caredays!='" + caredays + "'", null);

            if (carecursor != null && carecursor.getCount() > 0) {
                if (carecursor.moveToFirst()) {
                    do {
                        String carecareid = carecursor.getString(0);
                        String careuser_id = carecursor.getString(1);
                        String title = carecursor.getString(2);
                        String caredate = carecursor.getString(3);
                        String caretime = carecursor.getString(4);
                        String carehour = carecursor.getString(5);
                        String caremins = carecursor.getString(6);
                        // Column 7 is read into caredaily here and into isset in pass two. The
                        // update writes "0" to isset.
                        String caredaily = carecursor.getString(7);
                        String caredays1 = carecursor.getString(8);
                        String careonoff = carecursor.getString(9);


                        Integer carecare1 = Integer.parseInt(carecareid);
                        Integer carecare2 = Integer.parseInt(carehour);
                        Integer carecare3 = Integer.parseInt(caremins);

                        final ContentValues values = new ContentValues();

                        values.put("user_id", careuser_id);
                        values.put("title", title);
                        values.put("caredate", caredate);
                        values.put("caretime",caretime);
                        values.put("carehour",carecare2);
                        values.put("caremins", carecare3);
                        values.put("isset", "0");
                        values.put("caredays",caredays1);
                        values.put("careonoff",careonoff);

                        caredb = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
                        // The id column name passed here is familyid.
                        DB.update(caredb, "FamilyCareReminder", values, carecare1, "familyid");

                    } while (carecursor.moveToNext());
                }
            }
            carecursor.close();
            caredb.close();


            SQLiteDatabase caredb1 = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
            // Pass two selects rows for today's day of month that are not yet set and switched on.
            Cursor carecursor1 = caredb1.rawQuery("SELECT * FROM FamilyCareReminder where caredays='" + caredays + "'"+" AND isset='0'"+" AND careonoff ='1'", null);
            if (carecursor1 != null && carecursor1.getCount() > 0) {
                if (carecursor1.moveToFirst()) {
                    do {
                        String carecareid = carecursor1.getString(0);
                        String careuser_id = carecursor1.getString(1);
                        String title = carecursor1.getString(2);
                        String caredate = carecursor1.getString(3);
                        String caretime = carecursor1.getString(4);
                        String carehour = carecursor1.getString(5);
                        String caremins = carecursor1.getString(6);
                        String isset = carecursor1.getString(7);
                        String caredays1 = carecursor1.getString(8);
                        String careonoff = carecursor1.getString(9);

                        Integer carecarid1 = Integer.parseInt(carecareid);
                        Integer carecarihour1 = Integer.parseInt(carehour);
                        Integer carecamins1 = Integer.parseInt(caremins);

                        AlarmManager alarm;
                        Calendar care = Calendar.getInstance();
                        care.setTimeInMillis(System.currentTimeMillis());
                        care.set(Calendar.HOUR_OF_DAY, carecarihour1);
                        care.set(Calendar.MINUTE, carecamins1);

                        Intent careintent = new Intent(context, AlarmReceiver.class);
                        careintent.putExtra("title", "FamilyCare Reminer");
                        careintent.putExtra("body", title);
                        careintent.putExtra("type", "familycarereminder");

                        // For example, id 3 gives request code 7003.
                        PendingIntent broadcast3 = PendingIntent.getBroadcast(context, carecarid1+7000, careintent, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, care.getTimeInMillis(), broadcast3);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarm.setExact(AlarmManager.RTC_WAKEUP, care.getTimeInMillis(), broadcast3);
                        } else {
                            alarm.set(AlarmManager.RTC_WAKEUP, care.getTimeInMillis(), broadcast3);
                        }

                        final ContentValues values = new ContentValues();
                        values.put("user_id", careuser_id);
                        values.put("title", title);
                        values.put("caredate", caredate);
                        values.put("caretime",caretime);
                        values.put("carehour",carecarihour1);
                        values.put("caremins", carecamins1);
                        values.put("isset", "1");
                        values.put("caredays",caredays1);
                        values.put("careonoff",careonoff);

                        caredb1 = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
                        DB.update(caredb1, "FamilyCareReminder", values, carecarid1, "familyid");

                    } while (carecursor1.moveToNext());
                }
            }
            carecursor1.close();
            caredb1.close();


            //FUNCTION FOR PETCARE REMINDER

            String petcaredays = getcurrentdate2();
            // Pet-care reminders run the same monthly passes on PetCareReminder, keyed by petid,
            // using petdays and petison, with request codes from 8000.
            SQLiteDatabase petcaredb = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
            Cursor petcarecursor = petcaredb.rawQuery("SELECT * FROM PetCareReminder where petdays!='" + petcaredays + "'", null);

            if (petcarecursor != null && petcarecursor.getCount() > 0) {
                if (petcarecursor.moveToFirst()) {
                    do {
                        String petcareid = petcarecursor.getString(0);
                        String petuser_id = petcarecursor.getString(1);
                        String title = petcarecursor.getString(2);
                        String petdate = petcarecursor.getString(3);
                        String pettime = petcarecursor.getString(4);
                        String pethour = petcarecursor.getString(5);
                        String petmins = petcarecursor.getString(6);
                        String petdaily = petcarecursor.getString(7);
                        String petdays = petcarecursor.getString(8);
                        String petison = petcarecursor.getString(9);


                        Integer petcareid1 = Integer.parseInt(petcareid);
                        Integer petcare2 = Integer.parseInt(pethour);
                        Integer petcare3 = Integer.parseInt(petmins);

                        final ContentValues values = new ContentValues();

                        values.put("user_id", petuser_id);
                        values.put("title", title);
                        values.put("petdate", petdate);
                        values.put("pettime",pettime);
                        // The hour and minutes are written back as their original text, unlike in
                        // the family-care pass, which writes integers.
                        values.put("pethour",pethour);
                        values.put("petmins", petmins);
                        values.put("isset", "0");
                        values.put("petdays",petdays);
                        values.put("petison",petison);

                        petcaredb = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
                        DB.update(petcaredb, "PetCareReminder", values, petcareid1, "petid");

                    } while (petcarecursor.moveToNext());
                }
            }
            petcarecursor.close();
            petcaredb.close();

            SQLiteDatabase petcaredb1 = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
            // Pass two selects rows for today's day of month that are not yet set and switched on
            // (petison '1').
            Cursor petcarecursor1 = petcaredb1.rawQuery("SELECT * FROM PetCareReminder where petdays='" + petcaredays + "'"+" AND isset='0'"+" AND petison ='1'", null);
            if (petcarecursor1 != null && petcarecursor1.getCount() > 0) {
                if (petcarecursor1.moveToFirst()) {
                    do {
                        String petcareid = petcarecursor1.getString(0);
                        String petuser_id = petcarecursor1.getString(1);
                        String title = petcarecursor1.getString(2);
                        String petdate = petcarecursor1.getString(3);
                        String pettime = petcarecursor1.getString(4);
                        String pethour = petcarecursor1.getString(5);
                        String petmins = petcarecursor1.getString(6);
                        String isset = petcarecursor1.getString(7);
                        String petdays = petcarecursor1.getString(8);
                        String petison = petcarecursor1.getString(9);

                        Integer createid1 = Integer.parseInt(petcareid);
                        Integer createMhour = Integer.parseInt(pethour);
                        Integer createMin = Integer.parseInt(petmins);

                        AlarmManager alarmcare;
                        Calendar caremanager = Calendar.getInstance();
                        caremanager.setTimeInMillis(System.currentTimeMillis());
                        caremanager.set(Calendar.HOUR_OF_DAY, createMhour);
                        caremanager.set(Calendar.MINUTE, createMin);

                        Intent careAlarm = new Intent(context, AlarmReceiver.class);
                        careAlarm.putExtra("title", "PetCare Reminder");
                        careAlarm.putExtra("body", title);
                        careAlarm.putExtra("type", "petcarereminder");

                        // Request code 8000 plus the id. For example, petid 4 gives 8004.
                        PendingIntent broadcast3 = PendingIntent.getBroadcast(context, createid1 + 8000, careAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmcare = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarmcare.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, caremanager.getTimeInMillis(), broadcast3);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            alarmcare.setExact(AlarmManager.RTC_WAKEUP, caremanager.getTimeInMillis(), broadcast3);
                        } else {
                            alarmcare.set(AlarmManager.RTC_WAKEUP, caremanager.getTimeInMillis(), broadcast3);
                        }

                        final ContentValues values = new ContentValues();
                        values.put("user_id", petuser_id);
                        values.put("title", title);
                        values.put("petdate", petdate);
                        values.put("pettime",pettime);
                        values.put("pethour",pethour);
                        values.put("petmins", petmins);
                        // isset "1" keeps the row out of pass two until pass one resets it on a
                        // different day of the month.
                        values.put("isset", "1");
                        values.put("petdays",petdays);
                        values.put("petison",petison);

                        petcaredb1 = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
                        DB.update(petcaredb1, "PetCareReminder", values, createid1, "petid");

                    } while (petcarecursor1.moveToNext());
                }
            }
            petcarecursor1.close();
            petcaredb1.close();


            //For Call Reminder Update

            String Calldate = getcurrentdate();
            // Call reminders take one pass over today's CallReminder rows that are not yet set.
            // Each gets an alarm with request code id plus 5000 and is handed back with isset "1".
            SQLiteDatabase calldb1 = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
            Cursor callcursor1 = calldb1.rawQuery("SELECT * FROM CallReminder where calldate='" + Calldate + "'"+" AND isset='0'", null);
            if (callcursor1 != null && callcursor1.getCount() > 0) {
                if (callcursor1.moveToFirst()) {
                    do {
                        String callid = callcursor1.getString(0);
                        String calluser_id = callcursor1.getString(1);
                        String title = callcursor1.getString(2);
                        String calldate = callcursor1.getString(3);
                        String calltime = callcursor1.getString(4);
                        String callhour = callcursor1.getString(5);
                        String callmins = callcursor1.getString(6);
                        String isset = callcursor1.getString(7);
                        String callnumber = callcursor1.getString(8);
                        String callname = callcursor1.getString(9);

                        // callid1 holds the parsed hour, callMhour the parsed minutes, and
                        // createid1 the row id, as the calendar calls and the request code below
                        // show.
                        Integer callid1 = Integer.parseInt(callhour);
                        Integer callMhour = Integer.parseInt(callmins);
                        Integer createid1 = Integer.parseInt(callid);

                        AlarmManager callAlarm;
                        Calendar callManager = Calendar.getInstance();
                        callManager.setTimeInMillis(System.currentTimeMillis());
                        callManager.set(Calendar.HOUR_OF_DAY, callid1);
                        callManager.set(Calendar.MINUTE, callMhour);

                        Intent callintent = new Intent(context,AlarmReceiver.class);
                        callintent.putExtra("title", "Call Reminder");
                        // The stored phone number becomes the body of the alarm. callname is only
                        // written back.
                        callintent.putExtra("body",callnumber);
                        callintent.putExtra("type", "callreminder");

                        // Codes from 5000 sit between the things-to-do range (4000) and the bill
                        // range (6000), as long as ids stay under 1000.
                        PendingIntent broadcast3 = PendingIntent.getBroadcast(context, createid1+5000, callintent, PendingIntent.FLAG_UPDATE_CURRENT);
                        callAlarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            callAlarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, callManager.getTimeInMillis(), broadcast3);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            callAlarm.setExact(AlarmManager.RTC_WAKEUP, callManager.getTimeInMillis(), broadcast3);
                        } else {
                            callAlarm.set(AlarmManager.RTC_WAKEUP, callManager.getTimeInMillis(), broadcast3);
                        }

                        final ContentValues values = new ContentValues();
                        values.put("user_id", calluser_id);
                        values.put("title", title);
                        values.put("calldate", calldate);
                        values.put("calltime",calltime);
                        values.put("callhour",callhour);
                        values.put("callmins", callmins);
                        // isset "1" keeps the row from being armed again on later runs.
                        values.put("isset", "1");
                        values.put("callnumber",callnumber);
                        values.put("callname",callname);

                        calldb1 = context.openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE, null);
                        DB.update(calldb1, "CallReminder", values, createid1,  "callid");

                    } while (callcursor1.moveToNext());
                }
            }
            callcursor1.close();
            calldb1.close();

            // Reached only when every section above ran without throwing.
            return Result.success();
        } catch (Throwable throwable) {
            // Catching Throwable also covers Errors. The trace is printed and logged, and
            // Result.failure reports this run to WorkManager as failed.
            throwable.printStackTrace();
            Log.e("Workerclass", "Error fetching data", throwable);
            return Result.failure();
        }
    }

    @Override
    public void onStopped() {
        // doWork never checks isStopped, so this callback only logs and does not cut short a run
        // that has already started.
        super.onStopped();
        Log.i("Worker Class", "OnStopped called for this worker");
    }


    /**
     * Returns today as dd-MM-yyyy in the default zone. For example, day 5 of month 3 gives 05-03
     * followed by the four-digit year. This text is the key for tdate, birthdate, impdate,
     * curdate, shopdate, reminderdate, lifedate, eventdate and calldate.
     */
    public String getcurrentdate() {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        Date currTime1 = new Date();
        return sdf.format(currTime1);
    }

    public String getcurrenttime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        Date currTime1 = new Date();

        return sdf.format(currTime1);
    }

    /**
     * Returns only the two-digit day of the month, 01 to 31. It is the key for datebefore,
     * thingsdays, billdays, caredays and petdays.
     */
    public String getcurrentdate2() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        Date currTime1 = new Date();
        return sdf.format(currTime1);
    }

    /**
     * Returns day and month as dd-MM without the year. For example, day 25 of month 12 gives
     * 25-12. It is compared with User.dobm, so a stored value matches on that day every year.
     */
    public String getcurrentdate3() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        Date currTime1 = new Date();
        return sdf.format(currTime1);
    }
}
