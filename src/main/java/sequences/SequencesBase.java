package sequences;

import app.dialogs.DialogUtils;

/**
 * Declares nothing itself; subclasses only inherit DialogUtils through it.
 */
public abstract class SequencesBase extends DialogUtils {
}
