// Stand-in for the ad SDK's background load task (not served here): runs the query loader, which does nothing.
package loader;

import android.content.Context;

import adrequest.AdRequestParams;
import adrequest.AdType;
import ads.AdQueryLoader;
import query.QueryCallback;

public class BackgroundLoadTask implements Runnable {

    private final Context context;
    private final AdType adType;
    private final AdRequestParams params;
    private final String adString;
    private final QueryCallback callback;
    private final int flags;

    public BackgroundLoadTask(Context context, AdType adType, AdRequestParams params, String adString, QueryCallback callback, int flags) {
        this.context = context;
        this.adType = adType;
        this.params = params;
        this.adString = adString;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public void run() {
        new AdQueryLoader(context, adType, params.request, adString, flags).load(callback);
    }
}
