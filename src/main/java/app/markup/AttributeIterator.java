/*
 * Walks one of three sources through a single Iterator type, selected by kind: a jsoup Attributes
 * (kind 0), an f_2 (kind 1) or a b2_2 (kind 2). Kinds 1 and 2 are plain index walks, where
 * expectedModCount is the cursor and end is the exclusive bound fixed at construction. Kind 0
 * works the other way round: end is the cursor and expectedModCount is a snapshot of source.x that
 * every call checks. Each kind 0 step builds a new Attribute, and kind 0 is the only kind that
 * supports remove.
 */
package app.markup;

import androidx.datastore.preferences.protobuf.f_2;

import com.google.android.gms.internal.measurement.b2_2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;

public final class AttributeIterator implements Iterator {
    
    public final int kind;
    public final Iterable source;
    public int expectedModCount;
    public int end;

    public AttributeIterator(Attributes source) {
        this.kind = 0;
        this.source = source;
        this.expectedModCount = source.x;
        this.end = 0;
    }

    public AttributeIterator(b2_2 source) {
        this.kind = 2;
        this.source = source;
        this.expectedModCount = 0;
        // The bound is read once, so later changes to the source's m() or size() are not seen by
        // this iterator.
        this.end = source.m();
    }

    public AttributeIterator(f_2 source) {
        this.kind = 1;
        this.source = source;
        this.expectedModCount = 0;
        this.end = source.size();
    }

    @Override
    public boolean hasNext() {
        switch (this.kind) {
            case 1:{
                // For an f_2 of size 3, the cursor yields indexes 0, 1 and 2, and then this
                // returns false.
                return this.expectedModCount < this.end;
            }
            case 0:{
                // Fails fast whenever source.x no longer equals the snapshot; remove adjusts the
                // snapshot by one.
                if (this.expectedModCount != ((Attributes) this.source).x) {
                    throw new ConcurrentModificationException(
                            "Use Iterator#remove() instead to remove attributes while iterating."
                    );
                }

                // Skip internal attributes
                while (this.end < ((Attributes) this.source).x && Attributes.m(
                        ((Attributes) this.source).y[this.end]
                )) {
                    ++this.end;
                }

                // After the skip, end sits on an entry that m rejected, or at or past source.x
                // when no entry is left.
                if (this.end >= ((Attributes) this.source).x) {
                    return false;
                }

                return true;
            }
            default:{
                return this.expectedModCount < this.end;
            }
        }
    }

    @Override
    public Object next() {
        switch (this.kind) {
            default: {
                if (this.expectedModCount >= this.end) {
                    throw new NoSuchElementException();
                }

                int i = this.expectedModCount;

                ++this.expectedModCount;

                return ((b2_2) this.source).j(i);
            }
            case 1:{
                // A fourth next on a size-3 f_2 (cursor 3, end 3) throws NoSuchElementException.
                if (this.expectedModCount >= this.end) {
                    throw new NoSuchElementException();
                }

                int i = this.expectedModCount;

                ++this.expectedModCount;

                return ((f_2) this.source).y[i];
            }
            case 0:{
                if (((Attributes) this.source).x != this.expectedModCount) {
                    throw new ConcurrentModificationException(
                            "Use Iterator#remove() instead to remove attributes while iterating."
                    );
                }

                if (this.end >= ((Attributes) this.source).x) {
                    throw new NoSuchElementException();
                }

                // No skipping happens here, so the skip in hasNext only takes effect if hasNext
                // ran first. Following jsoup's constructor, y[end] is passed as the key, H[end] as
                // the value and the source as the parent.
                Attribute attr = new Attribute(
                        ((Attributes) this.source).y[this.end],
                        (String) ((Attributes) this.source).H[this.end],
                        (Attributes) this.source
                );

                // Advancing after building makes end - 1 the index of the returned entry, which
                // remove relies on.
                ++this.end;

                return attr;
            }
        }
    }

    @Override
    public void remove() {
        switch (kind) {
            case 1:
                throw new UnsupportedOperationException();
            case 2:{
                throw new UnsupportedOperationException();
            }
            default:{
                // Steps end back onto the entry just returned and passes that index to p, so the
                // next hasNext examines the same index again.
                --this.end;
                ((Attributes) this.source).p(this.end);
                // With the snapshot one lower, later checks pass only if source.x also dropped by
                // exactly one.
                --this.expectedModCount;
            }
        }
    }
}
