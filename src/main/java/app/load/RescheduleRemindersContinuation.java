/*
 * Saved state for a suspended SpotDataSource.rescheduleReminders call, holding the resume value, a
 * step label, a loader and a start time across the suspension; on resume it re-enters
 * rescheduleReminders with itself.
 */
package app.load;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.spots.SpotDataSource;

public final class RescheduleRemindersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SpotDataSource owner;
    public SpotDataSource loader;
    public long startTime;

    public RescheduleRemindersContinuation(SpotDataSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the lower step bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.rescheduleReminders(this);
    }
}
