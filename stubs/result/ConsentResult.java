// Stand-in for an internal of the UMP consent SDK (com.google.android.ump; not served by any registry, and its real internal classes are obfuscated), under the name the merged code in app/rpc/MultiHolder imports: only the members it calls.
package result;

import consent.FormReference;

/** The outcome of a consent update: consent status, the form if any, and whether it is required. */
public final class ConsentResult {
    public final int consentStatus;
    public final FormReference form;
    public final int requirement;

    public ConsentResult(int consentStatus, FormReference form, int requirement) {
        this.consentStatus = consentStatus;
        this.form = form;
        this.requirement = requirement;
    }
}
