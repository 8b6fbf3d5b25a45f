package app.book.reader.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import bd.com.appcloud.mathbook.Online;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Shows the banner container when an ad loads and hides it when none does. */
public class OnlineBannerAdListener extends AdListener {

    private final FrameLayout container;

    public OnlineBannerAdListener(Online activity, FrameLayout container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        container.setVisibility(View.GONE);
    }
}
