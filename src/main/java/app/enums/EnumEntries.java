/*
 * Exposes a fixed array of enum constants as a read-only list. Lookups jump straight to an
 * element's ordinal instead of scanning, so they assume the array holds each constant at the index
 * of its ordinal.
 */
package app.enums;

import logging.ErrorLogger;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

public final class EnumEntries extends AbstractList implements Serializable {
    public final Enum[] entries;

    public EnumEntries(Enum[] entries) {
        super();
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        // Checks only the slot at the element's ordinal and compares by identity. getOrNull gives
        // null past the end, so an ordinal of 5 on a 3-entry array yields false.
        return ArraysKt.getOrNull(this.entries, ((Enum) element).ordinal()) == element;
    }

    @Override
    public final Object get(int index) {
        Enum[] tArr = this.entries;
        int length = tArr.length;
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(ErrorLogger.concat(index, length, "index: ", ", size: "));
        }
        return tArr[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum r3 = (Enum) element;
        int ordinal = r3.ordinal();
        // The same ordinal-slot identity check as contains; on a match the ordinal itself is the
        // index.
        return ArraysKt.getOrNull(this.entries, ordinal) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        // Only the ordinal slot can ever match, so the first and last index are the same.
        return indexOf(element);
    }
}
