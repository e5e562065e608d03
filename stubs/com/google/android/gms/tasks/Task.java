package com.google.android.gms.tasks;

/** Stand-in for Google Play services' task, always completed: its result or its failure. */
public class Task<TResult> {

    private final TResult mResult;
    private final Exception mFailure;

    public Task(TResult result, Exception failure) {
        mResult = result;
        mFailure = failure;
    }

    public <X extends Throwable> TResult getResult(Class<X> failureType) throws X {
        if (mFailure != null) {
            throw failureType.cast(mFailure);
        }
        return mResult;
    }
}
