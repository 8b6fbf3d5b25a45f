// Stand-in for the older screen's inlined Play Core executors (not served here): a runs on the main looper.
package d.d.b.c.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private e_2() {
    }
}
