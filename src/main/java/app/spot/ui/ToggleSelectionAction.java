/*
 * Toggles a selection between one fixed Integer and null. Example with expected 2: a current value
 * of 2 becomes null, while null or 5 becomes 2.
 */
package app.spot.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSelectionAction implements Function0 {
    public final MutableState selection;
    public final int expected;

    public ToggleSelectionAction(int expected, MutableState selection) {
        this.expected = expected;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        // The state must hold an Integer or null. Any other type fails this cast.
        Integer value = (Integer) this.selection.getValue();
        int expected = this.expected;
        this.selection.setValue((value == null || value.intValue() != expected) ? Integer.valueOf(expected) : null);
        return Unit.INSTANCE;
    }
}
