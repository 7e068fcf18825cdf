package com.valvavio.FeelMyLoveMarathi.Activities;

import android.support.design.widget.TabLayout;

class TrendTabListener implements TabLayout.b_2 {

    final TrendSubsActivity activity;

    TrendTabListener(TrendSubsActivity quoteActivity) {
        this.activity = quoteActivity;
    }
    @Override
    public void a(TabLayout.e tab) {
        // Tab position equals page index, so the adapter's fragment at that index is the page
        // shown.
        final a.b.d.a.m page = this.activity.pagerAdapter.c(tab.d());
        if (page instanceof TrendSubsActivity.TrendRefreshable) {
            ((TrendSubsActivity.TrendRefreshable) page).refresh();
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
