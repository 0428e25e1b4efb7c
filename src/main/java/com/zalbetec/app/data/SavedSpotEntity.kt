package com.zalbetec.app.data

/**
 * Nullable fields are optional. The reminder and elapsed times are epoch milliseconds, like
 * createdAtEpochMs.
 */
data class SavedSpotEntity(
  val id: String,
  val label: String,
  val latitude: Double,
  val longitude: Double,
  val createdAtEpochMs: Long,
  val note: String,
  val photoAbsolutePath: String?,
  val reminderEndEpochMs: Long?,
  val elapsedStartedAtEpochMs: Long?,
  val category: String?,
  val isFavorite: Boolean,
  val isArchived: Boolean,
  val pinColorArgb: Int?,
  val reminderCustomTitle: String?,
  val reminderCustomBody: String?,
)
