package app.filter

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Holds any three-argument function; NotComposedFilter rejects elements of this type.
 */
class ComposedModifier(
    val factory: Function3<*, *, *, *>
) : InspectorValueInfo(NoInspectorInfo), Modifier.Element
