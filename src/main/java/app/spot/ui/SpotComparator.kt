package app.spot.ui

import com.zalbetec.app.data.SavedSpotEntity
import java.util.Comparator
import java.util.Locale

class SpotComparator(@JvmField val sortMode: Int) : Comparator<Any> {
override fun compare(first: Any, second: Any): Int {
    return when (sortMode) {
        // Labels are lowercased with Locale.ROOT, so the order does not depend on the device
        // language.
        0 -> compareValues((first as SavedSpotEntity).label.lowercase(Locale.ROOT), (second as SavedSpotEntity).label.lowercase(Locale.ROOT))
        // Compares second against first, the reverse of the argument order in mode 0. Mode 1 and
        // every other value behave the same.
        1 -> compareValues((second as SavedSpotEntity).createdAtEpochMs, (first as SavedSpotEntity).createdAtEpochMs)
        else -> compareValues((second as SavedSpotEntity).createdAtEpochMs, (first as SavedSpotEntity).createdAtEpochMs)
    }
}
}
