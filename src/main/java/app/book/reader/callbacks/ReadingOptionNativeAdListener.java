package app.book.reader.callbacks;

import bd.com.appcloud.mathbook.ReadingOption;

import com.google.android.gms.ads.nativead.NativeAd;

/** The screen has no view for a native ad: one that arrives after the screen is gone is destroyed. */
public class ReadingOptionNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    private final ReadingOption activity;

    public ReadingOptionNativeAdListener(ReadingOption activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            ad.destroy();
        }
    }
}
