// Stand-in for an AppLovin player internal (AppLovin is not served here).
package com.applovin.exoplayer2.h;

public class m_2 {
}
