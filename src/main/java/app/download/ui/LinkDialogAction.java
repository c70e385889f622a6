/*
 * Implements a Kotlin one-argument function that takes an Activity and runs one of three actions
 * on a FacebookFragment, chosen by kind. Kind 0 builds and shows a bottom-sheet link selector.
 * Kind 1 refills the fragment's URL input from the launching intent or from the fragment's
 * baseUrl. Any other kind checks the typed URL and calls submitUrl. Every branch reads and writes
 * the fragment's fields (binding, baseUrl, lastUrl) directly and returns Unit.INSTANCE, as
 * Function1 callers expect; an argument that is not an Activity fails the cast, and a null one
 * fails the not-null check.
 */
package app.download.ui;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.click.ClickHandler;
import app.dialogs.DialogUtils;
import app.layout.MainScreenBinding;
import app.ui.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds only the two final fields, so one instance can be invoked again and again; each call
 * re-reads the fragment's current fields rather than values captured at construction.
 */
public final class LinkDialogAction implements Function1 {
    // Selects which action invoke() performs.
    public final int kind;
    /**
     * Supplies the layout inflater, the binding and the URL fields that the branches use.
     */
    public final FacebookFragment fragment;
    /**
     * Every kind value other than 0 and 1 selects the URL-checking branch.
     */
    public LinkDialogAction(FacebookFragment facebookFragment, int kind) {
        this.kind = kind;
        this.fragment = facebookFragment;
    }
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                Activity isLive = (Activity) p0;
                // checkNotNullParameter throws, naming isLive, before any view work when the
                // activity is null.
                Intrinsics.checkNotNullParameter(isLive, "isLive");
                // Inflates the layout resource with no parent and without attaching it, so the
                // root view is free to become the dialog's content.
                View layoutLinkSelectorBinding = this.fragment.getLayoutInflater().inflate(2131558499, null, false);
                // Id of the view currently being looked up, reported if it is missing.
                int linkNo = 2131362002;
                // Each required child is looked up in turn inside nested ifs, so the first lookup
                // that returns null ends the chain and falls through to the exception after the
                // ifs.
                MaterialButton linkNo2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(layoutLinkSelectorBinding, 2131362002);
                if (linkNo2 != null) {
                    linkNo = 2131363328;
                    TextView linkOrVideoTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(layoutLinkSelectorBinding, linkNo);
                    if (linkOrVideoTxt != null) {
                        linkNo = 2131363329;
                        TextView linkTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(layoutLinkSelectorBinding, linkNo);
                        if (linkTxt != null) {
                            linkNo = 2131363350;
                            if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(layoutLinkSelectorBinding, linkNo)) != null) {
                                linkNo = 2131363356;
                                TextView selectLinkTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(layoutLinkSelectorBinding, linkNo);
                                if (selectLinkTxt != null) {
                                    linkNo = 2131363379;
                                    TextView selectScreenTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(layoutLinkSelectorBinding, linkNo);
                                    if (selectScreenTitle != null) {
                                        linkNo = 2131363387;
                                        TextView selectVideoTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(layoutLinkSelectorBinding, linkNo);
                                        if (selectVideoTxt != null) {
                                            linkNo = 2131363395;
                                            TextView selectionLink = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(layoutLinkSelectorBinding, linkNo);
                                            if (selectionLink != null) {
                                                // The inflated root is cast to ConstraintLayout; a
                                                // layout with another root type would throw
                                                // ClassCastException here.
                                                ConstraintLayout linear = (ConstraintLayout) layoutLinkSelectorBinding;
                                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(isLive);
                                                bottomSheetDialog.setContentView(linear);
                                                // The dialog is shown before the listeners are set;
                                                // this still works because they go on views that are
                                                // already inside its content view.
                                                bottomSheetDialog.show();
                                                // Both SheetOptionClickListener instances share this
                                                // dialog and fragment and differ only in the last
                                                // argument: 0 for this text view and 1 for the
                                                // button found first.
                                                selectLinkTxt.setOnClickListener(new SheetOptionClickListener(bottomSheetDialog, this.fragment, 0));
                                                selectionLink.setOnClickListener(new ClickHandler(bottomSheetDialog, 24, isLive));
                                                linkNo2.setOnClickListener(new SheetOptionClickListener(bottomSheetDialog, this.fragment, 1));
                                                return Unit.INSTANCE;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id in linkNo
                // into its resource name for the message.
                String resourceName = layoutLinkSelectorBinding.getResources().getResourceName(linkNo);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                FacebookFragment facebookFragment = this.fragment;
                Activity isLive2 = (Activity) p0;
                Intrinsics.checkNotNullParameter(isLive2, "isLive");
                try {
                    MainScreenBinding mainScreenBinding = facebookFragment.binding;
                    String str = facebookFragment.baseUrl;
                    // The input is cleared first, so every later path either refills it or leaves
                    // it empty.
                    if (mainScreenBinding != null) {
                        ((AppCompatEditText) mainScreenBinding.urlInput).setText("");
                    }
                    // lastUrl is overwritten on every call; getStringExtra gives null when the
                    // intent has no CopyIntent extra.
                    facebookFragment.lastUrl = isLive2.getIntent().getStringExtra("CopyIntent");
                    // areEqual is null-safe: a null lastUrl does not equal "", so it takes the
                    // else branch, fails both contains checks there and ends with the toast.
                    if (Intrinsics.areEqual(facebookFragment.lastUrl, "")) {
                        if (!Intrinsics.areEqual(str, "")) {
                            // The baseUrl fallback is used only when it contains facebook.com or
                            // fb.watch; a non-empty baseUrl with neither leaves the input empty
                            // and shows no message.
                            if (StringsKt.contains(str, "facebook.com", false) || StringsKt.contains(str, "fb.watch", false)) {
                                MainScreenBinding mainScreenBinding2 = facebookFragment.binding;
                                if (mainScreenBinding2 != null) {
                                    ((AppCompatEditText) mainScreenBinding2.urlInput).setText(str);
                                }
                            }
                        } else {
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(isLive2, "Please enter valid URL for download facebook posts, try different URL.", 0).show();
                        }
                    } else {
                        String str2 = facebookFragment.lastUrl;
                        if (str2 == null || !StringsKt.contains(str2, "facebook.com", false)) {
                            String str3 = facebookFragment.lastUrl;
                            if (str3 == null || !StringsKt.contains(str3, "fb.watch", false)) {
                                Toast.makeText(isLive2, "Please enter valid URL for download facebook posts, try different URL.", 0).show();
                                // Returns early, so the input stays cleared.
                                return Unit.INSTANCE;
                            }
                        }
                        MainScreenBinding mainScreenBinding3 = facebookFragment.binding;
                        if (mainScreenBinding3 != null) {
                            ((AppCompatEditText) mainScreenBinding3.urlInput).setText(facebookFragment.lastUrl);
                        }
                    }
                } catch (Exception e5) {
                    // An exception in any step above is printed and then handled with the same
                    // baseUrl fallback, but here baseUrl fills the input without the host check.
                    e5.printStackTrace();
                    if (!Intrinsics.areEqual(facebookFragment.baseUrl, "")) {
                        MainScreenBinding mainScreenBinding4 = facebookFragment.binding;
                        if (mainScreenBinding4 != null) {
                            ((AppCompatEditText) mainScreenBinding4.urlInput).setText(facebookFragment.baseUrl);
                        }
                    } else {
                        Toast.makeText(isLive2, "Please enter valid URL for download facebook posts, try different URL.", 0).show();
                    }
                }
                return Unit.INSTANCE;
            default:
                FacebookFragment hostFragment = this.fragment;
                Activity isLive3 = (Activity) p0;
                Intrinsics.checkNotNullParameter(isLive3, "isLive");
                // Without a connection, only the info dialog is shown and the input is not read.
                if (AppUtils.hasInternetConnection(isLive3)) {
                    MainScreenBinding mainScreenBinding5 = hostFragment.binding;
                    Editable text = mainScreenBinding5 != null ? ((AppCompatEditText) mainScreenBinding5.urlInput).getText() : null;
                    // String.valueOf turns a null Editable into the text "null", so a missing
                    // binding ends in the invalid-link toast rather than the URL-required one.
                    String url = String.valueOf(text);
                    boolean isEmpty = url.equals("");
                    if (isEmpty) {
                        String string = isLive3.getString(R.string.str_url_required);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AppUtils.showToast(isLive3, string);
                    } else if (StringsKt.contains(url, "https", false)) {
                        String string2 = isLive3.getString(R.string.str_invalid_link_facebook);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        if (!StringsKt.contains(url, "m.facebook", false) && !StringsKt.contains(url, "www.facebook", false) && !StringsKt.contains(url, "i.facebook", false) && !StringsKt.contains(url, "mbasic.facebook", false) && !StringsKt.contains(url, "fb.watch", false)) {
                            AppUtils.showToast(isLive3, string2);
                        } else {
                            // Reached only after the connection, non-empty, https and host checks
                            // have all passed.
                            hostFragment.submitUrl();
                        }
                    } else {
                        String string3 = isLive3.getString(R.string.str_invalid_link_facebook);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        AppUtils.showToast(isLive3, string3);
                    }
                } else {
                    DialogUtils.showInfoDialog(isLive3);
                }
                return Unit.INSTANCE;
        }
    }
}
