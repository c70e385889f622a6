// Stand-in for com.google.firebase.components.Lazy (firebase-components; not served by any registry): only the members this app calls.
package com.google.firebase.components;

import java.util.concurrent.Callable;

/** Computes its value once, on the first get(), and returns the same instance afterwards. */
public class Lazy<T> {
    private volatile T instance;
    private Callable<T> provider;

    public Lazy(Callable<T> provider) {
        this.provider = provider;
    }

    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    try {
                        result = provider.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
