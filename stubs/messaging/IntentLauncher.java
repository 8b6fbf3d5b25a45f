// Stand-in for a messaging SDK's intent launcher (not served here): launches nothing and completes at once.
package messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class IntentLauncher {

    private IntentLauncher() {
    }

    public static Task<Integer> launch(Context context, Intent intent) {
        return Tasks.forResult(null);
    }
}
