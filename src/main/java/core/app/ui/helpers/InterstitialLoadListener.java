package core.app.ui.helpers;

import bd.com.appcloud.mathbook.MainActivity;

import callbacks.InterstitialAdKeeper;

/**
 * Keeps the loaded interstitial on the chapter list, which shows it before a chapter opens.
 */
public final class InterstitialLoadListener extends InterstitialAdKeeper {
    public InterstitialLoadListener(MainActivity activity) {
        super(ad -> activity.interstitialAd = ad);
    }
}
