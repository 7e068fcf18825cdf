package com.valvavio.FeelMyLoveMarathi.Activities;

import android.support.design.widget.TabLayout;

class ImagesTabListener implements TabLayout.b_2 {

    final ImagesSubsActivity activity;

    ImagesTabListener(ImagesSubsActivity quoteActivity) {
        this.activity = quoteActivity;
    }
    @Override
    public void a(TabLayout.e tab) {
        // Tab position equals page index; pages that implement the finish listener are notified.
        final a.b.d.a.m page = this.activity.pagerAdapter.c(tab.d());
        if (page instanceof ImagesSubsActivity.OnFinishListener) {
            ((ImagesSubsActivity.OnFinishListener) page).onFinished();
        }
    }

    @Override
    public void b(TabLayout.e tab) {
    }

    @Override
    public void c(TabLayout.e tab) {
        // Tapping a tab moves the pager to the page at the same index.
        this.activity.viewPager.setCurrentItem(tab.d());
    }
}
