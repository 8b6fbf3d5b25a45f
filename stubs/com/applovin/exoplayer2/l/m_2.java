// Stand-in for an AppLovin player internal (AppLovin is not served here).
package com.applovin.exoplayer2.l;

public class m_2 {
}
