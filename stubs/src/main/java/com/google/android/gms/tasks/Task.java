// Stand-in for Google Play services tasks: an already finished task, holding a result or the exception it failed with.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        return result;
    }

    /** The task is already finished, so the listener is called at once. */
    public void addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
    }
}
