package app.book.reader.callbacks;

import bd.com.appcloud.mathbook.Online;

import callbacks.InterstitialAdKeeper;

/** Keeps the loaded interstitial on the screen, or clears it when none loads. */
public class OnlineInterstitialLoadCallback extends InterstitialAdKeeper {

    public OnlineInterstitialLoadCallback(Online activity) {
        super(ad -> activity.interstitialAd = ad);
    }
}
