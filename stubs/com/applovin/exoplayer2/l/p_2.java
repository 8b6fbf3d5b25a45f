// Stand-in for an AppLovin player listener set (AppLovin is not served here): only its event interfaces.
package com.applovin.exoplayer2.l;

public final class p_2 {

    private p_2() {
    }

    public interface a_2 {

        void invoke(Object listener);
    }

    public interface b_2 {

        void invoke(Object listener, m_2 events);
    }
}
