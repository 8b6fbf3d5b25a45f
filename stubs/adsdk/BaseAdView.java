// Stand-in for Google Mobile Ads (not served here): the banner view under the newer code's name.
package adsdk;

import android.content.Context;

public class BaseAdView extends com.google.android.gms.ads.BaseAdView {
    public BaseAdView(Context context) {
        super(context);
    }
}
