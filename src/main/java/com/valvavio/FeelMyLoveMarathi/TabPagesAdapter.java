package com.valvavio.FeelMyLoveMarathi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A fixed list of pages with their tab titles, for the launcher's and the search screen's pagers.
 */
class TabPagesAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages;
    private final String[] titles;

    TabPagesAdapter(FragmentManager fragmentManager, List<Fragment> pages, String[] titles) {
        super(fragmentManager);
        // Both the list and the array are kept, not copied. They must have the same length and
        // stay unchanged.
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This throws if titles has fewer entries than there are pages.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // This returns the stored instance. FragmentPagerAdapter calls it only when no fragment
        // exists yet for the position.
        return pages.get(position);
    }
}
