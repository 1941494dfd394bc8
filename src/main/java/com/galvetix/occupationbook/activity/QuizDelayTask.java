package com.galvetix.occupationbook.activity;

import android.os.AsyncTask;
import android.view.View;

/**
 * Waits one second off the UI thread, then clears the answer feedback image on the UI thread.
 */
class QuizDelayTask extends AsyncTask<Void, Void, Void> {

    final QuizActivity quizActivity;
    final int answerResult;

    QuizDelayTask(QuizActivity activity, int answerResult) {
        quizActivity = activity;
        this.answerResult = answerResult;
    }

    protected Void sleepInBackground(Void... params) {
        try {
            // If interrupted, the trace is printed and the task still finishes, so the UI step
            // still runs.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onDelayFinished(Void result) {
        super.onPostExecute(result);
        // A correct result hides the right-answer image and moves to the next question. A wrong one
        // hides the wrong-answer image and lets the user answer again, unless a right answer has
        // come since.
        if (answerResult == quizActivity.resultCorrect) {
            quizActivity.rightImage.setVisibility(View.INVISIBLE);
            quizActivity.nextQuestion();
        } else {
            quizActivity.wrongImage.setVisibility(View.INVISIBLE);
            if (quizActivity.rightImage.getVisibility() != View.VISIBLE)
                quizActivity.enableOptions();
        }

    }

    @Override
    protected Void doInBackground(Void... params) {
        return sleepInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onDelayFinished(result);
    }
}
