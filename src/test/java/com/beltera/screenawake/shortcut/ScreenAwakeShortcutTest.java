/*
 * Tests ScreenAwakeShortcut in two roles. First, it answers a launcher's ACTION_CREATE_SHORTCUT
 * request with a name, icon and tap intent chosen by whether AwakeService is running. Second, it
 * handles that tap intent by toggling the service, or by opening the overlay permission page when
 * the permission is missing. The activity finishes straight away in both roles. A pinned shortcut
 * shows the label change after each toggle, and any service a test builds is destroyed in @After.
 */
package com.beltera.screenawake.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.provider.Settings;

import com.beltera.screenawake.AwakeService;
import com.beltera.screenawake.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ScreenAwakeShortcutTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<AwakeService> service;

    @After
    public void stopService() {
        // Null when the test built no service, so there is nothing to destroy.
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void createdShortcutOffersTheNextAction() {
        // With no service running, the new shortcut is labelled enable and uses the black round
        // icon.
        createShortcut(R.string.enable, R.mipmap.ic_launcher_round_black);

        // Once a service is running, the same request yields the disable label and the plain round
        // icon.
        service = Robolectric.buildService(AwakeService.class).create().startCommand(0, 1);
        createShortcut(R.string.disable, R.mipmap.ic_launcher_round);
    }

    @Test
    public void tapTogglesServiceWithPermission() {
        ShadowSettings.setCanDrawOverlays(true);
        // The returned intent is what a tap on the shortcut later delivers to the same activity.
        Intent shortcut = createShortcut(R.string.enable, R.mipmap.ic_launcher_round_black);
        // The launcher pins the shortcut it was given.
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // The id and starting label mirror a launcher-pinned shortcut, so the label change after
        // each tap can be read back.
        shortcuts.requestPinShortcut(new ShortcutInfo.Builder(app, "screenawake_toggle_1")
                .setShortLabel(app.getString(R.string.enable)).setIntent(shortcut).build(), null);

        // Only create() is run; the activity must already be finishing after onCreate, with no
        // screen shown.
        assertTrue(Robolectric.buildActivity(ScreenAwakeShortcut.class, shortcut).create().get().isFinishing());
        // Permission is granted and no service runs, so the tap requests a start.
        assertEquals(AwakeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.disable), shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());

        // A running service makes the next tap a stop request; the label then returns to enable.
        service = Robolectric.buildService(AwakeService.class).create().startCommand(0, 1);
        assertTrue(Robolectric.buildActivity(ScreenAwakeShortcut.class, shortcut).create().get().isFinishing());
        assertEquals(AwakeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.enable), shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
    }

    @Test
    public void tapWithoutPermissionOpensPermissionPage() {
        Intent shortcut = createShortcut(R.string.enable, R.mipmap.ic_launcher_round_black);

        // Without permission, the tap still finishes the activity but opens the system page
        // instead of starting the service.
        assertTrue(Robolectric.buildActivity(ScreenAwakeShortcut.class, shortcut).create().get().isFinishing());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page.getAction());
        // The page is scoped to this app through a package URI.
        assertEquals("package:" + app.getPackageName(), page.getDataString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Asks for a shortcut as the launcher does, checks its label and icon, and returns its tap intent. */
    private Intent createShortcut(int label, int icon) {
        // Simulates the launcher's shortcut-creation request, which the activity answers through
        // setResult.
        Activity activity = Robolectric.buildActivity(ScreenAwakeShortcut.class, new Intent(Intent.ACTION_CREATE_SHORTCUT)).create().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(app.getString(label), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent.ShortcutIconResource iconResource = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // Icons are compared by full resource name, since the result holds a ShortcutIconResource
        // rather than an id.
        assertEquals(app.getResources().getResourceName(icon), iconResource.resourceName);
        // Can be null if the result carries no tap intent; callers pass it straight to
        // buildActivity.
        return result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
    }
}
