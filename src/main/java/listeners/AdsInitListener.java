/*
 * Once the ad SDK finishes initialising, logs one debug line per mediation adapter, with the
 * adapter's name and its status description.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The application's ad-SDK initialisation listener: logs each mediation adapter's state.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        for (String adapter : status.getAdapterStatusMap().keySet()) {
            Log.d("AdsInitListener", adapter + ": " + status.getAdapterStatusMap().get(adapter).getDescription());
        }
    }
}
