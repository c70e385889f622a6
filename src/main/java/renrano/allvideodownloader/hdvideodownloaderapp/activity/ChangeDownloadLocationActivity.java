/*
 * Runs a folder browser that starts at the saved download location and shows the current path as a
 * breadcrumb bar above a directory list. onCreate builds the view binding and works out the
 * starting folder, either from the "downloadLocation" preference or from a default folder. It then
 * fills the static StoragePaths.folders list with that path's segments. Every later move edits
 * StoragePaths.folders and then calls loadDirectories and updateBreadcrumbScroll:
 * invoke(Directory) appends a folder, invoke(String, Boolean) trims the list at a named folder,
 * and onBackPressed trims at the last one. The breadcrumb layout, inflater and activity are shared
 * through static BreadcrumbState fields, which onDestroy clears only while this instance is still
 * the registered host.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import app.callbacks.DispatchingRunnable;

import errors.IllegalStateError;

import app.ui.StoragePaths;
import app.ui.PreferenceHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import media.MediaScanner;

import breadcrumb.BreadcrumbState;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import app.callbacks3.MultiListener;
import app.callbacks3.DirectoryLoadTask;
import app.callbacks3.ProviderFactory;
import app.callbacks3.LocationClickListener;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import androidx.core.view.SoftwareKeyboardControllerCompat;


import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import bindings.HashTagDetailsBinding;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Directory;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * The two invoke overloads are the Function1 and Function2 entry points. Function1 takes a
 * Directory and Function2 takes a folder name and a Boolean. Both end with the same reload,
 * breadcrumb refresh and visibility changes.
 */
public final class ChangeDownloadLocationActivity extends AppCompatActivity implements Function2, Function1 {

    /**
     * This stays null until onCreate has found every required view. Each other method checks it
     * for null, so view updates that arrive earlier do nothing.
     */
    public HashTagDetailsBinding binding;

    public static final int INITIAL_INDEX = 0;

    /**
     * The value is created on the first getValue. onCreate casts it to PreferenceHelper to read
     * the "downloadLocation" key.
     */
    public final Lazy prefsHolder = LazyKt.lazy(new ProviderFactory(3));

    /**
     * This handler is bound to the main looper; onDestroy removes all its pending callbacks and
     * messages.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The runnable is posted to the root layout rather than run at once, so it runs later on the
     * UI thread, after the caller has finished changing the folder list. If the binding is not
     * built yet, this does nothing.
     */
    public final void updateBreadcrumbScroll() {
        HashTagDetailsBinding hashTagDetailsBinding = this.binding;
        if (hashTagDetailsBinding == null) {
            return;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) hashTagDetailsBinding.rootLayout;
        if (constraintLayout != null) {
            constraintLayout.post(new DispatchingRunnable(27, this));
        }
    }

    @Override
    public final void onBackPressed() {
        ArrayList arrayList = StoragePaths.folders;
        // CollectionsKt.last throws NoSuchElementException when the list is empty, so
        // StoragePaths.folders must hold at least one segment when back is pressed.
        String lastFolder = (String) CollectionsKt.last(arrayList);
        // The && binds tighter than ||, so default back handling runs in two cases: the top folder
        // is "Download" on API 30 and above, or it is "Internal Storage" on any level. These are
        // the first segments onCreate produces for the default folders.
        if (Build.VERSION.SDK_INT > 29 && Intrinsics.areEqual(lastFolder, "Download") || Intrinsics.areEqual(lastFolder, "Internal Storage")) {
            super.onBackPressed();
            return;
        }
        HashTagDetailsBinding hashTagDetailsBinding = this.binding;
        ConstraintLayout constraintLayout = null;
        AppCompatImageView appCompatImageView = hashTagDetailsBinding == null ? null : (AppCompatImageView) hashTagDetailsBinding.folderIv;
        if (appCompatImageView != null) {
            // Visibility 8 is GONE and 0 is VISIBLE. This hides folder_iv and shows
            // topSelectLayout, the same state both invoke handlers set after navigating.
            appCompatImageView.setVisibility(8);
        }
        HashTagDetailsBinding hashTagDetailsBinding2 = this.binding;
        if (hashTagDetailsBinding2 != null) {
            constraintLayout = (ConstraintLayout) hashTagDetailsBinding2.topSelectLayout;
        }
        if (constraintLayout != null) {
            constraintLayout.setVisibility(0);
        }
        // The list is trimmed at its last entry first, so the reload and the breadcrumb removal
        // below both read the shortened list.
        StoragePaths.trimFoldersFrom(lastFolder, true);
        loadDirectories();
        try {
            ViewGroup viewGroup = BreadcrumbState.root;
            if (viewGroup == null) {
                throw new IllegalStateError("root", 24);
            }
            // This removes every breadcrumb child from index folders.size() onward, so the bar
            // keeps as many views as there are folders. For example, 5 children and 3 folders
            // removes 2 views starting at index 3.
            viewGroup.removeViews(arrayList.size(), viewGroup.getChildCount() - arrayList.size());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        updateBreadcrumbScroll();
    }

    /**
     * onCreate builds the binding, publishes the breadcrumb state, fills the folder list from the
     * start folder, loads that folder's contents and attaches four click listeners. If any
     * required view is missing, it ends in the NullPointerException at the bottom.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int scrimColor = ContextCompat.getColor(this, 2131099681);
        int barColor = ContextCompat.getColor(this, 2131100561);
        // Both the status bar and the navigation bar get the light style, with colors read from
        // resources.
        EdgeToEdge.enable(this, SystemBarStyle.light(scrimColor, barColor), SystemBarStyle.light(ContextCompat.getColor(this, 2131100561), ContextCompat.getColor(this, 2131100561)));
        Window window = getWindow();
        View view = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardHelper = new SoftwareKeyboardControllerCompat(view);
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsControllerCompat windowInsets;
        // All three branches build the same controller from the window and its decor view, so the
        // result does not depend on the API level.
        if (sdkInt >= 30) {
            WindowInsetsControllerCompat refreshListTask = new WindowInsetsControllerCompat(window, window.getDecorView());
            windowInsets = refreshListTask;
        } else {
            windowInsets = sdkInt >= 26 ? new WindowInsetsControllerCompat(window, window.getDecorView()) : new WindowInsetsControllerCompat(window, window.getDecorView());
        }
        // Passing false asks for light-colored status bar icons.
        windowInsets.setAppearanceLightStatusBars(false);
        LayoutInflater layoutInflater = getLayoutInflater();
        ConstraintLayout constraintLayout = null;
        // The layout is inflated without a parent. Before each lookup below, missingId is set to
        // that view's ID, so the exception at the end names the first view that was not found.
        View viewInflate = layoutInflater.inflate(2131558435, (ViewGroup) null, false);
        int missingId = R.id.back_iv;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.back_iv);
        if (appCompatImageView != null) {
            missingId = R.id.btnNew;
            MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnNew);
            if (materialButton != null) {
                missingId = R.id.breadcrumbLayout;
                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.breadcrumbLayout);
                if (linearLayout != null) {
                    missingId = R.id.currentPath;
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.currentPath);
                    if (horizontalScrollView != null) {
                        missingId = R.id.folder_back;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.folder_back);
                        if (appCompatImageView2 != null) {
                            missingId = R.id.folder_iv;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.folder_iv);
                            if (appCompatImageView3 != null) {
                                missingId = R.id.select;
                                MaterialButton materialButton2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.select);
                                if (materialButton2 != null) {
                                    missingId = R.id.topSelectLayout;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.topSelectLayout);
                                    if (constraintLayout2 != null) {
                                        missingId = R.id.videoListRV;
                                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.videoListRV);
                                        if (recyclerView != null) {
                                            // The inflated root serves as both the content view
                                            // and the binding's rootLayout.
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) viewInflate;
                                            missingId = R.id.viewLine;
                                            // viewLine is only checked for presence; it is not
                                            // passed into the binding.
                                            if (androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.viewLine) != null) {
                                                this.binding = new HashTagDetailsBinding(constraintLayout3, appCompatImageView, materialButton, linearLayout, horizontalScrollView, appCompatImageView2, appCompatImageView3, materialButton2, constraintLayout2, recyclerView, constraintLayout3, 3);
                                                setContentView(constraintLayout3);
                                                HashTagDetailsBinding hashTagDetailsBinding = this.binding;
                                                if (hashTagDetailsBinding != null) {
                                                    constraintLayout = (ConstraintLayout) hashTagDetailsBinding.rootLayout;
                                                }
                                                Intrinsics.checkNotNull(constraintLayout);
                                                // EdgeToEdge lets content draw behind the system
                                                // bars; window insets that reach the root are handed
                                                // to this listener.
                                                MultiListener insetsListener = new MultiListener(0);
                                                ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);
                                                Window window2 = getWindow();
                                                View decorView = getWindow().getDecorView();
                                                SoftwareKeyboardControllerCompat keyboardHelper2 = new SoftwareKeyboardControllerCompat(decorView);
                                                WindowInsetsControllerCompat windowInsets2;
                                                if (Build.VERSION.SDK_INT >= 30) {
                                                    WindowInsetsControllerCompat refreshListTask2 = new WindowInsetsControllerCompat(window2, window2.getDecorView());
                                                    windowInsets2 = refreshListTask2;
                                                } else {
                                                    windowInsets2 = Build.VERSION.SDK_INT >= 26 ? new WindowInsetsControllerCompat(window2, window2.getDecorView()) : new WindowInsetsControllerCompat(window2, window2.getDecorView());
                                                }
                                                // The light-icon setting is applied again after
                                                // setContentView, using a new controller built the
                                                // same way as before.
                                                windowInsets2.setAppearanceLightStatusBars(false);
                                                HashTagDetailsBinding hashTagDetailsBinding2 = this.binding;
                                                // These static fields outlive the activity, which is
                                                // why onDestroy clears them. onBackPressed removes
                                                // views from this root.
                                                BreadcrumbState.root = hashTagDetailsBinding2 == null ? null : (LinearLayout) hashTagDetailsBinding2.breadcrumbLayout;
                                                BreadcrumbState.inflater = getLayoutInflater();
                                                BreadcrumbState.host = this;
                                                Lazy safeLazy = this.prefsHolder;
                                                File file;
                                                // A non-empty saved "downloadLocation" wins on every
                                                // API level. Otherwise API 30 and above default to
                                                // an "All Video Downloader" folder inside the public
                                                // Downloads directory, and older levels to one at
                                                // the external storage root.
                                                if (Build.VERSION.SDK_INT > 29) {
                                                    String str = String.valueOf(((PreferenceHelper) safeLazy.getValue()).prefs.getString("downloadLocation", ""));
                                                    if (str.length() > 0 && !str.equals("")) {
                                                        file = new File(str);
                                                    } else {
                                                        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                                        file = new File(externalStoragePublicDirectory, "All Video Downloader");
                                                    }
                                                    // The folder and any missing parents are created
                                                    // before its path is split below; the result of
                                                    // mkdirs is not checked.
                                                    if (!file.exists()) {
                                                        file.mkdirs();
                                                    }
                                                } else {
                                                    String str2 = String.valueOf(((PreferenceHelper) safeLazy.getValue()).prefs.getString("downloadLocation", ""));
                                                    if (str2.length() > 0 && !str2.equals("")) {
                                                        file = new File(str2);
                                                    } else {
                                                        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "All Video Downloader");
                                                    }
                                                    if (!file.exists()) {
                                                        file.mkdirs();
                                                    }
                                                }
                                                String absolutePath = file.getAbsolutePath();
                                                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                                ArrayList arrayList = StoragePaths.folders;
                                                arrayList.clear();
                                                // Kotlin split with limit 0 splits at every
                                                // separator, and the leading separator gives an
                                                // empty first part. For example,
                                                // /storage/emulated/0/Download/All Video Downloader
                                                // gives "", storage, emulated, 0, Download, All
                                                // Video Downloader.
                                                List<String> pathParts = StringsKt.split(absolutePath, new String[]{File.separator}, false, 0);
                                                // API 29 and below get a leading "Internal Storage"
                                                // entry; onBackPressed leaves the screen when this
                                                // entry is on top.
                                                if (sdkInt <= 29) {
                                                    arrayList.add("Internal Storage");
                                                }
                                                // Skip the leading storage root segments of the path
                                                arrayList.addAll(pathParts.subList(4, pathParts.size()));
                                                // In the example above, subList keeps Download and
                                                // All Video Downloader, so currentPath becomes All
                                                // Video Downloader. subList throws
                                                // IndexOutOfBoundsException if the path has fewer
                                                // than four segments.
                                                StoragePaths.currentPath = (String) CollectionsKt.last(arrayList);
                                                // Each folder name, not a full path, is passed to
                                                // MediaScanner.addEntry. invoke(Directory), by
                                                // contrast, passes the directory's extra details
                                                // line.
                                                Iterator it = arrayList.iterator();
                                                while (it.hasNext()) {
                                                    MediaScanner.addEntry((String) it.next());
                                                }
                                                // The scroll update is posted and the directory load
                                                // runs on an IO coroutine, so both finish after
                                                // onCreate returns.
                                                updateBreadcrumbScroll();
                                                loadDirectories();
                                                // The four LocationClickListener instances differ
                                                // only in their int code, 0 to 3, one each for
                                                // folder_back, btnNew, select and back_iv.
                                                HashTagDetailsBinding hashTagDetailsBinding3 = this.binding;
                                                if (hashTagDetailsBinding3 != null) {
                                                    ((AppCompatImageView) hashTagDetailsBinding3.folderBack).setOnClickListener(new LocationClickListener(this, 0));
                                                }
                                                HashTagDetailsBinding hashTagDetailsBinding4 = this.binding;
                                                if (hashTagDetailsBinding4 != null) {
                                                    ((MaterialButton) hashTagDetailsBinding4.btnNew).setOnClickListener(new LocationClickListener(this, 1));
                                                }
                                                HashTagDetailsBinding hashTagDetailsBinding5 = this.binding;
                                                if (hashTagDetailsBinding5 != null) {
                                                    ((MaterialButton) hashTagDetailsBinding5.select).setOnClickListener(new LocationClickListener(this, 2));
                                                }
                                                HashTagDetailsBinding hashTagDetailsBinding6 = this.binding;
                                                if (hashTagDetailsBinding6 != null) {
                                                    ((AppCompatImageView) hashTagDetailsBinding6.backIv).setOnClickListener(new LocationClickListener(this, 3));
                                                }
                                                // A successful build returns here and skips the
                                                // throw below.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup above returned null. missingId then holds that view's
        // ID, so the message gives its resource name, for example R.id.select's name if that
        // button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * All pending work on mainHandler is dropped. The static fields are cleared only if this
     * instance is still the host, so state set by another instance that has registered since is
     * left intact.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mainHandler.removeCallbacksAndMessages(null);
        if (BreadcrumbState.host == this) {
            BreadcrumbState.root = null;
            BreadcrumbState.inflater = null;
            BreadcrumbState.host = null;
        }
    }

    /**
     * Each call creates a new CoroutineScope on the IO dispatcher, launches a DirectoryLoadTask
     * for this activity in it and returns at once. Calls made close together start separate loads.
     */
    public final void loadDirectories() {
        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DirectoryLoadTask(this, null));
    }

    /**
     * Descends into the given directory. Its name is appended to the folder list, and its extra
     * details line goes to MediaScanner.addEntry before the reload. String.valueOf turns a null
     * name or detail line into the text "null" instead of throwing.
     */
    @Override
    public final Object invoke(Object obj) {
        Directory directory = (Directory) obj;
        Intrinsics.checkNotNullParameter(directory, "directory");
        StoragePaths.folders.add(String.valueOf(directory.getName()));
        String absolutePath = String.valueOf(directory.getExtraDetailsLine());
        MediaScanner.addEntry(absolutePath);
        loadDirectories();
        updateBreadcrumbScroll();
        HashTagDetailsBinding hashTagDetailsBinding = this.binding;
        AppCompatImageView appCompatImageView = null;
        // After the move, topSelectLayout is shown and folder_iv is hidden, as onBackPressed also
        // does.
        ConstraintLayout constraintLayout = hashTagDetailsBinding == null ? null : (ConstraintLayout) hashTagDetailsBinding.topSelectLayout;
        if (constraintLayout != null) {
            constraintLayout.setVisibility(0);
        }
        HashTagDetailsBinding hashTagDetailsBinding2 = this.binding;
        if (hashTagDetailsBinding2 != null) {
            appCompatImageView = (AppCompatImageView) hashTagDetailsBinding2.folderIv;
        }
        if (appCompatImageView != null) {
            appCompatImageView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Moves to the folder named dirClicked by trimming the folder list at it with false, where
     * onBackPressed passes true. The Boolean argument is only cast; its value does not change what
     * happens.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String dirClicked = (String) obj;
        ((Boolean) obj2).getClass();
        Intrinsics.checkNotNullParameter(dirClicked, "dirClicked");
        StoragePaths.trimFoldersFrom(dirClicked, false);
        loadDirectories();
        updateBreadcrumbScroll();
        HashTagDetailsBinding hashTagDetailsBinding = this.binding;
        AppCompatImageView appCompatImageView = null;
        ConstraintLayout constraintLayout = hashTagDetailsBinding == null ? null : (ConstraintLayout) hashTagDetailsBinding.topSelectLayout;
        if (constraintLayout != null) {
            constraintLayout.setVisibility(0);
        }
        HashTagDetailsBinding hashTagDetailsBinding2 = this.binding;
        if (hashTagDetailsBinding2 != null) {
            appCompatImageView = (AppCompatImageView) hashTagDetailsBinding2.folderIv;
        }
        if (appCompatImageView != null) {
            appCompatImageView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
