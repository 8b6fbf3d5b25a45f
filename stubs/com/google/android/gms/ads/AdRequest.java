// Stand-in for Google Mobile Ads (not served here): what an ad load asks for.
package com.google.android.gms.ads;

import android.os.Bundle;

import config.RequestBuilder;

public class AdRequest {
    public final Bundle networkExtras;

    public AdRequest(RequestBuilder builder) {
        this.networkExtras = builder.networkExtras;
    }

    public static final class Builder {
        private final RequestBuilder builder = new RequestBuilder();

        public AdRequest build() {
            return new AdRequest(builder);
        }
    }
}
