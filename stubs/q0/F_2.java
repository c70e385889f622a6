// Stand-in for a non-public internal of the ads SDK's bundled player (Timeline.Period, R8-renamed) that merged library code here refers to: only the members it calls.
package q0;

/** A period of the timeline; a is its uid. */
public final class F_2 {
    public Object a;
}
