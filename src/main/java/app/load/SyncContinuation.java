/*
 * Saved state for a suspended CloudSyncListener.sync call, keeping the resume value, a step label
 * and a String key; on resume it calls sync again with a null first argument and itself.
 */
package app.load;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.sync.CloudSyncListener;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CloudSyncListener owner;
    public String key;

    public SyncContinuation(CloudSyncListener owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, this);
    }
}
