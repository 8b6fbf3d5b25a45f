package setup;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

/**
 * Initialises the AppLovin SDK, whose native ads ClickHandler serves.
 */
public final class ServiceInitializer {
    public static void init(Activity activity) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        sdk.setMediationProvider("max");
        sdk.initializeSdk(config -> Log.d("ServiceInitializer", "AppLovin initialised"));
    }
}
