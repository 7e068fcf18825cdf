/*
 * Handles a tap on the trend screen's toolbar navigation by calling the activity's onBackPressed,
 * just as the back key does.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

class TrendBackListener implements View.OnClickListener {

    final TrendSubsActivity activity;

    TrendBackListener(TrendSubsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
