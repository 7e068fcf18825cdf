/*
 * Reads the selected page's title from the pager adapter; the cast throws ClassCastException if
 * the adapter returns a CharSequence that is not a String.
 */
package com.valvavio.FeelMyLoveMarathi;

import android.support.v4.view.ViewPager;

class SearchPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final SearchSubsActivity activity;

    SearchPageChangeListener(SearchSubsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onPageSelected(int position) {
        String screenName = (String) this.activity.getPagerAdapter().getPageTitle(position);
    }
}
