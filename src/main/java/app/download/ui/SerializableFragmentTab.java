/*
 * Pairs a tab position with the fragment shown at that position, in a holder that is marked
 * Serializable.
 */
package app.download.ui;

import java.io.Serializable;

public final class SerializableFragmentTab implements Serializable {

    public final int position;

    public final androidx.fragment.app.Fragment fragment;

    public SerializableFragmentTab(int i, androidx.fragment.app.Fragment fragment) {
        this.position = i;
        this.fragment = fragment;
    }
}
