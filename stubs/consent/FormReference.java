// Stand-in for an internal of the UMP consent SDK (com.google.android.ump; not served by any registry, and its real internal classes are obfuscated), under the name the merged code in app/rpc/MultiHolder imports: only the members it calls.
package consent;

/** The consent form the server sent: its name and its content. */
public final class FormReference {
    public final String name;
    public final String content;

    public FormReference(String name, String content) {
        this.name = name;
        this.content = content;
    }
}
