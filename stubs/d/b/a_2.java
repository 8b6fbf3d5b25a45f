// Stand-in for the downloader library's error (not served here).
package d.b;

import java.io.IOException;

public class a_2 {

    private final int responseCode;
    private final IOException connectionException;

    public a_2(int responseCode, IOException connectionException) {
        this.responseCode = responseCode;
        this.connectionException = connectionException;
    }

    /** The server answered with a code other than 2xx. */
    public boolean isServerError() {
        return connectionException == null;
    }

    public boolean isConnectionError() {
        return connectionException != null;
    }

    /** The HTTP code, or 0 for a connection error. */
    public int getResponseCode() {
        return responseCode;
    }

    public IOException getConnectionException() {
        return connectionException;
    }
}
