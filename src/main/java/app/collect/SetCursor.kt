package app.collect

import androidx.collection.MutableScatterSet

/**
 * Iterator over a live MutableScatterSet (the set wrapper's iterator): index is the slot of the
 * element just yielded, so remove() deletes that element from the table.
 */
class SetCursor(private val table: MutableScatterSet<Any?>) : MutableIterator<Any?> {
    var index = -1

    private val iterator = iterator { yieldFullSlots(table, this@SetCursor) }

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Any? = iterator.next()

    override fun remove() {
        if (index != -1) {
            ScatterSetAccess.removeAt(table, index)
            index = -1
        }
    }
}
