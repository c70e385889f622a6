/*
 * Adapts an underlying Iterator to four owners chosen by kind: the data- attributes of a
 * DataAttributeMap (0), entries of a MultimapAsMap backing map (1), keys of a MultimapKeySet (2)
 * and elements of a WrappedCollection (3). current holds state that depends on the kind: the
 * attribute found by hasNext, the value collection or entry last returned by next, or the delegate
 * captured when iteration began. Removals for kinds 1 to 3 lower the MapBackedMultimap's totalSize
 * by the number of values removed.
 */
package app.markup;

import app.collect.MapBackedMultimap;
import app.collect.MultimapAsMap;
import app.collect.MultimapKeySet;
import app.collect.WrappedCollection;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.jsoup.nodes.Attribute;

public class WrappedIterator implements Iterator {
    
    public final int kind;
    public final Object owner;
    public final Iterator iterator;
    public Object current;

    public WrappedIterator(DataAttributeMap self) {
        this.kind = 0;
        this.owner = self;
        this.iterator = self.attributes.iterator();
    }

    public WrappedIterator(MultimapAsMap owner) {
        this.kind = 1;
        this.owner = owner;
        this.iterator = owner.backing.entrySet().iterator();
    }

    /**
     * The supplied iterator must yield Map.Entry items with Collection values, as next and remove
     * cast them that way.
     */
    public WrappedIterator(MultimapKeySet owner, Iterator iterator) {
        this.kind = 2;
        this.iterator = iterator;
        this.owner = owner;
    }

    public WrappedIterator(WrappedCollection owner, ListIterator iterator) {
        this.kind = 3;
        this.owner = owner;
        this.current = owner.delegate;
        this.iterator = iterator;
    }

    public WrappedIterator(WrappedCollection owner) {
        this.kind = 3;
        this.owner = owner;
        Collection list = owner.delegate;
        this.current = list;
        // Lists get a listIterator and other collections a plain iterator; both serve hasNext,
        // next and remove here.
        this.iterator = list instanceof List ? ((List) list).listIterator() : list.iterator();
    }
    
    /**
     * After owner.refresh(), compares delegate by identity with the one captured at construction;
     * a different object throws ConcurrentModificationException.
     */
    public void verifyUnchanged() {
        WrappedCollection l = (WrappedCollection) this.owner;
        l.refresh();
        if (l.delegate != current) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        switch (kind) {
            case 0:
                // Advances past non-data attributes and leaves the match in current. A bare data-
                // key is skipped because it has no name after the prefix.
                while (iterator.hasNext()) {
                    current = iterator.next();
                    String key = ((Attribute) current).getKey();
                    if (key.startsWith("data-") && key.length() > 5) {
                        return true;
                    }
                }
                return false;
            case 1: {
                return iterator.hasNext();
            }
            case 2: {
                return iterator.hasNext();
            }
            default: {
                verifyUnchanged();
                return iterator.hasNext();
            }
        }
    }

    @Override
    public Object next() {
        switch (kind) {
            case 0:{
                // Uses current as set by hasNext, so each next needs a hasNext call first.
                // substring(5) drops the prefix, turning data-id=7 into id=7.
                return new Attribute(
                        ((Attribute) current).getKey().substring(5),
                        ((Attribute) current).getValue()
                );
            }
            case 1:{
                final Map.Entry entry = (Map.Entry) iterator.next();
                // Kept so that remove can clear this collection and adjust totalSize after the
                // entry leaves the map.
                current = (Collection) entry.getValue();

                return ((MultimapAsMap) owner).wrapEntry(entry);
            }
            case 2:{
                Map.Entry entry = (Map.Entry) iterator.next();
                // The whole entry is kept, not just the key, so that remove can reach the value
                // collection.
                current = entry;
                return entry.getKey();
            }
            default:{
                verifyUnchanged();
                return iterator.next();
            }
        }
    }

    @Override
    public void remove() {
        switch (kind) {
            case 0:{
                ((DataAttributeMap) owner).attributes.remove(((Attribute) current).getKey());
                return;
            }
            case 1:{
                // current becomes null after each removal and only next sets it again; q receives
                // that condition together with the message.
                android.support.v4.media.session.g_2.q(
                        "no calls to next() since the last call to remove()",
                        current != null
                );

                iterator.remove();
                MultimapAsMap wl = (MultimapAsMap) owner;

                // The size is read before clear, so removing a key with 3 values lowers totalSize
                // by 3 rather than 0.
                int count = ((Collection<?>) current).size();

                ((MapBackedMultimap) wl.multimap).totalSize -= count;
                ((Collection<?>) current).clear();

                current = null;

                return;
            }
            case 2:{
                android.support.v4.media.session.g_2.q(
                        "no calls to next() since the last call to remove()",
                        current != null
                );

                // The value is read before iterator.remove, since a Map.Entry's behavior is
                // undefined once its map changes other than through setValue.
                Collection<?> collection = (Collection<?>) ((Map.Entry<?, ?>) current).getValue();

                iterator.remove();
                MultimapKeySet hl = (MultimapKeySet) owner;

                int count = collection.size();

                hl.multimap.totalSize -= count;

                collection.clear();

                current = null;

                return;
            }
            default:{
                // Exactly one element is removed, so totalSize drops by exactly one.
                iterator.remove();

                WrappedCollection l = (WrappedCollection) owner;

                ((MapBackedMultimap) l.multimap).totalSize--;

                l.onElementRemoved();

                return;
            }
        }
    }
}
