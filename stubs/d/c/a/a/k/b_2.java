// Stand-in for the PDF viewer library's file source (not served here).
package d.c.a.a.k;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class b_2 implements d_2 {

    private final File file;

    public b_2(File file) {
        this.file = file;
    }

    @Override
    public InputStream a(Context context) throws IOException {
        return new FileInputStream(file);
    }
}
