package app.spots;

/**
 * The continuation passed to holder.a. It stores the resumed value in result, then re-enters that
 * same call.
 */
public final class ResumableCallTwo extends F5.c_2 {
    public Object result;
    public int state;
    public final Z5.I holder;

    public ResumableCallTwo(Z5.I holder, D5.d_2 completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set, and the lower 31 bits of state keep their value.
        this.state |= 0x80000000;
        return this.holder.a(null, this);
    }
}
