package app.spot.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls callback with true for variant 0 and with false for any other value, negatives included.
 */
public final class BooleanCallback implements Function0 {
    public final int variant;
    public final Function1 callback;

    public BooleanCallback(int i, Function1 callbackVar) {
        this.variant = i;
        this.callback = callbackVar;
    }

    @Override
    public final Object invoke() {
        Boolean valueOf;
        switch (variant) {
            case 0:
                valueOf = Boolean.TRUE;
                break;
            default:
                valueOf = Boolean.FALSE;
                break;
        }
        callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
