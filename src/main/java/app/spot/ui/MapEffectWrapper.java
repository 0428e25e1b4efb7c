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
 * block to Function3, so a mismatch throws ClassCastException.
 */
public final class MapEffectWrapper implements Function2 {
    public final int changed;
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function block;

    public MapEffectWrapper(Object first, Object second, Object third, Function block, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.variant) {
            case 0:
                // Bit 0 is set on the stored flags before they go through updateChangedFlags. The caller's
                // int in changedArg is ignored here and in variant 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainViewModel mainViewModel = (MainViewModel) this.first;
                LostSingletonBodiesKt.applyMapModifier(
                        mainViewModel,
                        (Function0) this.second,
                        (Function0) this.third,
                        (Function0) this.block,
                        (Composer) composer,
                        updateChangedFlags);

                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainViewModel mainViewModel2 = (MainViewModel) this.first;
                LostSingletonBodiesKt.showScreen(
                        mainViewModel2,
                        (Function0) this.second,
                        (Function0) this.third,
                        (Function0) this.block,
                        (Composer) composer,
                        updateChangedFlags2);

                return Unit.INSTANCE;
            default:
                // Every variant other than 0 or 1 lands here and restarts MapEffect(key1, key2,
                // key3, block) with the stored flags.
                MapEffectKt.MapEffect(
                        this.first,
                        this.second,
                        this.third,
                        (Function3) this.block,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
