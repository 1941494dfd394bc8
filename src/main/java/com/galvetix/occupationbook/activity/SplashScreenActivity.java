/*
 * Launcher screen that lays out activity_splash through BaseActivity's getLayoutId and, once
 * created, queues a SplashNavigationRunnable on the main looper to run 2500 ms later.
 */
package com.galvetix.occupationbook.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galvetix.occupationbook.R;
import com.galvetix.occupationbook.base.BaseActivity;

/**
 * Launcher screen: shows the app's name, then opens the gallery after a short delay.
 */
public class SplashScreenActivity extends BaseActivity {

	private static final long SPLASH_DELAY_MS = 2500;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Posting rather than waiting lets onCreate return at once; GalleryTest expects nothing
		// started after 1 s and the gallery opened, with this screen finishing, by 3 s.
		new Handler(Looper.getMainLooper()).postDelayed(
				new SplashNavigationRunnable(this), SPLASH_DELAY_MS);
	}
}
