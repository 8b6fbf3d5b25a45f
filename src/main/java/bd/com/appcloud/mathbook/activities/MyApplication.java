/*
 * Initialises the Mobile Ads SDK when the process starts, then creates an AppOpenManager, which
 * registers itself for lifecycle events.
 */
package bd.com.appcloud.mathbook.activities;

import android.app.Application;

import listeners.AdsInitListener;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();

        //  Initialise Ad Mob
        MobileAds.initialize(this, new AdsInitListener());

    new AppOpenManager(this);
  }


}
