/*
 * Builds a pair of 800 ms accelerating slide animations whose directions are chosen at random once
 * per instance. The incoming view moves from a parent-relative offset of -1, 0 or 1 on each axis
 * to its place, and the outgoing one from its place to such an offset. Each getter call builds a
 * new Animation from the same stored directions.
 */
package com.galvetix.occupationbook.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.Random;

public class RandomSlideAnimation {

	private int startX;
	private int endX;
	private int endY;
	private int startY;

	public RandomSlideAnimation() {
		randomizeDirections();
	}

	// Picks a random direction (-1, 0 or 1) per axis, making sure neither slide stays in place
	private void randomizeDirections() {
		Random rand = new Random();
		startX = rand.nextInt(3) - 1;
		endX = rand.nextInt(3) - 1;
		endY = rand.nextInt(3) - 1;
		startY = rand.nextInt(3) - 1;
		// Example: startX and startY both 0; a further roll of -1 makes the view enter from one
		// parent height above, while a roll of 0 picks left or right at even odds.
		if ((startX == 0) && (startY == 0)) {
			// A nonzero roll gives a purely vertical slide; otherwise a horizontal one, left or
			// right.
			int i = rand.nextInt(3) - 1;
			if (i != 0) {
				startX = 0;
				startY = i;
			} else {
				startY = 0;
				startX = rand.nextBoolean() ? 1 : -1;
			}
		}
		if ((endX == 0) && (endY == 0)) {
			int i = rand.nextInt(3) - 1;
			if (i != 0) {
				endX = 0;
				endY = i;
			} else {
				endY = 0;
				endX = rand.nextBoolean() ? 1 : -1;
			}
		}
	}

	private Animation buildSlideOutAnimation() {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				0f, Animation.RELATIVE_TO_PARENT, endX,
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
				endY);
		anim.setDuration(800);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	private Animation buildSlideInAnimation() {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				startX, Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, startY,
				Animation.RELATIVE_TO_PARENT, 0f);
		anim.setDuration(800);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	public Animation getSlideOutAnimation() {
		return buildSlideOutAnimation();
	}

	public Animation getSlideInAnimation() {
		return buildSlideInAnimation();
	}

}
