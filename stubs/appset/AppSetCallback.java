// Stand-in for the app set id callback binder of Play services (not served here).
package appset;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class AppSetCallback extends Binder {

    public AppSetCallback(TaskCompletionSource source) {
    }
}
