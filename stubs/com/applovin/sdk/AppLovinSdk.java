// Stand-in for the AppLovin SDK (not served here): records the mediation provider and reports initialised; nothing is loaded.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {

    private static AppLovinSdk instance;

    public final Context context;
    public volatile String mediationProvider;
    private volatile boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    // One instance per application context.
    public static synchronized AppLovinSdk getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new AppLovinSdk(appContext);
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    // Answers on the main looper after this call returns; from then on the SDK reports initialised.
    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public interface SdkInitializationListener {

        void onSdkInitialized(AppLovinSdkConfiguration config);
    }
}
