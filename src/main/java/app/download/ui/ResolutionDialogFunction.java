/*
 * Serves MainFragment in two ways, chosen by which constructor was used. Mode 0 takes an Activity,
 * checks the URL, and shows one of two bound dialogs whose buttons go to a CopyToClipboardAction.
 * One dialog is for facebook.com, fb.watch and instagram.com hosts, and the other is for all other
 * hosts. Mode 1 takes a resolution list and, if it is not empty, launches
 * LoadFacebookResolutionsJob on the IO dispatcher. Both return Unit, and any throwable leaves
 * through rethrow.
 */
package app.download.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.DialogChoiceClickListener;
import app.ui.DialogResultClickListener;
import app.ui.click.ClickHandler;

import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;

import java.net.URL;
import java.util.ArrayList;

import kotlin.Unit;

public final class ResolutionDialogFunction implements Function1 {
    public final int mode;
    public final MainFragment fragment;
    public final String url;

    /**
     * Argument order alone picks the mode: (fragment, url) gives 1, and (url, fragment) below
     * gives 0.
     */
    public ResolutionDialogFunction(MainFragment mainFragment, String url) {
        this.mode = 1;
        this.fragment = mainFragment;
        this.url = url;
    }

    public ResolutionDialogFunction(String url, MainFragment mainFragment) {
        this.mode = 0;
        this.url = url;
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0: {
                    Activity activity = (Activity) obj;
                    Intrinsics.checkNotNullParameter(activity, "isLive");
                    String url = this.url;
                    // String.valueOf turns a null url into "null", which isValidUrl rejects, so no
                    // dialog appears for it.
                    if (URLUtil.isValidUrl(String.valueOf(url))) {
                        String host = new URL(String.valueOf(url)).getHost();
                        Intrinsics.checkNotNull(host);
                        // The host match is a case-sensitive substring test; for example,
                        // "m.facebook.com" contains "facebook.com".
                        boolean isFacebook = StringsKt.contains(host, "facebook.com", false);
                        MainFragment fragment = this.fragment;
                        // missingId starts at the ID looked up last. If every earlier view is
                        // found but that one is absent, the exception names it.
                        int missingId = 2131363380;
                        // Hosts outside the three social sites get the generic dialog, with two
                        // buttons and a URL label.
                        if (!isFacebook && !StringsKt.contains(host, "fb.watch", false) && !StringsKt.contains(host, "instagram.com", false)) {
                            String strValueOf = String.valueOf(url);
                            // This branch builds CopyToClipboardAction with the activity first;
                            // the social branch below passes the fragment first.
                            CopyToClipboardAction context = new CopyToClipboardAction(activity, fragment, url);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            View view = activity.getLayoutInflater().inflate(2131558491, null, false);
                            int viewId = 2131361986;
                            // Each required child is looked up in turn, and viewId tracks the ID
                            // being checked so a missing one can be named in the exception.
                            View firstButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361986);
                            if (firstButton != null) {
                                viewId = 2131362008;
                                View secondButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362008);
                                if (secondButton != null) {
                                    TextView urlView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363313);
                                    if (urlView != null) {
                                        // This last lookup only checks that the view is present;
                                        // the view itself is not used.
                                        if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363380) != null) {
                                            builder.setView((RelativeLayout) view);
                                            AlertDialog dialog = builder.create();
                                            Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                // A transparent window background means only the
                                                // inflated layout's own background is drawn.
                                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                            }
                                            // The dialog is shown before the text and listeners
                                            // are set; these still take effect because they change
                                            // the live views.
                                            dialog.show();
                                            urlView.setText(strValueOf);
                                            // The second button gets choice 0 and the first gets
                                            // choice 1; both share the same dialog and action.
                                            secondButton.setOnClickListener(new DialogChoiceClickListener(dialog, context, 0));
                                            firstButton.setOnClickListener(new DialogChoiceClickListener(dialog, context, 1));
                                            return Unit.INSTANCE;
                                        }
                                    } else {
                                        missingId = 2131363313;
                                    }
                                } else {
                                    missingId = viewId;
                                }
                            } else {
                                missingId = viewId;
                            }
                            String resourceName = view.getResources().getResourceName(missingId);
                            // getResourceName turns the missing ID into its resource name for the
                            // message.
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        // Social hosts get a second layout, with two buttons, an image view and
                        // the URL label, all required.
                        String strValueOf2 = String.valueOf(url);
                        CopyToClipboardAction context2 = new CopyToClipboardAction(fragment, activity, url);
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                        View view = activity.getLayoutInflater().inflate(2131558486, null, false);
                        int viewId = 2131361999;
                        View firstButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361999);
                        if (firstButton != null) {
                            viewId = 2131362000;
                            View secondButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362000);
                            if (secondButton != null) {
                                viewId = 2131362405;
                                View imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362405);
                                if (imageView != null) {
                                    TextView urlView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363313);
                                    if (urlView != null) {
                                        if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363380) != null) {
                                            builder2.setView((RelativeLayout) view);
                                            AlertDialog dialog = builder2.create();
                                            Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                            }
                                            dialog.show();
                                            urlView.setText(strValueOf2);
                                            firstButton.setOnClickListener(new DialogResultClickListener(dialog, context2, 0));
                                            secondButton.setOnClickListener(new DialogResultClickListener(dialog, context2, 1));
                                            // The image view gets a ClickHandler with the
                                            // activity, code 4 and the dialog.
                                            imageView.setOnClickListener(new ClickHandler(activity, 4, dialog));
                                            return Unit.INSTANCE;
                                        }
                                    } else {
                                        missingId = 2131363313;
                                    }
                                } else {
                                    missingId = viewId;
                                }
                            } else {
                                missingId = viewId;
                            }
                        } else {
                            missingId = viewId;
                        }
                        String resourceName = view.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // An invalid URL ends here with nothing shown.
                    return Unit.INSTANCE;
                }
                default: {
                    ArrayList details = (ArrayList) obj;
                    Intrinsics.checkNotNullParameter(details, "resolutions");
                    // An empty list launches nothing.
                    if (!details.isEmpty()) {
                        MainFragment fragment5 = this.fragment;
                        // Runs on the IO dispatcher inside the fragment's lifecycleScope, so the
                        // job is cancelled when that lifecycle is destroyed.
                        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment5), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFacebookResolutionsJob(fragment5, details, this.url, null));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from new URL(...)) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
