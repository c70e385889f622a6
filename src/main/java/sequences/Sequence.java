/*
 * Contract for the sequence types here: each supplies an Iterator on request.
 */
package sequences;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
