// Stand-in for Play Core's in-app review factory (not served here): no Play Store unless a test says there is one.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

public final class ReviewManagerFactory {

    /** For tests: true makes review requests succeed (also for the older d.d.b form). */
    public static boolean playStorePresent;

    /** Recorded when a review flow is launched; null until then. */
    public static Activity reviewLaunchedFor;

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }

    /** For tests: back to no Play Store and nothing recorded. */
    public static void reset() {
        playStorePresent = false;
        reviewLaunchedFor = null;
    }
}
