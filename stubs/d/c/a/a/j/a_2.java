// Stand-in for the PDF viewer library's scroll handle (not served here): a plain view.
package d.c.a.a.j;

import android.content.Context;
import android.view.View;

public class a_2 extends View {
    public a_2(Context context) {
        super(context);
    }
}
