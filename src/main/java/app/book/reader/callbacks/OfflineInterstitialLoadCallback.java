package app.book.reader.callbacks;

import bd.com.appcloud.mathbook.Offline;

import callbacks.InterstitialAdKeeper;

/** Keeps the loaded interstitial on the screen, or clears it when none loads. */
public class OfflineInterstitialLoadCallback extends InterstitialAdKeeper {

    public OfflineInterstitialLoadCallback(Offline activity) {
        super(ad -> activity.interstitialAd = ad);
    }
}
