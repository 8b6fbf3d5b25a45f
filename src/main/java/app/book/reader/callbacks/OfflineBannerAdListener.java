package app.book.reader.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import bd.com.appcloud.mathbook.Offline;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Shows the screen's bottom banner row when an ad loads and hides it when none does. */
public class OfflineBannerAdListener extends AdListener {

    private final Offline activity;

    public OfflineBannerAdListener(Offline activity, FrameLayout container) {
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
