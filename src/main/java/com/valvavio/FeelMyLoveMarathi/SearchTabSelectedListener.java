/*
 * Keeps the search screen's tabs and view pager in step. Selecting a tab moves the pager to that
 * tab's position. Reselecting a tab asks the fragment at that position to refresh if it implements
 * Refreshable.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.support.design.widget.TabLayout;

import android.support.v4.app.Fragment;

class SearchTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final SearchSubsActivity activity;

    SearchTabSelectedListener(SearchSubsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Fragment fragment = this.activity.pagerAdapter.getItem(tab.getPosition());
        // Fragments that do not implement Refreshable, and a null result, fail the instanceof
        // check and are skipped.
        if (fragment instanceof SearchSubsActivity.Refreshable) {
            ((SearchSubsActivity.Refreshable) fragment).refresh();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }
}
