// Stand-in for an AppLovin MAX native ad (AppLovin is not served here).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
