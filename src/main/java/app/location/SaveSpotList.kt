package app.location

internal suspend fun runSaveSpotList(vm: MainViewModel, spotId: String, spots: List<*>) {
    // The list is untyped; its elements pass to importPhotoUris unchecked.
    vm.spotRepo.importPhotoUris(spotId, spots)
}
