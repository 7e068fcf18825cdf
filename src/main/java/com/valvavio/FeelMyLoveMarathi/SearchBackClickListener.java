/*
 * A click handler that forwards a view's click to the search activity's onBackPressed, so the view
 * acts like the back key.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
    final SearchSubsActivity activity;

    SearchBackClickListener(SearchSubsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
