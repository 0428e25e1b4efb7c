package app.spot.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the file at path, then replaces the list in state with a new copy lacking the entry at
 * index. Removal goes by index, not by matching path.
 */
public final class RemoveSpotPhotoAction implements Function0 {
    public final String path;
    public final MutableState state;
    public final int index;

    public RemoveSpotPhotoAction(String path, MutableState state, int index) {
        this.path = path;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String path = this.path;
        // A failed delete() returns false and is ignored. A thrown error is caught and dropped, and
        // the list is updated either way.
        try {
            new java.io.File(path).delete();
        } catch (Throwable th2) {
            kotlin.ResultKt.createFailure(th2);
        }
        List list = SpotCaptureScreens.spotTypes;
        MutableState mutableState = this.state;
        Iterable<String> iterable = (Iterable) (List<?>) mutableState.getValue();
        ArrayList arrayList = new ArrayList<>();
        int i2 = 0;
        for (Object obj : iterable) {
            int i3 = i2 + 1;
            // i2 turns negative only after int overflow past Integer.MAX_VALUE entries.
            if (i2 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = (String) obj;
            // An index outside the list removes nothing, yet the file is still deleted and a new
            // list is still set.
            if (i2 != this.index) {
                arrayList.add(obj);
            }
            i2 = i3;
        }
        mutableState.setValue(arrayList);
        return unit;
    }
}
