// Stand-in for Google Play services tasks (com.google.android.gms.tasks.Task): an already-finished result; listeners hear it on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A failed task's getResult throws IllegalStateException here, where Play services throws
 * RuntimeExecutionException.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
