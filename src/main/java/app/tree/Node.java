package app.tree;

import java.util.Comparator;

/**
 * A node of a left-leaning red-black tree (Firebase's LLRBNode, which is not served); an empty node
 * ends each branch. Colours are 1 (red) and 2 (black).
 */
public interface Node {
    Object getKey();

    Object getValue();

    boolean isEmpty();

    Node left();

    Node right();

    Node min();

    Node max();

    int size();

    Node insert(Object key, Object value, Comparator comparator);

    Node remove(Object key, Comparator comparator);

    Node copy(int color, Node left, Node right);
}
