// Stand-in for Play Core's in-app review manager (not served here): no Play Store, so a review request fails unless a test makes the store present.
package com.google.android.play.core.review;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.Task;

public final class ReviewManager {

    ReviewManager() {
    }

    /** Completes on the main looper: a ReviewInfo when the store is present, else ReviewException(-1). */
    public Task<ReviewInfo> requestReviewFlow() {
        Task<ReviewInfo> task = new Task<>();
        boolean present = ReviewManagerFactory.playStorePresent;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (present) task.setResult(new ReviewInfo());
            else task.setException(new ReviewException(-1));
        });
        return task;
    }

    /** Records the activity and completes successfully when the store is present, else fails as above. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Task<Void> task = new Task<>();
        boolean present = ReviewManagerFactory.playStorePresent;
        if (present) ReviewManagerFactory.reviewLaunchedFor = activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (present) task.setResult(null);
            else task.setException(new ReviewException(-1));
        });
        return task;
    }
}
