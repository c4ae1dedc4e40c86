/*
 * Registers the notification channel, builds the notifications for the keep-awake service, and
 * starts and stops that service. Each construction registers the channel and refreshes a static
 * NotificationManagerCompat shared by all instances. createNotificationForService supplies the
 * notification AwakeService passes to startForeground, while createNotification and
 * removeNotification post and cancel a notification under the same id.
 */
package com.beltera.screenawake.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.beltera.screenawake.AwakeService;
import com.beltera.screenawake.MainActivity;
import com.beltera.screenawake.R;

public class NotificationHelper {
    // Vars
    public static final String CHANNEL_ID = "GENERAL";
    /**
     * Used by both the foreground notification and createNotification, so a post from
     * createNotification replaces whatever is shown under this id.
     */
    public static final int NOTIFICATION_ID = 1000;
    private final Context context;
    /**
     * Static and reassigned by every constructor, so it holds the manager for the most recently
     * constructed helper's context.
     */
    private static NotificationManagerCompat notificationManager;

    /**
     * Constructor
     *
     * @param context
     */
    public NotificationHelper(Context context) {
        this.context = context;

        // Must run before any post or cancel, because notificationManager is assigned here.
        init();
    }

    public Context getContext() {
        return context;
    }

    public void createNotification() {
        Log.d(this.getClass().getName(), "CREATING NOTIFICATION");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.notification_message))
                .setAutoCancel(false)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public Notification createNotificationForService() {
        Intent notificationIntent = new Intent(context, MainActivity.class);

        // Request code 0 and an intent with no extras, so every call gets an equivalent pending
        // intent; tapping it opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_foreground)
                .setContentTitle(context.getText(R.string.notification_title))
                .setContentText(context.getText(R.string.notification_message))
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();
    }

    public void removeNotification() {
        Log.d(this.getClass().getName(), "DELETING NOTIFICATION");
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public void startService() {
        Intent serviceIntent = new Intent(context, AwakeService.class);
        // The started service must call startForeground soon after, which AwakeService does in
        // onStartCommand.
        ContextCompat.startForegroundService(context, serviceIntent);
    }

    public void stopService() {
        Intent serviceIntent = new Intent(context, AwakeService.class);
        // Stopping runs AwakeService.onDestroy, which clears the enabled flag and detaches the
        // overlay.
        context.stopService(serviceIntent);
    }

    private void init() {
        Log.d(this.getClass().getName(), "INITIALIZE");
        createNotificationChannel();
        notificationManager = NotificationManagerCompat.from(context);
    }

    private void createNotificationChannel() {
        CharSequence name = context.getString(R.string.channel_name);
        String description = context.getString(R.string.channel_description);

        // Re-creating a channel with an existing id only updates its name and description, so
        // repeated construction does not change its importance.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_NONE);
        channel.setDescription(description);
        channel.setBypassDnd(true);
        channel.enableVibration(false);
        channel.enableLights(false);

        // Register the channel with the system.
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // getSystemService can return null; channel registration is then skipped.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }
}
