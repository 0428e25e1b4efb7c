/*
 * Saves a new spot at the location's coordinates through spotRepo.createSpot, with the draft
 * capture as the cover and each attached path as a photo file.
 */
package app.location

import android.location.Location
import java.io.File

class CreateSpotTask(
    private val viewModel: MainViewModel,
    private val location: Location,
    private val label: String,
    private val note: String,
    private val photoPaths: List<String>
) {
    suspend fun execute(): Any? {
        // A missing or zero-length capture file gives a null cover.
        val coverFile = viewModel.captureTempFile().takeIf { it.exists() && it.length() > 0 }
        val photoFiles = photoPaths.mapTo(ArrayList()) { File(it) }
        return viewModel.spotRepo.createSpot(
            location.latitude,
            location.longitude,
            label,
            note,
            coverFile,
            photoFiles
        )
    }
}
