// Stand-in for a non-public internal of Glide (FactoryPools.FactoryPool's pool role) that merged library code here refers to: only the members it calls.
package pooling;

/** Marks a pool that hands out (acquire) and takes back (release) reusable objects. */
public interface ObjectPool {
}
