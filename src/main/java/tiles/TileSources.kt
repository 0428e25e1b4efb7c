package tiles

import app.osmmap.MapTileStyle
import app.osmmap.MapboxStreetsTileSource
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.tilesource.XYTileSource

/** Mapbox access token for the "mapbox" provider; empty until the app is given one. */
var mapboxAccessToken: String = ""

/** Carto's light basemap (raster, 256 px, zoom 0-20). */
private val cartoLight: ITileSource = XYTileSource(
    "CartoLight",
    0,
    20,
    256,
    ".png",
    arrayOf(
        "https://a.basemaps.cartocdn.com/light_all/",
        "https://b.basemaps.cartocdn.com/light_all/",
        "https://c.basemaps.cartocdn.com/light_all/",
    ),
    "© OpenStreetMap contributors © CARTO",
)

/** The osmdroid tile source that draws [this] style. */
fun MapTileStyle.toTileSource(): ITileSource = when (this) {
    MapTileStyle.CartoLight -> cartoLight
    MapTileStyle.MapboxStreets -> MapboxStreetsTileSource(mapboxAccessToken)
    MapTileStyle.OsmStandard -> TileSourceFactory.MAPNIK
}
