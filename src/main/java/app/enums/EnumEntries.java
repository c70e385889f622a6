package app.enums;

import logging.ErrorLogger;

import java.io.Serializable;

import collections.AbstractReadOnlyList;
import collections.ArrayUtils;

public final class EnumEntries extends AbstractReadOnlyList implements Serializable {
    public final Enum[] entries;

    public EnumEntries(Enum[] entries) {
        super(0);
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
        // Looks up by ordinal and compares by identity, so it relies on entries being in ordinal
        // order. A constant from another enum with the same ordinal is rejected.
        return ArrayUtils.getOrNull(((Enum) element).ordinal(), this.entries) == element;
    }

    @Override
    public final Object get(int index) {
        Enum[] tArr = this.entries;
        int length = tArr.length;
        // Rejects out-of-range indexes, including negative ones, with the index and size in the
        // message.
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
        return ArrayUtils.getOrNull(ordinal, this.entries) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        // Each constant sits only at its ordinal, so the last index equals the first.
        return indexOf(element);
    }
}
