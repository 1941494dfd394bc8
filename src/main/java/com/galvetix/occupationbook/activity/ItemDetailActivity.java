package com.galvetix.occupationbook.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.galvetix.occupationbook.R;
import com.galvetix.occupationbook.base.BaseActivity;
import com.galvetix.occupationbook.data.OccupationData;

/**
 * Item details Activity
 */
public class ItemDetailActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_item_info;
	}

	/**
	 * Loads the page for OccupationData.currentIndex, which the gallery sets just before opening
	 * this screen.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Getting WebView object from the layout
		WebView webView = findViewById(R.id.wv_item_info);
		// Before layout right and left are normally both 0, and a scale of 0 leaves the WebView's
		// default scale.
		webView.setInitialScale(webView.getRight() - webView.getLeft());
		webView.getSettings().setJavaScriptEnabled(true);
		//Loading the URL of the appropriate Item
		webView.loadUrl(OccupationData.pageUrls[OccupationData.currentIndex]);
		//Setting the click listener on close button
		findViewById(R.id.btn_close).setOnClickListener(new FinishClickListener(this));
	}
}
