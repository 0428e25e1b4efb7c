/*
 * Immutable row for a saved spot, holding its position and creation time, with defaults for the
 * optional note, photo, reminder, category and display fields.
 */
package com.zalbetec.app.data

data class SavedSpotEntity(
  val id: String,
  val label: String,
  val latitude: Double,
  val longitude: Double,
  val createdAtEpochMs: Long,
  val note: String = "",
  val photoAbsolutePath: String? = null,
  val reminderEndEpochMs: Long? = null,
  val elapsedStartedAtEpochMs: Long? = null,
  val category: String? = null,
  val isFavorite: Boolean = false,
  val isArchived: Boolean = false,
  val pinColorArgb: Int? = null,
  val reminderCustomTitle: String? = null,
  val reminderCustomBody: String? = null,
)
