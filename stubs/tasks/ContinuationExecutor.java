// Stand-in for a messaging SDK continuation (not served here): passes a successful task's result on.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ContinuationExecutor implements Continuation {

    @Override
    public Object then(Task task) {
        return task.isSuccessful() ? task.getResult() : null;
    }
}
