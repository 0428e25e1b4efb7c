package app.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves onto IO for saveSpotEdits's file checks; addCapturedPhoto is always true here.
 */
suspend fun MainViewModel.saveSpotEditsWithPhoto(spotId: String, label: String, note: String, reminderCustomTitle: String, reminderCustomBody: String) = withContext(Dispatchers.IO) { saveSpotEdits(spotId, label, note, reminderCustomTitle, reminderCustomBody, true) }
