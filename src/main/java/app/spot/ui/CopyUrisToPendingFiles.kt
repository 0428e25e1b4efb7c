/*
 * Copies each content Uri into a new randomly named .jpg under the app's pending_gallery folder
 * and returns the absolute paths in input order, dropping any Uri whose copy fails or comes out
 * empty.
 */
package app.spot.ui

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Copies gallery [Uri]s into pending folder and returns the copied file paths.
 */
class CopyUrisToPendingFiles(
    private val uris: List<Uri>,
    private val context: Context,
) {
    suspend operator fun invoke(): List<String> = uris.mapNotNull { uri ->
        val pendingDirectory = File(context.filesDir, "pending_gallery")
        pendingDirectory.mkdirs()
        val photoFile = File(pendingDirectory, "${UUID.randomUUID()}.jpg")
        try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(photoFile).use { output -> input.copyTo(output, 8192) }
            }

            // A null stream skips the copy and leaves no file, so this falls to the null branch.
            if (photoFile.exists() && photoFile.length() != 0L) {
                photoFile.absolutePath
            } else {
                photoFile.delete()
                null
            }
        } catch (_: Exception) {
            if (photoFile.exists()) {
                photoFile.delete()
            }
            null
        }
    }
}
