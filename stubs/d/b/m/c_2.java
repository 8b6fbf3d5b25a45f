// Stand-in for the downloader library's download task (not served here): downloads over HTTP for real.
package d.b.m;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads request.a into request.b/request.c through a ".temp" file that is renamed at the end.
 * Setting the request's status to PAUSED stops it after the current chunk and keeps the temp file;
 * a later run asks the server for the rest (Range) and starts over if it answers 200.
 * Listeners are called on the main thread.
 */
public class c_2 implements Runnable {

    private static final long PROGRESS_INTERVAL_NANOS = 100_000_000L;

    public final d.b.n.a_2 a;

    public c_2(d.b.n.a_2 request) {
        a = request;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        d.b.n.a_2 request = a;
        request.p = d.b.h.RUNNING;
        d.b.f_2 startListener = request.m;
        if (startListener != null) {
            main.post(startListener::a);
        }

        File dir = new File(request.b);
        File target = new File(dir, request.c);
        File temp = new File(dir, request.c + ".temp");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            long done = temp.length();
            connection = (HttpURLConnection) new URL(request.a).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                temp.delete();
                fail(main, new d.b.a_2(code, null));
                return;
            }
            boolean append = code == 206;
            if (!append) {
                done = 0;
            }
            long length = contentLength(connection);
            long total = length < 0 ? -1 : done + length;

            long lastPost = System.nanoTime() - PROGRESS_INTERVAL_NANOS;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while (request.p != d.b.h.PAUSED && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.nanoTime();
                    if (now - lastPost >= PROGRESS_INTERVAL_NANOS) {
                        lastPost = now;
                        progress(main, done, total);
                    }
                }
            }
            if (request.p == d.b.h.PAUSED) {
                d.b.d_2 pauseListener = request.n;
                if (pauseListener != null) {
                    main.post(pauseListener::a);
                }
                return;
            }
            progress(main, done, done);
            target.delete();
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot move " + temp + " to " + target);
            }
            request.p = d.b.h.COMPLETED;
            d.b.c_2 listener = request.l;
            if (listener != null) {
                main.post(listener::a);
            }
        } catch (IOException e) {
            temp.delete();
            fail(main, new d.b.a_2(0, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(Handler main, long current, long total) {
        d.b.e_2 listener = a.k;
        if (listener != null) {
            d.b.j_2 progress = new d.b.j_2(current, total);
            main.post(() -> listener.a(progress));
        }
    }

    private void fail(Handler main, d.b.a_2 error) {
        a.p = d.b.h.FAILED;
        d.b.c_2 listener = a.l;
        if (listener != null) {
            main.post(() -> listener.b(error));
        }
    }

    private static long contentLength(HttpURLConnection connection) {
        String value = connection.getHeaderField("Content-Length");
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
