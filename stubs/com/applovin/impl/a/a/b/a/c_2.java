// Stand-in for an AppLovin ad view internal (AppLovin is not served here): clicks do nothing.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {

    public static void a(c_2 target, View view) {
    }
}
