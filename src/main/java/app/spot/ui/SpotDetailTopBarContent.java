package app.spot.ui;

import androidx.compose.material3.Material3Adapters;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.LayoutBridge;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.zalbetec.app.data.SavedSpotEntity;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.location.MainViewModel;
import kotlin.Unit;

/**
 * Builds three composable lambdas and passes them to Material3Adapters.topAppBar: a header from
 * titleState and the entity, an action icon that runs onAction, and a menu carrying the view
 * model, the spot id, the entity, hapticsState, the HapticFeedback and menuState.
 */
public final class SpotDetailTopBarContent implements Function2 {
    public final MutableState titleState;
    public final SavedSpotEntity entity;
    public final Function0 onAction;
    public final MainViewModel viewModel;
    public final String spotId;
    public final MutableState hapticsState;
    public final HapticFeedback haptic;
    public final MutableState menuState;

    public SpotDetailTopBarContent(MutableState titleState,
                                 SavedSpotEntity entity,
                                 Function0 onAction,
                                 MainViewModel viewModel,
                                 String spotId,
                                 MutableState hapticsState,
                                 HapticFeedback haptic,
                                 MutableState menuState) {
        this.titleState = titleState;
        this.entity = entity;
        this.onAction = onAction;
        this.viewModel = viewModel;
        this.spotId = spotId;
        this.hapticsState = hapticsState;
        this.haptic = haptic;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This is the same skip test as in the other content lambdas. If the masked bits equal 2
        // and getSkipping() returns true, only skipToGroupEnd() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            SavedSpotEntity savedSpotEntity = this.entity;
            ComposableLambda headerContent = LayoutBridge.rememberComposableLambda(495886399, new SpotHeaderContent(this.titleState, savedSpotEntity, 1), composer);
            // Argument order matters: the header lambda comes first, then null, then the action
            // lambda, then the menu lambda.
            Material3Adapters.topAppBar((Function2) headerContent,
                    null,
                    (Function2) LayoutBridge.rememberComposableLambda(2019649021, new ActionIconContent(this.onAction, 4), composer),
                    (kotlin.jvm.functions.Function3) LayoutBridge.rememberComposableLambda(211619892, new ToolbarMenuContent(this.viewModel,
                            this.spotId,
                            savedSpotEntity,
                            this.hapticsState,
                            this.haptic,
                            this.menuState), composer),
                    0.0f,
                    null,
                    null,
                    composer,
                    3462,
                    242);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
