package app.tree;

import java.util.Comparator;
import java.util.Iterator;

/**
 * An immutable sorted map (Firebase's ImmutableSortedMap, which is not served): the operations
 * PersistentTreeMap implements. insert and remove return a new map.
 */
public abstract class AbstractPersistentMap implements Iterable {
    public abstract boolean containsKey(Object key);

    public abstract Object get(Object key);

    public abstract Comparator comparator();

    public abstract Object lastKey();

    public abstract boolean isEmpty();

    public abstract Iterator iterator();

    public abstract Object firstKey();

    public abstract AbstractPersistentMap insert(Object key, Object value);

    public abstract Iterator iteratorFrom(Object key);

    public abstract AbstractPersistentMap remove(Object key);

    public abstract int size();
}
