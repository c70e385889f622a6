// Stand-in for a non-public internal of Media3 (androidx.media3.extractor.text.ttml.DeleteTextSpan) that merged library code here refers to: only the members it calls.
package v1;

/** Marks text that is dropped from a cue (ruby delimiters). */
public final class a {
}
