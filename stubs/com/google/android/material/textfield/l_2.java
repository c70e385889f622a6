// Stand-in for a non-public internal of Material Components (the TextInputLayout end-icon delegate holder) that merged library code here refers to: only the members it calls.
package com.google.android.material.textfield;

/** The text field whose end-icon delegates app/rpc/MultiHolder kind 9 keeps (no members are called). */
public final class l_2 {
}
