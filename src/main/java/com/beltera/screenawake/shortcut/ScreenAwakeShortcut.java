/*
 * An activity with no screen that does one of two things, chosen by the intent action, and then
 * closes. When the launcher asks to create a shortcut, it returns a shortcut whose label and icon
 * match the current AwakeService state. When that shortcut is tapped, it flips the service through
 * NotificationHelper if permission is granted, or otherwise opens the permission screen. After a
 * toggle, updateShortcut rebuilds the shortcut under the same ID so its label offers the opposite
 * action.
 */
package com.beltera.screenawake.shortcut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.beltera.screenawake.AwakeService;
import com.beltera.screenawake.R;
import com.beltera.screenawake.helper.NotificationHelper;
import com.beltera.screenawake.helper.PermissionHelper;

import java.util.Collections;

public class ScreenAwakeShortcut extends Activity{

    /**
     * This is the action the launcher sends when the user adds a shortcut from its list; here it
     * is answered with a result instead of a screen.
     */
    private static final String ACTION_CREATE_SHORTCUT = "android.intent.action.CREATE_SHORTCUT";
    /**
     * The shortcut's own intent carries this action, so tapping the shortcut starts this activity
     * again in the toggle branch.
     */
    private static final String ACTION_TOGGLE = "com.example.screenawake.TOGGLE";
    /**
     * onCreate and updateShortcut share this ID, so an update changes the shortcut already pinned
     * and does not add a second one.
     */
    private static final String SHORTCUT_ID = "screenawake_toggle_1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String action = getIntent().getAction();

        if (ACTION_CREATE_SHORTCUT.equals(action)) {
            // The state is read first so the shortcut shows the action a tap will take: active
            // gives the disable label and round icon, inactive gives the enable label and black
            // icon.
            boolean isActive = AwakeService.isEnabled();
            Log.d("ScreenAwake", "Active: " + isActive);

            Intent shortcutIntent = new Intent(this, ScreenAwakeShortcut.class);
            shortcutIntent.setAction(ACTION_TOGGLE);

            ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(this, SHORTCUT_ID)
                    .setShortLabel(getString(isActive ? R.string.disable : R.string.enable))
                    .setLongLabel(getString(isActive ? R.string.disable : R.string.enable))
                    .setIntent(shortcutIntent)
                    .setIcon(IconCompat.createWithResource(this, isActive ? R.mipmap.ic_launcher_round : R.mipmap.ic_launcher_round_black))
                    .setActivity(shortcutIntent.getComponent())
                    .build();

            // The launcher reads this result after finish() and pins the shortcut it describes.
            Intent resultIntent = ShortcutManagerCompat.createShortcutResultIntent(this, shortcutInfo);
            setResult(RESULT_OK, resultIntent);
        } else if (ACTION_TOGGLE.equals(action)) {
            boolean isActive;
            // Without permission, nothing is toggled and the shortcut is left unchanged.
            if (PermissionHelper.checkPermission(this)) {
                NotificationHelper notificationHelper = new NotificationHelper(this);
                if (AwakeService.isEnabled()) {
                    isActive = false;
                    notificationHelper.stopService();
                } else {
                    isActive = true;
                    notificationHelper.startService();
                }
                // This passes the new state, not the one read just above, so the label now offers
                // the reverse action.
                updateShortcut(this, isActive);
            }  else {
                PermissionHelper.moveToPermission(this);
            }
        }

        // This runs for every action, including unknown ones, so the activity never stays open.
        finish();
    }

    /**
     * updateShortcuts only changes shortcuts already published under SHORTCUT_ID; the fields match
     * those built in onCreate so that the pinned shortcut keeps its intent.
     */
    public static void updateShortcut(Context context, boolean isActive) {
        Intent shortcutIntent = new Intent(context, ScreenAwakeShortcut.class);
        shortcutIntent.setAction(ACTION_TOGGLE);

        ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, SHORTCUT_ID)
                .setShortLabel(context.getString(isActive ? R.string.disable : R.string.enable))
                .setLongLabel(context.getString(isActive ? R.string.disable : R.string.enable))
                .setIntent(shortcutIntent)
                .setIcon(IconCompat.createWithResource(context, isActive ? R.mipmap.ic_launcher_round : R.mipmap.ic_launcher_round_black))
                .setActivity(shortcutIntent.getComponent())
                .build();

        ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(shortcutInfo));
    }

}
