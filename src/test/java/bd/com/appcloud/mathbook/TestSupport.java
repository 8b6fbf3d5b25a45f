package bd.com.appcloud.mathbook;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: waiting on the main looper, and a local HTTP server. */
public final class TestSupport {
    /** A few bytes that the PDF view takes for a document. */
    public static final byte[] PDF = "%PDF-1.4\n%test\n".getBytes();

    /** Runs the main looper until the condition holds (background work finishes on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Serves body with the given status code at every path on 127.0.0.1; counts the requests. */
    public static Server serve(int code, byte[] body) throws IOException {
        return new Server(code, body);
    }

    public static final class Server implements AutoCloseable {
        public final HttpServer http;
        public volatile int requests;

        Server(int code, byte[] body) throws IOException {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                requests++;
                exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            http.start();
        }

        public String url(String path) {
            return "http://127.0.0.1:" + http.getAddress().getPort() + path;
        }

        @Override
        public void close() {
            http.stop(0);
        }
    }
}
