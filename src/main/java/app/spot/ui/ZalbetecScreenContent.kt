/*
 * Emits the body of a column scope as one of three layouts chosen by kind. Kind 0 is a
 * heading-and-value row with an edit button, kind 1 is a card of optional start and end time rows,
 * and any other kind is three dropdown menu items. Every body first skips when the composer
 * reports nothing changed. Otherwise it opens layout nodes, setting measure policy, composition
 * locals, key hash and modifier on each, then draws text, icons and buttons through
 * Material3Bridge and LayoutBridge. Click actions are created once and reused through
 * rememberedValue and updateRememberedValue inside fixed-key replace groups. Because of this, each
 * pass must open and close the same groups in the same order. The types of first and second depend
 * on kind: a String and a MutableState for kind 0, nullable Longs for kind 1, and MutableStates
 * for the dropdown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.spot.ui

import androidx.compose.material3.Material3Bridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.LayoutBridge
import app.compose.stringResource
import app.ui2.StateUpdater

// kind 0: title card with an action button, 1: start/end time card, 2: dropdown menu items
class ZalbetecScreenContent(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * The arguments arrive as (second, first) and are stored the other way round. Both must be
     * MutableStates, because dropdownContent casts them.
     */
    constructor(second: MutableState<*>, first: MutableState<*>) : this(2, first, second)

    /**
     * The column scope is not used; each branch receives only the composer and the changed flags.
     * Any kind other than 0 or 1 draws the dropdown, so kind 7 behaves like kind 2.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> titleCardContent(composer, changed)
            1 -> timeCardContent(composer, changed)
            else -> dropdownContent(composer, changed)
        }
    }

    /**
     * Emits three menu items in a fixed order. Their labels come from MenuComposables, and each
     * action is a ResetFilterAction over second and first, with kinds 4, 5 and 6 in turn.
     */
    private fun dropdownContent(composer: Composer, changed: Int) {
        // When bits 0x11 of changed are exactly 16 (bit 4 set, bit 0 clear) and skipping is true,
        // nothing below is emitted.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val firstText = MenuComposables.filterLatestLabel
            // Each action lives in its own replace group with a fixed key, so it is looked up in
            // the same slot on every pass. Reordering the three blocks would change which stored
            // action each item reads.
            composer.startReplaceGroup(175160363)
            var firstAction: Any? = composer.rememberedValue()
            // Composer.Empty marks a slot where nothing has been stored yet. Comparing against it
            // decides whether the action must be built.
            val empty = Composer.Empty
            // Both casts run on every non-skipped pass, before the remembered check. A first or
            // second that is not a MutableState therefore throws even when all three actions are
            // already stored.
            val secondState = this.second as MutableState<*>
            val firstState = this.first as MutableState<*>
            if (firstAction == empty) {
                // The stored action keeps the states passed on the first pass. A later instance
                // that carries different MutableStates still gets the action built from the
                // earlier ones.
                firstAction = ResetFilterAction(secondState, firstState, 4)
                composer.updateRememberedValue(firstAction)
            }
            composer.endReplaceGroup()
            // Only the label and the remembered action are given; every other argument is null or
            // false.
            LayoutBridge.dropdownMenuItem(firstText, firstAction as () -> Unit, null, null, null, false, null, null, null, composer, 54, 508)
            val secondText = MenuComposables.filterNameLabel
            composer.startReplaceGroup(175171753)
            var secondAction: Any? = composer.rememberedValue()
            if (secondAction == empty) {
                // Same pattern as the first item, with kind 5 and its own group key.
                secondAction = ResetFilterAction(secondState, firstState, 5)
                composer.updateRememberedValue(secondAction)
            }
            composer.endReplaceGroup()
            LayoutBridge.dropdownMenuItem(secondText, secondAction as () -> Unit, null, null, null, false, null, null, null, composer, 54, 508)
            val thirdText = MenuComposables.sortDistanceLabel
            composer.startReplaceGroup(175183213)
            var thirdAction: Any? = composer.rememberedValue()
            if (thirdAction == empty) {
                // The third item uses kind 6 and the sort-by-distance label.
                thirdAction = ResetFilterAction(secondState, firstState, 6)
                composer.updateRememberedValue(thirdAction)
            }
            composer.endReplaceGroup()
            LayoutBridge.dropdownMenuItem(thirdText, thirdAction as () -> Unit, null, null, null, false, null, null, null, composer, 54, 508)
        }
    }

    /**
     * Draws a full-width row with 16dp padding. Inside it is a column with a heading from a string
     * resource and, below it, first as semi-bold text. An icon button follows, whose action is
     * remembered.
     */
    private fun titleCardContent(composer: Composer, changed: Int) {
        // This uses the same skip test as dropdownContent. This card needs first to be a String
        // and second to be a MutableState.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Only the row gets fillMaxWidth and padding; the column nested in it uses the plain
            // Modifier.
            val rowModifier = Modifier.fillMaxWidth().padding(16.dp)
            val rowPolicy = LayoutBridge.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            // materialize resolves the modifier against the current composition locals before it
            // is stored on the node by SetModifier.
            val rowMaterialized = composer.materialize(rowModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Every node here opens with the same steps: startReusableNode, then createNode(nodeFactory)
            // when inserting is true or useNode otherwise, then policy, locals, key hash and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The setters write to the node just created or reused, so they must run after
            // createNode or useNode and before any child is emitted.
            LayoutBridge.set(setMeasurePolicy, composer, rowPolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            LayoutBridge.set(setLocalMap, composer, rowLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting is true or the stored value differs from the
            // current one.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                LayoutBridge.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            LayoutBridge.set(setModifier, composer, rowMaterialized)
            // The column node is opened while the row node is still open, so the column becomes a
            // child of the row.
            val columnPolicy = LayoutBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            LayoutBridge.set(setMeasurePolicy, composer, columnPolicy)
            LayoutBridge.set(setLocalMap, composer, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                LayoutBridge.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            LayoutBridge.set(setModifier, composer, columnMaterialized)
            val heading = stringResource(composer, 2131624051)
            val typography = LocalTypography
            // The labelLarge style is read from LocalTypography through composer.consume, so the
            // text follows the current theme's typography.
            Material3Bridge.text(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer.consume(typography).labelLarge, composer, 0, 0, 65534)
            val bodyStyle = composer.consume(typography).titleMedium
            val fontWeight = FontWeight.SemiBold
            // first is cast to String here, so a null or non-String first throws when this card is
            // drawn.
            Material3Bridge.text(this.first as String, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bodyStyle, composer, 196608, 0, 65502)
            // The click action is built once with StateUpdater(23, second); later passes
            // reuse the stored one.
            var onClick: Any? = LayoutBridge.endAndRemember(composer, true, 282213919)
            if (onClick == Composer.Empty) {
                // Like the dropdown actions, the stored StateUpdater keeps the second that was
                // passed on the first pass.
                onClick = StateUpdater(23, this.second as MutableState<*>)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // The button's content is CardComposables.iconButtonContent, the edit icon defined at
            // the end of this document.
            Material3Bridge.iconButton(onClick as () -> Unit, null, false, null, null, CardComposables.iconButtonContent, composer, 196614, 30)
            composer.endNode()
        }
    }

    /**
     * Draws a column with 18dp padding holding up to two rows. A start row appears when first is
     * non-null and an end row when second is non-null, so both null gives an empty padded column.
     * Each row is a 32dp Schedule icon followed by semi-bold text.
     */
    private fun timeCardContent(composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The padding goes on the outer column only; the rows build their modifiers from the
            // plain Modifier.
            val columnModifier = modifier.padding(18.dp)
            val columnPolicy = LayoutBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            LayoutBridge.set(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            LayoutBridge.set(setLocalMap, composer, columnLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                LayoutBridge.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            LayoutBridge.set(setModifier, composer, columnMaterialized)
            // This call and the endReplaceGroup() after the if both run whether or not startTime is null,
            // so the pair always matches.
            composer.startReplaceGroup(-2133636487)
            val centerVertically = Alignment.CenterVertically
            // A non-null first that is not a Long throws here, while null just leaves the start
            // row out.
            val startTime = this.first as Long?
            if (startTime != null) {
                // Arrangement.spacedBy(12.dp) places 12dp between the icon and the text in the
                // row.
                val rowPolicy = LayoutBridge.rowMeasurePolicy(Arrangement.spacedBy(12.dp), centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LayoutBridge.set(setMeasurePolicy, composer, rowPolicy)
                LayoutBridge.set(setLocalMap, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    LayoutBridge.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                LayoutBridge.set(setModifier, composer, rowMaterialized)
                val icon = Icons.Filled.Schedule
                val iconModifier = modifier.size(32.dp)
                val colorScheme = LocalColorScheme
                // The colour is passed as the Color's packed value converted to Long. The start
                // row tints its icon with primary, and the end row uses secondary.
                Material3Bridge.icon(icon, null, iconModifier, composer.consume(colorScheme).primary.value.toLong(), composer, 432, 0)
                val label: String
                // Times at or before zero get their own text instead of a formatted time
                if (startTime <= 0L) {
                    // Each branch has its own replace group key, so when startTime crosses zero
                    // between passes the composer sees a different group rather than reusing the
                    // other branch's slots.
                    composer.startReplaceGroup(2100714780)
                    // For example, a startTime of 0 or -5 shows this fixed resource text and does
                    // not call formatDuration.
                    label = stringResource(composer, 2131624237)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2100853939)
                    // A positive start time is formatted by formatDuration and inserted into the string
                    // resource as its one argument.
                    label = LayoutBridge.stringResource(2131624241, arrayOf<Any?>(formatDuration(startTime)), composer)
                    composer.endReplaceGroup()
                }
                val style = composer.consume(LocalTypography).headlineSmall
                val fontWeight = FontWeight.SemiBold
                // The start label uses onSecondaryContainer and headlineSmall, while the end label
                // below uses secondary and titleLarge.
                Material3Bridge.text(label, null, composer.consume(colorScheme).onSecondaryContainer.value.toLong(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, style, composer, 196608, 0, 65498)
                // Closes the start row, so the end row below becomes a sibling inside the column.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // This group is opened and closed whether or not endTime is null, matching the start
            // row's group.
            composer.startReplaceGroup(-2133587988)
            // Like first, second must be a Long or null, and null leaves the end row out.
            val endTime = this.second as Long?
            if (endTime != null) {
                // The gap only separates two rows. When both times are set the end row gets 12dp
                // of top padding, but when only the end time is set it gets 0dp and sits directly
                // under the column's own padding.
                val rowModifier = modifier.padding(top = if (startTime != null) 12.dp else 0.dp)
                val rowPolicy = LayoutBridge.rowMeasurePolicy(Arrangement.spacedBy(12.dp), centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LayoutBridge.set(setMeasurePolicy, composer, rowPolicy)
                LayoutBridge.set(setLocalMap, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    LayoutBridge.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                LayoutBridge.set(setModifier, composer, rowMaterialized)
                val icon = Icons.Filled.Schedule
                val iconModifier = modifier.size(32.dp)
                val colorScheme = LocalColorScheme
                Material3Bridge.icon(icon, null, iconModifier, composer.consume(colorScheme).secondary.value.toLong(), composer, 432, 0)
                // Unlike the start row, the end time is always passed through formatDuration, with
                // no separate text for zero or negative values.
                val label = LayoutBridge.stringResource(2131624054, arrayOf<Any?>(formatDuration(endTime)), composer)
                val style = composer.consume(LocalTypography).titleLarge
                val fontWeight = FontWeight.SemiBold
                Material3Bridge.text(label, null, composer.consume(colorScheme).secondary.value.toLong(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, style, composer, 196608, 0, 65498)
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the outer column node opened at the top of this method.
            composer.endNode()
        }
    }
}

/** The edit icon drawn inside the note card's button (kind 0). */
object CardComposables {
    /**
     * At run time a composable lambda with no parameters takes a Composer and a changed Int. The
     * unchecked cast relies on this so the lambda can be passed as iconButton's content.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val iconButtonContent: Function2<Composer, Int, Unit> =
        (@Composable { Icon(Icons.Filled.Edit, null) }) as Function2<Composer, Int, Unit>
}
