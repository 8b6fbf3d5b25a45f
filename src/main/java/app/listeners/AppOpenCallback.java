/*
 * Handles full-screen ad events for two kinds of owner. Kind 0 is an AppOpenManager: its static
 * isShowingAd flag is set while an ad shows, and on close the flag is cleared and a fresh ad is
 * loaded. Any other kind is a PdfViewerActivity, which loads an interstitial and finishes on
 * close.
 */
package app.listeners;

import bd.com.appcloud.mathbook.activities.AppOpenManager;
import bd.com.appcloud.mathbook.activities.PdfViewerActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AdHelper;

public final class AppOpenCallback extends FullScreenContentCallback {


 @Override
 public final void onAdClicked() {
 }


 @Override
 public final void onAdDismissedFullScreenContent() {
     // For kind 0 the used ad reference and the shared static flag are both cleared before loadAd
     // runs, so code that checks them afterwards no longer sees the finished ad.
     switch ( kind ) {

      case 0:
          AppOpenManager appOpenManager = (AppOpenManager) owner;
          appOpenManager.appOpenAd = null;
          AppOpenManager.isShowingAd = false;
          appOpenManager.loadAd();
          return;
      default:
          AdHelper.loadInterstitialAd( (PdfViewerActivity) owner );
          ((PdfViewerActivity) owner).finish();
      }
 }


 @Override
 public final void onAdFailedToShowFullScreenContent( AdError adError ) {
     // A show failure takes the same path as a dismissal, so kind 0 still reloads and any other
     // kind still finishes the activity.
     onAdDismissedFullScreenContent();
 }


 @Override
 public final void onAdImpression() {
 }


 @Override
 public final void onAdShowedFullScreenContent() {

  // Only kind 0 has an action. The switch has no default, so other kinds do nothing here.
  switch ( kind ) {

    case 0:
       AppOpenManager.isShowingAd = true;
  }
 }


 public AppOpenCallback( Object owner, int kind ) {
     this.kind = kind;
     this.owner = owner;
 }


 public final int kind;
 public final Object owner;
}
