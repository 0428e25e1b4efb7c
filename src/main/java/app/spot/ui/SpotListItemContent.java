package app.spot.ui;

import androidx.compose.runtime.Composer;
import com.zalbetec.app.data.SavedSpotEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes SavedSpotItems.SavedSpotItem with the arguments captured at construction. The caller's
 * int in the second argument is not used.
 */
public final class SpotListItemContent implements Function2 {
    public final SavedSpotEntity spot;
    public final boolean archived;
    public final long now;
    public final boolean highlighted;
    public final String distanceText;
    public final Function0 onFavorite;
    public final Function0 onMenuAction;
    /**
     * This is separate from highlighted, and both are passed, each in its own position.
     */
    public final boolean menuExpanded;
    public final Function1 onMenuExpandedChange;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public SpotListItemContent(SavedSpotEntity spot, boolean archived, long now, boolean highlighted, String distanceText, Function0 onFavorite, Function0 onMenuAction, boolean menuExpanded, Function1 onMenuExpandedChange, androidx.compose.ui.Modifier modifier, int flags) {
        this.spot = spot;
        this.archived = archived;
        this.now = now;
        this.highlighted = highlighted;
        this.distanceText = distanceText;
        this.onFavorite = onFavorite;
        this.onMenuAction = onMenuAction;
        this.menuExpanded = menuExpanded;
        this.onMenuExpandedChange = onMenuExpandedChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // Bit 0 is set on the captured flags before they go through updateChangedFlags.
        int flags = this.flags | 1;
        // Argument order must match SavedSpotItem: onFavorite comes before onMenuAction.
        SavedSpotItems.SavedSpotItem(this.spot, this.archived, this.now, this.highlighted, this.distanceText, this.onFavorite, this.onMenuAction,
                this.menuExpanded, this.onMenuExpandedChange, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
