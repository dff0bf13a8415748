/*
 * Stand-in for Google Mobile Ads' AdRequest: an ad request, which the ads stand-in never fills.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
