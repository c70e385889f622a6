// Stand-in for Firebase database-collection's LLRBValueNode (not served by any registry): only the members this app calls.
// Kept under the name the Java caller imports (Java has no import alias, so the real name would cost every use site).
package collection;

/** A non-empty tree node holding one key and value. */
public class TreeValueNode implements TreeNode {
    /** The node that ends every branch. */
    public static final TreeNode EMPTY = new TreeNode() {
        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public Object getKey() {
            return null;
        }

        @Override
        public Object getValue() {
            return null;
        }

        @Override
        public TreeNode getLeft() {
            return this;
        }

        @Override
        public TreeNode getRight() {
            return this;
        }
    };

    public final Object key;
    public final Object value;
    public final TreeNode left;
    public final TreeNode right;

    public TreeValueNode(Object key, Object value, TreeNode left, TreeNode right) {
        this.key = key;
        this.value = value;
        this.left = left == null ? EMPTY : left;
        this.right = right == null ? EMPTY : right;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public TreeNode getLeft() {
        return left;
    }

    @Override
    public TreeNode getRight() {
        return right;
    }
}
