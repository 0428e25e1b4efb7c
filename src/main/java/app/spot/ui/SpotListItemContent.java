package app.spot.ui;

import androidx.compose.runtime.Composer;
import com.zalbetec.app.data.SavedSpotEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes SavedSpotItems.SavedSpotItem with the arguments captured at construction. The caller's
 * int in obj2 is not used.
 */
public final class SpotListItemContent implements Function2 {
    public final SavedSpotEntity spot;
    public final boolean enabled;
    public final long id;
    public final boolean selected;
    public final String title;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * This is separate from selected, and both are passed, each in its own position.
     */
    public final boolean isSelected;
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier shape;
    public final int flags;

    public SpotListItemContent(SavedSpotEntity spot, boolean enabled, long id, boolean selected, String title, Function0 onClick, Function0 onLongClick, boolean isSelected, Function1 onSelect, androidx.compose.ui.Modifier shape, int flags) {
        this.spot = spot;
        this.enabled = enabled;
        this.id = id;
        this.selected = selected;
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // Bit 0 is set on the captured flags before they go through updateChangedFlags.
        int i = this.flags | 1;
        Function1 function1 = this.onSelect;
        androidx.compose.ui.Modifier modifier = this.shape;
        Function0 function0 = this.onLongClick;
        Function0 function02 = this.onClick;
        // Argument order must match SavedSpotItem: onClick comes before onLongClick, even though
        // they are read into locals in the opposite order above.
        SavedSpotItems.SavedSpotItem(this.spot, this.enabled, this.id, this.selected, this.title, function02, function0,
                this.isSelected, function1, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
