package app.spot.ui

import app.auth.DeferredAction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.compose.LayoutBridge

/**
 * Dropdown menu content: a single item whose click runs [onToggleArchived], then closes the menu
 * through [onExpandedChange].
 */
class SpotDropdownMenuContent(
    val onToggleArchived: Function0<Unit>,
    val onExpandedChange: Function1<Boolean, Unit>,
    val isArchived: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(menuScope: ColumnScope, composer: Composer, changed: Int) {
        // The item is skipped only when the flags report no change and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val archived = isArchived
            val itemText = LayoutBridge.rememberComposableLambda(-1147905176, ArchiveItemContent(archived, 0), composer)
            composer.startReplaceGroup(2057897077)
            val toggleArchived = onToggleArchived
            val expandedChange = onExpandedChange
            // Since changed compares with equals, a toggle or setter that is equal to the old one
            // keeps the remembered click handler.
            val invalid = composer.changed(toggleArchived) or composer.changed(expandedChange)
            var onClick = composer.rememberedValue()
            // Composer.Empty means no handler has been remembered yet.
            if (invalid || onClick == Composer.Empty) {
                onClick = DeferredAction(7, toggleArchived, expandedChange)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            LayoutBridge.dropdownMenuItem(itemText, onClick as () -> Unit, null, LayoutBridge.rememberComposableLambda(-563512021, ArchiveItemContent(archived, 1), composer), null, false, null, null, null, composer, 3078, 500)
        }
    }
}
