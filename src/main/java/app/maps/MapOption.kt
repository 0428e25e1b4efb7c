/*
 * Pairs an id string with a display label as a value type.
 */
package app.maps

data class MapOption(val id: String, val label: String)
