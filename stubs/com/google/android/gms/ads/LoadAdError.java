// Stand-in for Google Mobile Ads (not served here): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** There is no ad server here: every load ends with this code. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
