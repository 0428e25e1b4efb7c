package app.spot.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

/**
 * Variant picks which pair of writes runs, and any value outside 0 to 5 behaves as the DISTANCE
 * case. Despite the names, cases 4 to 6 store a SpotSortOrder in filterState and a Boolean in
 * sortState.
 */
public final class ResetFilterAction implements Function0 {
    public final int variant;
    public final MutableState filterState;
    public final MutableState sortState;

    public ResetFilterAction(MutableState mutableState,
                             MutableState mutableState2,
                             int i) {
        this.variant = i;
        this.filterState = mutableState;
        this.sortState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.sortState;
        MutableState mutableState2 = this.filterState;
        switch (this.variant) {
            case 0:
                List list = SpotCaptureScreens.spotTypes;
                // Case 0 leaves sortState as an empty string, while cases 1 and 3 set it to null.
                mutableState2.setValue(null);
                mutableState.setValue("");
                return unit;
            case 1:
                mutableState2.setValue(null);
                mutableState.setValue(null);
                return unit;
            case 2:
                // filterState must hold a non-null Boolean here, because unboxing null throws
                // NullPointerException. When it is already true, nothing changes.
                if (!(Boolean) mutableState2.getValue()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            case 3:
                mutableState2.setValue(null);
                mutableState.setValue(null);
                return unit;
            case 4:
                mutableState2.setValue(SpotSortOrder.RECENT);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState2.setValue(SpotSortOrder.NAME);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                mutableState2.setValue(SpotSortOrder.DISTANCE);
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
