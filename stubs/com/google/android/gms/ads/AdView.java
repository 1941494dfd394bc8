/*
 * Stand-in for Google's ad service (not served here, not rebuilt): a plain View that a layout
 * holds as the ad banner. It shows no ads and asks no server; it only keeps the banner's state.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the request, whereas the real AdView sends it to Google's ad service and shows
     * the ad returned.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * These three getters exist only in this stub so tests can read the banner's state; the real
     * AdView has no such methods.
     */
    public AdRequest getAdRequest() {
        return request;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
