/*
 * Runs on the UI thread to show the slide whose index the timer task stored in the activity.
 */
package com.galvetix.occupationbook.activity;

class SlideUpdateRunnable implements Runnable {
    final SlideTimerTask task ;
    
    SlideUpdateRunnable(SlideTimerTask parent) {
        task = parent;
    }

    @Override
    public void run() {
        SlideShowActivity.advanceSlide(task.activity, task.flipper, task.activity.slideIndex);
    }
}
