package app.tree;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Sorted map over a Node tree with final fields; remove and insert build a new PersistentTreeMap
 * around a new root and never reassign this one's root.
 */
public final class PersistentTreeMap extends AbstractPersistentMap {
   public final Comparator comparator;
   public final Node root;

   public PersistentTreeMap(Node root, Comparator comparator) {
      this.root = root;
      this.comparator = comparator;
   }

   @Override
   public final boolean containsKey(Object key) {
      return this.findNode(key) != null;
   }

   @Override
   public final Object get(Object key) {
      Node node = this.findNode(key);
      return node != null ? node.getValue() : null;
   }

   @Override
   public final Comparator comparator() {
      return this.comparator;
   }

   @Override
   public final Object lastKey() {
      return this.root.max().getKey();
   }

   @Override
   public final boolean isEmpty() {
      return this.root.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      // A null start bound iterates the whole tree, while iteratorFrom passes the given key.
      return new NodeIterator(this.root, null, this.comparator);
   }

   @Override
   public final Object firstKey() {
      return this.root.min().getKey();
   }

   @Override
   public final AbstractPersistentMap insert(Object key, Object value) {
      // The cast requires the root's insert to return a ColoredNode, and the result is rebuilt
      // through copyColored before wrapping.
      Node newRoot = ((ColoredNode)this.root.insert(key, value, this.comparator)).copyColored(2, null, null);
      return new PersistentTreeMap(newRoot, this.comparator);
   }

   @Override
   public final Iterator iteratorFrom(Object key) {
      return new NodeIterator(this.root, key, this.comparator);
   }

   @Override
   public final AbstractPersistentMap remove(Object key) {
      // An absent key returns this same map, so no new tree is built.
      if (!this.containsKey(key)) {
         return this;
      } else {
         Node newRoot = this.root.remove(key, this.comparator).copy(2, null, null);
         return new PersistentTreeMap(newRoot, this.comparator);
      }
   }

   // Walks down the tree using the comparator; returns null when the key is absent.
   public final Node findNode(Object key) {
      Node node = this.root;

      while (!node.isEmpty()) {
         // The key is the comparator's first argument: negative goes left, positive goes right,
         // zero is a hit.
         int c = this.comparator.compare(key, node.getKey());
         if (c < 0) {
            node = node.left();
         } else {
            if (c == 0) {
               return node;
            }

            node = node.right();
         }
      }

      return null;
   }

   @Override
   public final int size() {
      return this.root.size();
   }
}
