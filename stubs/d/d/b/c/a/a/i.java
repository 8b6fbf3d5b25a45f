// Stand-in for the older screen's inlined Play Core update module (not served here): holds the context.
package d.d.b.c.a.a;

import android.content.Context;

public final class i {

    public final Context a;

    public i(Context context) {
        this.a = context;
    }
}
