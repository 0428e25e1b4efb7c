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
 * Builds three composable lambdas and passes them to M.y_2.b: a header from filterState and the
 * entity, an action icon that runs onAction, and a menu carrying the view model, the spot id in
 * query, the entity, sortState, the HapticFeedback in navigation and nameState.
 */
public final class SpotListScreenContent implements Function2 {
    public final MutableState filterState;
    public final SavedSpotEntity entity;
    public final Function0 onAction;
    public final MainViewModel viewModel;
    public final String query;
    public final MutableState sortState;
    public final HapticFeedback navigation;
    public final MutableState nameState;

    public SpotListScreenContent(MutableState mutableState,
                                 SavedSpotEntity savedSpotEntity,
                                 Function0 function0,
                                 MainViewModel mainViewModel,
                                 String spotId,
                                 MutableState mutableState2,
                                 HapticFeedback hapticFeedback,
                                 MutableState mutableState3) {
        this.filterState = mutableState;
        this.entity = savedSpotEntity;
        this.onAction = function0;
        this.viewModel = mainViewModel;
        this.query = spotId;
        this.sortState = mutableState2;
        this.navigation = hapticFeedback;
        this.nameState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This is the same skip test as in the other content lambdas. If the masked bits equal 2
        // and getSkipping() returns true, only skipToGroupEnd() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            MutableState mutableState = this.filterState;
            SavedSpotEntity savedSpotEntity = this.entity;
            ComposableLambda savedSpotTitleContent = LayoutBridge.rememberComposableLambda(495886399, new SpotHeaderContent(mutableState, savedSpotEntity, 1), composer);
            // Argument order matters: the header lambda comes first, then null, then the action
            // lambda, then the menu lambda.
            Material3Adapters.topAppBar((Function2) savedSpotTitleContent,
                    null,
                    (Function2) LayoutBridge.rememberComposableLambda(2019649021, new ActionIconContent(this.onAction, 4), composer),
                    (kotlin.jvm.functions.Function3) LayoutBridge.rememberComposableLambda(211619892, new ToolbarMenuContent(this.viewModel,
                            this.query,
                            savedSpotEntity,
                            this.sortState,
                            this.navigation,
                            this.nameState), composer),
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
