// Stand-in for a non-public internal of OkHttp (a factory lambda merged by kind; kind 3 makes the pool's exchange finders) that merged library code here refers to: only the members it calls.
package httpclient;

public class IndexedFactory {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }
}
