/*
 * Holds one of two download-step actions, selected by caseIndex, and runs it when invoked with an
 * Activity. Case 0 inflates the options layout and binds each required child view. It then shows
 * the layout in a bottom sheet, loads a thumbnail from the link, fills the labels and wires the
 * row, download and close listeners around one shared holder. The other case checks storage
 * permission and the connection type string, then either saves the download info through
 * MainFragment or shows a permission, confirm or info dialog. The constructor used fixes the case
 * and how invoke must cast the generic arg fields.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.binding.BookmarkBinding;
import app.ui.AppUtils;
import app.dialogs.DialogUtils;
import app.layout.MainScreenBinding;
import app.player.controls.ActionClickListener;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;

import java.util.regex.Pattern;

/**
 * A one-argument function whose argument must be an Activity in both cases; invoke returns Unit
 * whenever it does not throw.
 */
public final class DownloadOptionsLambda implements kotlin.jvm.functions.Function1
{
    /**
     * Selects the branch: the first constructor sets 0 and the second sets 1, and invoke sends
     * every value other than 0 to the permission and connection check.
     */
    public final int caseIndex;
    /**
     * The arg fields change meaning with caseIndex. In case 0, arg1 is the link, arg2 the size
     * text, arg3 the extracted name, arg4 the base URL and arg5 the fragment. In case 1 they are
     * the download flag, the string read as the connection type, MainFragment, the video info and
     * the shown-flag holder.
     */
    public final Object arg1;
    public final String arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    // ── constructor for the download options sheet ────────────────────────────
    public DownloadOptionsLambda(String safeSize,
                                 FacebookFragment fragment,
                                 String downloadLink,
                                 String extractedFileName,
                                 String baseUrl)
    {
        // Case 0 keeps the fragment in arg5 and the link in arg1, which invoke casts back to
        // FacebookFragment and String.
        this.caseIndex = 0;
        this.arg2 = safeSize;
        this.arg5 = fragment;
        this.arg1 = downloadLink;
        this.arg3 = extractedFileName;
        this.arg4 = baseUrl;
    }

    // ── constructor for the connection / permission check before a download ──
    public DownloadOptionsLambda(Boolean downloadVideo,
                                 String caption,
                                 MainFragment mainFragment,
                                 GeneralVideoInfo videoInfo,
                                 kotlin.jvm.internal.Ref.BooleanRef isShown)
    {
        // Case 1 stores the shown-flag holder itself, not its value, so every lambda built with
        // the same holder sees the update made in invoke.
        this.caseIndex = 1;
        this.arg1 = downloadVideo;
        this.arg2 = caption;
        this.arg3 = mainFragment;
        this.arg4 = videoInfo;
        this.arg5 = isShown;
    }

    @Override
    public Object invoke(Object obj)
    {
        switch (caseIndex) {

            // ── show the download options bottom sheet ───────────────────────
            case 0: {
                // The Activity hosts the bottom sheet and supplies the application context for
                // Glide; a null argument throws from the parameter check.
                Activity isLive = (Activity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isLive, "isLive");
                // This mutable holder is shared by both row listeners and the download listener.
                // It starts as the size text, and whatever one of them stores there is what the
                // others read later.
                final kotlin.jvm.internal.Ref.ObjectRef maxVideoQuality =
                        new kotlin.jvm.internal.Ref.ObjectRef();
                maxVideoQuality.element = arg2;
                // The target folder sits under the external storage root and ends in a slash.
                final String downloadPath =
                        Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/Download/All Video Downloader/";
                final FacebookFragment fragment =
                        (FacebookFragment) arg5;

                // ── inflate layout ──────────────────────────────────────────
                View inflate = fragment.getLayoutInflater().inflate(R.layout.bookmarkscustom, null, false);
                ConstraintLayout root = (ConstraintLayout) inflate;
                // i always holds the ID of the view being looked up, so on a break it names the
                // missing one; it starts at the first lookup's ID.
                int i = R.id.btnDownload;
                // Each lookup must succeed in turn. The first null breaks out of this block to the
                // exception below, so no dialog is created for an incomplete layout.
                bindViews:
                {
                    MaterialButton btnDownload =
                            (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnDownload);
                    if (btnDownload == null) break bindViews;

                    i = R.id.cardView;
                    CardView cardView =
                            (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cardView);
                    if (cardView == null) break bindViews;

                    i = R.id.ivClose;
                    AppCompatImageView ivClose =
                            (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivClose);
                    if (ivClose == null) break bindViews;

                    i = R.id.ivThumbnail;
                    AppCompatImageView ivThumbnail =
                            (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivThumbnail);
                    if (ivThumbnail == null) break bindViews;

                    i = R.id.lytFirst;
                    LinearLayout lytFirst =
                            (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.lytFirst);
                    if (lytFirst == null) break bindViews;

                    i = R.id.lytSecond;
                    LinearLayout lytSecond =
                            (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.lytSecond);
                    if (lytSecond == null) break bindViews;

                    i = R.id.rbFirst;
                    MaterialRadioButton rbFirst =
                            (MaterialRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rbFirst);
                    if (rbFirst == null) break bindViews;

                    i = R.id.rbSecond;
                    MaterialRadioButton rbSecond =
                            (MaterialRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rbSecond);
                    if (rbSecond == null) break bindViews;

                    i = R.id.tvCaption;
                    AppCompatTextView tvCaption =
                            (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvCaption);
                    if (tvCaption == null) break bindViews;

                    i = R.id.tvDesc;
                    AppCompatTextView tvDesc =
                            (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvDesc);
                    if (tvDesc == null) break bindViews;

                    i = R.id.tvFirst;
                    AppCompatTextView tvFirst =
                            (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvFirst);
                    if (tvFirst == null) break bindViews;

                    i = R.id.tvSecond;
                    AppCompatTextView tvSecond =
                            (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvSecond);
                    if (tvSecond == null) break bindViews;

                    i = R.id.tvTitle;
                    AppCompatTextView tvTitle =
                            (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                    if (tvTitle == null) break bindViews;

                    i = R.id.view;
                    View view = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.view);
                    if (view == null) break bindViews;

                    // The binding gets every looked-up view except the card view and caption text,
                    // which are checked for presence but not passed on.
                    final BookmarkBinding customBinding =
                            new BookmarkBinding(
                                    root,
                                    btnDownload, ivClose, ivThumbnail,
                                    lytFirst, lytSecond, rbFirst, rbSecond,
                                    tvDesc, tvFirst, tvSecond, tvTitle, view
                            );

                    // ── build bottom sheet ──────────────────────────────────
                    final com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                            new com.google.android.material.bottomsheet.BottomSheetDialog(isLive);
                    // The content is set and the sheet shown before the thumbnail and labels are
                    // filled; the views update in place once they are set.
                    dialog.setContentView(root);
                    dialog.show();

                    // Glide is tied to the application context, so the image load is not bound to
                    // this Activity's lifecycle.
                    Context context = isLive.getApplicationContext();
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
                    // arg1, the download link, also serves as the thumbnail source; the
                    // placeholder shows until the load finishes.
                    Uri parse = Uri.parse((String) arg1);

                    ((com.bumptech.glide.RequestBuilder) requestManager.load(parse).placeholder(R.drawable.placeholder)).into(ivThumbnail);

                    // ── get filename / URL label ────────────────────────────
                    String str;
                    // The fragment binding may be null. String.valueOf then turns the missing text
                    // into the word null, which never contains fb.watch, so the decoding branch
                    // runs.
                    MainScreenBinding mainScreenBinding = fragment.binding;
                    String urlText = String.valueOf(
                            mainScreenBinding != null
                                    ? ((AppCompatEditText) mainScreenBinding.urlInput).getText() : null);

                    // When the URL field holds an fb.watch link, the name from getFileNameFromUrl
                    // is used as is.
                    if (kotlin.text.StringsKt.contains(urlText, "fb.watch", false)) {
                        str = fragment.getFileNameFromUrl((String) arg1);
                    } else {
                        // decode the escaped URL characters in the file name
                        String extName = fragment.getFileNameFromUrl((String) arg1);
                        // Five escapes are replaced in a fixed order, uppercase only: %3A, %2F,
                        // %3F, %3D and %26. For example, a%3Fid%3D7%26x%3D1 becomes a?id=7&x=1,
                        // while a lowercase %3f is left unchanged.
                        Pattern compile = Pattern.compile("%3A");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extName, "input");
                        String replaceAll = compile.matcher(extName).replaceAll(":");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                        Pattern compile2 = Pattern.compile("%2F");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                        String replaceAll2 = compile2.matcher(replaceAll).replaceAll("/");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
                        Pattern compile3 = Pattern.compile("%3F");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile3, "compile(...)");
                        String replaceAll3 = compile3.matcher(replaceAll2).replaceAll("?");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll3, "replaceAll(...)");
                        Pattern compile4 = Pattern.compile("%3D");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile4, "compile(...)");
                        String replaceAll4 = compile4.matcher(replaceAll3).replaceAll("=");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll4, "replaceAll(...)");
                        Pattern compile5 = Pattern.compile("%26");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile5, "compile(...)");
                        str = compile5.matcher(replaceAll4).replaceAll("&");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "replaceAll(...)");
                    }

                    // The same name string is both the title shown here and the name handed to the
                    // download listener below.
                    tvTitle.setText(str);
                    tvSecond.setText((String) arg3);
                    // tvSecond always shows arg3. tvDesc gets arg4 only when the link is
                    // non-empty, and tvFirst gets arg3 only when the size text is non-empty.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((String) arg1, ""))
                        tvDesc.setText((String) arg4);
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(arg2, ""))
                        tvFirst.setText((String) arg3);

                    // Each row listener gets the binding, a label string, the shared holder, a
                    // value and a row code. The second row passes the link with code 0, and the
                    // first passes the size text with code 1.
                    lytSecond.setOnClickListener(
                            new SortOptionClickListener(
                                    customBinding, (String) arg4, maxVideoQuality, (String) arg1, 0));
                    lytFirst.setOnClickListener(
                            new SortOptionClickListener(
                                    customBinding, (String) arg3, maxVideoQuality, arg2, 1));
                    // The download is named from the link of the row picked when it is tapped.
                    btnDownload.setOnClickListener(
                            new FileDownloadClickListener(
                                    downloadPath, str, fragment, maxVideoQuality, dialog));
                    // The close icon's listener receives the same dialog instance that the
                    // download listener holds.
                    ivClose.setOnClickListener(
                            new ActionClickListener(26, dialog));

                    return kotlin.Unit.INSTANCE;
                }

                // a required view is missing from the layout
                String missingId = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            // ── check permission and connection before downloading ───────────
            default: {
                // Permission is checked first, so neither the download flag nor the connection
                // type matters until storage access is granted.
                Activity isLive = (Activity) obj;
                boolean storagePermission = AppUtils.hasStoragePermission(isLive);
                String connectionType = arg2;
                // The holder is shared by reference: once either connection dialog below has been
                // shown through it, neither shows again, however often this lambda runs.
                kotlin.jvm.internal.Ref.BooleanRef isShown = (kotlin.jvm.internal.Ref.BooleanRef) arg5;

                if (!storagePermission) {
                    // Without permission, a callback carrying the Activity and all five values is
                    // handed to the permission dialog.
                    DialogUtils.showPermissionDialog(isLive, new DownloadChoiceCallback(
                            isLive, (Boolean) arg1, connectionType,
                            (MainFragment) arg3,
                            (GeneralVideoInfo) arg4, isShown));
                } else if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) arg1, Boolean.TRUE)) {
                    // With the download flag TRUE, wifi saves at once, mobileData asks for
                    // confirmation first, and any other type, such as noNetwork, shows the info
                    // dialog.
                    if (connectionType.equals("wifi")) {
                        ((MainFragment) arg3).saveDownloadInfo((GeneralVideoInfo) arg4);
                    } else if (connectionType.equals("mobileData")) {
                        // The flag is set right after showing, so a repeat call while on mobile
                        // data does not stack another confirm dialog.
                        if (!isShown.element) {
                            DialogUtils.showSimpleDialog(isLive, new WifiConfirmCallback(
                                    (MainFragment) arg3, (GeneralVideoInfo) arg4, 1));
                            isShown.element = true;
                        }
                    } else {
                        if (!isShown.element) {
                            DialogUtils.showInfoDialog(isLive);
                            isShown.element = true;
                        }
                    }
                } else if (connectionType.equals("wifi") || connectionType.equals("mobileData")) {
                    ((MainFragment) arg3).saveDownloadInfo((GeneralVideoInfo) arg4);
                } else {
                    // With the flag FALSE or null, wifi and mobileData save without asking. Only
                    // other types reach this info dialog, which is shown on the fragment's
                    // Activity with no once-only guard.
                    DialogUtils.showInfoDialog(((MainFragment) arg3).requireActivity());
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
