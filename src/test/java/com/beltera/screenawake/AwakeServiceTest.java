/*
 * Checks, under Robolectric, what AwakeService does over its life and what NotificationHelper
 * posts. One test takes the service through create, start, a repeated start and destroy. After
 * each step it reads the effects back from the shadowed system services: the static enabled flag,
 * the saved preference, the foreground notification and its channel, the keep-screen-on overlay
 * view and the label of a pinned shortcut. The other test posts and removes the helper's
 * notification directly.
 */
package com.beltera.screenawake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.WindowManager;

import com.beltera.screenawake.helper.NotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AwakeServiceTest {

    /**
     * The Robolectric application that the system services and shared preferences in both tests
     * belong to.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void serviceKeepsScreenAwakeWhileItRuns() {
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Pins a shortcut before the service starts so there is a label to watch. It begins as the
        // enable text, then reads disable while the service runs and enable again after destroy.
        shortcuts.requestPinShortcut(new ShortcutInfo.Builder(app, "screenawake_toggle_1")
                .setShortLabel(app.getString(R.string.enable)).setIntent(new Intent(Intent.ACTION_VIEW)).build(), null);
        // The shadow lists the views added to the window manager, so the overlay view can be
        // counted and inspected.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));

        // Runs create and then a first start with no flags and start id 1, as the system would
        // deliver it.
        ServiceController<AwakeService> controller = Robolectric.buildService(AwakeService.class).create().startCommand(0, 1);
        AwakeService service = controller.get();
        assertTrue(AwakeService.isEnabled());
        // The default passed here is false, so the assert only holds if the service really wrote
        // true under PREF_ENABLED.
        assertTrue(app.getSharedPreferences(AwakeService.PREF_NAME, Context.MODE_PRIVATE).getBoolean(AwakeService.PREF_ENABLED, false));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(NotificationHelper.CHANNEL_ID, notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(NotificationHelper.CHANNEL_ID));
        assertEquals(app.getString(R.string.notification_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.notification_message), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tests the ongoing bit in the flags mask rather than comparing the whole flags value,
        // which may hold other bits.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        List<View> views = windowManager.getViews();
        // Exactly one view is expected: the overlay that carries keep-screen-on and the
        // application-overlay window type checked next.
        assertEquals(1, views.size());
        assertTrue(views.get(0).getKeepScreenOn());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) views.get(0).getLayoutParams()).type);
        // While the service runs, the pinned shortcut's label offers the opposite action, disable.
        assertEquals(app.getString(R.string.disable), shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());

        // A second start request, e.g. two quick taps, keeps the one overlay view.
        controller.startCommand(0, 2);
        // Start id 2 arrives while the service is already running; the view count must stay at 1,
        // not grow to 2.
        assertEquals(1, windowManager.getViews().size());

        controller.destroy();
        assertFalse(AwakeService.isEnabled());
        // The default here is true, so the assert proves the service wrote false on destroy rather
        // than leaving the key unset.
        assertFalse(app.getSharedPreferences(AwakeService.PREF_NAME, Context.MODE_PRIVATE).getBoolean(AwakeService.PREF_ENABLED, true));
        // Destroy must take the overlay view out of the window manager, or the screen would stay
        // awake.
        assertTrue(windowManager.getViews().isEmpty());
        assertEquals(app.getString(R.string.enable), shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
    }

    @Test
    public void notificationIsPostedAndRemoved() {
        // The helper is built on the application context and used directly, without a running
        // service.
        NotificationHelper helper = new NotificationHelper(app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        helper.createNotification();
        Notification notification = shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID);
        assertEquals(app.getString(R.string.notification_title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.notification_message), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The notification is expected at high priority, which the foreground check above does not
        // cover.
        assertEquals(Notification.PRIORITY_HIGH, notification.priority);

        helper.removeNotification();
        // After removal, the shadow no longer holds a notification under NOTIFICATION_ID.
        assertNull(shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID));
    }
}
