// Stand-in for the older screen's inlined Play Core task (not served here): the newer form's task with the older method names.
package d.d.b.c.a.i;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.util.concurrent.Executor;

public final class r<T> extends Task<T> {

    /** Adds a completion listener, called on the main looper. */
    public r<T> a(OnCompleteListener<T> listener) {
        addOnCompleteListener(listener);
        return this;
    }

    /** Adds a success listener, called through executor. */
    public r<T> b(Executor executor, OnSuccessListener<? super T> listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) listener.onSuccess(getResult());
        });
        return this;
    }
}
