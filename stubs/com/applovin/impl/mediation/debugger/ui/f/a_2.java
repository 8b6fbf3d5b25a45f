// Stand-in for an AppLovin debugger screen (AppLovin is not served here): item clicks do nothing.
package com.applovin.impl.mediation.debugger.ui.f;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.n_2;

public class a_2 {

    public static void a(a_2 screen, n_2 sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 item, c_2 cell) {
    }
}
