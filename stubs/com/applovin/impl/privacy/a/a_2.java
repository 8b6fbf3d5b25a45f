// Stand-in for an AppLovin consent flow result (AppLovin is not served here).
package com.applovin.impl.privacy.a;

public class a_2 {
}
