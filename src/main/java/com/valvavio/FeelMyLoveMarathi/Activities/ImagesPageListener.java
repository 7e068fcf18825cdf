/*
 * Page-change listener for the images pager; on each selection it reads the title of the newly
 * selected page through the activity's getPagerAdapter.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.support.v4.view.ViewPager;

class ImagesPageListener extends ViewPager.SimpleOnPageChangeListener {

    final ImagesSubsActivity activity;

    ImagesPageListener(ImagesSubsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageSelected(int position) {
        final String pageTitle = (String) this.activity.getPagerAdapter().getPageTitle(position);
    }
}
