// Stand-in for Play Core's review info (not served here): the token a successful review request hands back.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
