// Stand-in for Google Mobile Ads (not served here): a native ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
