package app.book.reader.callbacks;

import bd.com.appcloud.mathbook.Offline;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps the loaded interstitial on the screen, or clears it when none loads. */
public class OfflineInterstitialLoadCallback extends InterstitialAdLoadCallback {

    private final Offline activity;

    public OfflineInterstitialLoadCallback(Offline activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }
}
