// Stand-in for an ad services executor (not served here): runs a task on the calling thread.
package androidx.privacysandbox.ads.adservices.adid;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {

    public a_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
