/*
 * Composable body that draws one star icon showing whether a saved spot is marked as a favorite.
 * invoke takes the Composer and the changed flags and skips when it is allowed to. Otherwise it
 * picks a filled or outlined rounded star from isFavorite and reads the favorite_title string as
 * the content description. It then takes the tint from the current LocalColorScheme through
 * ComposeAdapters and passes all of it to Material3Adapters.icon. The entity is kept from
 * construction, so each call reads its favorite state at that moment.
 */
package app.spot.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.zalbetec.app.R;
import com.zalbetec.app.data.SavedSpotEntity;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

/**
 * Draws the favorite icon for one SavedSpotEntity. Case 0 and any other variant value differ only
 * in the tint used when the spot is not a favorite (onSurface versus onSurfaceVariant) and in their
 * group keys.
 */
public final class FavoriteIconContent implements Function2 {
    /**
     * A value of 0 selects the first branch of invoke, and any other value falls to the default
     * branch.
     */
    public final int variant;
    public final SavedSpotEntity entity;

    /**
     * The entity comes first and the variant second, the reverse of the field order.
     */
    public FavoriteIconContent(SavedSpotEntity entity, int i) {
        this.variant = i;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The later casts to ComposerImpl throw if the composer is of another class.
                Composer it = (Composer) obj;
                // When the low two bits of the second argument equal 2 and the composer is skipping,
                // nothing is drawn and skipToGroupEnd() is called instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it).getSkipping()) {
                    // It is read once, so the icon and the tint always agree within one pass.
                    boolean isFavorite = this.entity.isFavorite();
                    // For example, a favorite spot gets the filled Star tinted with primary, and
                    // any other spot gets StarBorder tinted with onSurface.
                    ImageVector imageVector = isFavorite ? androidx.compose.material.icons.rounded.StarKt.getStar(androidx.compose.material.icons.Icons.Rounded.INSTANCE) : androidx.compose.material.icons.rounded.StarBorderKt.getStarBorder(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                    String description = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.favorite_title, it, 0);
                    long tint;
                    // Each branch opens a replace group with its own key and closes it, so the calls
                    // stay paired whichever branch runs.
                    if (isFavorite) {
                        ((ComposerImpl) it).startReplaceGroup(-531853839);
                        tint = app.compose.ComposeAdapters.primary(((ComposerImpl) it).consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()));
                        ((ComposerImpl) it).endReplaceGroup();
                    } else {
                        ((ComposerImpl) it).startReplaceGroup(-531743665);
                        tint = app.compose.ComposeAdapters.onSurface(((ComposerImpl) it).consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()));
                        ((ComposerImpl) it).endReplaceGroup();
                    }
                    androidx.compose.material3.Material3Adapters.icon(imageVector, description, null, tint, it, 0, 4);
                } else {
                    ((ComposerImpl) it).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) obj;
                // Worked example: changed 6 gives 6 & 3 = 2, so a skipping composer jumps to the
                // group end. Changed 7 gives 3, so the icon is always drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it2).getSkipping()) {
                    boolean isFavorite2 = this.entity.isFavorite();
                    ImageVector imageVector2 = isFavorite2 ? androidx.compose.material.icons.rounded.StarKt.getStar(androidx.compose.material.icons.Icons.Rounded.INSTANCE) : androidx.compose.material.icons.rounded.StarBorderKt.getStarBorder(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                    String description2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.favorite_title, it2, 0);
                    long tint2;
                    if (isFavorite2) {
                        ((ComposerImpl) it2).startReplaceGroup(115015760);
                        tint2 = app.compose.ComposeAdapters.primary(((ComposerImpl) it2).consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()));
                        ((ComposerImpl) it2).endReplaceGroup();
                    } else {
                        ((ComposerImpl) it2).startReplaceGroup(115110279);
                        // Unlike case 0, the outline star here takes the scheme's onSurfaceVariant
                        // colour.
                        tint2 = app.compose.ComposeAdapters.onSurfaceVariant(((ComposerImpl) it2).consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()));
                        ((ComposerImpl) it2).endReplaceGroup();
                    }
                    androidx.compose.material3.Material3Adapters.icon(imageVector2, description2, null, tint2, it2, 0, 4);
                } else {
                    ((ComposerImpl) it2).skipToGroupEnd();
                }
                // Both branches return Unit, which Function2 carries as an Object.
                return Unit.INSTANCE;
        }
    }
}
