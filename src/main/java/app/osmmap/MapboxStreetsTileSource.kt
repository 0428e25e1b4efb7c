/*
 * Gives osmdroid raster tiles from the Mapbox Streets v8 tileset. getTileURLString unpacks zoom, x
 * and y from the tile index and builds the whole URL with the token as a query parameter, so no
 * base URLs reach the superclass.
 */
package app.osmmap

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourcePolicy
import org.osmdroid.util.MapTileIndex

class MapboxStreetsTileSource(
    val accessToken: String
) : OnlineTileSourceBase(
    "ZalbeTecMapboxStreets",
    0,
    22,
    256,
    "",
    arrayOf(),
    "© Mapbox © OpenStreetMap contributors",
    TileSourcePolicy(
        4,
        TileSourcePolicy.FLAG_USER_AGENT_MEANINGFUL or
                TileSourcePolicy.FLAG_USER_AGENT_NORMALIZED
    )
) {

    override fun getTileURLString(pMapTileIndex: Long): String {
        val zoom = MapTileIndex.getZoom(pMapTileIndex)
        val x = MapTileIndex.getX(pMapTileIndex)
        val y = MapTileIndex.getY(pMapTileIndex)
        // trim drops surrounding whitespace. URLEncoder writes a space as +, which becomes %20,
        // while a literal + was already escaped as %2B.
        val encodedToken = URLEncoder.encode(
            accessToken.trim().toString(),
            StandardCharsets.UTF_8.toString()
        ).replace("+", "%20")
        return "https://api.mapbox.com/v4/mapbox.mapbox-streets-v8/" +
                zoom + "/" + x + "/" + y +
                ".png?access_token=" + encodedToken
    }
}
