package core.app.ui.helpers;

import android.util.Log;

import bd.com.appcloud.mathbook.MainActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Receives the answer to the older screen's in-app review request. A successful request leaves its
 * ReviewInfo on the activity; a failed one leaves the activity's reviewInfo null.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {

    private static final String TAG = "ReviewRequest";

    private final MainActivity activity;

    public ReviewRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
        } else {
            Log.w(TAG, "Review request failed", task.getException());
        }
    }
}
