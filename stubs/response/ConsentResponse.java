// Stand-in for an internal of the UMP consent SDK (com.google.android.ump; not served by any registry, and its real internal classes are obfuscated), under the name the merged code in app/rpc/MultiHolder imports: only the members it calls.
package response;

import java.util.ArrayList;

/** The consent server's answer: status, requirement, the form and the storage directives. */
public final class ConsentResponse {
    public int statusCode;
    public int requirementCode;
    public Object message;
    public Object formName;
    public Object formContent;
    public Object storedInfo = new ArrayList<String>();
    public Object directives = new ArrayList<Object>();
}
