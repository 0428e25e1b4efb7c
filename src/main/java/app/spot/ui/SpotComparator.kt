package app.spot.ui

import com.zalbetec.app.data.SavedSpotEntity
import java.util.Comparator
import java.util.Locale

class SpotComparator(@JvmField val sortMode: Int) : Comparator<Any> {
override fun compare(a1: Any, a2: Any): Int {
    return when (sortMode) {
        // Labels are lowercased with Locale.ROOT, so the order does not depend on the device
        // language.
        0 -> compareValues((a1 as SavedSpotEntity).label.lowercase(Locale.ROOT), (a2 as SavedSpotEntity).label.lowercase(Locale.ROOT))
        // Compares a2 against a1, the reverse of the argument order in mode 0. Mode 1 and every
        // other value behave the same.
        1 -> compareValues((a2 as SavedSpotEntity).createdAtEpochMs, (a1 as SavedSpotEntity).createdAtEpochMs)
        else -> compareValues((a2 as SavedSpotEntity).createdAtEpochMs, (a1 as SavedSpotEntity).createdAtEpochMs)
    }
}
}
