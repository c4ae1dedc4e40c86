/*
 * Restarts the keep-awake service on a received broadcast if the saved preference says it was on.
 */
package com.beltera.screenawake;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beltera.screenawake.helper.NotificationHelper;
import com.beltera.screenawake.helper.PermissionHelper;

public class ScreenAwakeBootReceiver extends BroadcastReceiver {

    public ScreenAwakeBootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(AwakeService.PREF_NAME, Context.MODE_PRIVATE);
        boolean isEnabled = sharedPreferences.getBoolean(AwakeService.PREF_ENABLED, false);
        // Starts only when the saved flag is true, no service has marked itself enabled in this
        // process, and the permission check passes.
        if (isEnabled && !AwakeService.isEnabled() && PermissionHelper.checkPermission(context)) {
            startService(context);
        }
    }

    private void startService(Context context) {
        // Creating the notification helper.
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // The started service must then post its foreground notification, which AwakeService does
        // in onStartCommand.
        notificationHelper.startService();
    }
}
