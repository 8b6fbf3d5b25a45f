// Stand-in for Google Mobile Ads (not served here): every load fails with "no fill" on the main looper;
// only a test's own call hands a loaded ad to a load callback. An ad shows once; showing it again fails.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    /** The callback of the last load, for a test to hand an ad to. */
    public static InterstitialAdLoadCallback lastLoadCallback;

    private FullScreenContentCallback callback;
    /** The activity the ad was last shown over. */
    public Activity shownIn;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        lastLoadCallback = loadCallback;
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void show(Activity activity) {
        if (shownIn != null) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
            return;
        }
        shownIn = activity;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
