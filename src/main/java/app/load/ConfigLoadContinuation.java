package app.load;

import F5.c_2;

import app.spots.SpotRepository2;

public final class ConfigLoadContinuation extends c_2 {
    public Object result;
    public int label;
    public final SpotRepository2 owner;
    public SpotRepository2 loader;
    public long startTime;

    public ConfigLoadContinuation(SpotRepository2 owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. The state number stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters rescheduleReminders with this continuation, which holds saved state
        // such as startTime.
        return SpotRepository2.rescheduleReminders(this.owner, this);
    }
}
