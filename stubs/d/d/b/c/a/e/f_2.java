// Stand-in for the older screen's inlined Play Core logger (not served here): formats and logs.
package d.d.b.c.a.e;

import android.util.Log;

import java.util.Locale;

public final class f_2 {

    private final String tag;

    public f_2(String tag) {
        this.tag = tag;
    }

    /** Debug message, String.format style. */
    public void d(String format, Object... args) {
        Log.d("PlayCore", tag + ": " + String.format(Locale.US, format, args));
    }

    /** Error message, String.format style. */
    public void b(String format, Object... args) {
        Log.e("PlayCore", tag + ": " + String.format(Locale.US, format, args));
    }
}
