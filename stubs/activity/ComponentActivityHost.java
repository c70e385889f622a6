// Stand-in for a non-public internal of androidx.activity (ComponentActivity's companion) that merged library code here refers to: only the members it calls.
package activity;

public final class ComponentActivityHost {
    public static final int DEFAULT_FLAG = 0;
}
