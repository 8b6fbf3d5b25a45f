// Stand-in for the older screen's inlined Play Core review exception (not served here).
package d.d.b.c.a.g;

import com.google.android.play.core.review.ReviewException;

public final class a_2 extends ReviewException {

    public a_2(int errorCode) {
        super(errorCode);
    }
}
