package in.sixsix.paapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): `mvn -B -q test -Dtest=StartApp`. Robolectric is the host: it
 * launches the manifest's launcher activity, and this class does what the platform and a user
 * would do, then prints the screen the app reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what WorkManager's initializer provider does on a device
        WorkManager.initialize(app, new Configuration.Builder().build());
        // Robolectric's media player plays only clips it is told of: it is told of all
        ShadowMediaPlayer.setMediaInfoProvider(clip -> new ShadowMediaPlayer.MediaInfo());
        // The launcher activity declared in the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        System.out.println("Started:  " + splash.getClass().getSimpleName() + " " + texts(splash.getWindow().getDecorView()));

        // The splash asks for permissions only after a delay, so five seconds of looper time are
        // needed first.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // the user accepts the runtime permissions ...
        ShadowActivity.PermissionsRequest ask = shadowOf(splash).getLastRequestedPermission();
        // When no request was made, the grant step is skipped. The request code is taken from the
        // request, not hard-coded.
        if (ask != null) {
            shadowOf(app).grantPermissions(ask.requestedPermissions);
            int[] granted = new int[ask.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        }
        // ... and turns on "display over other apps" on the settings screen the app opens
        ShadowActivity.IntentForResult overlay = shadowOf(splash).getNextStartedActivityForResult();
        // Null when the app did not open the overlay settings screen.
        if (overlay != null) {
            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(splash).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // If nothing was started, the splash itself is reported.
        Activity reached = next == null ? splash : open(next);
        System.out.println("Reached:  " + reached.getClass().getSimpleName() + " " + texts(reached.getWindow().getDecorView()));
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        // The intent must name its component. An intent without one throws here.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The texts (or hints) of the visible text views, in screen order. */
    static String texts(View v) {
        // An invisible group is skipped along with all of its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof ViewGroup) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
            return s.toString();
        }
        if (v instanceof TextView) {
            // An empty text falls back to the hint. For example, an empty field hinted "Email"
            // gives "[Email] ".
            CharSequence t = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
            return t == null || t.length() == 0 ? "" : "[" + t + "] ";
        }
        return "";
    }
}
