/*
 * Hands a list of photo URIs for one spot to the repository.
 */
package app.location

import android.net.Uri

internal suspend fun runImportPhotoUris(vm: MainViewModel, spotId: String, spots: List<*>) {
    @Suppress("UNCHECKED_CAST")
    vm.spotRepo.importPhotoUris(spotId, spots as List<Uri>)
}
