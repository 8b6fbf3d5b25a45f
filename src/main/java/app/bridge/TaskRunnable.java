/*
 * Packs one deferred task into a Runnable. The kind set at construction decides which task run
 * performs and how the three untyped slots are cast. The tasks include dispatching an event to a
 * sink, running an initializer, loading a web query with a third-party-cookie flag, replaying
 * lifecycle callbacks for two fragment types, offering a UMP action to handlers in turn, and
 * reporting a consent update. Each constructor fills the slots in the order its kind expects, so a
 * mismatch only shows up as a ClassCastException inside run.
 */
package app.bridge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import app.feature.ListenerAdapter;
import lifecycle.LifecycleFragment;
import lifecycle.LifecycleHost;
import lifecycle.SupportLifecycleFragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.ump.ConsentInformation;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import events.EventSink;
import events.ForwardingEventSink;

import init.Initializer;

import org.json.JSONException;
import org.json.JSONObject;

import consent.ActionHandler;
import consent.ConsentUpdater;
import runtime.Services;
import tasks.ListenerRunnable;
import web.ActionCallable;

/** Runs one of several small tasks; {@code kind} selects the task and how the three slots are read. */
public final class TaskRunnable implements Runnable {
  public final Object third;
  public final Object first;
  public final Object second;
  public final int kind;

  /**
   * General form: the caller must place objects in first, second and third exactly as the case for
   * kind casts them.
   */
  public TaskRunnable(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Fills the slots for kind 5, with the action name in second and the raw JSON args in first,
   * matching how case 5 reads them.
   */
  public TaskRunnable(String actionName, String argsJson, ActionHandler[] handlers) {
    this.kind = 5;
    this.second = actionName;
    this.first = argsJson;
    this.third = handlers;
  }

  /**
   * Kind 1 reads only first and third. Second holds the fixed string "admob", which case 1 never
   * reads.
   */
  public TaskRunnable(Initializer initializer, Context context) {
    this.kind = 1;
    this.first = initializer;
    this.third = context;
    this.second = "admob";
  }

  /**
   * Used for kinds 3 and 4. For these kinds run casts third to LifecycleFragment or
   * SupportLifecycleFragment, first to the LifecycleCallback, and second to the saved-state key.
   * The host given must therefore be one of those fragment types.
   */
  public TaskRunnable(LifecycleHost host, Object first, Object second, int kind) {
    this.kind = kind;
    this.third = host;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    // Stays null unless a saved state exists and holds a bundle under the key, so onCreate may
    // receive null.
    Bundle bundle = null;
    switch (this.kind) {
      case 0:
        EventHolder holder = (EventHolder) this.first;
        String eventName = (String) this.second;
        Map params = (Map) this.third;
        EventSink sink = (ForwardingEventSink) holder.sink;
        // A null sink drops the event without any log.
        if (sink != null) {
          sink.dispatch(eventName, params);
        }
        return;
      case 1:
        Initializer initializer = (Initializer) this.first;
        initializer.initialize((Context) this.third);
        return;
      case 2:
        web.WebViewBridge bridge = (web.WebViewBridge) this.first;
        Bundle extras = (Bundle) this.second;
        web.QueryCallback queryCallback = (web.QueryCallback) this.third;
        CookieManager cookieManager = Services.instance.webViewHelper.getCookieManager();
        // The cookie flag goes into extras before addAdMobExtras takes them, so it travels with
        // the request. When there is no CookieManager, the flag is false.
        extras.putBoolean("accept_3p_cookie", cookieManager != null ? cookieManager.acceptThirdPartyCookies(bridge.webView) : false);
        Context context = bridge.context;
        ListenerAdapter listenerAdapter = new ListenerAdapter(3);
        listenerAdapter.addAdMobExtras(extras);
        request.RequestConfig requestConfig = new request.RequestConfig(listenerAdapter);
        ListenerAdapter.load(context, requestConfig, queryCallback);
        return;
      case 3:
        // Replay the lifecycle events the fragment has already passed through.
        LifecycleFragment fragment = (LifecycleFragment) this.third;
        // Each threshold the state has reached adds one more callback, in lifecycle order. For
        // example, state 3 gives onCreate, onStart and onResume, while state 0 gives nothing.
        if (fragment.state > 0) {
          LifecycleCallback lifecycleCallback = (LifecycleCallback) this.first;
          Bundle savedState = fragment.savedState;
          if (savedState != null) {
            bundle = savedState.getBundle((String) this.second);
          }
          lifecycleCallback.onCreate(bundle);
        }
        if (((LifecycleFragment) this.third).state >= 2) {
          ((LifecycleCallback) this.first).onStart();
        }
        if (((LifecycleFragment) this.third).state >= 3) {
          ((LifecycleCallback) this.first).onResume();
        }
        if (((LifecycleFragment) this.third).state >= 4) {
          ((LifecycleCallback) this.first).onStop();
        }
        if (((LifecycleFragment) this.third).state >= 5) {
          ((LifecycleCallback) this.first).onDestroy();
          return;
        }
        return;
      case 4:
        // Replay the lifecycle events the fragment has already passed through.
        SupportLifecycleFragment supportFragment = (SupportLifecycleFragment) this.third;
        // Same replay and thresholds as the previous case, applied to the support fragment type.
        if (supportFragment.state > 0) {
          LifecycleCallback lifecycleCallback2 = (LifecycleCallback) this.first;
          Bundle savedState2 = supportFragment.savedState;
          if (savedState2 != null) {
            bundle = savedState2.getBundle((String) this.second);
          }
          lifecycleCallback2.onCreate(bundle);
        }
        if (((SupportLifecycleFragment) this.third).state >= 2) {
          ((LifecycleCallback) this.first).onStart();
        }
        if (((SupportLifecycleFragment) this.third).state >= 3) {
          ((LifecycleCallback) this.first).onResume();
        }
        if (((SupportLifecycleFragment) this.third).state >= 4) {
          ((LifecycleCallback) this.first).onStop();
        }
        if (((SupportLifecycleFragment) this.third).state >= 5) {
          ((LifecycleCallback) this.first).onDestroy();
          return;
        }
        return;
      case 5:
        String actionName = (String) this.second;
        String argsJson = (String) this.first;
        ActionHandler[] handlers = (ActionHandler[]) this.third;
        // An empty or null name is logged and no handler is asked.
        if (TextUtils.isEmpty(actionName)) {
          Log.d("UserMessagingPlatform", "Error on action: empty action name");
          return;
        }
        String normalizedName = actionName.toLowerCase();
        JSONObject args = new JSONObject();
        // Missing args become an empty JSONObject. Malformed args stop the action before any
        // handler runs.
        if (!TextUtils.isEmpty(argsJson)) {
          try {
            args = new JSONObject(argsJson);
          } catch (JSONException e) {
            Log.d("UserMessagingPlatform", "Action[" + normalizedName + "]: failed to parse args: " + argsJson);
            return;
          }
        }
        Log.d("UserMessagingPlatform", "Action[" + normalizedName + "]: " + args.toString());
        // Offer the action to each handler in turn until one reports it handled it.
        for (ActionHandler handler : handlers) {
          // Each handler runs the callable on its own executor, and get blocks this thread until
          // that finishes. A true result ends the loop. False or a failure moves on to the next
          // handler, so when no handler takes the action, all of them are tried and run returns
          // quietly.
          FutureTask futureTask = new FutureTask(new ActionCallable(handler, normalizedName, args, 2));
          handler.executor().execute(futureTask);
          try {
            if (((Boolean) futureTask.get()).booleanValue()) {
              return;
            }
          } catch (ExecutionException e) {
            Log.d("UserMessagingPlatform", "Failed to run Action[" + normalizedName + "]: ", e.getCause());
          } catch (InterruptedException e) {
            Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + normalizedName + "]: ", e);
          }
        }
        return;
      case 6:
        ConsentUpdater consentUpdater = (ConsentUpdater) this.first;
        ConsentInformation.OnConsentInfoUpdateSuccessListener successListener = (ConsentInformation.OnConsentInfoUpdateSuccessListener) this.second;
        consent.ConsentResult consentResult = (consent.ConsentResult) this.third;
        // The success listener is posted to the updater's handler, so it runs later on that
        // handler's thread. The prepare call below runs right away on the current thread.
        consentUpdater.handler.post(new ListenerRunnable(successListener, 13));
        // Privacy options are prepared for any status other than NOT_REQUIRED.
        if (consentResult.privacyOptionsStatus != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
          consentUpdater.privacyOptions.prepare();
          return;
        }
        return;
      default:
        // Any other kind reads second as a View. Only when that view is non-null does it call
        // getClass on the tracker in third, which throws if that tracker is null.
        View view = (View) this.second;
        if (view != null) {
          ((views.ViewTracker) this.third).getClass();
        }
        return;
    }
  }
}
