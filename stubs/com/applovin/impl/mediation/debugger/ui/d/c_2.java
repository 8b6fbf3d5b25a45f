// Stand-in for an AppLovin debugger list item (AppLovin is not served here).
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
