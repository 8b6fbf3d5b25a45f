// Stand-in for the ad SDK's query loader (not served here): there is no ad server, so loading does nothing.
package ads;

import android.content.Context;

import adrequest.AdType;
import query.QueryCallback;

public class AdQueryLoader {

    public AdQueryLoader(Context context, AdType adType, Object request, String adString, int flags) {
    }

    public void load(QueryCallback callback) {
    }
}
