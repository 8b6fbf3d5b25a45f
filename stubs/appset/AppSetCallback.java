// Stand-in for the app set id callback binder of Play services (not served here): holds the task it would complete.
package appset;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class AppSetCallback extends Binder {

    public final TaskCompletionSource source;

    public AppSetCallback(TaskCompletionSource source) {
        this.source = source;
    }
}
