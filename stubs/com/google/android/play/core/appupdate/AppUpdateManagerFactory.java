// Stand-in for Play Core's in-app update factory (not served here): no Play Store, so no update unless a test offers one.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

public final class AppUpdateManagerFactory {

    /** What getAppUpdateInfo reports (also for the older d.d.b form); set by offerUpdate. */
    public static int offeredAvailability = 1;
    public static int[] offeredTypes = {};

    /** Recorded when an update flow is started; -1 and null until then. */
    public static int updateRequestCode = -1;
    public static Activity updateStartedFor;

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }

    /** For tests: availability 2 (available) or 3 (in progress), types 0 flexible / 1 immediate. */
    public static void offerUpdate(int availability, int... allowedTypes) {
        offeredAvailability = availability;
        offeredTypes = allowedTypes.clone();
    }

    /** For tests: back to no update and nothing recorded. */
    public static void reset() {
        offeredAvailability = 1;
        offeredTypes = new int[0];
        updateRequestCode = -1;
        updateStartedFor = null;
    }
}
