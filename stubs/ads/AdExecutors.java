// Stand-in for the ad SDK's executors (not served here): runs a task on the calling thread.
package ads;

import java.util.concurrent.Executor;

public final class AdExecutors {

    public static final Executor background = Runnable::run;

    private AdExecutors() {
    }
}
