/*
 * Gallery screen that steps through the occupation items in OccupationData one at a time, showing
 * each item's image and title and playing its sound clip. The arrows, swipes on the image or main
 * layout (fed to a GestureDetector by onTouch) and the sound button all act on the shared
 * currentIndex. The detail button copies that index into OccupationData.currentIndex before
 * opening the detail page, which reads it from there. playSound releases any held player before
 * creating the next one.
 */
package com.galvetix.occupationbook.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.galvetix.occupationbook.R;
import com.galvetix.occupationbook.base.BaseActivity;
import com.galvetix.occupationbook.data.OccupationData;

/**
 * Gallery activity, imageView flipping logic and display task
 */
public class OccupationActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener {

	private GestureDetector gestureDetector;
	private ImageView nextButton;
	private ImageView backButton;
	private ImageView itemImage;
	private MediaPlayer mediaPlayer;
	/**
	 * Position in the parallel OccupationData arrays, kept between 0 and titles.length - 1 by
	 * showNext and showPrevious.
	 */
	int currentIndex = 0;

	private void bindClickListener(int id) {
		findViewById(id).setOnClickListener(this);
	}

	/**
	 * Errors from playback, title or image lookup are caught and printed, so a failing item does
	 * not end the screen. This method only hides arrows; showNext and showPrevious make the
	 * opposite arrow visible again before moving.
	 */
	private void showItem() {
		try {
			//Playing the sound of item
			playSound();
			showTitle(currentIndex);
			//Displaying the appropriate image
			itemImage.setImageResource(OccupationData.imageResIds[currentIndex]);
			
			//Handling the visibility of arrow at first and last Items
			if (currentIndex == 0) {
				backButton.setVisibility(View.INVISIBLE);
			} else if (currentIndex == (OccupationData.titles.length - 1)) {
				nextButton.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void playSound() {
		stopSound();
		try {
			//Playing appropriate sound
			mediaPlayer = MediaPlayer.create(this,
					OccupationData.rawResIds[currentIndex]);
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.stop();
		}
	}

	private void stopSound() {
		// A clip that has finished is not playing, so it is only released.
		if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
			mediaPlayer.stop();
			mediaPlayer.reset();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}

	/**
	 * Reveals the back arrow first, since any forward step leaves the first item; at the last
	 * index nothing else happens. For example, with 5 titles, index 3 moves to 4, and showItem
	 * then hides the next arrow.
	 */
	final void showNext() {

		backButton.setVisibility(View.VISIBLE);
		if (currentIndex < (OccupationData.titles.length - 1)) {
			++currentIndex;
			showItem();
		}

	}

	final void showPrevious() {
		nextButton.setVisibility(View.VISIBLE);
		if (currentIndex > 0) {
			--currentIndex;
			showItem();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_occupation;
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
		case R.id.btn_contact:
			startWithTransition(new Intent(this, ContactDetailActivity.class),
					true);
			break;
		case R.id.iv_next:
			showNext();
			break;
		case R.id.iv_back:
			showPrevious();
			break;
		case R.id.btn_detail:
			OccupationData.currentIndex = currentIndex;
			startWithTransition(new Intent(this, ItemDetailActivity.class),
					false);
			break;

		case R.id.btn_sound:
			playSound();
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nextButton = findViewById(R.id.iv_next);
		backButton = findViewById(R.id.iv_back);
		itemImage = findViewById(R.id.iv_item);
		bindClickListener(R.id.btn_contact);
		bindClickListener(R.id.btn_slide_show);
		bindClickListener(R.id.btn_quiz);
		bindClickListener(R.id.btn_detail);
		bindClickListener(R.id.btn_sound);
		bindClickListener(R.id.iv_next);
		bindClickListener(R.id.iv_back);
		findViewById(R.id.iv_item).setOnTouchListener(this);
		findViewById(R.id.rl_main).setOnTouchListener(this);
		showItem();
		loadAd();
		gestureDetector = new GestureDetector(this, new SwipeGestureListener(
				this));
	}

	/**
	 * Returns true to take every touch, so the detector receives the whole gesture from down to
	 * up.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return true;
	}

}
