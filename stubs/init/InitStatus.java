// Stand-in for Google Mobile Ads (not served here): no mediation adapters, so the map is empty.
package init;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Collections;
import java.util.Map;

public final class InitStatus implements InitializationStatus {
    @Override
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
