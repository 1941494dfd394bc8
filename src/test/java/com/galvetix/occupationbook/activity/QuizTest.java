/*
 * Robolectric tests of the quiz. They recover the drawn occupations from the quiz's log, answer
 * each question by mapping the shown image back to its title, and check scoring, the right and
 * wrong pictures and sounds, the locking of options between questions, and the dialog shown before
 * leaving. OPTIONS lists the four radio buttons each question has.
 */
package com.galvetix.occupationbook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.galvetix.occupationbook.R;
import com.galvetix.occupationbook.data.OccupationData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class QuizTest extends AppTest {
    private static final int[] OPTIONS = {R.id.rb_option_1, R.id.rb_option_2, R.id.rb_option_3, R.id.rb_option_4};

    @Test
    public void everyOccupationCanBeAskedAndEachQuizAsksTenDifferent() {
        Set<Integer> asked = new HashSet<>();
        // If each quiz takes 10 of the 20 indices evenly, a given quiz misses index 19 half the
        // time and all forty miss it about once in 2^40, so a range that never reaches the last
        // index fails.
        for (int quiz = 0; quiz < 40; quiz++) {
            // Clearing the log keeps one quiz's draws out of the next.
            ShadowLog.clear();
            start(QuizActivity.class);
            Set<Integer> questions = new HashSet<>();
            for (int i = 0; i < 10; i++) {
                // The quiz logs each draw; the last one for a place is the question kept there.
                List<ShadowLog.LogItem> draws = ShadowLog.getLogsForTag("Rand" + i);
                // The message is the drawn index in decimal; Integer.valueOf throws on anything
                // else.
                questions.add(Integer.valueOf(draws.get(draws.size() - 1).msg));
            }
            // Ten distinct indices means no question repeats within one quiz.
            assertEquals(10, questions.size());
            asked.addAll(questions);
        }
        assertTrue(asked.contains(OccupationData.titles.length - 1));
    }

    @Test
    public void onlyFirstTriesScoreAndTheTenthOpensTheScore() throws Exception {
        QuizActivity quiz = start(QuizActivity.class);
        for (int question = 1; question <= 10; question++) {
            assertEquals(question + " of 10", text(quiz, R.id.tv_item_title));
            assertEquals("font/Amerika Sans.ttf", font(quiz, R.id.tv_item_title));
            List<Integer> images = List.of(OccupationData.imageResIds);
            // The image's position in imageResIds is the occupation's index; indexOf gives -1 when
            // nothing matches, and the array access then throws.
            String answer = OccupationData.titles[images.indexOf(image(quiz, R.id.iv_item_image_quiz))];
            RadioButton right = null;
            RadioButton wrong = null;
            // Assumes exactly one option matches; wrong ends up as the last option that does not.
            for (int id : OPTIONS) {
                RadioButton option = quiz.findViewById(id);
                if (option.getText().equals(answer)) {
                    right = option;
                } else {
                    wrong = option;
                }
            }
            // On question 1 a wrong try shows the wrong picture with the buzzer, and the test
            // waits until the picture hides before answering right.
            if (question == 1) {
                wrong.performClick();
                assertEquals(View.VISIBLE, quiz.wrongImage.getVisibility());
                assertEquals(R.raw.buzzer, lastSound());
                waitFor(() -> quiz.wrongImage.getVisibility() == View.INVISIBLE);
            }
            if (question == 2) {
                // A quick wrong try just before the right one.
                wrong.performClick();
            }
            right.performClick();
            assertEquals(View.VISIBLE, quiz.rightImage.getVisibility());
            assertEquals(R.raw.applause, lastSound());
            // No option can be tapped again until the next question loads.
            waitFor(() -> {
                boolean loaded = quiz.rightImage.getVisibility() == View.INVISIBLE;
                for (int id : OPTIONS) {
                    assertTrue(loaded || !quiz.findViewById(id).isEnabled());
                }
                return loaded;
            });
        }
        // Questions 1 and 2 each had a wrong try first, so 8 of 10 count: only first tries score.
        assertEquals(8, started(quiz, AnswerActivity.class).getIntExtra("Count", -1));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void leavingAsksFirstNoStaysYesGoes() {
        QuizActivity quiz = start(QuizActivity.class);
        // Back and the contact button both ask first; the negative button closes the dialog,
        // starts nothing and leaves the quiz open.
        quiz.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertFalse(quiz.isFinishing());
        quiz.findViewById(R.id.btn_contact).performClick();
        // The positive button goes on to the contact screen and finishes the quiz.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started(quiz, ContactDetailActivity.class);
        assertTrue(quiz.isFinishing());
    }
}
