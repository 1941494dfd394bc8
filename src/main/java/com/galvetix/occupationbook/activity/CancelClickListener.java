/*
 * Dialog button handler that cancels the dialog it was clicked in, whichever button index is
 * passed, while the quiz screen itself stays open.
 */
package com.galvetix.occupationbook.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final QuizActivity activity;

    CancelClickListener(QuizActivity quizActivity) {
        activity = quizActivity;  
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
