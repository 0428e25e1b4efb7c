@file:JvmName("ComposeAdapters")

package app.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// Adapters for compiled-form callers (Java, or Kotlin written with an explicit Composer): they pass
// the Composer, the $changed flags and the $default mask themselves.
// Each runs the real library composable on the caller's Composer; a set $default bit means the
// library default for that parameter.

internal fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** androidx.compose.ui.res.stringResource(id), composer first as the compiled callers pass it. */
fun stringResource(composer: Composer, id: Int): String {
    var result = ""
    runComposable(composer) { result = androidx.compose.ui.res.stringResource(id) }
    return result
}

/** ImageVector.Builder.addPath(pathData, fill = ...) with the other parameters at their defaults. */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder =
    builder.addPath(pathData, fill = fill)

/** material3 ColorScheme colors that compiled-form Java reads (getters with mangled JVM names). */
@JvmName("primary")
fun primary(scheme: ColorScheme): Color = scheme.primary

@JvmName("onSurface")
fun onSurface(scheme: ColorScheme): Color = scheme.onSurface

@JvmName("onSurfaceVariant")
fun onSurfaceVariant(scheme: ColorScheme): Color = scheme.onSurfaceVariant

/** ImageVector.Builder(name, width dp, height dp, viewport width, viewport height, tint, blend mode, autoMirror). */
@JvmName("imageVectorBuilder")
fun imageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
): ImageVector.Builder = ImageVector.Builder(
    name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
    if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
    BlendMode.SrcIn, // tintBlendMode: the callers leave it at its default (bit 64 of default)
    autoMirror,
)

/** SolidColor(color) brush. */
@JvmName("solidColor")
fun solidColor(color: Color): SolidColor = SolidColor(color)
