/*
 * Stand-in for Google Mobile Ads' listener (play-services-ads is not served here).
 * The stand-in never calls it: no ad loads, fails or closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
