// Stand-in for OneSignal's preferences helper (not served here): reads the app's own SharedPreferences.
package com.onesignal;

import android.content.Context;

public final class j4_2 {

    public static final String a = "OneSignal";

    private j4_2() {
    }

    public static String f(String prefsName, String key, String defaultValue) {
        Context context = a4_2.context;
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
