package comparators;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Comparator over a two-argument compare function (ComponentFactory's video-size orders and the
 * like): the function's Integer result is the comparison. kind records which call site built it.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;
    public final Function2 compare;

    public SortComparator(int kind, Function2 compare) {
        this.kind = kind;
        this.compare = compare;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((Number) this.compare.invoke(first, second)).intValue();
    }
}
