// Stand-in for a non-public internal of WorkManager (OnConstraintsStateChangedListener) that merged library code here refers to: only the members it calls.
package constraints;

import java.util.List;

public interface ConstraintsCallback {
    /** Tells whether the constraints of these work specs are met now. */
    void onConstraintsChanged(List<String> workSpecIds, boolean met);
}
