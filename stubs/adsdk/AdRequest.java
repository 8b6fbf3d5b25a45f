// Stand-in for Google Mobile Ads (not served here): a banner request built from ListenerAdapter's builder.
package adsdk;

import app.feature.ListenerAdapter;

import config.RequestBuilder;

public final class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(ListenerAdapter adapter) {
        super((RequestBuilder) adapter.target);
    }
}
