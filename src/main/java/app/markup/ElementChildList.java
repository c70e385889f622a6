package app.markup;

import org.jsoup.helper.ChangeNotifyingArrayList;
import org.jsoup.nodes.Element;

/**
 * Child list of an Element that clears the element's cached state whenever
 * its contents change.
 */
public final class ElementChildList extends ChangeNotifyingArrayList {

    public final Element element;

    public ElementChildList(int initialCapacity, Element element) {
        super(initialCapacity);
        this.element = element;
    }

    @Override
    public void onContentsChanged() {
        // Every change to the children clears J, so the element's cached state is not reused after
        // the list changes.
        element.J = null;
    }
}
