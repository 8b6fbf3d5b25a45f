package core.app.ui.helpers;

import bd.com.appcloud.mathbook.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial on the chapter list, which shows it before a chapter opens.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadListener(MainActivity activity) {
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
