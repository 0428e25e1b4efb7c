/*
 * Row for one photo file tied to a spot by spotId, with a sortIndex.
 */
package com.zalbetec.app.data

data class SpotPhotoEntity(
  val id: String,
  val spotId: String,
  val filePath: String,
  val sortIndex: Int,
)
