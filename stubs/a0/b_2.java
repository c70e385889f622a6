// Stand-in for a non-public internal of androidx.datastore:datastore-preferences (PreferenceDataStoreSingletonDelegate) that merged library code here refers to: only the members it calls.
package a0;

/** The delegate behind a preferences DataStore; a is the store's name. */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
