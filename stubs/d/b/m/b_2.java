// Stand-in for the downloader library's request queue (not served here).
package d.b.m;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {

    private static b_2 instance;

    /** Requests by id; finished ones stay so their status can be read. */
    public final Map<Integer, d.b.n.a_2> a = new ConcurrentHashMap<>();

    /** Sequence numbers. */
    public final AtomicInteger b = new AtomicInteger();

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
