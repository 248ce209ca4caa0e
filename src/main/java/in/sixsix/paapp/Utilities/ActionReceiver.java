/*
 * Turns a reminder broadcast into one of three actions: snoozing it, playing a voice clip for it,
 * or placing a call. onReceive reads the type, title, body and value extras. For the eight spoken
 * reminder types, a value of "1" goes to performAction1, which sets an exact alarm to
 * AlarmReceiver five minutes ahead; any other value goes to performAction2, which picks a raw
 * audio resource by type and stored language and plays it. For callreminder, only "1" acts,
 * through perform3. Every delivery that finishes normally then asks the system to close its
 * dialogs.
 */
package in.sixsix.paapp.Utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

import in.sixsix.paapp.R;

/**
 * The system creates an instance for each delivered broadcast, and onReceive runs on the app's
 * main thread, so everything below, including the synchronous audio preparation, runs there too.
 */
public class ActionReceiver extends BroadcastReceiver {

    /**
     * Holds the player made by the most recent performAction2 call on this instance; each call
     * replaces the reference with a new player.
     */
    MediaPlayer mediaPlayer;

    /**
     * A public no-argument constructor lets the system instantiate the receiver from its manifest
     * entry; it sets up no state.
     */
    public ActionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // "type" picks the branch, "title" and "body" are passed through unchanged, and "value"
        // chooses between snoozing and playing. The type extra must be present: on null, the first
        // equalsIgnoreCase call below throws before anything is dispatched.
        String broadcastType = intent.getStringExtra("type");
        String msg = intent.getStringExtra("title");
        String keyappid = intent.getStringExtra("body");
        String requestcode = intent.getStringExtra("value");

        // These log lines only trace the delivery; nothing reads them back.
        Log.e("soonz", "triggered");
        Log.e("title", "" + msg);
        Log.e("body", "" + keyappid);
        Log.e("action", "" + broadcastType);

        // Matching ignores case, so "APPOINTMENT" takes this branch. A type matching none of the
        // branches dispatches nothing but still reaches the close-dialogs broadcast at the end.
        if (broadcastType.equalsIgnoreCase("appointment")) {
            Log.e("soonz", "triggered");
            // Only the text "1" (any case, no trimming) snoozes; "2", "" or " 1" all play audio
            // instead. Once a type has matched, the value extra must be present, or this call
            // throws.
            if (requestcode.equalsIgnoreCase("1")) {

                performAction1(context, msg, keyappid, broadcastType);
            } else {
                performAction2(context, msg, keyappid, broadcastType);
            }
        } else if (broadcastType.equalsIgnoreCase("dailyreminder")) {
            if (requestcode.equalsIgnoreCase("1")) {

                performAction1(context, msg, keyappid, broadcastType);
            } else {
                performAction2(context, msg, keyappid, broadcastType);
            }
            Log.e("soonz", "triggered");
        } else if (broadcastType.equalsIgnoreCase("TodoList")) {
            if (requestcode.equalsIgnoreCase("1")) {

                performAction1(context, msg, keyappid, broadcastType);
            } else {
                performAction2(context, msg, keyappid, broadcastType);
            }
            Log.e("soonz", "triggered");
        } else if (broadcastType.equalsIgnoreCase("Birthday")) {
            if (requestcode.equalsIgnoreCase("1")) {

                performAction1(context, msg, keyappid, broadcastType);
            } else {
                performAction2(context, msg, keyappid, broadcastType);
            }
            Log.e("soonz", "triggered");
        } else if (broadcastType.equalsIgnoreCase("Birthday Tomorrow")) {
            if (requestcode.equalsIgnoreCase("1")) {

                performAction1(context, msg, keyappid, broadcastType);
            } else {
                performAction2(context, msg, keyappid, broadcastType);
            }
            Log.e("soonz", "triggered");
        } else if (broadcastType.equalsIgnoreCase("ImportantDay")) {
            if (requestcode.equalsIgnoreCase("1")) {

                performAction1(context, msg, keyappid, broadcastType);
            } else {
                performAction2(context, msg, keyappid, broadcastType);
            }
            Log.e("soonz", "triggered");
        } else if (broadcastType.equalsIgnoreCase("ImportantDay Tomorrow")) {
            if (requestcode.equalsIgnoreCase("1")) {

                performAction1(context, msg, keyappid, broadcastType);
            } else {
                performAction2(context, msg, keyappid, broadcastType);
            }
            Log.e("soonz", "triggered");
        } else if (broadcastType.equalsIgnoreCase("Happy BirthDay!!!!")) {
            if (requestcode.equalsIgnoreCase("1")) {

                performAction1(context, msg, keyappid, broadcastType);
            } else {
                performAction2(context, msg, keyappid, broadcastType);
            }
            Log.e("soonz", "triggered");
        }
        else if (broadcastType.equalsIgnoreCase("callreminder")) {
            if (requestcode.equalsIgnoreCase("1")) {
                // If the call cannot be started and perform3 throws, the exception leaves
                // onReceive here, and the close-dialogs broadcast below is never sent.
                perform3(context,keyappid);
            }
            Log.e("soonz", "triggered");
        }


        // Sent after every handled type and after unmatched ones too, so open system dialogs such
        // as the notification shade are asked to close.
        Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(it);
    }

    // Reschedules the same reminder to fire again in five minutes.
    public void performAction1(Context context, String msg, String keyappid, String broadcastType) {


        // Starts from the current wall-clock time; for example, a delivery at 10:02:30 yields a
        // trigger time of 10:07:30.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.add rolls over hour and day boundaries, so a delivery at 23:58 schedules 00:03
        // the next day.
        calendar.add(Calendar.MINUTE, 5);


        // Only title, body and type are copied onto the new intent. The "value" extra is not set,
        // so whatever AlarmReceiver does later gets no snooze or play choice from here.
        Intent reminder_intent = new Intent(context, AlarmReceiver.class);
        reminder_intent.putExtra("title", msg);
        reminder_intent.putExtra("body", keyappid);
        reminder_intent.putExtra("type", broadcastType);
        // The cast keeps the low 32 bits of the millisecond clock, so snoozes made in different
        // milliseconds get different request codes and separate PendingIntents instead of
        // overwriting one another. Two snoozes in the same millisecond would share a code.
        int unique_int_id = (int) System.currentTimeMillis();
        Log.e("intent_id", "" + unique_int_id);
        // With FLAG_UPDATE_CURRENT, a matching PendingIntent that already exists keeps its
        // identity but takes the new extras, so an alarm sharing this request code would deliver
        // the latest title, body and type.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, unique_int_id, reminder_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From Marshmallow on, setExactAndAllowWhileIdle lets the alarm fire during Doze.
        // RTC_WAKEUP wakes the device at the wall-clock time in every branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat, plain set() may be batched and delayed, so setExact is needed to keep
            // the five-minute spacing.
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            // Before KitKat, set() is already delivered at the requested time.
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }


    // Plays the voice clip for the reminder type in the user's chosen language.
    public void performAction2(Context context, String msg, String keyappid, String broadcastType) {

        // A fresh player is made for every call, so a second reminder does not reuse or stop the
        // first player; only the field reference moves to the new one.
        mediaPlayer = new MediaPlayer();
        // Stays null if broadcastType matches none of the branches below; setDataSource then fails
        // inside the try block, and no sound plays.
        Uri defaultsoundUri = null;

        // Every type branch uses the same language table. The stored language code (default "") is
        // read again for each comparison. A value of "", "lang" or "en" goes straight to the
        // English clip. kn, ta, ml, hi and te each select their own clip, compared ignoring case,
        // so "TA" also matches. Any other code, for example "fr", passes the outer test and still
        // lands on the English clip in the inner else.
        if (broadcastType.equalsIgnoreCase("dailyreminder")) {
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                    && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.dailyreminderkn);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.dailyremindertmil);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.dailyreminderml);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.dailyreminderhind);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.dailyremindertel);
                } else {
                    // Reached by a language code that is neither empty, "lang", "en" nor one of
                    // the five listed, so unknown codes fall back to English rather than silence.
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.dailyreminder_en);
                }
            } else {
                defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.dailyreminder_en);
            }

        } else if (broadcastType.equalsIgnoreCase("appointment")) {
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                    && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.invitekorkn);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.invitekortamil);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.invitekorml);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.invitekorhind);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.invitekortel);
                } else {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.invitekoreng);
                }
            } else {
                defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.invitekoreng);
            }
        } else if (broadcastType.equalsIgnoreCase("TodoList")) {
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                    && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.thingstodokn);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.thingstodotamil);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.thingstodoml);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.thingstodohind);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.thingstodotal);
                } else {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.thingstodoeng);
                }
            } else {
                defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.thingstodoeng);
            }
        } else if (broadcastType.equalsIgnoreCase("Birthday")) {
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                    && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.todaykaryakn);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.todaykaryatamil);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.todaykaryaml);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.todaykaryahin);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.todaykaryatel);
                } else {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.todaykarya);
                }
            } else {
                defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.todaykarya);
            }
        } else if (broadcastType.equalsIgnoreCase("Birthday Tomorrow")) {
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                    && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tomorrowskaryakn);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tomorrowskaryatamil);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tomorrowskaryaml);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tomorrowskaryahind);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tomorrowskaryatel);
                } else {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tomorrowskarya);
                }
            } else {
                defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tomorrowskarya);
            }
        } else if (broadcastType.equalsIgnoreCase("ImportantDay")) {
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                    && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importantkn);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importanttamil);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importantml);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importanthind);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importanttel);
                } else {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importanteng);
                }
            } else {
                defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importanteng);
            }
        } else if (broadcastType.equalsIgnoreCase("ImportantDay Tomorrow")) {
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                    && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importantneedkn);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importantneedtamil);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importantneedml);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importantneedhind);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importantneedtel);
                } else {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importantneedeng);
                }
            } else {
                defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.importantneedeng);
            }
        } else if (broadcastType.equalsIgnoreCase("Happy BirthDay!!!!")) {
            if (!PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("") && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("lang")
                    && !PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("en")) {
                if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("kn")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.happybirthdaykn);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ta")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.happybirthdaytamil);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("ml")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.happybirthdayml);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("hi")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.happybirthdayhind);
                } else if (PreferenceConnector.readString(context, PreferenceConnector.lang, "").equalsIgnoreCase("te")) {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.happybirthdaytel);
                } else {
                    defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.happybirthdayeng);
                }
            } else {
                defaultsoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.happybirthdayeng);
            }
        }


        try {

            // The MediaPlayer state order is required: the data source first, then prepare, then
            // start. Calling start before prepare is an illegal state.
            mediaPlayer.setDataSource(context, defaultsoundUri);
            // prepare() loads synchronously, so the main thread waits until the clip is ready;
            // this keeps start() from racing the load.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("soonz", "triggered2");
    }

    // Places a phone call to the number carried in the reminder body.
    public void perform3(Context context,String keyappid) {
        // The body text is appended to "tel:" unchanged; for example, a body of "12345" produces
        // the URI tel:12345.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + keyappid));
        // A receiver's Context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK; without the flag, startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ACTION_CALL dials right away and needs the CALL_PHONE permission. Without it, a
        // SecurityException is thrown; nothing here catches it, so it propagates out of onReceive.
        context.startActivity(intent);
    }
}
