/*
 * Tests ScreenAwakeTileService. The tile shows on only when AwakeService runs and the overlay
 * permission is granted. A tap toggles the service and updates the tile at once, and
 * MainActivity's switch follows. Without permission, a tap opens the system permission page. Each
 * check compares the tile's state, label, subtitle and content description against string
 * resources.
 */
package com.beltera.screenawake.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.service.quicksettings.Tile;

import com.beltera.screenawake.AwakeService;
import com.beltera.screenawake.MainActivity;
import com.beltera.screenawake.R;
import com.bitvale.switcher.SwitcherX;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ScreenAwakeTileServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh tile service and tile.
     */
    private final ScreenAwakeTileService tileService = Robolectric.buildService(ScreenAwakeTileService.class).create().get();
    /**
     * The tile is kept once; later asserts read the same object that the service updates.
     */
    private final Tile tile = tileService.getQsTile();
    private ServiceController<AwakeService> service;

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void tileShowsServiceStateOnlyWithPermission() {
        // The service runs but permission is not yet granted, so the tile must still read off.
        service = Robolectric.buildService(AwakeService.class).create().startCommand(0, 1);
        tileService.onStartListening();
        assertTile(Tile.STATE_INACTIVE, R.string.status_off, R.string.enable);

        ShadowSettings.setCanDrawOverlays(true);
        // onStartListening re-reads the state, so the permission granted just before now shows as
        // on.
        tileService.onStartListening();
        assertTile(Tile.STATE_ACTIVE, R.string.status_on, R.string.disable);

        service.destroy();
        // Cleared so the @After method does not destroy the service a second time.
        service = null;
        tileService.onStartListening();
        assertTile(Tile.STATE_INACTIVE, R.string.status_off, R.string.enable);
    }

    @Test
    public void tapTogglesServiceAndMainScreenFollows() {
        ShadowSettings.setCanDrawOverlays(true);
        SwitcherX switcher = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.switcher);

        // The tile changes inside onClick itself, before any looper work runs.
        tileService.onClick();
        assertEquals(AwakeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTile(Tile.STATE_ACTIVE, R.string.status_on, R.string.disable);
        // Queued main-thread work runs here, so the open MainActivity's switch has had a chance to
        // update before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(switcher.isActivated());

        service = Robolectric.buildService(AwakeService.class).create().startCommand(0, 1);
        tileService.onClick();
        assertEquals(AwakeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTile(Tile.STATE_INACTIVE, R.string.status_off, R.string.enable);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(switcher.isActivated());
    }

    @Test
    public void tapWithoutPermissionOpensPermissionPage() {
        // Permission is never granted in this test.
        tileService.onStartListening();
        tileService.onClick();

        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedService());
        // The refused tap leaves the tile in its off state.
        assertTile(Tile.STATE_INACTIVE, R.string.status_off, R.string.enable);
    }

    /**
     * The label is always the app name; only the state, subtitle and description change with the
     * service.
     */
    private void assertTile(int state, int subtitle, int description) {
        assertEquals(state, tile.getState());
        assertEquals(app.getString(R.string.app_name), tile.getLabel().toString());
        assertEquals(app.getString(subtitle), tile.getSubtitle().toString());
        assertEquals(app.getString(description), tile.getContentDescription().toString());
    }
}
