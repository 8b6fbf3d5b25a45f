// Stand-in for the OneSignal SDK, not served here: records what the app sets; nothing is sent.
package com.onesignal;

import android.content.Context;

public final class a4_2 {

    // The context y(..) was given and the app id P(..) was given.
    public static Context context;
    public static String appId;

    private a4_2() {
    }

    public static void y(Context context) {
        a4_2.context = context;
    }

    public static void P(String appId) {
        a4_2.appId = appId;
    }

    public static void G(boolean flag, Object callback) {
    }
}
