/*
 * Keeps the images screen's tabs and pager in step: selecting a tab moves the activity's viewPager
 * to that tab's position. Reselecting a tab calls onFinished on the page fragment if it implements
 * OnFinishListener. Unselect events are ignored.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.support.design.widget.TabLayout;

class ImagesTabListener implements TabLayout.OnTabSelectedListener {

    final ImagesSubsActivity activity;

    ImagesTabListener(ImagesSubsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        final android.support.v4.app.Fragment page = this.activity.pagerAdapter.getItem(tab.getPosition());
        if (page instanceof ImagesSubsActivity.OnFinishListener) {
            ((ImagesSubsActivity.OnFinishListener) page).onFinished();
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
