// Stand-in for the downloader library's request (not served here).
package d.b.n;

import java.util.concurrent.Future;

public class a_2 {

    /** Url. */
    public String a;

    /** Directory. */
    public String b;

    /** File name. */
    public String c;

    /** Sequence number in the queue. */
    public int d_4;

    /** The running task. */
    public Future<?> e;

    public d.b.e_2 k;

    public d.b.c_2 l;

    public d.b.f_2 m;

    public d.b.d_2 n;

    /** Download id. */
    public int o;

    /** Status; set to PAUSED to stop the download after the current chunk. */
    public volatile d.b.h p = d.b.h.UNKNOWN;

    public a_2(d_2 builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
    }
}
