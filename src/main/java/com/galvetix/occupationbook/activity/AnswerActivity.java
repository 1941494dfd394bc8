/*
 * Shows the quiz result: reads the correct-answer count passed under "Count" in the launching
 * Intent, shows it as "n / 10" in a font loaded from assets with a matching image, and offers
 * buttons to the quiz, slide show, gallery and contact screens. onCreate binds both views before
 * showScore runs, because showScore writes into them.
 */
package com.galvetix.occupationbook.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvetix.occupationbook.R;
import com.galvetix.occupationbook.base.BaseActivity;

public class AnswerActivity extends BaseActivity implements View.OnClickListener {
	private TextView scoreText;
	private ImageView resultImage;

	/**
	 * Picks the image by range: 10 gives the excellent image, 6 to 9 clever, 3 to 5 good, and
	 * anything else (including a missing extra read as 0) keeps the bad image. For example, 7
	 * shows "7 / 10" with the clever image.
	 */
	private void showScore() {
		int count = getIntent().getIntExtra("Count", 0);
		String text = count + " / 10";
		int resId = R.drawable.bad;
		if (count == 10) {
			resId = R.drawable.result_exellent;
		} else if (count > 5) {
			resId = R.drawable.result_clever;
		} else if ((count <= 5) && (count > 2)) {
			resId = R.drawable.result_good;
		}
		resultImage.setImageResource(resId);
		scoreText.setText(text);
		// Loading type face
		Typeface tf = Typeface.createFromAsset(getAssets(), "font/comicbd.ttf");
		scoreText.setTypeface(tf);
	}

	private void setupButtons() {
		findViewById(R.id.btn_slide_show).setOnClickListener(this);
		findViewById(R.id.btn_gallery).setOnClickListener(this);
		findViewById(R.id.btn_contact).setOnClickListener(this);
		findViewById(R.id.btn_quiz).setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_answer;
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
		case R.id.btn_contact:
			startWithTransition(new Intent(this, ContactDetailActivity.class),
					true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.resultImage = findViewById(R.id.iv_answer);
		this.scoreText = findViewById(R.id.tv_total_score);
		setupButtons();
		showScore();
	}
}
