// Stand-in for Google Mobile Ads (not served here): what an ad load asks for.
package com.google.android.gms.ads;

import android.os.Bundle;

import app.feature.ListenerAdapter;

import config.RequestBuilder;

public class AdRequest {
    public final Bundle networkExtras;

    /** The request built from the newer code's builder (ListenerAdapter of kind 3). */
    public AdRequest(ListenerAdapter builder) {
        this((RequestBuilder) builder.target);
    }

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
