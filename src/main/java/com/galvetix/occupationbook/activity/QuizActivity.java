/*
 * Runs a ten-question picture quiz. shuffleQuestions picks ten distinct item indexes, and
 * loadQuestion shows the current item's image and four option texts. Each option tap goes to
 * checkAnswer, which compares the tapped text with the item's title, plays applause or a buzzer
 * and starts a QuizDelayTask with the result. A question adds to score only when answered right
 * with no earlier wrong tap. nextQuestion advances questionIndex and, after the tenth question,
 * passes score as "Count" to the result screen; leaving by back or a navigation button first asks
 * for confirmation.
 */
package com.galvetix.occupationbook.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.galvetix.occupationbook.R;
import com.galvetix.occupationbook.base.BaseActivity;
import com.galvetix.occupationbook.data.OccupationData;

import java.util.Random;

/**
 * Quiz Activity, Question Answering logic and test
 */
public class QuizActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Ten indexes into the OccupationData arrays, one per question, filled by shuffleQuestions
	 * before the first loadQuestion reads them.
	 */
	private final int[] questionOrder;
	final int resultCorrect = 1;
	private final int resultWrong = 2;
	private RadioButton option1;
	private RadioButton option2;
	private RadioButton option3;
	private RadioButton option4;
	ImageView wrongImage;
	ImageView rightImage;
	/**
	 * Set by any wrong tap on the current question and cleared by loadQuestion, so a later correct
	 * tap still ends the question but earns no point.
	 */
	private boolean answeredWrong = false;
	private MediaPlayer mediaPlayer;
	private int questionIndex = 0;
	private int score = 0;

	public QuizActivity() {
		questionOrder = new int[10];
	}

	/**
	 * The dialog is not cancelable, so it closes only through its buttons; Yes hands the target
	 * intent to StartIntentClickListener.
	 */
	private void showExitDialog(Intent intent) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.quiz_title));
		builder
				.setMessage(getString(R.string.quiz_exit_message))
				.setCancelable(false)
				.setPositiveButton("Yes", new StartIntentClickListener(this, intent))
				.setNegativeButton("No", new CancelClickListener(this));
		builder.create().show();
	}

	// Displaying the appropriate image
	private void showFeedbackImage(ImageView showing, ImageView hiding) {
		showing.setVisibility(View.VISIBLE);
		hiding.setVisibility(View.INVISIBLE);
	}

	/**
	 * Example: if question 3's item title equals option2's text and option2 is tapped, score rises
	 * by one unless another option was tapped wrongly first. The result code handed to
	 * playResultSound and runFeedbackTask is 1 for right and 2 for wrong.
	 */
	private void checkAnswer(RadioButton chosenOption, RadioButton otherOption1,
			RadioButton otherOption2, RadioButton otherOption3) {
		if (chosenOption.isChecked()
				&& chosenOption.getText().equals(
						OccupationData.titles[questionOrder[questionIndex]])) {
			showFeedbackImage(rightImage, wrongImage);
			// A correct answer disables all four until the next question loads; after a wrong one
			// all stay enabled for another try.
			chosenOption.setEnabled(false);
			otherOption1.setEnabled(false);
			otherOption2.setEnabled(false);
			otherOption3.setEnabled(false);
			playResultSound(resultCorrect);
			if (!answeredWrong) {
				score++;
			}
			runFeedbackTask(resultCorrect);
		} else {
			showFeedbackImage(wrongImage, rightImage);
			playResultSound(resultWrong);
			runFeedbackTask(resultWrong);
			answeredWrong = true;
		}

	}

	private void runFeedbackTask(int result) {
		new QuizDelayTask(this, result).execute();
	}

	private void bindViews() {
		option1 = findViewById(R.id.rb_option_1);
		option2 = findViewById(R.id.rb_option_2);
		option3 = findViewById(R.id.rb_option_3);
		option4 = findViewById(R.id.rb_option_4);
		rightImage = findViewById(R.id.iv_right);
		wrongImage = findViewById(R.id.iv_wrong);
	}

	private void playResultSound(int result) {
		if (mediaPlayer != null) {
			// release() stops any clip still playing and frees the player before it is replaced.
			mediaPlayer.release();
		}
		if (result == resultCorrect) {
			mediaPlayer = MediaPlayer.create(this, R.raw.applause);
		} else {
			mediaPlayer = MediaPlayer.create(this, R.raw.buzzer);
		}
		mediaPlayer.start();
	}

	// Creating randomly ordered questions
	private void shuffleQuestions() {
		Random random = new Random();
		for (int i = 0; i < 10; i++) {
			// Any of the items can be asked; at least 10 distinct values are needed for the loop
			// to end.
			questionOrder[i] = random.nextInt(OccupationData.titles.length);
			Log.i("Rand" + i, questionOrder[i] + "");
			// For duplicate values, i will not be incremented.
			for (int j = 0; j < i; j++) {
				if (questionOrder[j] == questionOrder[i]) {
					i--;
					break;
				}
			}
		}
	}

	private void bindClickListeners() {
		findViewById(R.id.btn_slide_show).setOnClickListener(this);
		findViewById(R.id.btn_gallery).setOnClickListener(this);
		findViewById(R.id.btn_contact).setOnClickListener(this);
		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
		option3.setOnClickListener(this);
		option4.setOnClickListener(this);
	}

	/**
	 * At indexes 0 to 8 this advances and loads the next question. At index 9 the tenth question
	 * is done, so score is capped at 10 and the result screen starts. The outer check makes an
	 * index of 10 or more do nothing.
	 */
	final void nextQuestion() {

		rightImage.setVisibility(View.INVISIBLE);
		if (questionIndex < 10) {
			if (questionIndex < 9) {
				questionIndex++;
				loadQuestion();
			} else {
				if (score > 10) {
					score = 10;
				}
				// Moving to the score activity
				startWithTransition(
						new Intent(this, AnswerActivity.class).putExtra(
								"Count", score), true);
			}
		}

	}

	/**
	 * Resets the state for each question: clears answeredWrong, re-enables all four options after
	 * a correct answer disabled them, and unchecks them so the next tap's isChecked test starts
	 * fresh. The title shows a 1-based position, so questionIndex 0 gives "1 of 10". The options
	 * come in fixed order from the item's row in OccupationData.options.
	 */
	private void loadQuestion() {
		answeredWrong = false;
		ImageView itemImage = findViewById(R.id.iv_item_image_quiz);
		TextView title = findViewById(R.id.tv_item_title);
		int index = questionOrder[questionIndex];
		animateOptions();
		title.setText(String.format("%s of 10", questionIndex + 1));
		
		
		//Loading type face
		Typeface tf = Typeface
				.createFromAsset(getAssets(), "font/Amerika Sans.ttf");
		title.setTypeface(tf);
		
		
		//Loading Options and Question
		itemImage.setImageResource(OccupationData.imageResIds[index]);
		option1.setText(OccupationData.options[index][0]);
		option2.setText(OccupationData.options[index][1]);
		option3.setText(OccupationData.options[index][2]);
		option4.setText(OccupationData.options[index][3]);
		enableOptions();
		option1.setChecked(false);
		option2.setChecked(false);
		option3.setChecked(false);
		option4.setChecked(false);
	}

	final void enableOptions() {
		option1.setEnabled(true);
		option2.setEnabled(true);
		option3.setEnabled(true);
		option4.setEnabled(true);
	}

	/**
	 * One loaded alpha animation is shared by all four options, and each option's animation is
	 * cleared first so a repeat starts from the beginning.
	 */
	private void animateOptions() {
		Animation alphaAnimation = AnimationUtils.loadAnimation(this,
				R.anim.alpha);
		alphaAnimation.reset();
		option1.clearAnimation();
		option1.startAnimation(alphaAnimation);
		option2.clearAnimation();
		option2.startAnimation(alphaAnimation);
		option3.clearAnimation();
		option3.startAnimation(alphaAnimation);
		option4.clearAnimation();
		option4.startAnimation(alphaAnimation);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_quiz;
	}

	@Override
	public void onBackPressed() {
		showExitDialog(new Intent(this, OccupationActivity.class));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_gallery:
			showExitDialog(new Intent(this, OccupationActivity.class));
			break;
		case R.id.btn_slide_show:
			showExitDialog(new Intent(this, SlideShowActivity.class));
			break;
		case R.id.btn_contact:
			showExitDialog(new Intent(this, ContactDetailActivity.class));
			break;
		case R.id.rb_option_1:
			// The tapped button goes first: only its text is checked against the title.
			checkAnswer(option1, option2, option3, option4);
			break;
		case R.id.rb_option_2:
			checkAnswer(option2, option1, option3, option4);
			break;
		case R.id.rb_option_3:
			checkAnswer(option3, option2, option1, option4);
			break;
		case R.id.rb_option_4:
			checkAnswer(option4, option2, option3, option1);
			break;
		// Any other view routed here shows a generic error toast.
		default:
			Toast.makeText(this, R.string.error_message_miscellaneous,
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: questionOrder must be filled and the views bound before loadQuestion
		// reads them, and listeners are attached only once the options exist.
		shuffleQuestions();
		bindViews();
		loadQuestion();
		bindClickListeners();

	}

}
