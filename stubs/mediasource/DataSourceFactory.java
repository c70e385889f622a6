// Stand-in for a non-public internal of Media3 that merged library code here refers to (an event-dispatch lambda's captured load data): only the members it calls.
package mediasource;

/** The load data a listener event carries. */
public final class DataSourceFactory {
    public final Object value;

    public DataSourceFactory(Object value) {
        this.value = value;
    }
}
