// Stand-in for Play Core's task (not served here): completes once; its listeners run on the main looper.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<ResultT> {

    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        return whenComplete(MAIN, () -> {
            if (exception == null) listener.onSuccess(result);
        });
    }

    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        return whenComplete(MAIN, () -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        return whenComplete(MAIN, () -> listener.onComplete(this));
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized ResultT getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // A failed task throws IllegalStateException here, unlike Play Core, which throws its
        // RuntimeExecutionException with the task's exception as the cause.
        if (exception != null) throw new IllegalStateException("Task failed", exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(ResultT value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    /** Runs call through executor once the task is complete (at once if it already is). */
    protected final Task<ResultT> whenComplete(Executor executor, Runnable call) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(call));
                return this;
            }
        }
        executor.execute(call);
        return this;
    }

    private void finish(ResultT value, Exception e) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) call.run();
    }
}
