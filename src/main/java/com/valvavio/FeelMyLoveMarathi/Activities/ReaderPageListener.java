package com.valvavio.FeelMyLoveMarathi.Activities;

import android.support.v4.view.ViewPager;

class ReaderPageListener extends ViewPager.j {

    final ReaderSubsActivity activity;

    ReaderPageListener(ReaderSubsActivity reader2Activity) {
        this.activity = reader2Activity;
    }
    @Override
    public void b(int position) {
        // The cast assumes titles are Strings; a title of another CharSequence type would throw
        // here.
        final String pageTitle = (String) this.activity.getPagerAdapter().a(position);
    }
}
