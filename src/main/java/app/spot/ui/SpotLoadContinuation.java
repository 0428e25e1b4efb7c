/*
 * Continuation object for SpotCaptureScreens.saveNewSpot: label and the many untyped and typed
 * fields hold that function's state between suspensions, and result takes the value it is resumed
 * with. On resume, invokeSuspend stores the value, marks label, and calls saveNewSpot again with
 * this object as the final argument.
 */
package app.spot.ui;

import app.location.MainViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpotLoadContinuation extends ContinuationImpl {
    public Object extra;
    public Object first;
    public Object fourth;
    public Object last;
    public int label;
    public Object length;
    public Object message;
    public String name;
    public Integer num;
    public Object options;
    public Object result;
    public boolean running;
    public Object second;
    public Object subtitle;
    public Object third;
    public Object title;
    public boolean value;
    public MainViewModel viewModel;

    public SpotLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets bit 31 and keeps the low bits, so label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        // Every argument except the last is null or false, so this continuation is the only thing
        // that carries the call's data back in.
        return SpotCaptureScreens.saveNewSpot(null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, this);
    }
}
