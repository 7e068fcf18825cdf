/*
 * A ViewPager subclass with no added behaviour, used as SearchSubsActivity's pager; the two
 * constructors serve code and XML inflation.
 */
package com.valvavio.FeelMyLoveMarathi.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the tabbed screens.
 */
public class WPViewPager extends ViewPager {

    public WPViewPager(Context context) {
        super(context);
    }

    public WPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
