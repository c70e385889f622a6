// Stand-in for com.google.firebase.components.ComponentContainer (firebase-components; not served by any registry): only the members this app calls.
package com.google.firebase.components;

/** Handed to a component factory when its component is built; the app's factories read nothing from it. */
public interface ComponentContainer {
}
