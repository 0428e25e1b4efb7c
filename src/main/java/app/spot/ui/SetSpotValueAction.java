package app.spot.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

/**
 * The roles of the two states depend on variant. In case 0, state receives value and flagState
 * becomes false. In every other case, state is set to true and flagState receives value.
 */
public final class SetSpotValueAction implements Function0 {
    public final int variant;
    public final String value;
    public final MutableState state;
    public final MutableState flagState;

    public SetSpotValueAction(String str,
                              MutableState mutableState,
                              MutableState mutableState2,
                              int i) {
        this.variant = i;
        this.value = str;
        this.state = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        MutableState mutableState = this.flagState;
        MutableState mutableState2 = this.state;
        switch (this.variant) {
            case 0:
                List list = SpotCaptureScreens.spotTypes;
                mutableState2.setValue(str);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                // Cases 1 to 4 and the default run the same two writes, so any variant other than
                // 0 behaves alike.
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(str);
                return unit;
            case 2:
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(str);
                return unit;
            case 3:
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(str);
                return unit;
            case 4:
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(str);
                return unit;
            default:
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(str);
                return unit;
        }
    }
}
