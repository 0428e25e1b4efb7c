/*
 * Exposes a MutableScatterSet through the MutableSet interface, passing single-element calls
 * straight to the table. The bulk operations work on the table's internals through
 * ScatterSetAccess. addAll stores each element in the slot that findInsertIndex picks. removeAll
 * repeats the table's hash probe over its control bytes to find each element's slot. retainAll
 * walks the control bytes one Long at a time and removes full slots whose element is not in the
 * argument. Both fields refer to the same table instance.
 */
package app.collect

import androidx.collection.MutableScatterSet

/**
 * Adapts a MutableScatterSet so that MutableSet operations can be performed on it.
 */
class HashSetAdapter(private val table: MutableScatterSet<Any?>) : MutableSet<Any?> {
    /**
     * Refers to the same object as table; size, contains, containsAll and isEmpty read through
     * this field.
     */
    private val readTable: MutableScatterSet<Any?> = table

    override val size: Int
        get() = readTable.size

    override fun add(element: Any?): Boolean = table.add(element)

    override fun addAll(elements: Collection<Any?>): Boolean {
        val initial = table.size
        for (element in elements) {
            // Each element is written into the slot that findInsertIndex returns, and the result
            // comes only from comparing the size before and after the loop.
            val index = ScatterSetAccess.findInsertIndex(table, element)
            ScatterSetAccess.slots(table)[index] = element
        }
        return initial != table.size
    }

    override fun clear() = table.clear()

    override fun contains(element: Any?): Boolean = readTable.contains(element)

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (elt in elements) {
            if (elt !in readTable) {
                return false
            }
        }
        return true
    }

    override fun isEmpty(): Boolean {
        return readTable.isEmpty()
    }

    override fun iterator(): MutableIterator<Any?> = SetCursor(this.table)

    override fun remove(element: Any?): Boolean = table.remove(element)

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val initial = table.size
        for (element in elements) {
            // Locate the element by probing groups of eight control bytes
            val hash = (element?.hashCode() ?: 0) * -862048943
            val spread = hash xor (hash shl 16)
            // The low 7 bits of the spread hash are matched against full slots' control bytes, and
            // the remaining bits, masked by capacity, choose the first slot to probe.
            val h2 = spread and 0x7F
            val capacity = table.capacity
            var probeOffset = (spread ushr 7) and capacity
            var probeIndex = 0
            var index = -1
            probe@ while (true) {
                val controlBytes = ScatterSetAccess.controlBytes(table)
                val slot = probeOffset shr 3
                val shift = (probeOffset and 7) shl 3
                // Gathers the 8 control bytes starting at probeOffset, which may straddle two
                // Longs. For example, with probeOffset 13, word 1 shifted right by 40 gives slots
                // 13 to 15, and word 2 shifted left by 24 gives slots 16 to 20. When shift is 0,
                // the sign mask zeroes the second term, because a Long shift by 64 acts as a shift
                // by 0.
                val group = ((-shift.toLong() shr 63) and (controlBytes[slot + 1] shl (64 - shift))) or
                    (controlBytes[slot] ushr shift)
                // After the XOR, bytes equal to h2 become zero; the next line sets the high bit of
                // each such byte, and the equality check on the slot discards any false match.
                val matches = (h2 * 0x0101010101010101L) xor group
                // -9187201950435737472L is 0x8080808080808080 as a signed Long
                var candidates = matches.inv() and (matches - 0x0101010101010101L) and -9187201950435737472L
                while (candidates != 0L) {
                    // Trailing zeros divided by 8 give the matching byte's position in the group;
                    // for example, 23 trailing zeros mean byte 2, which is slot probeOffset + 2.
                    val candidate = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                    if (ScatterSetAccess.slots(table)[candidate] == element) {
                        index = candidate
                        break@probe
                    }
                    candidates = candidates and (candidates - 1L)
                }
                // An empty slot in the group ends the probe
                if ((group and (group.inv() shl 6) and -9187201950435737472L) != 0L) {
                    break
                }
                // The step grows by 8 each round, so starting from offset o the probe visits o,
                // o+8, o+24, o+48, each wrapped by the capacity mask.
                probeIndex += 8
                probeOffset = (probeOffset + probeIndex) and capacity
            }
            if (index >= 0) {
                ScatterSetAccess.removeAt(table, index)
            }
        }
        return initial != table.size
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        var modified = false
        val controlBytes = ScatterSetAccess.controlBytes(table)
        val limit = controlBytes.size - 2
        if (limit < 0) return false
        for (base in 0..limit) {
            var entries = controlBytes[base]
            // Skip groups holding only "empty" or "deleted" slots
            if ((entries.inv() shl 7 and entries and -9187201950435737472L) != -9187201950435737472L) {
                // Gives 8 for every word before limit; at base equal to limit the inverted
                // difference is negative, giving 7. With limit 2, words 0 and 1 scan 8 slots and
                // word 2 scans 7.
                val nVals = 8 - ((base - limit).inv() ushr 31)
                for (slotInGroup in 0 until nVals) {
                    val control = entries.toInt() and 0xFF
                    // Full slots have the high bit of their control byte clear
                    if (control < 0x80) {
                        val index = (base shl 3) + slotInGroup
                        val element = ScatterSetAccess.slots(table)[index]
                        if (element !in elements) {
                            ScatterSetAccess.removeAt(table, index)
                            modified = true
                        }
                    }
                    entries = entries shr 8
                }
                if (nVals != 8) {
                    break
                }
            }
        }

        return modified
    }

}
