/*
 * Runs the launch screen. It blinks a dot, plays a spoken greeting chosen by the hour and the
 * saved language, schedules two unique periodic background jobs, and asks once for the device's
 * auto-start setting. Five seconds later it walks a chain of gates: runtime permissions, then the
 * draw-over-apps setting, then callNextActivity. Each gate's callback (onRequestPermissionsResult,
 * onActivityResult) calls the next step, and a refusal at either gate leaves the user on this
 * screen. callNextActivity sends signed-in users to navigation_activity after applying their saved
 * locale, and everyone else to LoginActivity; both flags are read through PreferenceConnector.
 */
package in.sixsix.paapp.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.judemanutd.autostarter.AutoStartPermissionHelper;

import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.AppointmentWorkManager;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;
import in.sixsix.paapp.Utilities.Workmanager;
import in.sixsix.paapp.navigation_activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the blink animation's listener in onCreate; the three listener callbacks
 * below carry no work.
 */
public class SplashActivity extends Activity implements Animation.AnimationListener {
    TextView dot;
    MediaPlayer mediaPlayer;
    SQLiteDatabase pa_db;
    Animation animBlink;
    /**
     * Request code for the runtime permission dialog, matched in onRequestPermissionsResult; the
     * overlay settings screen uses the separate literal 2.
     */
    private static final int REQUEST = 112;
    int REQUEST_CODE_OPEN_DOCUMENT_TREE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        dot = (TextView) findViewById(R.id.dot);
        animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        animBlink.setAnimationListener(this);
        dot.startAnimation(animBlink);
        mediaPlayer = new MediaPlayer();
        // Opens the app database into pa_db and has DB.create_table build its tables before the
        // greeting and scheduling steps run.
        createtable();
        Uri alarmSound;
        // Hour bands: 5–11 morning, 12–16 afternoon, 17–23 evening. Hours 0–4 reach the final
        // else, which also picks the morning recordings. getcurrenttime reads the clock again on
        // each comparison, so at hour 14 the first test fails and the second picks the afternoon
        // branch.
        if (getcurrenttime() >= 5 && getcurrenttime() <= 11) {
            String lang = PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "");

            // Language rule, shared by all four branches: an empty value, "lang" or "en" goes
            // straight to English; kn, ta, ml, hi and te each get their own raw file; any other
            // code also falls back to English. Every comparison ignores case.
            if (!(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase(""))
                    && !(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))
                    && !(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("en"))) {
                if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("kn"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_morning_kn);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("ta"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_molrning_ta);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("ml"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_morning_ml);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("hi"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.goon_moring_hi);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("te"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_morning_te);

                else
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_morning_en);
            } else
                alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_morning_en);
        } else if (getcurrenttime() >= 12 && getcurrenttime() <= 16) {
            // Same language mapping as the morning branch, using the afternoon recordings.
            if (!(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase(""))
                    && !(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))
                    && !(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("en"))) {
                if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("kn"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_afternoon_kn);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("ta"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_afternoon_ta);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("ml"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_afternoon_ml);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("hi"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_afternoon_hi);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("te"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_afternoon_te);
                else
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_afternoon_en);
            } else
                alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_afternoon_en);
        } else if (getcurrenttime() >= 17) {
            // Same mapping again, with the evening recordings; this band runs up to hour 23.
            if (!(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase(""))
                    && !(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))
                    && !(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("en"))) {
                if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("kn"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_evening_kn);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("ta"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_evening_ta);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("ml"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_evening_ml);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("hi"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_evening_hi);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("te"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_evening_te);

                else
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_evening_en);
            } else
                alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_evening_en);

        } else {
            // Reached only for hours 0–4, and it reuses the morning recordings.
            if (!(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase(""))
                    && !(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("lang"))
                    && !(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("en"))) {
                if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("kn"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_morning_kn);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("ta"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_molrning_ta);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("ml"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_morning_ml);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("hi"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.goon_moring_hi);
                else if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("te"))
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_morning_te);
                else
                    alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_morning_en);
            } else
                alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.good_morning_en);
        }
        // A missing or unreadable recording is printed and swallowed, so startup carries on
        // without sound. prepare() is the synchronous call, so it returns only once the raw file
        // is ready to start.
        try {

            mediaPlayer.setDataSource(getApplicationContext(), alarmSound);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unique periodic work with KEEP: this runs on every launch, but an already scheduled
        // "Generalwork" keeps its existing schedule, so opening the app does not restart the
        // 30-minute period. A retry waits a linearly growing delay that starts at the library's
        // minimum backoff.
        WorkManager mWorkManager = WorkManager.getInstance(getApplicationContext());
        PeriodicWorkRequest mPeriodicWorkRequest = new PeriodicWorkRequest.Builder(Workmanager.class, 30, TimeUnit.MINUTES)
                .addTag("worker")
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        OneTimeWorkRequest.MIN_BACKOFF_MILLIS,
                        TimeUnit.MILLISECONDS)
                .build();

        mWorkManager.enqueueUniquePeriodicWork("Generalwork", ExistingPeriodicWorkPolicy.KEEP, mPeriodicWorkRequest);


        WorkManager apwork = WorkManager.getInstance(getApplicationContext());
        // Same pattern for AppointmentWorkManager, hourly, under the unique name
        // "appointmentwork". Deduplication goes by that unique name, not by the tag.
        PeriodicWorkRequest APPOINTMENT_WORK_REQUEST = new PeriodicWorkRequest.Builder(AppointmentWorkManager.class, 1, TimeUnit.HOURS)
                .addTag("appointworker")
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        OneTimeWorkRequest.MIN_BACKOFF_MILLIS,
                        TimeUnit.MILLISECONDS)
                .build();
        apwork.enqueueUniquePeriodicWork("appointmentwork", ExistingPeriodicWorkPolicy.KEEP, APPOINTMENT_WORK_REQUEST);

        // The auto-start screen is offered only where the helper reports it available, and only
        // until a call has stored "autostarter" in the "personalassistant" preferences. If
        // getAutoStartPermission returns false, nothing is stored and the next launch offers it
        // again. commit writes synchronously.
        if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(this)) {
            if (!getSharedPreferences("personalassistant", Context.MODE_PRIVATE).contains("autostarter")) {
                if (AutoStartPermissionHelper.getInstance().getAutoStartPermission(this)) {
                    SharedPreferences.Editor editor = getSharedPreferences("personalassistant", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("autostarter", true);
                    editor.commit();
                }
            }
        }
        // The Handler is created on the main thread, so the gate chain starts there 5000 ms after
        // onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runtime permissions exist from API 23. Below that they are granted at install,
                // so this goes straight to callNextActivity and also skips the overlay check,
                // whose Settings.canDrawOverlays call is API 23+ as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.d("TAG", "@@@ IN IF Build.VERSION.SDK_INT >= 23");
                    String[] PERMISSIONS = {
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.CALL_PHONE,
                    };

                    // The dialog is requested only if at least one of the six permissions is
                    // missing; when all are held, it moves straight on to the overlay gate.
                    if (!hasPermissions(SplashActivity.this, PERMISSIONS)) {
                        Log.d("TAG", "@@@ IN IF hasPermissions");
                        // The answer arrives asynchronously in onRequestPermissionsResult under
                        // the request code REQUEST.
                        requestPermissions(PERMISSIONS, REQUEST);
                    } else {
                        Log.d("TAG", "@@@ IN ELSE hasPermissions");
                        callOverlayOrNext();
                    }
                } else {
                    Log.d("TAG", "@@@ IN ELSE  Build.VERSION.SDK_INT >= 23");
                    callNextActivity();
                }
            }
        }, 5000);

    }

    /**
     * Only grantResults[0], the entry for CAMERA as listed first, decides here. A grant moves on
     * to the overlay gate. A denial, or an empty result from a cancelled dialog, shows a toast and
     * stays on the splash screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "@@@ PERMISSIONS grant");
                    callOverlayOrNext();
                } else {
                    Log.d("TAG", "@@@ PERMISSIONS Denied");
                    Toast.makeText(this, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Returns true below API 23, or when context or permissions is null. Otherwise it stops at the
     * first permission not granted and returns false, and returns true when every permission is
     * granted. An empty list also gives true.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Opens the system overlay-permission page for this package. The literal 2 is the request code
     * that onActivityResult checks.
     */
    private void askPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 2);
    }

    /**
     * The floating widget needs the overlay permission: its screen comes first while it is not
     * granted, and onActivityResult goes on from there.
     */
    private void callOverlayOrNext() {
        // Settings.canDrawOverlays exists only from API 23, so this method must only be reached
        // from the API 23+ path, as both of its callers are.
        if (!Settings.canDrawOverlays(this)) {
            askPermission();
        } else {
            callNextActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; the overlay state is read again with canDrawOverlays instead. If
        // it is still not granted, nothing happens and the user stays on this screen.
        if (requestCode == 2){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    callNextActivity();
                }
            }

        }
    }

    public void callNextActivity() {
        // The "signin" match is exact and case-sensitive. Unlike the greeting rule, only an empty
        // value or "lang" is replaced by "en" here; "en" and any other stored code pass through to
        // changelocale unchanged.
        if (PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.loggedin, "").equals("signin")) {

            if (!PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("lang") &&
                    !PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, "").equalsIgnoreCase("")) {
                changelocale(PreferenceConnector.readString(SplashActivity.this, PreferenceConnector.lang, ""));

            } else
                changelocale("en");

        } else {
            Intent i = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(i);
            // Finishing removes the splash from the back stack, so Back from the login screen does
            // not return here. changelocale does the same for the main screen.
            finish();
        }
    }

    /**
     * Keeps the opened database in pa_db after creating its tables.
     */
    public void createtable() {
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        DB.create_table(pa_db, this);
    }

    /**
     * Formats the current hour of day as "HH" (00–23) in the default time zone and parses it; "07"
     * becomes 7. The result is boxed, and each comparison in onCreate unboxes it.
     */
    public Integer getcurrenttime() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        Date currentLocalTime = new Date();
        String s = formatter.format(currentLocalTime);
        return Integer.valueOf(s);

    }

    /**
     * Builds a language-only Locale from the code and writes it into this app's Resources
     * configuration before starting navigation_activity. It then finishes the splash screen.
     */
    public void changelocale(String langs) {
        String languageToLoad = langs;
        Locale locale = new Locale(languageToLoad);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        startActivity(new Intent(SplashActivity.this, navigation_activity.class));
        finish();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == animBlink) ;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
