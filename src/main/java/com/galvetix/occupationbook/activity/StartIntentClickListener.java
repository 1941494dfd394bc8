/*
 * Dialog button handler that opens the intent it was built with from the quiz screen, using the
 * fade transition, and finishes the quiz screen.
 */
package com.galvetix.occupationbook.activity;

import android.content.DialogInterface;
import android.content.Intent;

class StartIntentClickListener implements DialogInterface.OnClickListener {
    
    final QuizActivity activity;
    final Intent intent;

    StartIntentClickListener(QuizActivity quizActivity, Intent intent) {
        activity = quizActivity;
        this.intent = intent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startWithTransition(intent, true);
    }
    
}
