// Stand-in for an AppLovin debugger list adapter (AppLovin is not served here): only its click listener.
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {

    public interface a_2 {

        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, c_2 cell);
    }
}
