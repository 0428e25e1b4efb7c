package app.spot.ui;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Toggles selection against expected. An equal value clears it to null, and null or any other
 * value becomes expected. For example, with expected 2, the value 2 becomes null and 5 becomes 2.
 */
public final class ToggleSelectionAction implements Function0 {
    public final MutableState selection;
    public final int expected;

    public ToggleSelectionAction(int i, MutableState mutableState) {
        this.expected = i;
        this.selection = mutableState;
    }

    @Override
    public final Object invoke() {
        List list = SpotCaptureScreens.spotTypes;
        MutableState mutableState = this.selection;
        Integer value = (Integer) mutableState.getValue();
        int i = this.expected;
        mutableState.setValue((value == null || value.intValue() != i) ? Integer.valueOf(i) : null);
        return Unit.INSTANCE;
    }
}
