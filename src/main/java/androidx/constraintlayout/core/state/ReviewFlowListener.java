package androidx.constraintlayout.core.state;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

/**
 * Listener for the in-app review flow. Field kind is what the caller picked: 8 the review request
 * failed, 9 and 11 the review flow failed, 10 the review flow completed. Each kind only logs.
 */
public final class ReviewFlowListener implements OnFailureListener, OnCompleteListener {

    private static final String TAG = "InAppReview";

    public final int kind;

    public ReviewFlowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        if (kind == 8) {
            Log.w(TAG, "Review request failed", e);
        } else {
            Log.w(TAG, "Review flow failed (" + kind + ")", e);
        }
    }

    @Override
    public void onComplete(Task task) {
        Log.i(TAG, "Review flow completed (" + kind + "), successful: " + task.isSuccessful());
    }
}
