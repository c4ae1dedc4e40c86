/*
 * Resolves the app's launcher entry through the package manager and starts that activity with the
 * intent a launcher would send. It then saves a PNG of the drawn window. Nothing is asserted, so
 * the test fails only if resolving, starting, drawing or writing the file fails.
 */
package com.beltera.screenawake;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher would: the manifest's MAIN/LAUNCHER activity, resumed, with its
 * drawn window written to target/main-screen.png. Run with: mvn -q test -Dtest=LauncherStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If no MAIN/LAUNCHER activity matches, resolveActivity returns null and the next line
        // throws a NullPointerException.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
        // setup() takes the activity through create, start, resume and making it visible, so the
        // decor view has a measured size before it is drawn.
        Activity activity = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();

        View window = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out window; createBitmap throws if either size is zero.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect. The path is relative to the
            // working directory, and the target folder must already exist.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
