// Stand-in for the downloader library's executors (not served here).
package d.b.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {

    /** Runs the downloads; daemon threads, so they never keep the process alive. */
    public final ExecutorService a = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "downloader");
        thread.setDaemon(true);
        return thread;
    });
}
