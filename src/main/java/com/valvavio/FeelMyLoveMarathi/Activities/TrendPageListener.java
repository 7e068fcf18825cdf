package com.valvavio.FeelMyLoveMarathi.Activities;

import android.support.v4.view.ViewPager;

class TrendPageListener extends ViewPager.j {

    final TrendSubsActivity activity;

    TrendPageListener(TrendSubsActivity quoteActivity) {
        this.activity = quoteActivity;
    }
    @Override
    public void b(int position) {
        // The cast assumes titles are Strings; a title of another CharSequence type would throw
        // here.
        final String pageTitle = (String) this.activity.getPagerAdapter().a(position);
    }
}
