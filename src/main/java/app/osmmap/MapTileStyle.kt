package app.osmmap

/**
 * The osmdroid tile style picked by the map-provider setting ("osm", "carto", "mapbox"; Google has
 * its own map). Also called MapConfig and StaticMapOptions by the screens; the tile
 * source itself comes from tiles.toTileSource().
 */
enum class MapTileStyle {
    CartoLight,
    MapboxStreets,
    OsmStandard,
    ;

    companion object {
        /** The style for a stored map-provider value; anything but "carto" or "mapbox" is OSM. */
        fun forProvider(provider: String?): MapTileStyle = when (provider) {
            "carto" -> CartoLight
            "mapbox" -> MapboxStreets
            else -> OsmStandard
        }
    }
}
