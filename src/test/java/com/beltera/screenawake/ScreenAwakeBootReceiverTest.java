/*
 * Checks that a boot broadcast restarts AwakeService only when the saved flag says it was on, the
 * overlay permission is granted, and the service is not already running. Each case writes the
 * flag, sends BOOT_COMPLETED and runs the main looper. Only then does it read the shadow's
 * started-service queue.
 */
package com.beltera.screenawake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ScreenAwakeBootReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootRestartsServiceThatWasRunning() {
        ShadowSettings.setCanDrawOverlays(true);
        // The flag is true and permission is granted, so exactly this case expects a start.
        boot(true);
        assertEquals(AwakeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootStartsNothingOtherwise() {
        ShadowSettings.setCanDrawOverlays(true);
        boot(false);
        assertNull(shadowOf(app).getNextStartedService());

        // With a service already running, a boot with the flag true must not ask for a second
        // start.
        ServiceController<AwakeService> service = Robolectric.buildService(AwakeService.class).create().startCommand(0, 1);
        boot(true);
        assertNull(shadowOf(app).getNextStartedService());
        service.destroy();

        // Taking away the permission must block the restart even though the flag is true.
        ShadowSettings.setCanDrawOverlays(false);
        boot(true);
        assertNull(shadowOf(app).getNextStartedService());
    }

    private void boot(boolean wasRunning) {
        // commit writes the flag before the broadcast is sent, so the receiver cannot read a stale
        // value.
        app.getSharedPreferences(AwakeService.PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(AwakeService.PREF_ENABLED, wasRunning).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered on the main looper; running it here lets the receiver act
        // before the assert.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
