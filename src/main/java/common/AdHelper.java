package common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import bd.com.appcloud.mathbook.R;
import bd.com.appcloud.mathbook.activities.MainActivity;
import bd.com.appcloud.mathbook.activities.PdfViewerActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial requests for each screen, and the banner size for a display.
 */
public final class AdHelper {

    /** The main screen only requests the ad; it has no place to show one. */
    public static void loadInterstitialAd(MainActivity activity) {
        load(activity, null);
    }

    /** The PDF screen keeps the loaded ad and shows it when the user leaves. */
    public static void loadInterstitialAd(PdfViewerActivity activity) {
        load(activity, activity);
    }

    private static void load(Context context, PdfViewerActivity keeper) {
        InterstitialAd.load(context, context.getString(R.string.admob_int_1), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        if (keeper != null) {
                            keeper.interstitialAd = ad;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("AdHelper", "interstitial: " + error.getMessage());
                        if (keeper != null) {
                            keeper.interstitialAd = null;
                        }
                    }
                });
    }

    /** An anchored adaptive banner as wide as the display, in dp. */
    public static AdSize getAdSize(Activity activity, Display display) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
