/*
 * Keeps the screen on by attaching an invisible, non-interactive overlay view with its
 * keep-screen-on flag set, for as long as this foreground service runs. onCreate builds the view,
 * marks the service enabled in a static flag and in shared preferences, and passes the new state
 * to the shortcut. onStartCommand posts the foreground notification and attaches the view, and
 * onDestroy reverses the state and detaches it. Other components in the same process read the
 * static flag, while the saved preference outlives the process so the boot receiver can restore
 * the service.
 */
package com.beltera.screenawake;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.beltera.screenawake.helper.NotificationHelper;
import com.beltera.screenawake.shortcut.ScreenAwakeShortcut;

public class AwakeService extends Service {

    public static final String PREF_NAME = "screen_awake_pref";
    public static final String PREF_ENABLED = "pref_enabled";
    /**
     * Static, so it is false in every new process until a service instance is created there.
     */
    private static boolean isEnabled;
    private SharedPreferences sharedPreferences;
    private NotificationHelper notificationHelper;

    private WindowManager windowManager;
    private LinearLayout view;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        isEnabled = true;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREF_ENABLED, isEnabled);
        // apply() writes to disk in the background, but the in-memory preference is updated at
        // once.
        editor.apply();

        notificationHelper = new NotificationHelper(getApplicationContext());
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        view = new LinearLayout(getApplicationContext());
        view.setBackgroundColor(Color.TRANSPARENT);
        // While a window holding this view is visible the display stays on; the view has no size
        // or content of its own.
        view.setKeepScreenOn(true);
        view.setFocusable(false);
        view.setClickable(false);
        view.setContextClickable(false);
        view.setLongClickable(false);

        ScreenAwakeShortcut.updateShortcut(getApplicationContext(), isEnabled);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        final Notification notification = notificationHelper.createNotificationForService();
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        startForeground(NotificationHelper.NOTIFICATION_ID, notification);

        // Adding a view that already has a parent throws, so this check makes repeated starts
        // harmless.
        if (windowManager != null && view.getParent() == null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
            // Without these flags the overlay would take focus and touches away from the apps
            // beneath it.
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            params.gravity = Gravity.TOP | Gravity.CENTER;

            windowManager.addView(view, params);
        }

        // Sticky: every start posts the foreground notification; only the first adds the view.
        return START_STICKY;

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public void onDestroy() {
        // Cleared before the view is removed, so the preference and shortcut show the stopped
        // state.
        isEnabled = false;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREF_ENABLED, isEnabled);
        editor.apply();

        ScreenAwakeShortcut.updateShortcut(getApplicationContext(), isEnabled);

        if (view != null) {
            windowManager.removeViewImmediate(view);
        }
        super.onDestroy();
    }
}
