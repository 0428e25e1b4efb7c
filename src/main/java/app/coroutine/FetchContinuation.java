package app.coroutine;

import F5.c_2;

public final class FetchContinuation extends c_2 {
    public Object result;
    public int label;
    public final Fetcher owner;
    public Fetcher pending;
    public Y5.c_2 collector;

    public FetchContinuation(Fetcher owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption. The state number stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
