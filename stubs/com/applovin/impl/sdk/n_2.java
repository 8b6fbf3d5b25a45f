// Stand-in for an AppLovin SDK internal (AppLovin is not served here).
package com.applovin.impl.sdk;

public class n_2 {
}
