/*
 * Applies one of seven fixed updates to two caller-supplied MutableStates, chosen by the variant
 * fixed at construction, and returns Unit.
 */
package app.spot.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetFilterAction implements Function0 {
    public final int variant;
    public final MutableState filterState;
    public final MutableState sortState;

    /**
     * Parameters arrive as filterState, sortState, variant, which is not the order the fields are
     * declared in, so callers pass the variant last.
     */
    public ResetFilterAction(MutableState filterState,
                             MutableState sortState,
                             int variant) {
        this.variant = variant;
        this.filterState = filterState;
        this.sortState = sortState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Variants 1 and 3 do the same thing and null both states. Variant 0 differs only in
        // setting sortState to the empty string.
        switch (this.variant) {
            case 0:
                filterState.setValue(null);
                sortState.setValue("");
                return unit;
            case 1:
                filterState.setValue(null);
                sortState.setValue(null);
                return unit;
            case 2:
                // filterState must hold a non-null Boolean here, or the unboxing throws. sortState
                // is set to true only when filterState is false. Otherwise nothing changes.
                if (!(Boolean) filterState.getValue()) {
                    sortState.setValue(Boolean.TRUE);
                }
                return unit;
            case 3:
                filterState.setValue(null);
                sortState.setValue(null);
                return unit;
            case 4:
                // Variants 4, 5 and every value outside 0 to 5 store a SpotSortOrder in
                // filterState and reset sortState to false. Example: variant 9 picks DISTANCE.
                filterState.setValue(SpotSortOrder.RECENT);
                sortState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                filterState.setValue(SpotSortOrder.NAME);
                sortState.setValue(Boolean.FALSE);
                return unit;
            default:
                filterState.setValue(SpotSortOrder.DISTANCE);
                sortState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
