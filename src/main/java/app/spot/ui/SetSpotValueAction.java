/*
 * Writes value and a Boolean into two MutableStates. The variant decides which state gets the
 * string and which gets the Boolean.
 */
package app.spot.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetSpotValueAction implements Function0 {
    public final int variant;
    /**
     * Whichever state receives this String must accept it. The other state receives a Boolean.
     */
    public final String value;
    public final MutableState state;
    public final MutableState flagState;

    public SetSpotValueAction(String value,
                              MutableState state,
                              MutableState flagState,
                              int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Variant 0 puts value into state and false into flagState. Every other number, including
        // unlisted ones such as 7, puts true into state and value into flagState. Cases 1 to 4 and
        // default are therefore identical.
        switch (this.variant) {
            case 0:
                state.setValue(value);
                flagState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                flagState.setValue(value);
                return unit;
            case 2:
                state.setValue(Boolean.TRUE);
                flagState.setValue(value);
                return unit;
            case 3:
                state.setValue(Boolean.TRUE);
                flagState.setValue(value);
                return unit;
            case 4:
                state.setValue(Boolean.TRUE);
                flagState.setValue(value);
                return unit;
            default:
                state.setValue(Boolean.TRUE);
                flagState.setValue(value);
                return unit;
        }
    }
}
