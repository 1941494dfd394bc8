/*
 * Base for the activity tests: before each test every MediaPlayer the app creates is recorded in
 * order, so lastSound and soundCount can check what was played. The static helpers build a screen,
 * check the Intent it started, wait on work done on real threads, and read a view's text, font
 * family or drawable resource.
 */
package com.galvetix.occupationbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests share: the host's sound set-up and ways to follow the app's screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Filled by the create listener in setUpSound in creation order; JUnit makes a new instance
     * per test, so each test starts with an empty list.
     */
    private final List<MediaPlayer> sounds = new ArrayList<>();

    @Before
    public void setUpSound() {
        // Every source reports a 1000 ms length and no preparation delay, so players can be
        // prepared and started with no real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The listener is static, so it is set again before each test to point at this instance's
        // list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
    }

    /** The raw resource of the sound made last, which must be playing; each earlier one must be released. */
    int lastSound() {
        // Throws IndexOutOfBoundsException if no player has been made yet.
        MediaPlayer player = sounds.get(sounds.size() - 1);
        assertTrue(player.isPlaying());
        for (MediaPlayer earlier : sounds.subList(0, sounds.size() - 1)) {
            // END is the state after release(), so any older player left unreleased fails here.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(earlier).getState());
        }
        // The raw resource the player was created from, such as R.raw.doctor.
        return shadowOf(player).getSourceResId();
    }

    int soundCount() {
        return sounds.size();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The Intent that the activity started, which must open the given screen. */
    static Intent started(Activity activity, Class<?> screen) {
        // Consumes the Intent, so a second call gets the next one; if nothing was started, intent
        // is null and the next line throws NullPointerException rather than failing an assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper until the condition holds, for work done on real threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 100 times, 50 ms apart, about five seconds in all, running posted
        // main-thread work each time so results that threads post back are applied.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String font(Activity activity, int id) {
        // The family name is the asset path the typeface was made from, such as font/comicbd.ttf.
        ShadowLegacyTypeface typeface = Shadow.extract(((TextView) activity.findViewById(id)).getTypeface());
        return typeface.getFontDescription().getFamilyName();
    }

    static int image(Activity activity, int id) {
        // The resource id the view's drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
