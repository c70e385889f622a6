// Stand-in for a non-public internal of Media3 that merged library code here refers to (the media source an event-dispatch lambda was made for): only the members it calls.
package mediasource;

/** The media source an event is about. */
public final class Source {
}
