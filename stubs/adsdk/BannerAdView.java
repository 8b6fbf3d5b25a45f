// Stand-in for Google Mobile Ads (not served here): the banner view under the newer code's name.
package adsdk;

import android.content.Context;

public final class BannerAdView extends BaseAdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
