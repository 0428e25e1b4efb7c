package app.collect;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;

/**
 * Adapter: MutableScatterSet members that androidx.collection keeps internal (@PublishedApi), which
 * Kotlin code outside that library cannot call. One method per member used by HashSetAdapter,
 * SetSequenceBuilder and SetCursor.
 */
public final class ScatterSetAccess {
    private ScatterSetAccess() {
    }

    /** ScatterSet.elements: the slot array. */
    public static Object[] slots(ScatterSet<?> set) {
        return set.elements;
    }

    /** ScatterSet.metadata: the control bytes, eight per Long. */
    public static long[] controlBytes(ScatterSet<?> set) {
        return set.metadata;
    }

    /** MutableScatterSet.removeElementAt(index). */
    public static void removeAt(MutableScatterSet<?> set, int index) {
        set.removeElementAt(index);
    }

    /** The slot the element is stored in (MutableScatterSet.findAbsoluteInsertIndex is private, so insert it first). */
    public static int findInsertIndex(MutableScatterSet<Object> set, Object element) {
        set.add(element);
        return set.findElementIndex$collection(element);
    }
}
