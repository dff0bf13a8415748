/*
 * Stand-in for Google Mobile Ads' AdError: why an ad could not be loaded or shown.
 */
package com.google.android.gms.ads;

public class AdError {

    public AdError(int code, String message, String domain) {
    }
}
