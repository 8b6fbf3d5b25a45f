// Stand-in for an AppLovin consent flow (AppLovin is not served here): completion does nothing.
package com.applovin.impl.privacy.a;

public class c_2 {

    public static void e(c_2 flow, a_2 listener, com.applovin.impl.privacy.a.a_2 result) {
    }

    public interface a_2 {

        void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result);
    }
}
