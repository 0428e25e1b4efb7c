package app.spot.ui

/** Sort order of the saved-spot list: newest first, by name, or nearest first. */
enum class SpotSortOrder {
    RECENT,
    NAME,
    DISTANCE,
}
