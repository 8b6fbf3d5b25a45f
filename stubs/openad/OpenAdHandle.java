// Stand-in for Google Mobile Ads (not served here): an app-open ad; every load fails with "no fill"
// on the main looper, only a test's own call hands a loaded ad (appopen.OpenAd) to a load callback.
package openad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import loading.LoadCallback;

import android.os.RemoteException;

import wrap.RemoteWrapper;

public class OpenAdHandle {
    public final ContentCallback contentCallback = new ContentCallback();
    public final Service service = new Service();
    /** The activity the ad was last shown over. */
    public Object shownIn;
    /** The callback of the last load, for a test to hand an ad to. */
    public static LoadCallback lastLoadCallback;

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        lastLoadCallback = callback;
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError("No fill.")));
    }

    /** Hands each event on to the delegate the app sets. */
    public static final class ContentCallback extends FullScreenContentCallback {
        public FullScreenContentCallback delegate;

        @Override
        public void onAdShowedFullScreenContent() {
            if (delegate != null) delegate.onAdShowedFullScreenContent();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            if (delegate != null) delegate.onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdImpression() {
            if (delegate != null) delegate.onAdImpression();
        }
    }

    /** Shows the ad over the wrapped activity. */
    public final class Service {
        public void show(RemoteWrapper activity, ContentCallback callback) throws RemoteException {
            shownIn = activity.object;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
