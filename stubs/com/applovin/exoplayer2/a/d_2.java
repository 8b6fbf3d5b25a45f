// Stand-in for an AppLovin internal event record (AppLovin is not served here).
package com.applovin.exoplayer2.a;

import status.PayloadError;

public class d_2 {

    public final long value;
    public final String name;
    public final PayloadError error;

    public d_2(long value, String name, PayloadError error) {
        this.value = value;
        this.name = name;
        this.error = error;
    }
}
