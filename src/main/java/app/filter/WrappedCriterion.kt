package app.filter

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Holds any three-argument function; NotLinkFilter rejects links of this type.
 */
class WrappedCriterion(
    val factory: Function3<*, *, *, *>
) : InspectorValueInfo(NoInspectorInfo), Modifier.Element
