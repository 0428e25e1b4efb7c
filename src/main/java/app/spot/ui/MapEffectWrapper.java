package app.spot.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.location.MainViewModel;
import com.google.maps.android.compose.MapEffectKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One class for three call shapes, chosen by variant, so field types must match it. Variants 0 and
 * 1 cast the first field to MainViewModel and the others to Function0. Any other variant casts
 * $store to Function3, so a mismatch throws ClassCastException.
 */
public final class MapEffectWrapper implements Function2 {
    public final int $$changed;
    public final int variant;
    public final Object $this$SavedSpotsMap;
    public final Object $listState;
    public final Object $cameraState;
    public final Function $store;

    public MapEffectWrapper(Object obj, Object obj2, Object obj3, Function function, int i, int i2) {
        this.variant = i2;
        this.$this$SavedSpotsMap = obj;
        this.$listState = obj2;
        this.$cameraState = obj3;
        this.$store = function;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Bit 0 is set on the stored flags before they go through updateChangedFlags. The caller's
                // int in obj2 is ignored here and in variant 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MainViewModel mainViewModel = (MainViewModel) this.$this$SavedSpotsMap;
                LostSingletonBodiesKt.applyMapModifier(
                        mainViewModel,
                        (Function0) this.$listState,
                        (Function0) this.$cameraState,
                        (Function0) this.$store,
                        (Composer) obj,
                        updateChangedFlags);

                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MainViewModel mainViewModel2 = (MainViewModel) this.$this$SavedSpotsMap;
                LostSingletonBodiesKt.showScreen(
                        mainViewModel2,
                        (Function0) this.$listState,
                        (Function0) this.$cameraState,
                        (Function0) this.$store,
                        (Composer) obj,
                        updateChangedFlags2);

                return Unit.INSTANCE;
            default:
                // Every variant other than 0 or 1 lands here and restarts MapEffect(key1, key2,
                // key3, block) with the stored flags.
                MapEffectKt.MapEffect(
                        this.$this$SavedSpotsMap,
                        this.$listState,
                        this.$cameraState,
                        (Function3) this.$store,
                        (Composer) obj,
                        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
