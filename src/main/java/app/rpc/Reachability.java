package app.rpc;

/**
 * A two-valued status: unreachable or reachable.
 */
public enum Reachability {
   UNREACHABLE,
   REACHABLE;
}
