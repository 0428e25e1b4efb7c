package app.load;

import F5.c_2;

import sync.CloudSyncListener;

public final class OwnerContinuation extends c_2 {
    public Object result;
    public int label;
    public final CloudSyncListener owner;
    public String key;

    public OwnerContinuation(CloudSyncListener owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes sync with a null first argument. Saved state such as key lives in this
        // continuation.
        return this.owner.sync(null, this);
    }
}
