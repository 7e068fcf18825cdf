package com.valvavio.FeelMyLoveMarathi;

import android.support.design.widget.TabLayout;

import a.b.d.a.m;

/**
 * Tab listener that keeps the pager and the tab strip in step.
 */
class SearchTabSelectedListener implements TabLayout.b_2 {
    final SearchSubsActivity activity;

    SearchTabSelectedListener(SearchSubsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void a(TabLayout.e tab) {
        // The pager fragment at the tab's index is refreshed only when it implements Refreshable;
        // other fragments are left alone.
        m fragment = this.activity.pagerAdapter.c(tab.d());
        if (fragment instanceof SearchSubsActivity.Refreshable) {
            ((SearchSubsActivity.Refreshable) fragment).refresh();
        }
    }

    @Override
    public void b(TabLayout.e tab) {
    }

    @Override
    public void c(TabLayout.e tab) {
        // Moves the pager to the index of the tab that fired this callback.
        this.activity.viewPager.setCurrentItem(tab.d());
    }
}
