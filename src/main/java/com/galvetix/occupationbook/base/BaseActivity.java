/*
 * Base for the app's screens: onCreate installs the layout a subclass names in getLayoutId, and
 * helpers set the shared title view, start screens with a fade, and load a banner ad. adView is
 * only set once loadAd has run, so the lifecycle methods pause, resume and destroy the ad only on
 * screens that called loadAd.
 */
package com.galvetix.occupationbook.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galvetix.occupationbook.R;
import com.galvetix.occupationbook.data.OccupationData;

public abstract class BaseActivity extends Activity {
    
    private AdView adView;
    
    protected void showTitle(int index) {
        TextView textView = findViewById(R.id.tv_item_title);
        textView.setText(OccupationData.titles[index]);
        // The typeface is read from the assets each time a title is shown.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(),"font/comicbd.ttf");
        textView.setTypeface(myTypeface); 
    }
    public void startWithTransition(Intent intent, Boolean shouldFinish) {
        startActivity(intent);
        // This must follow startActivity so that the fade replaces the default animation for that
        // switch.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        if(shouldFinish) 
            finish();
    }
    protected abstract int getLayoutId() ;
    protected void loadAd() {
        // Requires an ad_view in the layout that onCreate installed.
        adView = findViewById(R.id.ad_view);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }
}
