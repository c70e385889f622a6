// Stand-in for Firebase database-collection's LLRBNode (not served by any registry): only the members this app calls.
// Kept under the name the Java caller imports (Java has no import alias, so the real name would cost every use site).
package collection;

/** A node of an immutable left-leaning red-black tree; the empty node ends every branch. */
public interface TreeNode {
    boolean isEmpty();

    Object getKey();

    Object getValue();

    TreeNode getLeft();

    TreeNode getRight();
}
