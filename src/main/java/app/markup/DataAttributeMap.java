/*
 * Presents the data- attributes of a jsoup Attributes as a map whose keys carry no prefix. Reads,
 * including AbstractMap's get and containsKey, go through entrySet and WrappedIterator; writes go
 * through put.
 */
package app.markup;

import app.text.StringUtils;

import java.util.AbstractMap;
import java.util.Set;

import org.jsoup.nodes.Attributes;

public final class DataAttributeMap extends AbstractMap {

    public final Attributes attributes;

    public DataAttributeMap(Attributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public Object put(Object key, Object value) {

        // put("id", "7") stores data-id=7 and returns the previous data-id value, or null when
        // there was none.
        String data = StringUtils.concat(
                "data-",
                (String) key
        );

        String oldValue = attributes.hasKey(data) ? attributes.get(data) : null;

        attributes.put(data, (String) value);

        return oldValue;
    }

    @Override
    public Set entrySet() {
        return new MapEntrySetView(this, 0);
    }
}
