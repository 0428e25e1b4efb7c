/*
 * Builds the same photo list as LoadSpotFileAction but publishes it together with a caller-given
 * starting index, shifted by one when flag is true.
 */
package app.spot.ui;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadSpotFileCountAction implements Function0 {
    public final boolean flag;
    public final int count;
    public final java.io.File file;
    public final MutableState state;
    public final MutableState resultState;

    public LoadSpotFileCountAction(boolean flag, int count, java.io.File file, MutableState state, MutableState resultState) {
        this.flag = flag;
        this.count = count;
        this.file = file;
        this.state = state;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        List photos = UiSupportKt.buildPhotoList(this.flag, this.file, this.state);
        Integer idx = this.count;
        // Example: count 3 with flag true gives index 4, and with flag false it stays 3. The same
        // flag also goes to buildPhotoList above.
        if (this.flag) idx++;
        this.resultState.setValue(new Pair(photos, idx));
        return Unit.INSTANCE;
    }
}
