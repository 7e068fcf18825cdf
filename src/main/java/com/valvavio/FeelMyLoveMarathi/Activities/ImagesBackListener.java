/*
 * Handles a click on the images screen's toolbar navigation by calling the activity's
 * onBackPressed, the same path as the system back key.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

class ImagesBackListener implements View.OnClickListener {

    final ImagesSubsActivity activity;

    ImagesBackListener(ImagesSubsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
