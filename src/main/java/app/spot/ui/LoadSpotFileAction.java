/*
 * Builds a photo list from the file through UiSupportKt.buildPhotoList and publishes it as a pair
 * with index 0 in resultState, so the list always opens at its first entry.
 */
package app.spot.ui;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadSpotFileAction implements Function0 {
    public final boolean flag;
    public final java.io.File file;
    public final MutableState state;
    public final MutableState resultState;

    public LoadSpotFileAction(boolean flag, java.io.File file, MutableState state, MutableState resultState) {
        this.flag = flag;
        this.file = file;
        this.state = state;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        List photos = UiSupportKt.buildPhotoList(this.flag, this.file, this.state);
        // The index stays 0 whatever flag says, unlike LoadSpotFileCountAction, which shifts it by
        // the flag.
        Integer idx = 0;
        this.resultState.setValue(new Pair(photos, idx));
        return Unit.INSTANCE;
    }
}
