package app.location

import android.location.Location
import java.io.File

class ReportLocation(
    private val repository: MainViewModel,
    private val location: Location,
    private val name: String,
    private val tag: String,
    private val files: List<String>
) {
    suspend fun execute(): Any? {
        // A missing or zero-length temp photo is passed as null, so the spot is created without a
        // photo.
        val file = repository.captureTempFile().takeIf { it.exists() && it.length() > 0 }
        val fileItems = files.mapTo(ArrayList()) { File(it) }
        return repository.spotRepo.createSpot(
            location.latitude,
            location.longitude,
            name,
            tag,
            file,
            fileItems
        )
    }
}
