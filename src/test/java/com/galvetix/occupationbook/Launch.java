/*
 * Walks the app's screens from the launcher under Robolectric: start builds each activity from the
 * Intent the previous one started, prints its class and title, and has screenshot save a PNG of
 * its window. The walk ends when a screen starts nothing within three simulated seconds. Every
 * sound clip is given a length of 1000 ms so the app's MediaPlayer calls work without real audio.
 */
package com.galvetix.occupationbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start under Robolectric, its host here: {@code mvn -q test -Dtest=Launch}. Opens the
 * launcher screen, lets its delay pass and follows each screen started, printing its name and
 * title and saving a screenshot under target/. The normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // The host's part: Robolectric knows no sound clip until it is told one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher Intent; null here would end the loop before any screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 1; intent != null; screen++) {
            // The class named in the Intent is loaded by name so any screen can be built, and
            // setup takes it through create, start and resume and makes it visible.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Runs work already posted to the main thread so the screen is laid out before its
            // title is read and it is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            // Screens without tv_item_title give null and print only their class name.
            TextView title = activity.findViewById(R.id.tv_item_title);
            System.out.println(activity.getClass().getSimpleName()
                    + (title != null ? ": " + title.getText() : ""));
            System.out.println("  screenshot: " + screenshot(activity, screen));
            // Advancing the clock three seconds lets delayed posts run, such as the splash's 2500
            // ms hand-off, before asking what was started.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // Null when nothing was started, which ends the walk.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static String screenshot(Activity activity, int screen) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The view must be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Gives names such as target/screen-1-SplashScreenActivity.png; the target folder must
        // already exist or FileOutputStream throws.
        File file = new File("target", "screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality 100 has no effect on lossless PNG output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
