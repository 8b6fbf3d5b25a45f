/*
 * Stores a freshly loaded app-open ad on its AppOpenManager together with the time it loaded; load
 * failures are ignored.
 */
package app.listeners;

import bd.com.appcloud.mathbook.activities.AppOpenManager;

import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

import appopen.OpenAd;

import loading.LoadCallback;

public final class AppOpenLoadCallback extends LoadCallback {

 @Override
 public final void onAdFailedToLoad( LoadAdError error ) {
 }

 @Override
 public final void onAdLoaded( Object ad ) {
  this.appOpenManager.appOpenAd = (OpenAd) ad;
  // Wall-clock milliseconds since the epoch, taken when the ad arrived.
  this.appOpenManager.loadTime = new Date().getTime();
 }


 public AppOpenLoadCallback( AppOpenManager mgr ) {
  this.appOpenManager = mgr;
 }


 public final AppOpenManager appOpenManager;
}
