// Stand-in for an AppLovin player internal (AppLovin is not served here).
package com.applovin.exoplayer2;

public class an {

    public static class a_2 {
    }
}
