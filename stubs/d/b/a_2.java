// Stand-in for the downloader library's error (not served here): a download that failed.
package d.b;

import java.io.IOException;

public class a_2 {

    /** responseCode is the HTTP code, or 0 with connectionException for a connection error. */
    public a_2(int responseCode, IOException connectionException) {
    }
}
