// Stand-in for the older screen's inlined Play Core update module (not served here).
package d.d.b.c.a.a;

import android.content.Context;

public final class i {

    public i(Context context) {
    }
}
