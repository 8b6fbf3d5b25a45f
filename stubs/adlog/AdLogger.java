// Stand-in for Google Mobile Ads (not served here): the SDK's error log.
package adlog;

import android.util.Log;

public final class AdLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
