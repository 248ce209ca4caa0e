/*
 * Runs as a started foreground service: onCreate first posts a low-importance notification, then,
 * if the app may draw overlays, inflates floating_widget and adds it as an overlay window whose
 * click starts PaappAssistant. onCreate stores the WindowManager and bubble view in fields, and
 * onDestroy reads them to take the bubble down. Both fields stay null when the permission check
 * fails, so the service then holds just the notification.
 */
package in.sixsix.paapp.Utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import in.sixsix.paapp.Activities.PaappAssistant;
import in.sixsix.paapp.R;

/**
 * Runs in the foreground and keeps the floating_widget bubble over other apps. A tap on the bubble
 * opens PaappAssistant. The bubble is removed when the service stops.
 */
public class FloatingWidgetService extends Service {
    /**
     * Used both to create the channel and to build the notification; the test checks that the
     * posted notification carries this id.
     */
    private static final String CHANNEL_ID = "FloatingWidget";
    private WindowManager mWindowManager;
    /**
     * Null whenever the overlay permission was missing at creation; onDestroy relies on that to
     * skip removeView.
     */
    private View mFloatingView;

    public FloatingWidgetService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is reached only by starting it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Menu_Layout starts this with startForegroundService, so startForeground must follow soon.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.widget_channel), NotificationManager.IMPORTANCE_LOW);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        // Notification.Builder with a channel id and NotificationChannel both exist from API 26
        // on; the channel must be created before a notification on it is posted.
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.assistant_title))
                .setContentText(getString(R.string.widget_notification))
                .setSmallIcon(R.mipmap.logov)
                .build();
        // The notification id passed to startForeground must not be 0.
        startForeground(1, notification);

        // Without the overlay permission (asked for on the splash) no bubble can be shown.
        if (!Settings.canDrawOverlays(this))
            return;
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated with no parent, so the window gets its size and flags from the LayoutParams
        // below rather than from the XML root.
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.floating_widget, null);
        // TYPE_APPLICATION_OVERLAY draws the window above other apps; FLAG_NOT_FOCUSABLE leaves
        // key input with the app underneath; TRANSLUCENT keeps the bubble's transparent pixels
        // see-through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // The window's x and y offsets (both 0 here) are measured from the top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        mFloatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FloatingWidgetService.this, PaappAssistant.class);
                // A service has no task of its own, so starting an activity from it needs a new
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        mWindowManager.addView(mFloatingView, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the permission was missing, nothing was added and mWindowManager is also null, so
        // removeView must be skipped.
        if (mFloatingView != null)
            mWindowManager.removeView(mFloatingView);
    }
}
