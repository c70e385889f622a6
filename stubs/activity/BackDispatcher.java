// Stand-in for a non-public internal of androidx.activity (OnBackPressedDispatcher as merged code sees it) that merged library code here refers to: only the members it calls.
package activity;

public final class BackDispatcher {
    public Object invoker;
}
