// Stand-in for Play Core's review exception (not served here): a failed review request.
package com.google.android.play.core.review;

public class ReviewException extends Exception {

    public ReviewException(int errorCode) {
        super("Review error " + errorCode + (errorCode == -1 ? ": Play Store app is not installed" : ""));
    }
}
