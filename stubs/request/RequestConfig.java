// Stand-in for Google Mobile Ads (not served here): the app-open request built from ListenerAdapter's builder.
package request;

import app.feature.ListenerAdapter;

import com.google.android.gms.ads.AdRequest;

import config.RequestBuilder;

public final class RequestConfig extends AdRequest {
    public RequestConfig(ListenerAdapter adapter) {
        super((RequestBuilder) adapter.target);
    }
}
