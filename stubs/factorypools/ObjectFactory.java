// Stand-in for a non-public internal of Glide that merged library code here refers to: only the members it calls.
// It is FactoryPools.Factory fixed to Object, because the merged Kotlin code casts to it without type arguments.
package factorypools;

import com.bumptech.glide.util.pool.FactoryPools;

public interface ObjectFactory extends FactoryPools.Factory<Object> {
}
