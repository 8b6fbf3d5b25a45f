package app.book.reader.callbacks;

import bd.com.appcloud.mathbook.ReadingOption;

import callbacks.InterstitialAdKeeper;

/** Keeps the loaded interstitial on the screen, or clears it when none loads. */
public class ReadingOptionInterstitialLoadCallback extends InterstitialAdKeeper {

    public ReadingOptionInterstitialLoadCallback(ReadingOption activity) {
        super(ad -> activity.interstitialAd = ad);
    }
}
