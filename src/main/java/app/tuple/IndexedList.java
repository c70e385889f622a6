/*
 * Pairs an index with a copied list; equality and hashing depend only on the list.
 */
package app.tuple;

import java.util.ArrayList;

public final class IndexedList {

    public final int index;
    public final ArrayList items;

    public IndexedList(int index, ArrayList items) {
        // Copying means later changes to the caller's list do not reach this one, though the
        // elements themselves are shared.
        this.items = new ArrayList<>(items);
        this.index = index;
    }


    /**
     * Two instances with equal items but different indexes are equal.
     */
    public final boolean equals(Object o) {
        if(o instanceof IndexedList) {
            return this.items.equals(((IndexedList) o).items);
        }
        return false;
    }

    public final int hashCode() {
        // XOR with a constant keeps the hash consistent with equals, which also ignores the index.
        return items.hashCode()
            ^ Boolean.FALSE.hashCode();
    }

    public final String toString() {
        return "{ " + items + " }";
    }

}
