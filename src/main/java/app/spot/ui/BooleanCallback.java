/*
 * Adapts a one-argument callback to a no-argument one: variant 0 passes Boolean.TRUE to callback,
 * any other variant passes Boolean.FALSE, and invoke then returns Unit.
 */
package app.spot.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
    public final int variant;
    public final Function1 callback;

    public BooleanCallback(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Boolean value;
        // Only 0 maps to TRUE, so negative or large variants such as -1 or 7 also pass FALSE.
        switch (variant) {
            case 0:
                value = Boolean.TRUE;
                break;
            default:
                value = Boolean.FALSE;
                break;
        }
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
