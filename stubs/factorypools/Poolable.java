// Stand-in for a non-public internal of Glide (FactoryPools.Poolable with its package-private StateVerifier.setRecycled) that merged library code here refers to: only the members it calls.
package factorypools;

public interface Poolable {
    StateVerifier stateVerifier();
}
