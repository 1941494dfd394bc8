/*
 * Gesture listener that turns horizontal flings on the gallery screen into next and previous
 * steps, ignoring swipes past either end of the title list.
 */
package com.galvetix.occupationbook.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.galvetix.occupationbook.data.OccupationData;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    final OccupationActivity activity;
    SwipeGestureListener(OccupationActivity occupationActivity) {
        activity = occupationActivity;
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {

        // right to left swipe
        if (e1.getX() - e2.getX() > 80) {
            // Horizontal travel of more than 80 px counts as a swipe, whatever the velocity or
            // vertical motion. For example, a fling from x=300 to x=150 travels 150 px leftward
            // and shows the next item, unless currentIndex is already 19, the last of 20 titles.
            if (activity.currentIndex < OccupationData.titles.length - 1) {
                activity.showNext();
            }
        }

        // left to right swipe
        else if (e2.getX() - e1.getX() > 80) {
            if (activity.currentIndex > 0) {
                activity.showPrevious();
            }
        }
        // Every fling is reported as handled, even one too short to move.
        return true;
    }
}
