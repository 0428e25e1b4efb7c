/*
 * Saved state for a suspended call to Fetcher.fetch: the value it resumes with, a step label, and
 * fields kept across the suspension. invokeSuspend stores the result, marks the label and
 * re-enters fetch with this object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Fetcher owner;
    public Fetcher pending;
    public kotlinx.coroutines.flow.FlowCollector<?> collector;

    public FetchContinuation(Fetcher owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
