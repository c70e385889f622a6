/*
 * An immutable holder of two Item values and a Level, compared field by field, with null allowed
 * in each field.
 */
package app.tuple;

import app.element.Item;
import app.element.Level;

import java.util.Objects;

public final class Triple {
    public final Item left;
    public final Item right;
    public final Level extra;

    public Triple(Item left, Item right, Level extra) {
        this.left = left;
        this.right = right;
        this.extra = extra;
    }


    public final boolean equals(Object o) {
        if (!(o instanceof Triple)) return false;
        return Objects.equals(left, ((Triple) o).left)
            && Objects.equals(right, ((Triple) o).right)
            && Objects.equals(extra, ((Triple) o).extra);
    }

    public final int hashCode() {
        // XOR is symmetric, so swapping left and right keeps the hash even though equals tells the
        // two apart.
        return Objects.hashCode(left) ^ Objects.hashCode(right) ^ Objects.hashCode(extra);
    }

    public final String toString() {
        // Prints extra.value rather than extra itself, and "null" when extra is missing, for
        // example [ a , b : null ].
        return "[ " + left + " , " + right + " : " + ((extra == null)? "null": extra.value) + " ]";
    }

}
