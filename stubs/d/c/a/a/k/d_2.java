// Stand-in for the PDF viewer library's document source (not served here).
package d.c.a.a.k;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public interface d_2 {
    /** Opens the document; may return null when there is none. */
    InputStream a(Context context) throws IOException;
}
