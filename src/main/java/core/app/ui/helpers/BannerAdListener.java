package core.app.ui.helpers;

import android.view.View;

import bd.com.appcloud.mathbook.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the chapter list's banner row once its ad has loaded.
 */
public final class BannerAdListener extends AdListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.bottomBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.bottomBanner.setVisibility(View.GONE);
    }
}
