// Stand-in for an unidentified library internal that the R8-merged app/rpc/MultiHolder refers to, under the name it imports: only the members it calls.
package pool;

/** One slot of the pool a kind 10 MultiHolder allocates (no members are called). */
public final class PoolItem {
}
