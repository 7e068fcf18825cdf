/*
 * Handles a click on the reader screen's toolbar navigation by calling the activity's
 * onBackPressed, the same as the back key.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

class ReaderBackListener implements View.OnClickListener {

    final ReaderSubsActivity activity;

    ReaderBackListener(ReaderSubsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
