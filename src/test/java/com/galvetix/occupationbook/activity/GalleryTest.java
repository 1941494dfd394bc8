/*
 * Robolectric tests of the launcher hand-off and the occupation gallery. They check that one index
 * picks the title, image and sound across OccupationData's parallel arrays, that arrows and swipes
 * move that index, and that the sound and detail buttons act on the current page. They also check
 * that every page and font asset exists and that the ad banner follows its screen's lifecycle.
 * assertShows is the shared check and swipe the shared gesture.
 */
package com.galvetix.occupationbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.galvetix.occupationbook.R;
import com.galvetix.occupationbook.data.OccupationData;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class GalleryTest extends AppTest {

    /**
     * The same index must line up in every OccupationData array, and lastSound also requires that
     * each earlier player was released.
     */
    private void assertShows(OccupationActivity gallery, int index) {
        assertEquals(OccupationData.titles[index], text(gallery, R.id.tv_item_title));
        assertEquals("font/comicbd.ttf", font(gallery, R.id.tv_item_title));
        // The cast unboxes the Integer array entry so it is compared as an int id.
        assertEquals((int) OccupationData.imageResIds[index], image(gallery, R.id.iv_item));
        assertEquals((int) OccupationData.rawResIds[index], lastSound());
    }

    /**
     * Down, a midpoint move and up at 0, 10 and 20 ms, all at y 50, so only the horizontal
     * distance fromX − toX differs between swipes.
     */
    private static void swipe(View view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void launcherShowsSplashThenOpensGalleryAndLeavesBackStack() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Confirms the manifest's launcher is the splash screen before its timing is checked.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        // At 1 s of the 2500 ms delay nothing has started; by 3 s the gallery has, and the splash
        // is finishing, so Back does not return to it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        started(splash, OccupationActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void arrowsMoveThroughAllAndHideAtEitherEnd() {
        OccupationActivity gallery = start(OccupationActivity.class);
        View back = gallery.findViewById(R.id.iv_back);
        View next = gallery.findViewById(R.id.iv_next);
        assertShows(gallery, 0);
        assertEquals(View.INVISIBLE, back.getVisibility());
        // Nineteen clicks from index 0 reach index 19, the last of the 20 entries.
        for (int i = 1; i < OccupationData.titles.length; i++) {
            next.performClick();
        }
        assertShows(gallery, 19);
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertShows(gallery, 18);
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void swipesOfMoreThan80PixelsMoveAndShorterOnesDoNothing() {
        OccupationActivity gallery = start(OccupationActivity.class);
        View image = gallery.findViewById(R.id.iv_item);
        // A swipe of 80 pixels left keeps the first page, Engineer; 90 pixels left moves on to
        // Doctor, and 90 pixels right goes back to index 0, so the threshold is strictly more than
        // 80.
        swipe(image, 200, 120);
        assertEquals("Engineer", text(gallery, R.id.tv_item_title));
        swipe(image, 200, 110);
        assertEquals("Doctor", text(gallery, R.id.tv_item_title));
        swipe(image, 110, 200);
        assertShows(gallery, 0);
    }

    @Test
    public void soundButtonPlaysCurrentSoundAgain() {
        OccupationActivity gallery = start(OccupationActivity.class);
        gallery.findViewById(R.id.iv_next).performClick();
        // A rise of exactly one shows the button makes a new player; lastSound then checks that
        // the old one was released.
        int before = soundCount();
        gallery.findViewById(R.id.btn_sound).performClick();
        assertEquals(before + 1, soundCount());
        assertEquals(R.raw.doctor, lastSound());
    }

    @Test
    public void detailOpensCurrentPageAndCloseReturns() {
        OccupationActivity gallery = start(OccupationActivity.class);
        gallery.findViewById(R.id.iv_next).performClick();
        gallery.findViewById(R.id.btn_detail).performClick();
        // Unlike the bar buttons, the detail button leaves the gallery open underneath.
        Intent intent = started(gallery, ItemDetailActivity.class);
        assertFalse(gallery.isFinishing());
        // Building the detail screen from the captured Intent shows the Intent alone selects the
        // page for index 1.
        Activity detail = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        WebView page = detail.findViewById(R.id.wv_item_info);
        assertEquals("file:///android_asset/doctor.html", shadowOf(page).getLastLoadedUrl());
        detail.findViewById(R.id.btn_close).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void everyPageAndFontIsInTheAssets() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String url : OccupationData.pageUrls) {
            // The URL prefix is stripped to get the path AssetManager opens; a missing file throws
            // and fails the test.
            assets.open(url.substring("file:///android_asset/".length())).close();
        }
        assets.open("font/comicbd.ttf").close();
        assets.open("font/Amerika Sans.ttf").close();
    }

    @Test
    public void adBannerLoadsAndFollowsTheScreen() {
        // Both screens that hold a banner are taken through pause, resume and teardown, and the
        // AdView's recorded state shows each step reached it.
        for (Class<? extends Activity> screen : List.of(OccupationActivity.class, SlideShowActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            AdView ad = controller.get().findViewById(R.id.ad_view);
            assertNotNull(ad.getAdRequest());
            controller.pause();
            assertTrue(ad.isPaused());
            controller.resume();
            assertFalse(ad.isPaused());
            // Destroying the activity must reach the banner's destroy.
            controller.pause().stop().destroy();
            assertTrue(ad.isDestroyed());
        }
    }
}
