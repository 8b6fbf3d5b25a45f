// Stand-in for the older screen's inlined Play Core service connection (not served here): exists only when a test makes the Play Store present.
package d.d.b.c.a.e;

import android.os.Handler;
import android.os.Looper;

import d.d.b.c.a.i.n;

public final class p {

    /**
     * Runs the request on the main looper after the call returns. The source is the task a lost
     * connection would fail; this connection is never lost.
     */
    public void b(Runnable request, n<?> source) {
        new Handler(Looper.getMainLooper()).post(request);
    }
}
