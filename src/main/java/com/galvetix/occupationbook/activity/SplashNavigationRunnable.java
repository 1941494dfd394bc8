/*
 * Runnable that opens the gallery screen from the splash screen and then finishes the splash
 * screen, so Back does not return to it.
 */
package com.galvetix.occupationbook.activity;

import android.content.Intent;

class SplashNavigationRunnable implements Runnable {
    final SplashScreenActivity activity;
    
    SplashNavigationRunnable(SplashScreenActivity act) {
        activity = act;
    }
    @Override
    public void run() {
        activity.startActivity(new Intent(activity, OccupationActivity.class));
        activity.finish();
    }
}
