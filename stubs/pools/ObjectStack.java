// Stand-in for a non-public internal of Glide's pools that merged library code here refers to: only the members it calls.
// It is androidx.core's Pools.Pool fixed to Object, because the merged Kotlin code casts to it without type arguments.
package pools;

import androidx.core.util.Pools;

public interface ObjectStack extends Pools.Pool<Object> {
}
