/*
 * Shows an app-open ad when the whole process comes back to the foreground, but only if a held ad
 * is less than four hours old. The constructor registers this object for activity lifecycle
 * callbacks, which track the activity to show on, and for the process lifecycle, whose ON_START
 * either shows the ad or requests a new one. The load and show callbacks are both given this
 * manager. isShowingAd is static, so every instance shares it.
 */
package bd.com.appcloud.mathbook.activities;

import app.feature.ListenerAdapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.listeners.AppOpenCallback;
import app.listeners.AppOpenLoadCallback;

import com.google.android.gms.ads.AdRequest;

import java.util.Date;

import openad.OpenAdHandle;

import adlog.AdLogger;

import wrap.RemoteWrapper;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  public final MyApplication application;
  public OpenAdHandle appOpenAd = null;
  public AppOpenLoadCallback loadCallback;
  public Activity currentActivity;
  /**
   * Static and shared by all instances; while it is true, onStart does not show an ad.
   */
  public static boolean isShowingAd = false;
  /**
   * Epoch milliseconds when the held ad was loaded; isAdAvailable measures the ad's age from this
   * value.
   */
  public long loadTime = 0;

  public AppOpenManager(MyApplication myApplication) {

    application = myApplication;
    application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

  }

  /** Request an ad. */
  public void loadAd() {
    // Do not load an ad if a fresh one is already available.
    if (isAdAvailable()) {
      return;
    }
    // Kept in a field as well as passed to load, so the manager holds a reference to the callback
    // it handed out.
    loadCallback = new AppOpenLoadCallback(this);
    ListenerAdapter listener = new ListenerAdapter(3);
    AdRequest request = new AdRequest(listener);
    String ACP_APP_OPEN_KEY = "ca-app-pub-0000000000000000/0000000000";
    OpenAdHandle.load(application, ACP_APP_OPEN_KEY, request, loadCallback);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    // ON_START comes from ProcessLifecycleOwner, so it fires when the app as a whole returns to
    // the foreground, not on each screen change.
    if (!isShowingAd && isAdAvailable()) {
      Log.d("AppOpenManager", "Will show ad.");
      AppOpenCallback appOpenCallback = new AppOpenCallback(this, 0);
      // The delegate is set before show, so events from the displayed ad go to the AppOpenCallback
      // built for this manager.
      appOpenAd.contentCallback.delegate = appOpenCallback;
      try {
        // The target is the activity most recently started or resumed, as recorded by the
        // callbacks below.
        appOpenAd.service.show(new RemoteWrapper(currentActivity), appOpenAd.contentCallback);
      } catch (RemoteException e) {
        AdLogger.error("#007 Could not call remote method.", e);
      }
    } else {
      Log.d("AppOpenManager", "Can not show ad.");
      // A missing or stale ad is replaced here. loadAd returns early when a fresh ad already
      // exists, which is the case when only isShowingAd blocked the show.
      loadAd();
    }
    Log.d("AppOpenManager", "onStart");
  }

  /** Check if ad exists and can be shown; an ad counts as fresh for four hours after loading. */
  public boolean isAdAvailable() {
    // Example: an ad with loadTime 1,000,000 counts as available until the clock reaches
    // 15,400,000 ms. At exactly that value the strict less-than returns false.
    return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
  }

  //   ActivityLifecycleCallback methods.
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Cleared so a destroyed activity is not held; the next started or resumed activity sets it
    // again.
    currentActivity = null;
  }
}
