/*
 * Shows a vertical list of media in a RecyclerView backed by a ShowMediaAdapter. onCreate binds
 * the dialog_chips layout, wires the adapter and a back-press callback, and launches MediaLoadTask
 * on an IO coroutine. The job is kept so onDestroy can cancel it. collectMediaFiles walks a
 * directory tree and gathers image and video files by extension; its caller chooses the starting
 * directory.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.player.controls.ActionClickListener;

import app.binding2.DialogBinding;

import app.di.factory.ActivityActionTask;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.callbacks3.MultiListener;
import app.callbacks3.MediaLoadTask;

import app.adapter2.ShowMediaAdapter;
import app.adapter2.DiffCallback;
import app.adapter2.AppConstants;


import androidx.core.view.SoftwareKeyboardControllerCompat;

import androidx.viewbinding.ViewBindings;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import kotlin.collections.ArraysKt;

import kotlin.io.FilesKt;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

public final class MediaActivity extends AppCompatActivity  {
    public static final int defaultOffset;
    public DialogBinding binding;
    public ShowMediaAdapter mediaAdapter;
    /**
     * Set in onCreate. onDestroy cancels it and clears it so the job is not cancelled twice.
     */
    private Job mediaLoadJob;
    /**
     * Registered in onCreate with this activity as lifecycle owner, so the dispatcher drops it
     * when the activity is destroyed.
     */
    public final ActivityActionTask backPressedCallback = new ActivityActionTask(6, this, false);

    static {
        defaultOffset = 0;
    }

    // Recursively collects image and video files below the given directory
    public static void collectMediaFiles(File file, ArrayList list) {
        // listFiles returns null for a non-directory or unreadable path, and then nothing is
        // added. Recursion goes as deep as the directory nesting, and entries are visited in
        // listFiles order.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    MediaActivity.collectMediaFiles(file2, list);
                } else if (file2.isFile()) {
                    String fileExtension = FilesKt.getExtension(file2);
                    Locale locale = Locale.ROOT;
                    // Lowercased with the root locale so that "JPG" and "jpg" both match.
                    String lowerCase = fileExtension.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    // For example, "Clip.MP4" gives "mp4" and is added, while "notes.txt" and
                    // files without an extension are skipped.
                    if (ArraysKt.asList(new String[]{"jpg", "jpeg", "png", "gif", "mp4", "avi", "mov", "mkv", "webm"})
                            .contains(lowerCase)) {
                        list.add(file2);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this,
            SystemBarStyle.light(ContextCompat.getColor(this, 2131099681),
                ContextCompat.getColor(this, 2131100561)),
            SystemBarStyle.light(ContextCompat.getColor(this, 2131099687),
                ContextCompat.getColor(this, 2131099687))
        );
        View inflate = getLayoutInflater().inflate(R.layout.dialog_chips, null, false);
        // Required views are checked one by one, and i always holds the ID currently being
        // checked. The exception at the end therefore names the first missing view; for example, a
        // missing chipsRecyclerView yields a message with its resource name.
        int i = R.id.btnDigits;
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnDigits) != null) {
            i = R.id.btnLang;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnLang);
            if (appCompatImageView != null) {
                i = R.id.btnSearch;
                if ((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnSearch) != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                    i = R.id.chipsRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.chipsRecyclerView);
                    if (recyclerView != null) {
                        i = R.id.edtDialog;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.edtDialog);
                        if (relativeLayout != null) {
                            i = R.id.headerText;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.headerText)) != null) {
                                // btnLang is stored as imageView and later gets the click
                                // listener, chipsRecyclerView becomes recyclerView, and edtDialog
                                // is kept too. btnDigits, btnSearch and headerText are only
                                // checked for presence.
                                this.binding = new DialogBinding(constraintLayout2, appCompatImageView, constraintLayout2, recyclerView, relativeLayout, 24);
                                setContentView(constraintLayout2);
                                DialogBinding dialogBinding = this.binding;

                                ConstraintLayout constraintLayout3 = dialogBinding != null ? (ConstraintLayout) dialogBinding.root : null;
                                Intrinsics.checkNotNull(constraintLayout3);
                                MultiListener insetsListener = new MultiListener(3);
                                // MultiListener variant 3 handles window insets on the root,
                                // applied after setContentView has attached it.
                                ViewCompat.setOnApplyWindowInsetsListener(constraintLayout3, insetsListener);
                                Window window = getWindow();
                                View decorView = getWindow().getDecorView();
                                SoftwareKeyboardControllerCompat decorViewHelper = new SoftwareKeyboardControllerCompat(decorView);

                                int sdkInt = Build.VERSION.SDK_INT;
                                WindowInsetsControllerCompat baseInsetsController;
                                // Every SDK branch builds the same controller type. Light status
                                // bars set to false gives light status-bar icons.
                                if (sdkInt >= 30) {
                                    WindowInsetsControllerCompat api30InsetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
                                    baseInsetsController = api30InsetsController;
                                } else {
                                    baseInsetsController = sdkInt >= 26 ? new WindowInsetsControllerCompat(window, window.getDecorView()) : new WindowInsetsControllerCompat(window, window.getDecorView());
                                }
                                baseInsetsController.setAppearanceLightStatusBars(false);
                                getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                                DialogBinding dialogBinding2 = this.binding;
                                if (dialogBinding2 != null) {
                                    ((RecyclerView) dialogBinding2.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                                }
                                // The adapter compares items with DiffCallback variant 1. Its host
                                // and extra both point to this activity before it is attached to
                                // the list.
                                ShowMediaAdapter showMediaAdapter = new ShowMediaAdapter(new DiffCallback(1));
                                showMediaAdapter.host = this;
                                showMediaAdapter.extra = this;
                                this.mediaAdapter = showMediaAdapter;
                                DialogBinding dialogBinding3 = this.binding;
                                if (dialogBinding3 != null) {
                                    ((RecyclerView) dialogBinding3.recyclerView).setAdapter(showMediaAdapter);
                                }

                                // Launched only after mediaAdapter and the RecyclerView are set
                                // up. It runs on the IO dispatcher, and the returned job is kept
                                // so onDestroy can cancel it.
                                this.mediaLoadJob = BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MediaLoadTask(this, null));

                                DialogBinding dialogBinding4 = this.binding;
                                if (dialogBinding4 != null) {
                                    ((AppCompatImageView) dialogBinding4.imageView).setOnClickListener(new ActionClickListener(14, this));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing, with i naming that view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // A null cause cancels the job with the default CancellationException. Clearing the job
        // and binding means later code finds both null.
        super.onDestroy();
        if (this.mediaLoadJob != null) {
            this.mediaLoadJob.cancel((java.util.concurrent.CancellationException) null);
            this.mediaLoadJob = null;
        }
        this.binding = null;
    }

}
