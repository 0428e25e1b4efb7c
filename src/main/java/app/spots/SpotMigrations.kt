/*
 * Binds the version steps 1→2, 2→3 and 3→4 to migration steps 0, 1 and 2, and checks whether a
 * Google Maps key is usable.
 */
package app.spots

object SpotMigrations {
    val migration1To2: SpotMigration = SpotMigration(1, 2, 0)
    val migration2To3: SpotMigration = SpotMigration(2, 3, 1)
    val migration3To4: SpotMigration = SpotMigration(3, 4, 2)

    fun isGoogleMapsKeyUsable(provider: String, mapsRuntimeKey: String): Boolean {
        return provider == "google" && !mapsRuntimeKey.isBlank()
    }
}
