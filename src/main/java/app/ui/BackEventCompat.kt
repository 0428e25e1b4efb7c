package app.ui

import android.window.BackEvent

/**
 * Copy of a [BackEvent]'s touch position, progress and swipe edge.
 */
class BackEventCompat(backEvent: BackEvent) {
 /**
  * All four values are read once here. No reference to backEvent is kept.
  */
 val touchX = backEvent.touchX
 val touchY = backEvent.touchY
 val progress = backEvent.progress
 val swipeEdge = backEvent.swipeEdge

 override fun toString(): String {
  return "BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress, " +
   "swipeEdge=$swipeEdge}"
 }
}
