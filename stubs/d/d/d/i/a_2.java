// Stand-in for the older Firebase Messaging entry point (not served here): records topic subscriptions; nothing is sent.
package d.d.d.i;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    // Subscribed topics, in the order they were first subscribed.
    public final Set<String> topics = new LinkedHashSet<>();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public Task<Void> b(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }
}
