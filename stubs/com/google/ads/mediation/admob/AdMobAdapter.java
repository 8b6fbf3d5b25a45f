// Stand-in for the AdMob mediation adapter (not served here): its class name keys the AdMob extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
