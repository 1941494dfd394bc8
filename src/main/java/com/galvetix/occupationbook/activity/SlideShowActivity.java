/*
 * Home screen that loops through one picture per occupation, shows that occupation's title, and
 * has buttons that open the gallery, quiz and contact screens. onCreate fills the flipper and
 * starts a Timer. SlideTimerTask moves slideIndex on the timer thread and posts
 * SlideUpdateRunnable to the UI thread. That runnable calls advanceSlide, which sets the title,
 * flips the picture and fades the title in. onDestroy cancels the Timer.
 */
package com.galvetix.occupationbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.galvetix.occupationbook.R;
import com.galvetix.occupationbook.animation.RandomSlideAnimation;
import com.galvetix.occupationbook.base.BaseActivity;
import com.galvetix.occupationbook.data.OccupationData;

import java.util.Timer;

public class SlideShowActivity extends BaseActivity implements View.OnClickListener {

    private ViewFlipper viewFlipper;
    /**
     * Index into OccupationData.titles of the slide on screen; SlideTimerTask changes it and
     * SlideUpdateRunnable reads it, so it is package-private.
     */
    int slideIndex = 0;
    private Timer slideShowTimer;

    /**
     * Shows the first title at once, then advances every 3000 ms, first after 3000 ms. The Timer
     * runs the task on its own background thread until the screen is destroyed.
     */
    private void startSlideShow(ViewFlipper viewFlipper) {
        showTitle(0);
        slideShowTimer = new Timer();
        slideShowTimer.schedule(new SlideTimerTask(this, viewFlipper), 3000, 3000);
    }

    /**
     * The title is set before the flip, so text and picture change in the same UI-thread step. The
     * flipper and slideIndex each advance by one per tick and both wrap after the last of the 20
     * entries, which keeps flipper child i paired with title i.
     */
    private void showSlide(ViewFlipper viewFlipper, int slideIndex) {
        showTitle(slideIndex);
        setFlipAnimations(viewFlipper);
        animateTitle();
    }

    // Lets the timer's runnable show a slide.
    static void advanceSlide(SlideShowActivity activity, ViewFlipper viewFlipper, int slideIndex) {
        activity.showSlide(viewFlipper, slideIndex);
    }

    private void setFlipAnimations(ViewFlipper viewFlipper) {
        // A new RandomSlideAnimation is made for each flip, and both animations must be set before
        // showNext, which uses them for this very flip.
        RandomSlideAnimation animation = new RandomSlideAnimation();
        viewFlipper.setInAnimation(animation.getSlideInAnimation());
        viewFlipper.setOutAnimation(animation.getSlideOutAnimation());
        viewFlipper.showNext();
    }

    private void addSlideImages() {
        // Children are added in array order, so flipper child i shows the picture for titles[i];
        // the flipper starts on child 0, matching showTitle(0).
        for (int i = 0; i < OccupationData.imageResIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(OccupationData.imageResIds[i]);
            viewFlipper.addView(imageView);
        }
    }

    private void animateTitle() {
        Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.alpha);
        animAlpha.reset();
        // Clearing first drops any fade still running, so the new one starts from its first frame.
        findViewById(R.id.tv_item_title).clearAnimation();
        findViewById(R.id.tv_item_title).startAnimation(animAlpha);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slide_show;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each button opens its screen with the fade transition and finishes this one, which
            // leads to onDestroy stopping the timer.
            case R.id.btn_gallery:
                startWithTransition(new Intent(this, OccupationActivity.class), true);
                break;
            case R.id.btn_quiz:
                startWithTransition(new Intent(this, QuizActivity.class), true);
                break;
            case R.id.btn_contact:
                startWithTransition(new Intent(this, ContactDetailActivity.class), true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout from getLayoutId, so it must run before any findViewById
        // below.
        super.onCreate(savedInstanceState);

        viewFlipper = findViewById(R.id.view_flipper);
        findViewById(R.id.btn_quiz).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_contact).setOnClickListener(this);
        // The images must be in the flipper before the timer's first flip, 3000 ms later.
        addSlideImages();
        startSlideShow(viewFlipper);
        loadAd();
    }

    @Override
    public void onDestroy() {
        // Stops further ticks; without it the timer thread would keep posting flips to a destroyed
        // screen.
        slideShowTimer.cancel();
        super.onDestroy();
    }

}
