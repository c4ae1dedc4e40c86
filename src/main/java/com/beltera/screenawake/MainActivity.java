/*
 * Shows a switch that starts or stops the keep-awake service and keeps the switch in step with it.
 * A static isActive flag holds the state the switch should show. It is set from
 * AwakeService.isEnabled() on creation and on regaining focus, and also by the switch's click
 * handler, the overlay-permission result, and enable or disable broadcasts received while resumed.
 * Each of these paths ends with checkServiceStatus(), which copies the flag to the switch.
 * Enabling needs the overlay permission; without it a snackbar offers the settings page, and the
 * result callback tries the start again.
 */
package com.beltera.screenawake;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bitvale.switcher.SwitcherX;
import com.beltera.screenawake.helper.NotificationHelper;
import com.beltera.screenawake.helper.PermissionHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class MainActivity extends AppCompatActivity {
    public static final String ACTION_ENABLE_VIEW = "com.beltera.screenawake.ENABLE_VIEW";
    public static final String ACTION_DISABLE_VIEW = "com.beltera.screenawake.DISABLE_VIEW";
    /**
     * Static, so it outlives a single activity instance within the process.
     */
    private static boolean isActive;
    private NotificationHelper notificationHelper;
    private SwitcherX switchButton;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity is started. When the user returns from the settings page, the permission
     * is checked again and the service starts only if it passes.
     */
    final ActivityResultLauncher<Intent> actionManageOverlayActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (PermissionHelper.checkPermission(notificationHelper.getContext())) {
                    isActive = true;
                    startService();
                } else {
                    isActive = false;
                }
                checkServiceStatus();
            });

    /**
     * Registered only between onResume and onPause, so broadcasts sent while paused do not reach
     * it; onWindowFocusChanged resyncs from the service flag instead.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_ENABLE_VIEW.equals(intent.getAction())) {
                isActive = true;
            } else if (ACTION_DISABLE_VIEW.equals(intent.getAction())) {
                isActive = false;
            }
            checkServiceStatus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        isActive = AwakeService.isEnabled();

        notificationHelper = new NotificationHelper(this);

        FloatingActionButton close = findViewById(R.id.fab);
        close.setOnClickListener((v) -> finish());

        switchButton = findViewById(R.id.switcher);
        switchButton.setOnClickListener((v) -> {
            // Decides by the service's own flag rather than isActive, so the tap toggles the
            // actual service state even if the switch was out of date.
            if (!AwakeService.isEnabled()) {
                // Let's try to enable the view.
                if (PermissionHelper.checkPermission(notificationHelper.getContext())) {
                    isActive = true;
                    startService();
                } else {
                    isActive = false;
                    Snackbar.make(v.getRootView(),
                            R.string.enable_text,
                            Snackbar.LENGTH_LONG)
                            .setAction(R.string.enable, view -> {
                                // The package: URI opens the overlay permission screen for this
                                // app specifically.
                                Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                                actionManageOverlayActivityResultLauncher.launch(i);
                            }).show();
                }
            } else {
                isActive = false;
                // Stopping the service runs AwakeService.onDestroy, which clears its flag and
                // saved preference.
                notificationHelper.stopService();
            }
            checkServiceStatus();
        });

        checkServiceStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_ENABLE_VIEW);
        intentFilter.addAction(ACTION_DISABLE_VIEW);

        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(receiver);

        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Picks up changes to the service state made while the activity lacked focus.
            isActive = AwakeService.isEnabled();
            checkServiceStatus();
        }
    }

    private void startService() {
        notificationHelper.startService();
    }

    private void checkServiceStatus() {
        // The only place the switch is updated; every state change funnels through here.
        switchButton.setChecked(isActive, true);
    }

}
