/*
 * Updates a spot's text fields, then, when addCapturedPhoto is set, attaches the draft capture if
 * it exists and is non-empty.
 */
package app.location

suspend fun MainViewModel.saveSpotEdits(spotId: String, label: String, note: String, reminderCustomTitle: String, reminderCustomBody: String, addCapturedPhoto: Boolean) { spotRepo.updateSpot(spotId, label, note, reminderCustomTitle, reminderCustomBody); if (addCapturedPhoto) {
                val temp = captureTempFile()
                    if (temp.exists() && temp.length() > 0) spotRepo.addPhoto(spotId, temp) } }
