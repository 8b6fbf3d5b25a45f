// Stand-in for Google Mobile Ads (not served here): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** There is no ad server here: every load ends with "no fill". */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }
}
