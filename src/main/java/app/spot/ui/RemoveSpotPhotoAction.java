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
        // A failed delete() returns false and is ignored. A thrown error is caught and dropped, and
        // the list is updated either way.
        try {
            new java.io.File(this.path).delete();
        } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
        }
        MutableState mutableState = this.state;
        Iterable<String> paths = (Iterable) (List<?>) mutableState.getValue();
        ArrayList kept = new ArrayList<>();
        int position = 0;
        for (Object entry : paths) {
            int next = position + 1;
            // position turns negative only after int overflow past Integer.MAX_VALUE entries.
            if (position < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String entryPath = (String) entry;
            // An index outside the list removes nothing, yet the file is still deleted and a new
            // list is still set.
            if (position != this.index) {
                kept.add(entry);
            }
            position = next;
        }
        mutableState.setValue(kept);
        return unit;
    }
}
