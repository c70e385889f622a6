// Stand-in for a non-public internal of Koin (io.insert-koin:koin-core) that merged library code here refers to: only the members it calls.
package Pb;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.ClassReference;

/** Instances kept by class name; b looks one up for a Kotlin class. */
public final class a {
    public final Map<String, Object> instances = new HashMap<>();

    public static Object b(a registry, ClassReference kClass) {
        return registry.instances.get(kClass.getJClass().getName());
    }
}
