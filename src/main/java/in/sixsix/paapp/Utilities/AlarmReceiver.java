/*
 * Turns an alarm broadcast into a spoken alert and a notification, choosing both from the "type"
 * extra and the saved language preference. onReceive reads the title, body and type extras, then
 * runs the single branch whose type matches, ignoring case. Each branch picks an android.resource
 * URI by language, plays it on a MediaPlayer, builds a tap PendingIntent with a back stack, and
 * posts the notification. Daily, appointment and call reminders also get buttons that broadcast to
 * ActionReceiver with the title, body, a type and a "value". Appointments use their own channel
 * and notification ID 2; the other types post with ID 4 on the "DailyReminder" channel.
 */
package in.sixsix.paapp.Utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import in.sixsix.paapp.Activities.Daily_ReminderActivity;
import in.sixsix.paapp.R;
import in.sixsix.paapp.navigation_activity;

/**
 * Holds no fields, so each broadcast is handled only from its own extras, the stored language
 * preference and the system services it looks up. Nothing carries over from one onReceive call to
 * the next.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Works as one long if/else-if chain on the type extra. The first matching branch does all the
     * work and the others are skipped. If the type matches no branch, no sound plays and no
     * notification is posted. All work, including the synchronous MediaPlayer prepare, runs inside
     * this call on the receiver's thread.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // The intent must carry extras. getExtras returns null when there are none, and the next
        // line would then throw before any branch runs.
        Bundle bundle = intent.getExtras();
        // message is the title extra. It becomes the notification title in every path except the
        // appointment notification on O and later, which shows the fixed text "Appointment"
        // instead.
        String message = bundle.getString("title");
        String body = bundle.getString("body");
        // type selects the branch below. It must be present, because equalsIgnoreCase is called on
        // it directly with no null check.
        String type = bundle.getString("type");
        Log.e("title", bundle.getString("title"));
        // A single player is created before the type is known, and the matching branch uses it at
        // most once. It is a fresh, idle player, which is the state setDataSource requires.
        MediaPlayer mediaPlayer = new MediaPlayer();

        // equalsIgnoreCase makes the match case-insensitive, so a type of "DailyReminder" or
        // "DAILYREMINDER" also lands here. The order of the chain only matters if two branches
        // could match, and no two of the compared strings are equal ignoring case.
        if (type.equalsIgnoreCase("dailyreminder")) {


            // Both button intents target ActionReceiver, not an activity, so a tap is delivered as
            // a broadcast. They copy the title, body and received type so the receiver knows which
            // reminder was acted on. The "value" extra tells the two buttons apart: "1" for SNOOZE
            // and "2" for PLAY. Both values are strings, not ints.
            Intent snoozeIntent = new Intent(context, ActionReceiver.class);
            snoozeIntent.putExtra("title", message);
            snoozeIntent.putExtra("body", body);
            snoozeIntent.putExtra("type", type);
            snoozeIntent.putExtra("value", "1");
            // The request code is the current time in milliseconds cast to int, which keeps only
            // the low 32 bits. For example, 1700000000123 becomes -807049093, so request codes can
            // be negative. FLAG_UPDATE_CURRENT only matters when an equal PendingIntent with the
            // same request code already exists; in that case its extras are replaced by these.
            PendingIntent pIntent2 = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // This Action object is only used by the O-and-later builder. The older path passes
            // the same icon, label and pIntent2 to addAction directly, so a change to the label or
            // icon has to be made in both places.
            Notification.Action buttonSnooze = new Notification.Action(R.drawable.daily_icon, "SNOOZE", pIntent2);

            Intent snoozeIntent1 = new Intent(context, ActionReceiver.class);
            snoozeIntent1.putExtra("title", message);
            snoozeIntent1.putExtra("body", body);
            snoozeIntent1.putExtra("type", type);
            snoozeIntent1.putExtra("value", "2");
            // One above the first action's request code, so the two actions stay separate
            // PendingIntents and each keeps its own "value".
            PendingIntent pIntent1 = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis() + 1, snoozeIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
            // PLAY differs from SNOOZE only in its label and in the "value" of "2" carried by
            // pIntent1. Both buttons share the daily_icon drawable.
            Notification.Action buttonPlay = new Notification.Action(R.drawable.daily_icon, "PLAY", pIntent1);


            // The same channel ID is used by every branch except appointment, and all of those
            // branches create it with the same name and settings. On O and later, whichever branch
            // creates it first fixes its importance, lights, vibration and lock-screen visibility.
            final String CHANNEL_ID = "DailyReminder";

            Uri soundUri = null;
            // Logs the stored language at error level. When no language has been saved, the empty
            // default is logged.
            Log.e("alaram", PreferenceConnector.readString(context, PreferenceConnector.lang, ""));
            // The preference is read again for every comparison, with an empty default. An unset
            // preference (empty) and the literal value "lang" both skip the language chain and
            // take the outer else. Matching is case-insensitive, so a stored "EN" picks the same
            // URI as "en".
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689604");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689606");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689608");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689607");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689605");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689604");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689604");

                }
            } else {
                // Reached when nothing is saved or the stored value is exactly "lang" in any case.
                // This also uses the same URI as "en".
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689604");
            }


            // setDataSource, prepare and start must run in this order on a fresh player. prepare
            // is the blocking variant, so loading finishes before start is called. Any failure,
            // such as a URI that resolves to nothing, is printed and swallowed, and the
            // notification below is still posted, just without this sound.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A tap opens Daily_ReminderActivity with the int extra "position" set to 0. Other
            // branches send the same activity different positions, such as 1 for water, 2 for call
            // and 5 for medicine.
            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            resultIntent.putExtra("position", 0);


            // addNextIntentWithParentStack places any parent activities declared for
            // Daily_ReminderActivity beneath it. Pressing Back from the opened screen then goes to
            // that parent instead of straight out of the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT means that if a matching PendingIntent
            // already exists, it is reused and its extras are overwritten with this "position". No
            // second one is created.
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            // Despite its name, mBuilder is the system NotificationManager. It is used both to
            // create the channel and to post the notification.
            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            // Channels exist only from Android O (API 26), and setChannelId and
            // NotificationChannel are only touched inside this check. The else path builds the
            // same content and buttons without any channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                // The notification is built before the channel is created. That order works
                // because only notify needs the channel to exist. setAutoCancel removes the
                // notification when its content area is tapped, and setContentIntent supplies the
                // back-stack PendingIntent built above.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .addAction(buttonSnooze)
                        .addAction(buttonPlay)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                // IMPORTANCE_HIGH lets the notification make noise and appear as a heads-up alert
                // where the device allows it. The user-visible channel name is
                // "DailyReminderchannel", and it is shared with every non-appointment branch.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                // VISIBILITY_PUBLIC lets the full title and body show on a secure lock screen, not
                // just a redacted placeholder.
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                // Must run before notify, because on O and later a notification posted to a
                // channel that does not exist is not shown. Creating an existing channel ID again
                // does not fail. After the first creation only the name and description can
                // change, so the lights, vibration and importance set here stay as they were first
                // set.
                mBuilder.createNotificationChannel(channel);
                // Posting with ID 4 replaces any notification from this app that is still showing
                // with that ID. Every non-appointment reminder uses ID 4, so a new reminder of any
                // of those types takes the place of the previous one rather than stacking beside
                // it.
                mBuilder.notify(4, notification);
            } else {
                // Below O, the same title, body, icon, buttons, auto-cancel and tap intent are
                // set, but there is no channel. Lights, vibration and lock-screen visibility are
                // left at the builder's defaults here.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .addAction(R.drawable.daily_icon, "SNOOZE", pIntent2)
                        .addAction(R.drawable.daily_icon, "PLAY", pIntent1)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                // Uses the same ID 4 as the O path, so a new reminder replaces the old one the
                // same way on every Android version.
                mBuilder.notify(4, notification);
            }

        } else if (type.equalsIgnoreCase("appointment")) {

            // The appointment branch differs from the daily one in four ways: its own
            // "Appointment" channel, notification ID 2, the fixed title on O and later, and a tap
            // that opens navigation_activity instead of the reminder screen. The sound is chosen
            // and played before the buttons are built; the daily branch does it the other way
            // round.
            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A separate channel ID lets appointment alerts have their own system notification
            // settings, apart from the "DailyReminder" channel shared by the other types.
            final String CHANNEL_ID = "Appointment";


            Uri soundUri = null;
            // Same language rules as the daily branch, with a different set of resource numbers.
            // An empty or "lang" preference, or any unknown code, gets the same URI as "en".
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689472");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689474");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689476");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689475");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689473");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689477");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689472");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689472");
            }


            // Playback failure is printed and ignored here as well. The buttons and notification
            // below are built and posted whether or not the sound played.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // This action intent carries "value" "1", and its type is the fixed lowercase
            // "appointment" rather than the received string.
            Intent snoozeIntent = new Intent(context, ActionReceiver.class);
            snoozeIntent.putExtra("title", message);
            snoozeIntent.putExtra("body", body);
            snoozeIntent.putExtra("type", "appointment");
            snoozeIntent.putExtra("value", "1");
            // Both button intents read the clock separately. If the millisecond ticks between this
            // line and the second request code, the two codes differ by 2 instead of 1, and they
            // still do not collide.
            PendingIntent pIntent2 = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Action buttonSnooze = new Notification.Action(R.drawable.daily_icon, "SNOOZE", pIntent2);


            // The PLAY intent copies the received type string unchanged, with the sender's casing,
            // and sets "value" to "2" for ActionReceiver.
            Intent snoozeIntent1 = new Intent(context, ActionReceiver.class);
            snoozeIntent1.putExtra("title", message);
            snoozeIntent1.putExtra("body", body);
            snoozeIntent1.putExtra("type", type);
            snoozeIntent1.putExtra("value", "2");
            // The cast binds before the addition, so the +1 is done in int arithmetic. If the
            // truncated time is Integer.MAX_VALUE (2147483647), adding 1 wraps to -2147483648. The
            // result is still different from the SNOOZE request code.
            PendingIntent pIntent1 = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis() + 1, snoozeIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Action buttonPlay = new Notification.Action(R.drawable.daily_icon, "PLAY", pIntent1);


            // "FromNotification" is set to the string "1", not an int or boolean, so whatever
            // reads it has to read a String extra.
            Intent notifyIntent = new Intent(context, navigation_activity.class);
            notifyIntent.putExtra("FromNotification", "1");
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(notifyIntent);
            // Request code 0 is also used by the other branches, but those target
            // Daily_ReminderActivity. This intent targets navigation_activity, so it resolves to
            // its own PendingIntent and is not overwritten by them.
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Here the channel is built before the notification, the reverse of the daily
                // branch. Either order is fine as long as createNotificationChannel runs before
                // notify.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Appointchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                // On O and later, the title is the literal "Appointment" and the received title is
                // not shown. The small icon comes from R.mipmap.logov rather than the
                // R.drawable.logov used elsewhere.
                Notification notification = new Notification.Builder(context).setContentTitle("Appointment")
                        .setContentText(body).setSmallIcon(R.mipmap.logov)
                        .setChannelId(CHANNEL_ID)
                        .addAction(buttonSnooze)
                        .addAction(buttonPlay)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();

                // Registers "Appointchannel" under the "Appointment" ID. Later appointment alarms
                // re-register it harmlessly, and it keeps its first importance and settings.
                mBuilder.createNotificationChannel(channel);
                // ID 2 is separate from the 4 used by the other types. An appointment and another
                // reminder can therefore be on screen together, while a new appointment replaces
                // an older one still showing.
                mBuilder.notify(2, notification);
            } else {
                // Below O, the appointment notification uses the received title and the drawable
                // icon, with the same two buttons and tap intent as the O path.
                Notification notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .addAction(R.drawable.daily_icon, "SNOOZE", pIntent2)
                        .addAction(R.drawable.daily_icon, "PLAY", pIntent1)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                // Same ID 2 as the O path, so replacement of an older appointment works the same
                // below O.
                mBuilder.notify(2, notification);

            }
        } else if (type.equalsIgnoreCase("waterreminder")) {
            // The water branch follows the daily flow without any action buttons, so the only
            // interaction is tapping the content. The tap opens the reminder screen at position 1.
            Log.e("waterreminder", "check");
            Uri soundUri = null;
            // Same language rules as above, with this branch's own resource numbers. Empty, "lang"
            // and unknown codes all use the "en" URI.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689639");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689641");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689643");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689642");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689640");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689644");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689639");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689639");
            }


            // The shared player is prepared synchronously and started. Any exception is printed
            // and skipped, so the notification is still posted.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);

            // Position 1 is passed as an int extra. This branch is the only one that uses 1.
            resultIntent.putExtra("position", 1);


            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            // Request code 0 and FLAG_UPDATE_CURRENT again. Because the intent matches those of
            // the other Daily_ReminderActivity branches apart from extras, this replaces the
            // stored "position" rather than creating a separate PendingIntent.
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Declared inside the O block because only that path uses a channel. The value is
                // the same "DailyReminder" ID as in the daily branch, so both share one channel.
                final String CHANNEL_ID = "DailyReminder";

                // There are no addAction calls, so the notification carries only the title, body,
                // icon and tap intent.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();

                // Same name and settings as the daily branch's channel. If this branch runs first,
                // it is the one that defines the channel.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 means a water reminder replaces any other non-appointment reminder still on
                // screen, including a daily one with its buttons.
                mBuilder.notify(4, notification);
            } else {
                // The pre-O water notification has the same content and tap behaviour, without a
                // channel.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }


        } else if (type.equalsIgnoreCase("medicinereminder")) {
            // The medicine branch has the same shape as water. The only differences are its
            // resource numbers and position 5.
            Log.e("medicinereminder", "check");

            Uri soundUri = null;
            // With no saved language, or the placeholder "lang", this skips straight to the
            // default URI at the outer else.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689592");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689594");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689596");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689595");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689593");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689597");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689592");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689592");
            }


            // The sound is started and this method continues straight away; start does not wait
            // for playback to finish.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);

            // Position 5 opens the reminder screen at a different place than water's 1.
            resultIntent.putExtra("position", 5);


            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            // The NotificationManager is looked up inside each branch. It is the same system
            // service every time, so fetching it per branch has no effect on behaviour.
            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The "DailyReminder" channel again. Medicine reminders cannot be silenced
                // separately from the others through channel settings.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();

                // Recreated on every medicine alarm. This is a no-op for settings once the channel
                // exists.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 again, so medicine and water reminders replace each other if both fire
                // before the first is dismissed.
                mBuilder.notify(4, notification);
            } else {
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }

        } else if (type.equalsIgnoreCase("shoppingreminder")) {
            // The shopping branch opens the reminder screen at position 6, with the same no-button
            // notification as water and medicine.
            Log.e("shoppingreminder", "check");


            Uri soundUri = null;
            // The language chain runs as in the other branches. The preference is re-read for
            // every comparison, so a value changed mid-call could switch outcomes between checks.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689609");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689613");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689611");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689612");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689610");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689614");

                } else {
                    // An unrecognised language code falls back to the same URI as "en".
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689609");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689609");
            }


            // A playback failure here does not stop the notification. The exception is only
            // printed.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);

            // Position 6 is unique to shopping among the branches.
            resultIntent.putExtra("position", 6);


            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Scoped to the O block like in the other single-channel branches.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();

                // Same "DailyReminderchannel" definition. The first creation of this ID, from
                // whichever branch, sets its behaviour.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // Posted with ID 4, replacing any earlier non-appointment reminder.
                mBuilder.notify(4, notification);
            } else {
                // Below O, only the title, body, icon, auto-cancel and tap intent are set.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("lifestylereminder")) {
            // The lifestyle branch uses position 8. That value is shared with wakeup, exercise,
            // breakfast, lunch, snacks, dinner and sleep, so all of them open the reminder screen
            // at the same place.
            Log.e("lifestylereminder", "check");

            Uri soundUri = null;
            // Same two-level choice: first whether a real language is saved, then which of en, kn,
            // ta, ml, hi or te it is, ignoring case.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689580");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689582");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689584");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689583");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689581");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689585");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689580");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689580");
            }


            // The synchronous prepare blocks onReceive until the resource is loaded. Any exception
            // is printed and skipped.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);

            // Position 8, the value shared by several meal and daily-routine branches below.
            resultIntent.putExtra("position", 8);


            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                final String CHANNEL_ID = "DailyReminder";

                // The builder chain matches the water branch. There are no action buttons.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Same shared channel and settings as the other non-appointment branches.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 replacement applies here too.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O path, with no channel and the builder's default lights and vibration.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("eventreminder")) {
            // The event branch opens the reminder screen at position 3, with the same no-button
            // layout.
            Log.e("eventreminder", "check");


            Uri soundUri = null;
            // Falls back to the "en" URI for an empty, "lang" or unknown preference.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689508");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689510");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689512");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689511");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689509");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689513");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689508");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689508");
            }


            // Prepare, then start. Any failure is printed and the notification still goes out.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);

            // Position 3 is used only by this branch.
            resultIntent.putExtra("position", 3);


            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Same "DailyReminder" channel ID, visible only inside the O block.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Creating the channel again costs nothing once it exists. The settings stay as
                // first created.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // Posted as ID 4, replacing any other non-appointment reminder still showing.
                mBuilder.notify(4, notification);
            } else {
                // Below O, the same content is posted without a channel.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("thingstodoreminder")) {
            // The things-to-do branch uses position 7 and otherwise matches the other no-button
            // branches.
            Log.e("thingstodoreminder", "check");
            Uri soundUri = null;
            // Language selection as elsewhere, with this branch's own resource numbers.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689621");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689623");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689625");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689624");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689622");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689626");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689621");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689621");
            }


            // Playback errors are printed only, and posting continues.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);

            // Position 7 is passed to Daily_ReminderActivity.
            resultIntent.putExtra("position", 7);


            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Declared only for the O path.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();

                // Same channel name and settings as the rest.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 again.
                mBuilder.notify(4, notification);
            } else {
                // The pre-O notification has no channel and no buttons.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("callreminder")) {
            // The call branch adds a single button labelled "CALL", built before the sound is
            // chosen. Tapping it broadcasts to ActionReceiver with the title, body, received type
            // and "value" "1". Its tap intent opens the reminder screen at position 2.
            Log.e("callreminder", "check");
            Intent snoozeIntent = new Intent(context, ActionReceiver.class);
            snoozeIntent.putExtra("title", message);
            snoozeIntent.putExtra("body", body);
            snoozeIntent.putExtra("type", type);
            snoozeIntent.putExtra("value", "1");
            // The only button here, so there is no second request code. Time-based codes still
            // keep it apart from the button PendingIntents of earlier alarms, as long as their
            // truncated millisecond values differ.
            PendingIntent pIntent2 = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The variable is named buttonSnooze, but the label shown to the user is "CALL"; the
            // name has no effect on what the button does.
            Notification.Action buttonSnooze = new Notification.Action(R.drawable.daily_icon, "CALL", pIntent2);


            Uri soundUri = null;
            // Same language choice rules. An empty, "lang" or unknown preference takes the "en"
            // URI.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689496");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689498");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689500");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689499");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689497");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689501");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689496");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689496");
            }


            // If the sound fails to load or start, the CALL notification below is still posted.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);

            // Position 2 is used only by the call branch.
            resultIntent.putExtra("position", 2);


            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The call reminder shares the "DailyReminder" channel even though it carries a
                // button.
                final String CHANNEL_ID = "DailyReminder";

                // The O path attaches the CALL action as a Notification.Action object. The order
                // of builder calls does not matter here.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)
                        .addAction(buttonSnooze)
                        .setContentIntent(pending)
                        .build();

                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 means a call reminder replaces, and can be replaced by, any other
                // non-appointment reminder.
                mBuilder.notify(4, notification);
            } else {
                // Unlike the daily and appointment branches, the pre-O path here adds the same
                // Action object rather than rebuilding it from icon, label and PendingIntent.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .addAction(buttonSnooze)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("billreminder")) {
            // The bill branch opens the reminder screen at position 4, with no buttons.
            Log.e("billreminder", "check");


            Uri soundUri = null;
            // Picks the bill resource by language, falling back to the "en" one.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689478");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689480");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689482");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689481");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689479");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689483");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689478");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689478");
            }


            // Any exception during setup or start is printed, and the method moves on to the
            // notification.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 4 is used only by this branch.
            resultIntent.putExtra("position", 4);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Same channel ID as the other single-channel branches.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Channel settings come from whichever branch first created "DailyReminder";
                // recreating it here changes none of them.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 replacement applies.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O notification without a channel.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("familycarereminder")) {
            // The family-care branch uses position 10, which it shares with the hospital branch.
            Log.e("familycarereminder", "check");


            Uri soundUri = null;
            // Language selection follows the same pattern, with its own resource numbers.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689520");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689522");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689524");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689523");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689521");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689525");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689520");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689520");
            }


            // Playback failures are printed only.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 10, also sent by the hospital branch, so both open the reminder screen at
            // the same place.
            resultIntent.putExtra("position", 10);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Scoped to the O block.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Same shared channel definition.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 again.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O path, with the same content and no channel.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("petcarereminder")) {
            // The pet-care branch opens the reminder screen at position 9, with the usual
            // no-button layout.
            Log.e("petcarereminder", "check");


            Uri soundUri = null;
            // Chooses the pet-care resource by language. Empty, "lang" or an unknown code gives
            // the "en" one.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689598");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689600");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689602");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689601");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689599");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689603");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689598");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689598");
            }


            // The notification is posted whether or not this sound plays.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 9 is used only by this branch.
            resultIntent.putExtra("position", 9);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Same "DailyReminder" channel ID.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Recreating the channel is harmless, and the original settings remain.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 replacement.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O notification.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("wakeup")) {
            // The wakeup branch logs under the "petcarereminder" tag. From here to the end of the
            // chain, the branches differ only in their type string, resource numbers and, for
            // hospital, position.
            Log.e("petcarereminder", "check");


            Uri soundUri = null;
            // Language selection for the wakeup sound, with the same fallbacks.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689633");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689635");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689637");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689636");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689634");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689638");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689633");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689633");
            }


            // Any failure to load or start the sound is printed, and the notification is still
            // posted.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 8, shared with lifestyle and the meal and sleep branches.
            resultIntent.putExtra("position", 8);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Same channel ID, declared for the O path only.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Same channel settings as the other branches.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // A wakeup reminder replaces any ID 4 notification still showing.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O path, without a channel.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("exercise")) {
            // The exercise branch follows the same flow as wakeup. The tap opens position 8.
            Log.e("petcarereminder", "check");


            Uri soundUri = null;
            // Chooses the exercise resource by language, defaulting to the "en" one.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689514");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689516");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689518");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689517");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689515");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689519");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689514");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689514");
            }


            // The shared player is loaded and started here; errors are printed and ignored.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 8 again, so exercise and wakeup reminders open the same screen position.
            resultIntent.putExtra("position", 8);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Shared channel ID for the O path.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Settings match the other definitions of this channel.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 replacement.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O notification.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("breakfast")) {
            // The breakfast branch opens position 8 with no buttons.
            Log.e("petcarereminder", "check");


            Uri soundUri = null;
            // Chooses the breakfast resource by language, falling back to "en".
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689562");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689564");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689566");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689565");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689563");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689567");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689562");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689562");
            }


            // Playback failure does not stop the notification.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 8.
            resultIntent.putExtra("position", 8);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Shared channel ID.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Same channel definition as the others.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 means breakfast can replace a still-visible wakeup or exercise reminder.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O notification.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("lunch")) {
            // The lunch branch has the same structure as breakfast, with its own resource numbers
            // and position 8.
            Log.e("petcarereminder", "check");


            Uri soundUri = null;
            // Language chain for the lunch sound, with the usual "en" fallback.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689586");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689588");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689590");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689589");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689587");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689591");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689586");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689586");
            }


            // Any exception is printed, and posting continues.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 8.
            resultIntent.putExtra("position", 8);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Shared channel ID.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Same channel name and settings.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 replacement.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O notification.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("snacks")) {
            // The snacks branch follows the meal pattern, opening position 8.
            Log.e("petcarereminder", "check");


            Uri soundUri = null;
            // Chooses the snacks resource by language, falling back to "en".
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689615");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689617");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689619");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689618");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689616");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689620");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689615");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689615");
            }


            // Playback errors are printed and skipped.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 8.
            resultIntent.putExtra("position", 8);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Shared channel ID.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Same channel settings.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 replacement.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O notification.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("dinner")) {
            // The dinner branch follows the meal pattern, opening position 8.
            Log.e("petcarereminder", "check");


            Uri soundUri = null;
            // Chooses the dinner resource by language, falling back to "en".
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689502");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689504");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689506");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689505");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689503");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689507");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689502");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689502");
            }


            // The notification is still posted if this fails.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 8.
            resultIntent.putExtra("position", 8);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Shared channel ID.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Same channel definition.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 replacement.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O notification.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("sleep")) {
            // The sleep branch opens position 8, with no buttons.
            Log.e("petcarereminder", "check");


            Uri soundUri = null;
            // Chooses the sleep resource by language. An empty, "lang" or unknown value gets the
            // "en" one.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689550");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689555");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689553");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689552");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689551");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689554");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689550");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689550");
            }


            // Errors are printed and posting continues.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 8.
            resultIntent.putExtra("position", 8);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Shared channel ID.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Same channel settings.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 replacement.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O notification.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        } else if (type.equalsIgnoreCase("hospital")) {
            // The hospital branch is the last in the chain. It opens position 10, like the
            // family-care branch. A type that matches none of the branches, this one included,
            // leaves onReceive with nothing done.
            Log.e("petcarereminder", "check");


            Uri soundUri = null;
            // Chooses the hospital resource by language, defaulting to the "en" one.
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689556");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689558");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689560");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689559");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689557");

                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689561");

                } else {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689556");

                }
            } else {
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131689556");
            }


            // Playback failures are printed only.
            try {

                mediaPlayer.setDataSource(context, soundUri);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Intent resultIntent = new Intent(context, Daily_ReminderActivity.class);
            // Position 10, shared with family care.
            resultIntent.putExtra("position", 10);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mBuilder = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Shared channel ID.
                final String CHANNEL_ID = "DailyReminder";

                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)

                        .setContentIntent(pending)
                        .build();

                // Same channel name and settings as every other non-appointment branch.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "DailyReminderchannel", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);

                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                mBuilder.createNotificationChannel(channel);
                // ID 4 replacement, as in all the non-appointment branches.
                mBuilder.notify(4, notification);
            } else {
                // Pre-O notification with the same content, auto-cancel and tap intent, and no
                // channel.
                notification = new Notification.Builder(context).setContentTitle(message)
                        .setContentText(body).setSmallIcon(R.drawable.logov)
                        .setAutoCancel(true)
                        .setContentIntent(pending)
                        .build();
                mBuilder.notify(4, notification);

            }
        }

    }
}
