// Stand-in for an AppLovin player internal (AppLovin is not served here).
package com.applovin.exoplayer2.g;

public class a_2 {
}
