// Stand-in for the older screen's inlined Play Core review service (not served here): no Play Store (a is null) unless a test makes it present.
package d.d.b.c.a.g;

import android.content.Context;

import com.google.android.play.core.review.ReviewManagerFactory;

import d.d.b.c.a.e.f_2;
import d.d.b.c.a.e.p;

public final class j {

    public static final f_2 c = new f_2("ReviewService");

    /** The connection to the Play Store, or null when it is not installed. */
    public final p a;
    /** The package name the review is asked for. */
    public final String b;

    public j(Context context) {
        this.b = context.getPackageName();
        this.a = ReviewManagerFactory.playStorePresent ? new p() : null;
    }
}
