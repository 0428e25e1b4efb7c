package app.tree;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * In-order iterator over a Node tree (Firebase's ImmutableSortedMapIterator, which is not served),
 * giving map entries from the first key not less than startKey, or from the smallest key when
 * startKey is null.
 */
public final class NodeIterator implements Iterator<Map.Entry<Object, Object>> {
    private final ArrayDeque<Node> nodeStack = new ArrayDeque<>();

    public NodeIterator(Node root, Object startKey, Comparator comparator) {
        Node node = root;
        while (!node.isEmpty()) {
            int cmp = startKey != null ? comparator.compare(node.getKey(), startKey) : 1;
            if (cmp < 0) {
                node = node.right();
            } else if (cmp == 0) {
                nodeStack.push(node);
                break;
            } else {
                nodeStack.push(node);
                node = node.left();
            }
        }
    }

    @Override
    public boolean hasNext() {
        return !nodeStack.isEmpty();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        if (nodeStack.isEmpty()) {
            throw new NoSuchElementException();
        }
        Node node = nodeStack.pop();
        Node next = node.right();
        while (!next.isEmpty()) {
            nodeStack.push(next);
            next = next.left();
        }
        return new AbstractMap.SimpleEntry<>(node.getKey(), node.getValue());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove called on immutable collection");
    }
}
