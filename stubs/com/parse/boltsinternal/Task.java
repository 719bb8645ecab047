// Stand-in for the Parse SDK (com.parse): a task that is complete when made, with a result or an error.
package com.parse.boltsinternal;

public class Task<TResult> {
    private final TResult result;
    private final Exception error;

    private Task(TResult result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forError(Exception error) {
        return new Task<>(null, error);
    }

    public void waitForCompletion() {
    }

    public boolean isCompleted() {
        return true;
    }

    public boolean isFaulted() {
        return error != null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }
}
