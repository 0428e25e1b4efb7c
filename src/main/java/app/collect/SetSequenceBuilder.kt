package app.collect

import androidx.collection.MutableScatterSet
import kotlin.sequences.SequenceScope

private const val HIGH_BITS = -9187201950435737472L // 0x8080808080808080uL.toLong()

private const val ALL_SPECIAL = -9187201950435737472L // 0x8080808080808080uL.toLong()

internal suspend fun SequenceScope<Any?>.yieldFullSlots(
    table: MutableScatterSet<Any?>,
    cursor: SetCursor,
) {
    val controlBytes = ScatterSetAccess.controlBytes(table)
    val limit = controlBytes.size - 2
    // With fewer than two control words there is nothing to scan.
    if (limit < 0) return
    var base = 0
    while (true) {
        val word = controlBytes[base]
        // Any "empty" or "deleted" control values will have the MSB set
        val specials = word.inv() shl 7 and word and HIGH_BITS
        if (specials != ALL_SPECIAL) {
            // Number of slots to scan in this group; the last group is scanned for 7
            val full = 8 - ((base - limit).inv() ushr 31)
            var entries = word
            for (slotInGroup in 0 until full) {
                val control = entries.toInt() and 0xFF
                // Yield everything with a control less than 0x80.
                if (control < 0x80) {
                    // The slot index is base * 8 plus the byte position, so base 2, byte 3 gives
                    // 19. The cursor keeps the slot of the element just yielded.
                    cursor.index = (base shl 3) + slotInGroup
                    yield(ScatterSetAccess.slots(table)[cursor.index])
                }
                // Only the low byte is read, so the sign bits shifted in never affect a control
                // value.
                entries = entries shr 8
            }
            if (full != 8) {
                return
            }
        }
        if (base == limit) {
            return
        }
        base += 1
    }
}
