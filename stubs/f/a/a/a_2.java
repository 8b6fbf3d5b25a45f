// Stand-in for the font helper library (not served here): applies a typeface to every TextView under a view.
package f.a.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    public final AssetManager a;

    /** Typefaces by asset path. */
    public final Map<String, Typeface> b = new HashMap<>();

    public a_2(Context context) {
        a = context.getAssets();
    }

    public void a(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                a(group.getChildAt(k), typeface);
            }
        }
    }
}
