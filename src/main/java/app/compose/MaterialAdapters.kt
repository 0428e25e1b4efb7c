/*
 * Kotlin functions that take the caller's Composer and run material3 or foundation composables on
 * it through runOn. Along the way they turn raw longs, floats, ints and nulls into the library's
 * value types and defaults. CircularProgressIndicator reads the defaults mask bit by bit; Spacer
 * and FilterChip take no mask, and FilterChip reads a null object as the library default.
 */
@file:JvmName("MaterialAdapters")

package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

// More adapters for compiled-form callers (see ComposeAdapters.kt): the caller passes the Composer,
// the $changed flags and the $default mask; a set $default bit (or a null object) means the
// library default for that parameter.

private fun runOn(composer: Composer, content: @Composable () -> Unit) {
    // The cast gives the composable lambda its (Composer, Int) shape; calling it with changed 0
    // composes the content at the caller's current position.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) (JVM name CircularProgressIndicator-LxG7B9w). */
fun CircularProgressIndicator(
    modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
    composer: Composer, changed: Int, default: Int,
) = runOn(composer) {
    // Bit n stands for parameter n in declaration order. Example: default = 17 (binary 10001) sets
    // bits 0 and 4, so modifier and strokeCap take library defaults while color, strokeWidth and
    // trackColor come from the arguments.
    fun isDefault(bit: Int) = default and (1 shl bit) != 0
    // Colour longs are read as packed Color values and strokeWidth as a Dp. strokeCap indexes
    // Butt, Round, Square: 1 gives Round, and a value outside 0 to 2 throws unless bit 4 is set.
    CircularProgressIndicator(
        if (isDefault(0)) Modifier else modifier ?: Modifier,
        if (isDefault(1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
        if (isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
        if (isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
        if (isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
    )
}

/** foundation Spacer(modifier), composer first as the compiled callers pass it. */
fun Spacer(composer: Composer, modifier: Modifier) = runOn(composer) { Spacer(modifier) }

/** material3 FilterChip(...); null objects take the library defaults. */
fun FilterChip(
    selected: Boolean, onClick: Function0<*>, label: Function2<Composer, Int, *>, modifier: Modifier?,
    enabled: Boolean, leadingIcon: Function2<Composer, Int, *>?, trailingIcon: Function2<Composer, Int, *>?,
    shape: Shape?, colors: SelectableChipColors?, elevation: SelectableChipElevation?, border: BorderStroke?,
    interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, changed1: Int,
) = runOn(composer) {
    // onClick is wrapped so its return value is dropped. The border default is computed from
    // enabled and selected, and interactionSource passes through even when null.
    @Suppress("UNCHECKED_CAST")
    FilterChip(
        selected,
        { onClick() },
        label as @Composable () -> Unit,
        modifier ?: Modifier,
        enabled,
        leadingIcon as (@Composable () -> Unit)?,
        trailingIcon as (@Composable () -> Unit)?,
        shape ?: FilterChipDefaults.shape,
        colors ?: FilterChipDefaults.filterChipColors(),
        elevation ?: FilterChipDefaults.filterChipElevation(),
        border ?: FilterChipDefaults.filterChipBorder(enabled, selected),
        interactionSource,
    )
}
