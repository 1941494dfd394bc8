/*
 * Timer task that advances the slide show's shared index on the Timer thread, wrapping after the
 * last image, and hands the visible update to the UI thread.
 */
package com.galvetix.occupationbook.activity;

import android.widget.ViewFlipper;

import com.galvetix.occupationbook.data.OccupationData;

import java.util.TimerTask;

class SlideTimerTask extends TimerTask {
    final SlideShowActivity activity;
    final ViewFlipper flipper;

    SlideTimerTask(SlideShowActivity slideShowActivity, ViewFlipper viewFlipper) {
        activity = slideShowActivity;
        this.flipper = viewFlipper;
    }
    @Override
    public void run() {
        // With 20 images, index 19 becomes -1 and then 0, so the sequence runs 1 to 19, then 0, 1
        // and so on.
        if (activity.slideIndex >= OccupationData.imageResIds.length - 1)
            activity.slideIndex = -1;
        activity.slideIndex++;
        activity.runOnUiThread(new SlideUpdateRunnable(this));
    }
}
