package app.filter

import inspection.DebugInfoHolder

/**
 * Holds any three-argument function; NotLinkFilter rejects links of this type.
 */
class WrappedCriterion(
    val factory: Function3<*, *, *, *>
) : DebugInfoHolder(), Link
