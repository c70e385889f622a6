// Stand-in for a non-public internal of emoji2 (EmojiCompat.MetadataRepoLoader, R8-renamed) that merged library code here refers to: only the members it calls.
package e0;

/** Loads the emoji metadata and reports to the callback (load). */
public interface g_2 {
    void a(j callback);
}
