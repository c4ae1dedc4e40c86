/*
 * Drives MainActivity's switch, close button and overlay-permission flow under Robolectric.
 * Without permission, a click shows a Snackbar whose action opens the system permission page for a
 * result. When that result comes back, the activity starts the service only if the permission is
 * now granted, whatever the result code. Start and stop requests are read from the shadow
 * application's queues. A test that builds a real AwakeService keeps it in a field so the @After
 * method can destroy it.
 */
package com.beltera.screenawake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;


import com.bitvale.switcher.SwitcherX;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by tests that build a running AwakeService; stays null otherwise.
     */
    private ServiceController<AwakeService> service;

    @After
    public void stopService() {
        // Null when the test built no service, so there is nothing to destroy.
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void opensWithSwitchOffAndCloseButtonFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The switch holds its on state as the view's activated state, so a fresh screen with no
        // service shows it off.
        assertFalse(activity.<SwitcherX>findViewById(R.id.switcher).isActivated());
        activity.findViewById(R.id.fab).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchStartsAndStopsServiceWithPermission() {
        // Grants the overlay permission in the shadowed settings before the activity is created,
        // so the click skips the Snackbar.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwitcherX switcher = activity.findViewById(R.id.switcher);

        switcher.performClick();
        // getNextStartedService removes the intent from the queue, so the later null checks in
        // this class see only new requests.
        assertEquals(AwakeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(switcher.isActivated());

        // Builds a running service so that the next click finds it on and sends a stop request
        // instead of a start.
        service = Robolectric.buildService(AwakeService.class).create().startCommand(0, 1);
        switcher.performClick();
        assertEquals(AwakeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(switcher.isActivated());
    }

    @Test
    public void permissionGrantedOnItsPageStartsService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult request = openPermissionPage(activity);

        ShadowSettings.setCanDrawOverlays(true);
        // The result is RESULT_CANCELED even though permission was granted. The service still
        // starts, which shows the activity checks the permission itself, not the result code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(AwakeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.<SwitcherX>findViewById(R.id.switcher).isActivated());
    }

    @Test
    public void permissionRefusedOnItsPageLeavesSwitchOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult request = openPermissionPage(activity);

        // The permission is still missing, so the same cancelled result must start nothing and
        // leave the switch off.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(activity.<SwitcherX>findViewById(R.id.switcher).isActivated());
    }

    /** Clicks the switch without permission, checks the Snackbar and follows its action. */
    private ShadowActivity.IntentForResult openPermissionPage(MainActivity activity) {
        activity.findViewById(R.id.switcher).performClick();
        // Runs pending main-looper work so the Snackbar's views exist in the decor view before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The Snackbar's text and action views are found by the Material library's ids, searched
        // from the window root.
        TextView text = root.findViewById(com.google.android.material.R.id.snackbar_text);
        TextView action = root.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(activity.getString(R.string.enable_text), text.getText().toString());
        assertEquals(activity.getString(R.string.enable), action.getText().toString());
        // The click without permission must not have requested a service start.
        assertNull(shadowOf(app).getNextStartedService());

        action.performClick();
        // The page must be opened for a result; a plain start would give the activity no callback
        // when the user returns.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), request.intent.getDataString());
        // A new task would return RESULT_CANCELED at once, before the user grants anything.
        assertEquals(0, request.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Handed to the caller, which replies through receiveResult with this request's intent.
        return request;
    }
}
