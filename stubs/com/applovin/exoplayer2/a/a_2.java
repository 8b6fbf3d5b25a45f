// Stand-in for an AppLovin player analytics collector (AppLovin is not served here): its event hooks do nothing.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;

public class a_2 {

    public static void v(b_2.a_2 eventTime, an.a_2 value, b_2 listener) {
    }

    public static void g0(b_2.a_2 eventTime, ak value, b_2 listener) {
    }

    public static void W(b_2.a_2 eventTime, ac value, b_2 listener) {
    }

    public static void d0(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 value, b_2 listener) {
    }

    public static void k(b_2.a_2 eventTime, am value, b_2 listener) {
    }

    public static void w(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 value, b_2 listener) {
    }

    public static void h0(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 value, b_2 listener) {
    }

    public static void N(a_2 collector, an player, b_2 listener, com.applovin.exoplayer2.l.m_2 events) {
    }
}
