// Stand-in for Cloud Firestore's PatchMutation (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package mutations;

import model.Key;

/** A write that changes only some fields, so it needs the stored document as its base. */
public final class PartialMutation extends Overlay.Mutation {
    public PartialMutation(Key key) {
        super(key);
    }
}
