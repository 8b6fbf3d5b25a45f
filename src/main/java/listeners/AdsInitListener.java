package listeners;

import android.util.Log;

import init.InitListener;
import init.InitStatus;

/**
 * The application's ad-SDK initialisation listener: logs each mediation adapter's state.
 */
public final class AdsInitListener implements InitListener {
    @Override
    public void onInitialized(InitStatus status) {
        for (String adapter : status.getAdapterStatusMap().keySet()) {
            Log.d("AdsInitListener", adapter + ": " + status.getAdapterStatusMap().get(adapter).getDescription());
        }
    }
}
