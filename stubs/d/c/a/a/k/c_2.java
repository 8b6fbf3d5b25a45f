// Stand-in for the PDF viewer library's stream source (not served here).
package d.c.a.a.k;

import android.content.Context;

import java.io.InputStream;

public class c_2 implements d_2 {

    private final InputStream stream;

    public c_2(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public InputStream a(Context context) {
        return stream;
    }
}
