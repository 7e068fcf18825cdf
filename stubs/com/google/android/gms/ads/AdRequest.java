/*
 * Stand-in for Google Mobile Ads' ad request (play-services-ads is not served here): it carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The agent is dropped here; the real builder keeps it on the request.
         */
        public Builder setRequestAgent(String agent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
