/*
 * View click handler that closes the detail screen it was built with, whatever view was clicked.
 */
package com.galvetix.occupationbook.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ItemDetailActivity activity;

    FinishClickListener(ItemDetailActivity itemDetailActivity) {
        activity = itemDetailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
    
}
