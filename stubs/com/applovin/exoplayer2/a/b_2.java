// Stand-in for an AppLovin player analytics listener (AppLovin is not served here).
package com.applovin.exoplayer2.a;

public interface b_2 {

    class a_2 {
    }
}
