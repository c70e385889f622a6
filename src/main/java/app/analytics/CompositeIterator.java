/*
 * One Iterator class serving three sources, chosen by the constructor and kept in mode. Mode 1
 * wraps a map-entry iterator, yields each entry's key and forwards remove(). Mode 2 walks a binary
 * tree in key order, starting from the first key not less than a given start key, using an
 * explicit stack of nodes. Mode 0 treats source as an iterator of strings. Every method switches
 * on mode and casts source to the type that mode expects.
 */
package app.analytics;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import collection.TreeNode;
import collection.TreeValueNode;

public final class CompositeIterator implements Iterator {
    public final int mode;
    /**
     * Holds an Iterator in modes 0 and 1 and an ArrayDeque used as a stack in mode 2; each method
     * casts it to match mode.
     */
    public Object source;


    // Constructor for string iteration

    public CompositeIterator() {
        int iterator = 0;
        this.mode = iterator;
    }

    // Constructor for Map iteration, yielding the keys of the entries

    public CompositeIterator(Iterator sourceIterator) {
        int iterator = 1;
        this.mode = iterator;
        this.source = sourceIterator;
    }

    // Constructor for SortedMap range iteration

    public CompositeIterator(final TreeNode root, final Object start,
                      final Comparator comparator) {
        // Descends from the root: a node whose key is at least start is pushed and the walk goes
        // left, a smaller key goes right without pushing, and an exact match is pushed and ends
        // the walk. Example: root 10 with children 5 and 15, start 7: push 10, go to 5, which is
        // smaller, then go right to empty, so the first next() returns 10. With a null start the
        // whole left spine is pushed, so iteration starts at the smallest key.
        this.mode = 2;
        this.source = new ArrayDeque<TreeValueNode>();

        TreeNode iterator = root;
        while (!iterator.isEmpty()) {
            final int compare;
            if (start != null)
                compare = comparator.compare(iterator.getKey(), start);
            else
                compare = 1;

            if (compare < 0) {
                iterator = iterator.getRight();
            } else if (compare == 0) {
                ((ArrayDeque<TreeValueNode>) source).push((TreeValueNode) iterator);
                break;
            } else {
                ((ArrayDeque<TreeValueNode>) source).push((TreeValueNode) iterator);
                iterator = iterator.getLeft();
            }
        }

    }

    /**
     * The iterator this one reads from: the wrapped map iterator in mode 1, itself otherwise. A
     * caller may test hasNext() on it before taking next() here.
     */
    public Iterator getDelegate() {
        return mode == 1 ? (Iterator) source : this;
    }

    public boolean hasNext() {
        switch (mode) {
            case 0:
                return ((Iterator<String>) source).hasNext();
            case 1:
                return ((Iterator<Map.Entry<String, Object>>) source).hasNext();
            case 2: {
                // The stack holds exactly the nodes not yet returned along the current path, so an
                // empty stack means the range is exhausted.
                return ((ArrayDeque<TreeValueNode>) source).size() > 0;
            }
        }
        return false;
    }

    public Object next() {
        switch (mode) {
            case 0:
                return (String) ((Iterator) source).next();
            case 1:
                return ((Iterator<Map.Entry<String, Object>>) source).next()
                        .getKey();
            case 2: {
                ArrayDeque<TreeValueNode> stack = ((ArrayDeque<TreeValueNode>) source);
                try {
                    // Pops the smallest remaining node, then pushes the left spine of its right
                    // subtree, so the next-smallest key is on top for the following call.
                    final TreeValueNode stackAsFlattened = stack.pop();
                    // The entry copies key and value, so setValue() on it changes only this entry
                    // and never the tree.
                    final Map.Entry<Object, Object> node =
                            new AbstractMap.SimpleEntry<Object, Object>(
                                    stackAsFlattened.key,
                                    stackAsFlattened.value);
                    TreeNode child = stackAsFlattened.right;
                    while (!child.isEmpty()) {
                        stack.push((TreeValueNode) child);
                        child = child.getLeft();
                    }
                    return node;
                } catch (final EmptyStackException err) {
                    throw new NoSuchElementException();
                }
            }
        }
        return null;
    }

    public void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException(
                        "Remove not supported");
            case 1:
                ((Iterator<Map.Entry<String, Object>>) source).remove();
                return;
            case 2: {
                throw
                        new UnsupportedOperationException(
                                "remove called on immutable collection");
            }
        }
    }
}
