// Stand-in for an AppLovin internal event record (AppLovin is not served here).
package com.applovin.exoplayer2.a;

import status.PayloadError;

public class d_2 {

    public d_2(long value, String name, PayloadError error) {
    }
}
