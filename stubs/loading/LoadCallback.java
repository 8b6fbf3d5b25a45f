// Stand-in for Google Mobile Ads (not served here): the app-open load callback under the newer code's name.
package loading;

import com.google.android.gms.ads.LoadAdError;

public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
