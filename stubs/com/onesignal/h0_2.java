// Stand-in for a OneSignal in-app message view manager (not served here).
package com.onesignal;

public class h0_2 {

    public static void a(h0_2 manager) {
    }
}
