// Stand-in for the older screen's inlined Play Core review request (not served here): completes its task with a ReviewInfo.
package d.d.b.c.a.g;

import com.google.android.play.core.review.ReviewInfo;

import d.d.b.c.a.i.n;

public final class h implements Runnable {

    private final n<ReviewInfo> source;

    /** owner is the task the connection would fail if lost; source gets the answer. */
    public h(j service, n<?> owner, n<ReviewInfo> source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a.setResult(new ReviewInfo());
    }
}
