package app.spots;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The continuation passed to holder.emit. It stores the resumed value in result, then re-enters that
 * same call.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowCollector holder;

    public EmitContinuation(FlowCollector holder, Continuation completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set, and the lower 31 bits of state keep their value.
        this.state |= 0x80000000;
        return this.holder.emit(null, this);
    }
}
