// Stand-in for the downloader library's progress value (not served here).
package d.b;

public class j_2 {

    /** Bytes downloaded so far. */
    public final long a;

    /** Total bytes, or -1 when the server does not say. */
    public final long b;

    public j_2(long current, long total) {
        a = current;
        b = total;
    }
}
