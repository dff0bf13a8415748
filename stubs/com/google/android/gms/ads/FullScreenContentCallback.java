/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback: what a shown full-screen ad reports.
 * The ads stand-in serves no ad, so nothing calls it.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
