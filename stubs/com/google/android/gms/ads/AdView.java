/*
 * Stand-in for Google Mobile Ads' banner view (play-services-ads is not served here).
 * An ad service is not rebuilt: this is an empty view that layouts can hold, and no ad ever arrives.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing, unlike the real view.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
