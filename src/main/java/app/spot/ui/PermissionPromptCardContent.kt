/*
 * Builds the body of a card that asks for location access: a padded column with a short message,
 * an 8dp gap and a button whose click handler is built from the launcher and permission array and
 * kept in composition memory. The handler is remembered per branch in its own replace group and
 * rebuilt only when the launcher or array instance changes. Callers wrap an instance with
 * rememberComposableLambda and hand it to a card, as SpotMapContent does with branch 0.
 */
package app.spot.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.LayoutBridge
import app.compose.Spacer
import app.compose.ComposeBridge
import app.compose.stringResource
import com.zalbetec.app.R

/**
 * Card content with a message and a button that starts [permissionLauncher] with [permissions].
 * [branch] selects the message, the group key and the button label.
 */
@OptIn(InternalComposeApi::class)
class PermissionPromptCardContent(
    val permissionLauncher: ManagedActivityResultLauncher<Array<String>, *>,
    val permissions: Array<String>,
    val branch: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // Only 0 takes this path; 1 and every other value take the second branch, with its own
        // message, group key, handler index and label.
        if (branch == 0) {
            // Skips when the change flags masked with 0x11 equal 16 and the composer allows
            // skipping: changed = 0x10 gives 16 and may skip, while 0x11 gives 17 and always
            // composes the column.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Column node with 12dp padding
                val modifier = Modifier.padding(12.dp)
                val measurePolicy = LayoutBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeBridge.nodeConstructor()
                // The column node opened here is closed by endNode at the end of this branch; on
                // first insertion a node is created from the factory, otherwise the existing one
                // is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Each set writes its value into the current node only when inserting or when it
                // differs from the value stored at the last composition.
                val updater = Updater<Any?>(composer)
                updater.set(measurePolicy, ComposeBridge.setMeasurePolicy())
                updater.set(localMap, ComposeBridge.setResolvedCompositionLocals())
                updater.set(keyHash, ComposeBridge.setCompositeKeyHash())
                updater.set(materialized, ComposeBridge.setModifier())
                // The message for branch 0 comes from this string resource, drawn in bodySmall and
                // coloured onSecondaryContainer, matching the secondaryContainer card it is placed
                // in.
                val text = stringResource(composer, 2131624167)
                val style = ComposeBridge.typography(composer).bodySmall
                androidx.compose.material3.Material3Bridge.text(text, null, ComposeBridge.colorScheme(composer).onSecondaryContainer.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                Spacer(composer, Modifier.height(8.dp))
                // The remembered click handler lives in this group; startReplaceGroup and
                // endReplaceGroup must stay paired around the read and update of its slot.
                composer.startReplaceGroup(-1630540455)
                val launcher = this.permissionLauncher
                // This compares by identity, so a new launcher or a new permissions array rebuilds the
                // handler even if the array holds equal strings.
                val invalid = composer.changedInstance(launcher) or composer.changedInstance(this.permissions)
                // On the first composition the slot holds Composer.Empty, so a handler is created
                // once even when nothing changed.
                var onClick = composer.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = LocationPermissionRequest(launcher, this.permissions, 0)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // The remembered handler is cast to a no-argument function; the label lambda is
                // passed through erased and shows the location_allow string.
                ComposeBridge.button(onClick as () -> Unit, null, false, null, null, null, null, null, null, erased(SpotMapLambdas.permissionButtonLabel), composer, 805306368, 510)
                composer.endNode()
            }
        } else {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Column node with 12dp padding
                val modifier = Modifier.padding(12.dp)
                val measurePolicy = LayoutBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeBridge.nodeConstructor()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = Updater<Any?>(composer)
                updater.set(measurePolicy, ComposeBridge.setMeasurePolicy())
                updater.set(localMap, ComposeBridge.setResolvedCompositionLocals())
                updater.set(keyHash, ComposeBridge.setCompositeKeyHash())
                updater.set(materialized, ComposeBridge.setModifier())
                // Branch 1 differs from branch 0 only in this message resource, the replace-group
                // key, the index handed to LocationPermissionRequest and the label object.
                val text = stringResource(composer, 2131624104)
                val style = ComposeBridge.typography(composer).bodySmall
                androidx.compose.material3.Material3Bridge.text(text, null, ComposeBridge.colorScheme(composer).onSecondaryContainer.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                Spacer(composer, Modifier.height(8.dp))
                composer.startReplaceGroup(175279732)
                val launcher = this.permissionLauncher
                val invalid = composer.changedInstance(launcher) or composer.changedInstance(this.permissions)
                var onClick = composer.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = LocationPermissionRequest(launcher, this.permissions, 1)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // SpotCardLambdas supplies this label, which renders the same location_allow
                // string as the first branch's label.
                ComposeBridge.button(onClick as () -> Unit, null, false, null, null, null, null, null, null, erased(SpotCardLambdas.actionButtonLabel), composer, 805306368, 510)
                composer.endNode()
            }
        }
    }
}

// The permission buttons' labels (composable singletons of the map and list screens).
object SpotMapLambdas {
    /**
     * Both label objects render the same string resource inside the button's row scope, so the two
     * branches show identical button text.
     */
    @JvmField val permissionButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.location_allow)) }
}

object SpotCardLambdas {
    @JvmField val actionButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.location_allow)) }
}

/** A composable lambda handed on as the plain function type its callee takes (no arity check). */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(content: Any): T = content as T
