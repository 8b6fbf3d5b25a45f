// Stand-in for the PDF viewer library (a renderer, not served here): a plain view that reads its source.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import d.c.a.a.i.c_2;
import d.c.a.a.j.a_2;
import d.c.a.a.k.d_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PDFView extends View {

    private static final byte[] MAGIC = "%PDF".getBytes(StandardCharsets.US_ASCII);

    private boolean loaded;
    private int loadedBytes;
    private int currentPage;
    private Throwable loadError;
    private a_2 scrollHandle;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Size of the document last loaded, 0 when none is. */
    public int getLoadedBytes() {
        return loadedBytes;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The error handed to the error listener by the last load, or null. */
    public Throwable getLoadError() {
        return loadError;
    }

    public a_2 getScrollHandle() {
        return scrollHandle;
    }

    /** Configurator: set the fields, then a() loads the source. */
    public class b_2 {

        private final d_2 source;

        /** Error listener. */
        public c_2 b;

        /** Default page (0-based). */
        public int c;

        /** Scroll handle. */
        public a_2 d;

        public b_2(d_2 source, String password) {
            this.source = source;
        }

        /** Loads: reads the whole source and opens it at the default page. */
        public void a() {
            loaded = false;
            loadedBytes = 0;
            loadError = null;
            scrollHandle = d;
            byte[] bytes;
            try {
                bytes = readAll(source.a(getContext()));
                if (bytes.length < MAGIC.length) {
                    throw new IOException("Not a PDF document");
                }
                for (int k = 0; k < MAGIC.length; k++) {
                    if (bytes[k] != MAGIC[k]) {
                        throw new IOException("Not a PDF document");
                    }
                }
            } catch (IOException e) {
                loadError = e;
                if (b != null) {
                    b.onError(e);
                }
                return;
            }
            loaded = true;
            loadedBytes = bytes.length;
            currentPage = c;
            invalidate();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("No document source");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
