/*
 * Static helpers that build a Sequence from an Iterator or from a seed plus a step callback, and
 * collect a Sequence into a List.
 */
package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import emptycollections.NoElementList;
import functions.Function1Callback;
import generators.IteratorSupplier;
import generators.SequenceGenerator;
import listutils.Lists;
import runtime.KotlinIntrinsics;

public abstract class SequencesKt extends SequencesBase {

    /**
     * The supplied iterator is shared state, so it is handed to IteratorSupplier kind 1 and the
     * result is wrapped in SingleUseSequence.
     */
    public static Sequence asSequence(Iterator iterator) {
        KotlinIntrinsics.checkNotNullParameter(iterator, "<this>");
        IteratorSupplier supplier = new IteratorSupplier(1, iterator);
        return new SingleUseSequence(supplier);
    }

    public static Sequence generateSequence(Object obj, Function1Callback function1Callback){
        // A null seed gives the shared empty sequence; otherwise ProviderFunction kind 0 supplies
        // the seed unchanged and the callback goes to SequenceGenerator.
        return obj == null ? EmptySequence.instance
                : new SequenceGenerator(2, function1Callback, new ProviderFunction(0, obj));
    }

    public static List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        // Empty and single-element results use the shared/immutable list forms
        if (!it.hasNext()) return NoElementList.instance;
        // iterator() is called once and at most two elements are read before the list form is
        // chosen; for a, b, c the list starts with a and the loop adds b and c.
        Object next = it.next();
        if (!it.hasNext()) return Lists.singleton(next);
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
