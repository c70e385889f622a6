// Stand-in for an unidentified library internal that the R8-merged app/rpc/MultiHolder refers to, under the name it imports: only the members it calls.
package groups;

/** The source a kind 7 MultiHolder was built from (no members are called). */
public final class SectionInfo {
}
