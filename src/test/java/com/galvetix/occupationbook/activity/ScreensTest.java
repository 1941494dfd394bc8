/*
 * Robolectric tests of the remaining screens: the score screen's text, font and tier picture at
 * each tier's edges, the slide show's timed advance, wrap-around and stop after teardown, the
 * contact screen's Intents and its refusal when offline, and the bar buttons that move between
 * screens with a fade and finish the screen left. Each test builds its screens fresh, mostly
 * through AppTest's helpers.
 */
package com.galvetix.occupationbook.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.galvetix.occupationbook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

    @Test
    public void scoreShowsCountInAssetsFontWithItsTierPicture() {
        // Count and expected picture at the tier edges: 2 gives bad, 3 to 5 result_good, 6 to 9
        // result_clever and 10 result_exellent; counts 0, 1, 4, 7 and 8 are not tried.
        int[][] tiers = {{2, R.drawable.bad}, {3, R.drawable.result_good}, {5, R.drawable.result_good},
                {6, R.drawable.result_clever}, {9, R.drawable.result_clever}, {10, R.drawable.result_exellent}};
        for (int[] tier : tiers) {
            // The score reaches this screen only through the Count extra, the key the quiz test
            // reads from QuizActivity's Intent.
            Activity score = Robolectric.buildActivity(AnswerActivity.class,
                    new Intent().putExtra("Count", tier[0])).setup().get();
            assertEquals(tier[0] + " / 10", text(score, R.id.tv_total_score));
            assertEquals("font/comicbd.ttf", font(score, R.id.tv_total_score));
            assertEquals(tier[1], image(score, R.id.iv_answer));
        }
    }

    @Test
    public void slideShowMovesOnEveryThreeSecondsAndStartsAgainAfterLast() throws Exception {
        // Wall-clock time, because the slide show advances from a real thread and waitFor polls in
        // real time.
        long begun = System.currentTimeMillis();
        ActivityController<SlideShowActivity> controller = Robolectric.buildActivity(SlideShowActivity.class).setup();
        SlideShowActivity show = controller.get();
        ViewFlipper flipper = show.findViewById(R.id.view_flipper);
        assertEquals(20, flipper.getChildCount());
        assertEquals("Engineer", text(show, R.id.tv_item_title));
        // Within about five seconds the title must change to the second occupation, and not sooner
        // than 2500 ms.
        waitFor(() -> text(show, R.id.tv_item_title).equals("Doctor"));
        assertTrue(System.currentTimeMillis() - begun >= 2500);
        assertEquals(1, flipper.getDisplayedChild());
        // Each change slides the flipper in with a TranslateAnimation and gives the title one
        // animation.
        assertTrue(flipper.getInAnimation() instanceof TranslateAnimation);
        assertEquals(1, shadowOf((View) show.findViewById(R.id.tv_item_title)).getAnimations().size());
        // Setting the package-visible index to 19, the last of 20, makes the next tick wrap to 0,
        // Engineer.
        show.slideIndex = 19;
        waitFor(() -> text(show, R.id.tv_item_title).equals("Engineer"));
        controller.pause().stop().destroy();
        // After teardown the index must hold through 3.5 s, longer than one advance takes, so the
        // timer has stopped.
        int shown = show.slideIndex;
        Thread.sleep(3500);
        assertEquals(shown, show.slideIndex);
    }

    @Test
    public void contactMailsDialsAndOpensLinksOnlyWhenOnline() {
        ContactDetailActivity contact = start(ContactDetailActivity.class);
        ShadowActivity shadow = shadowOf(contact);
        contact.findViewById(R.id.tv_mail_contact).performClick();
        // Mail goes through a chooser that wraps an ACTION_SEND Intent carrying the address,
        // subject and the message/rfc822 type.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"contact@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("For Occupation Book", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Both phone buttons open the dialler on the number in the matching string resource rather
        // than placing the call.
        contact.findViewById(R.id.iv_call_contact).performClick();
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse(contact.getString(R.string.contact_no_india_call)), dial.getData());
        contact.findViewById(R.id.tv_call_out).performClick();
        assertEquals(Uri.parse(contact.getString(R.string.contact_no_out_call)), shadow.getNextStartedActivity().getData());
        // This button shows a dialog instead of starting an activity.
        contact.findViewById(R.id.iv_skype_contact).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        contact.findViewById(R.id.iv_fb_contact).performClick();
        Intent link = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.facebook.com/exampledeveloper", link.getDataString());
        // With no active network the app sees no connection, so iv_twitter_contact starts nothing
        // and shows a toast; the iv_fb_contact link above ran while still online.
        ConnectivityManager network = (ConnectivityManager) contact.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        contact.findViewById(R.id.iv_twitter_contact).performClick();
        assertNull(shadow.getNextStartedActivity());
        assertEquals("We can't work without Internet connection :(", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void barButtonsOpenOtherScreensWithFadeAndCloseThisOne() {
        // Each row is screen, button id and expected destination; in these rows no screen's bar
        // opens the screen it sits on.
        Object[][] bars = {
            {OccupationActivity.class, R.id.btn_slide_show, SlideShowActivity.class},
            {OccupationActivity.class, R.id.btn_quiz, QuizActivity.class},
            {OccupationActivity.class, R.id.btn_contact, ContactDetailActivity.class},
            {SlideShowActivity.class, R.id.btn_gallery, OccupationActivity.class},
            {SlideShowActivity.class, R.id.btn_quiz, QuizActivity.class},
            {SlideShowActivity.class, R.id.btn_contact, ContactDetailActivity.class},
            {AnswerActivity.class, R.id.btn_slide_show, SlideShowActivity.class},
            {AnswerActivity.class, R.id.btn_gallery, OccupationActivity.class},
            {AnswerActivity.class, R.id.btn_contact, ContactDetailActivity.class},
            {AnswerActivity.class, R.id.btn_quiz, QuizActivity.class},
            {ContactDetailActivity.class, R.id.btn_gallery, OccupationActivity.class},
            {ContactDetailActivity.class, R.id.btn_slide_show, SlideShowActivity.class},
            {ContactDetailActivity.class, R.id.btn_quiz, QuizActivity.class}};
        for (Object[] bar : bars) {
            Activity screen = start(((Class<?>) bar[0]).asSubclass(Activity.class));
            screen.findViewById((Integer) bar[1]).performClick();
            started(screen, (Class<?>) bar[2]);
            // The shadow records the pair last passed to overridePendingTransition.
            assertEquals(R.anim.fadein, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.fadeout, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
            assertTrue(screen.isFinishing());
        }
    }
}
