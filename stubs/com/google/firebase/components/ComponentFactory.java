// Stand-in for com.google.firebase.components.ComponentFactory (firebase-components; not served by any registry): only the members this app calls.
package com.google.firebase.components;

/** Builds one component instance from the container. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
