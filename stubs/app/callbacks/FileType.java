// Stand-in for a non-public internal of Media3 (a ListenerSet listener) that merged library code here refers to: only the members it calls.
package app.callbacks;

/** A listener that events are delivered to. */
public class FileType {
}
