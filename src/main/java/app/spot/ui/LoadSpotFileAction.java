package app.spot.ui;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds the photo list from flag, file and state, and stores it in resultState paired with the
 * starting index 0.
 */
public final class LoadSpotFileAction implements Function0 {
    public final boolean flag;
    public final java.io.File file;
    public final MutableState state;
    public final MutableState resultState;

    public LoadSpotFileAction(boolean z, java.io.File f, MutableState mutableState, MutableState mutableState2) {
        this.flag = z;
        this.file = f;
        this.state = mutableState;
        this.resultState = mutableState2;
    }

    @Override
    public final Object invoke() {
        List buildPhotoList = UiSupportKt.buildPhotoList(this.flag, this.file, this.state);
        Integer idx = 0;
        this.resultState.setValue(new Pair(buildPhotoList, idx));
        return Unit.INSTANCE;
    }
}
