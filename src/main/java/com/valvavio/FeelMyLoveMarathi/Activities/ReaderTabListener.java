/*
 * Links the reader tabs to the pager: selecting a tab moves the activity's viewPager to the same
 * position. Reselecting a tab calls refresh on its fragment if that fragment implements
 * ReaderRefreshable. It reads pagerAdapter directly, which onCreate has already built by the time
 * tabs respond.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.support.design.widget.TabLayout;

class ReaderTabListener implements TabLayout.OnTabSelectedListener {

    final ReaderSubsActivity activity;

    ReaderTabListener(ReaderSubsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        final android.support.v4.app.Fragment page = this.activity.pagerAdapter.getItem(tab.getPosition());
        if (page instanceof ReaderSubsActivity.ReaderRefreshable) {
            ((ReaderSubsActivity.ReaderRefreshable) page).refresh();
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
