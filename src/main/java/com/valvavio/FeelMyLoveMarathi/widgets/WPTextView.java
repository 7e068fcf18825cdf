/*
 * A TextView subclass with no added behaviour; the two constructors let it be built in code or
 * inflated from layout XML with attributes.
 */
package com.valvavio.FeelMyLoveMarathi.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the quote cards.
 */
public class WPTextView extends TextView {

    public WPTextView(Context context) {
        super(context);
    }

    public WPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
