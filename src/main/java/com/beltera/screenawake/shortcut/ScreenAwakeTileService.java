/*
 * A Quick Settings tile that shows and toggles AwakeService. onStartListening redraws the tile
 * from the permission and service state each time the tile starts listening. onClick starts or
 * stops the service through NotificationHelper, sets the tile to the new state at once, and
 * broadcasts a MainActivity action so the view can follow. On Android Q and later the label stays
 * the app name and a subtitle shows on or off; on older versions the label names the action
 * instead. If permission is missing, the tile shows inactive and a tap opens the permission
 * screen.
 */
package com.beltera.screenawake.shortcut;

import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.beltera.screenawake.AwakeService;
import com.beltera.screenawake.MainActivity;
import com.beltera.screenawake.R;
import com.beltera.screenawake.helper.NotificationHelper;
import com.beltera.screenawake.helper.PermissionHelper;

public class ScreenAwakeTileService extends TileService {

    @Override
    public void onTileAdded() {
        // No setup happens here; the tile's contents are set in onStartListening.
        super.onTileAdded();
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        // Missing permission is drawn the same as off, so the tile shows active only when
        // permission is granted and the service is enabled.
        if (PermissionHelper.checkPermission(this)) {
            if (AwakeService.isEnabled()) {
                getQsTile().setState(Tile.STATE_ACTIVE);
                // Tile.setSubtitle exists only from API 29, so older versions put the action in
                // the label instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getQsTile().setLabel(getString(R.string.app_name));
                    getQsTile().setSubtitle(getString(R.string.status_on));
                } else {
                    getQsTile().setLabel(getString(R.string.disable));
                }
                // The content description names the action a tap will take, on every version.
                getQsTile().setContentDescription(getString(R.string.disable));
            } else {
                getQsTile().setState(Tile.STATE_INACTIVE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getQsTile().setLabel(getString(R.string.app_name));
                    getQsTile().setSubtitle(getString(R.string.status_off));
                } else {
                    getQsTile().setLabel(getString(R.string.enable));
                }
                getQsTile().setContentDescription(getString(R.string.enable));
            }
        } else {
            getQsTile().setState(Tile.STATE_INACTIVE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getQsTile().setLabel(getString(R.string.app_name));
                getQsTile().setSubtitle(getString(R.string.status_off));
            } else {
                getQsTile().setLabel(getString(R.string.enable));
            }
            getQsTile().setContentDescription(getString(R.string.enable));
        }
        // Changes made through getQsTile() only appear once updateTile() is called.
        getQsTile().updateTile();
    }

    @Override
    public void onClick() {
        super.onClick();
        if (PermissionHelper.checkPermission(this)) {
            NotificationHelper notificationHelper = new NotificationHelper(this);
            // The new tile state comes from the state before the click, not from reading isEnabled
            // again after stop or start.
            if (AwakeService.isEnabled()) {
                notificationHelper.stopService();
                getQsTile().setState(Tile.STATE_INACTIVE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getQsTile().setLabel(getString(R.string.app_name));
                    getQsTile().setSubtitle(getString(R.string.status_off));
                } else {
                    getQsTile().setLabel(getString(R.string.enable));
                }
                getQsTile().setContentDescription(getString(R.string.enable));
                getQsTile().updateTile();
                // The broadcast is sent only after the tile is updated, and it carries the new
                // state: false here, true in the other branch.
                sendToggleBroadcast(false);
            } else {
                notificationHelper.startService();
                getQsTile().setState(Tile.STATE_ACTIVE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getQsTile().setLabel(getString(R.string.app_name));
                    getQsTile().setSubtitle(getString(R.string.status_on));
                } else {
                    getQsTile().setLabel(getString(R.string.disable));
                }
                getQsTile().setContentDescription(getString(R.string.disable));
                getQsTile().updateTile();
                sendToggleBroadcast(true);
            }
        } else {
            // The application context is passed here rather than the service.
            PermissionHelper.moveToPermission(getApplicationContext());
        }
    }

    /**
     * The intent has only an action, so any receiver registered for ACTION_ENABLE_VIEW or
     * ACTION_DISABLE_VIEW gets it.
     */
    public void sendToggleBroadcast(boolean isActive) {
        Intent toggleIntent = new Intent();
        if (isActive) {
            toggleIntent.setAction(MainActivity.ACTION_ENABLE_VIEW);
        } else {
            toggleIntent.setAction(MainActivity.ACTION_DISABLE_VIEW);
        }
        sendBroadcast(toggleIntent);
    }

}
