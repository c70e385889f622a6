package app.di.factory;

/** One entry handed to a Container: a key and the value registered under it. */
public final class ContainerEntry {
    public final String key;
    public final Object value;

    public ContainerEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
