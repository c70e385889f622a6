/*
 * Base for an element that is its own one-entry context: it keeps its key, get returns itself only
 * when the asked key is equal to it, and fold applies the operation once, to itself. plus and
 * minusKey go to outside helpers. plus, getKey and fold are final, so subclasses can change only
 * get and minusKey.
 */
package app.coroutine.context;

import functions.Function2;

import jvm.KotlinIntrinsics;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return com.google.android.material.sidesheet.a.A(this, context);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return com.google.android.material.sidesheet.a.x(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(ContextKey key2) {
        KotlinIntrinsics.checkNotNullParameter(key2, "key");
        // areEqual compares by equality, so an equal key, not only the same instance, returns this
        // element.
        if (KotlinIntrinsics.areEqual(this.getKey(), key2)) {
            return this;
        }
        return null;
    }
}
