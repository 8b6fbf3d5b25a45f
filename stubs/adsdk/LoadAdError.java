// Stand-in for Google Mobile Ads (not served here): a load error under the newer code's name.
package adsdk;

public final class LoadAdError extends com.google.android.gms.ads.LoadAdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
