/*
 * Hands each interstitial load result to a consumer supplied by the screen. This lets one class
 * fill any screen's ad field: the ad on success, null on failure.
 */
package callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.function.Consumer;

/**
 * Keeps the loaded interstitial on the screen, or clears it when none loads.
 */
public class InterstitialAdKeeper extends InterstitialAdLoadCallback {
    private final Consumer<InterstitialAd> keep;

    public InterstitialAdKeeper(Consumer<InterstitialAd> keep) {
        this.keep = keep;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        keep.accept(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load passes null, which clears any ad kept earlier, so the screen's null check
        // sees no ad.
        keep.accept(null);
    }
}
