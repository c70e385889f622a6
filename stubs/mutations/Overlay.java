// Stand-in for Cloud Firestore's model.mutation.Overlay (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package mutations;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import model.Key;
import model.Member;

/** A local write not yet acknowledged by the backend, with the batch it belongs to. */
public final class Overlay {
    /** The write itself: which document it changes. */
    public static class Mutation {
        public final Key key;

        public Mutation(Key key) {
            this.key = key;
        }
    }

    public final Mutation mutation;
    public final int batchId;

    public Overlay(Mutation mutation, int batchId) {
        this.mutation = mutation;
        this.batchId = batchId;
    }

    /** Reads a stored overlay: "patch:" or "set:" followed by the document path. */
    public static Overlay decode(byte[] stored, int batchId) {
        String text = new String(stored, StandardCharsets.UTF_8);
        boolean patch = text.startsWith("patch:");
        Key key = new Key(new Member(Arrays.asList(text.substring(text.indexOf(':') + 1).split("/"))));
        return new Overlay(patch ? new PartialMutation(key) : new Mutation(key), batchId);
    }

    /** The stored form that decode reads. */
    public byte[] encode() {
        String prefix = mutation instanceof PartialMutation ? "patch:" : "set:";
        return (prefix + mutation.key.path.canonicalString()).getBytes(StandardCharsets.UTF_8);
    }
}
