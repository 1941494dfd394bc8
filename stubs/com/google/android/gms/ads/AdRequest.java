/*
 * Stand-in for Google's ad service (not served here, not rebuilt): a request with nothing in it,
 * made as the app makes one, through its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * Every request built here is empty; the real Builder can also carry keywords and other
         * settings into it.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
