// Stand-in for an AppLovin ad view internal (AppLovin is not served here): clicks do nothing.
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {

    public static void e(a_2 target, View view) {
    }
}
