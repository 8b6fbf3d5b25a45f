// Stand-in for Google Mobile Ads (not served here): a load error under the newer code's name.
package adsdk;

public final class LoadAdError extends com.google.android.gms.ads.LoadAdError {
    public LoadAdError(String message) {
        super(message);
    }
}
