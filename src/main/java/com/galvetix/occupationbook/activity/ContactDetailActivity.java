/*
 * Contact screen that turns taps into outside actions. The mail icon and text open a chooser for a
 * send intent addressed to the contact email, and the call views open the dialer with one of two
 * number strings. The Skype icon pops up a transparent dialog, and the social icons open web links
 * only when a network is connected. Navigation buttons start the quiz, slide show and gallery
 * screens. onClick only receives taps from views that onCreate registered, so a new clickable view
 * needs both a bindClickListener call and a case.
 */
package com.galvetix.occupationbook.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.galvetix.occupationbook.R;
import com.galvetix.occupationbook.base.BaseActivity;

public class ContactDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Queries the active network three times and opens the link in a viewer only if it exists and
	 * reports both available and connected. With no active network (null), or one that is not
	 * connected, it shows a short toast and starts nothing.
	 */
	private void openLinkIfOnline(String link) {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if ((connectivityManager.getActiveNetworkInfo() != null)
				&& (connectivityManager.getActiveNetworkInfo()
						.isAvailable())
				&& (connectivityManager.getActiveNetworkInfo()
						.isConnected())) {
			startWithTransition(new Intent(Intent.ACTION_VIEW, Uri
					.parse(link)), false);
		} else {
			Toast.makeText(getApplicationContext(),
					"We can't work without Internet connection :(",
					Toast.LENGTH_SHORT).show();
		}
	}

	private void bindClickListener(int id) {
		findViewById(id).setOnClickListener(this);
	}

	/**
	 * The number string is used unchanged as the intent's data Uri, and ACTION_DIAL only opens the
	 * dialer with it rather than placing the call.
	 */
	private void dialNumber(String number) {
		Intent dialIntent = new Intent(Intent.ACTION_DIAL);
		dialIntent.setData(Uri.parse(number));
		startActivity(dialIntent);
	}

	/**
	 * The MIME type comes from a string resource, and the subject is "For " plus the app name.
	 * Wrapping the intent in a chooser titled "Select one" makes the user pick the mail app each
	 * time.
	 */
	private void sendEmail() {
		Intent mailIntent = new Intent();
		mailIntent.setAction(Intent.ACTION_SEND);
		mailIntent.setType(getString(R.string.str_mail_type));
		mailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { getString(R.string.contact_email) });
		mailIntent.putExtra(Intent.EXTRA_SUBJECT, "For "
				+ getString(R.string.app_name));
		startActivity(Intent.createChooser(mailIntent, "Select one"));
	}

	private void showSkypeDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.skype_dialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// getWindow can return null, in which case the dialog keeps its default size. Otherwise it
		// is stretched to full width with wrap-content height on a transparent background, so only
		// the skype_dialog layout's own shapes show.
		Window window = dialog.getWindow();
		if (window != null) {
			window.setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			window.setBackgroundDrawableResource(android.R.color.transparent);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_contact_detail;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_quiz:
			startWithTransition(new Intent(this, QuizActivity.class), true);
			break;
		case R.id.btn_slide_show:
			startWithTransition(new Intent(this, SlideShowActivity.class), true);
			break;
		case R.id.btn_gallery:
			startWithTransition(new Intent(this, OccupationActivity.class),
					true);
			break;
		case R.id.tv_mail_contact:
		case R.id.iv_mail_contact:
			sendEmail();
			break;
		case R.id.iv_call_contact:
		case R.id.tv_call_india:
			dialNumber(getString(R.string.contact_no_india_call));
			break;
		case R.id.iv_skype_contact:
			showSkypeDialog();
			break;
		case R.id.iv_fb_contact:
			openLinkIfOnline("http://www.facebook.com/exampledeveloper");
			break;
		case R.id.iv_twitter_contact:
			openLinkIfOnline("http://www.twitter.com/exampledeveloper");
			break;
		case R.id.tv_call_out:
			dialNumber(getString(R.string.contact_no_out_call));
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindClickListener(R.id.btn_gallery);
		bindClickListener(R.id.btn_slide_show);
		bindClickListener(R.id.btn_quiz);
		bindClickListener(R.id.iv_call_contact);
		bindClickListener(R.id.iv_fb_contact);
		bindClickListener(R.id.iv_skype_contact);
		bindClickListener(R.id.iv_twitter_contact);
		bindClickListener(R.id.iv_mail_contact);
		bindClickListener(R.id.tv_call_india);
		bindClickListener(R.id.tv_call_out);
		bindClickListener(R.id.tv_mail_contact);
	}
}
