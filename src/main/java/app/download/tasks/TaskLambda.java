/*
 * Bundles several unrelated callbacks into one Function1 and picks the behaviour from kind when
 * invoke runs. Kinds 0 to 2 read a JSON asset through the given activity, parse it with Gson into
 * a list, store the list in a shared Ref.ObjectRef and queue a PublishListTask with that same ref
 * on the database executor. Kinds 3 and 4 delete a file and swap an item's views after a true
 * result, and kind 5 updates a completed-download screen and starts a save coroutine. Any other
 * kind handles a result list for a video download screen.
 */
package app.download.tasks;

import app.adapter2.MultiViewAdapter;
import app.adapter2.OwnedViewHolder;
import app.adapter2.ProgressItemHolder;
import stories.HashTagSubCategoryBinding;
import app.download.ui.CompletedFileSaveCoroutine;
import app.download.ui.ResolutionLoader;
import app.download.ui.VideoDownloadFragment;
import app.threading.AppExecutors;
import app.threading.DatabaseExecutor;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;

import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio;
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioSubCategory;
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions;
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.repo.DataRepository$getBioCategoriesHome$type$1;
import renrano.allvideodownloader.hdvideodownloaderapp.repo.DataRepository$getBioSubCategoriesHome$type$1;
import renrano.allvideodownloader.hdvideodownloaderapp.repo.DataRepository$getCaptionCategoriesHome$type$1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.gson.Gson;

public final class TaskLambda implements Function1 {
    /**
     * Set at construction and never changed; 0 to 5 select a numbered case, and every other value,
     * negatives included, runs the default branch.
     */
    public final int kind;
    /**
     * The three slots are untyped and each branch casts them to what it expects, so a kind paired
     * with the wrong objects fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object owner;
    public final Object context;
    public final Object payload;

    /**
     * Always produces kind 5, with the fragment as owner, the file as context and the shared list
     * ref as payload, matching the casts in case 5.
     */
    public TaskLambda(CompletedFragment completedFragment, File file, Ref.ObjectRef listRef) {
        this.kind = 5;
        this.owner = completedFragment;
        this.context = file;
        this.payload = listRef;
    }

    /**
     * Arguments are stored out of order: the first goes to payload, the second to owner and the
     * third to context. For the default branch, for example, the fragment must come first and the
     * two strings second and third.
     */
    public TaskLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.payload = obj;
        this.owner = obj2;
        this.context = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                // Kinds 0, 1 and 2 run the same steps and differ only in the activity type, the
                // asset name, the Gson type token and the index passed on to PublishListTask.
                case 0:
                    AppExecutors dbExecutor = (AppExecutors) obj;
                    Intrinsics.checkNotNullParameter(dbExecutor, "p1");
                    final DownloadViewModel downloadViewModel = (DownloadViewModel) this.owner;
                    // The getClass result is discarded; the call only makes a null repository fail
                    // with NullPointerException before the asset is read.
                    downloadViewModel.repository.getClass();
                    // If the asset is absent, open throws an IOException, which leaves the ref
                    // untouched and reaches the caller through the catch below.
                    InputStream open = ((ActivityBio) this.context).getAssets().open("bios_catagery.json");
                    Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    String json;
                    // Try-with-resources closes the reader, and through it the asset stream, even
                    // if readText fails; 8192 is the reader's buffer size in chars.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(open, charset), 8192)) {
                        json = kotlin.io.TextStreamsKt.readText(reader);
                    }
                    Gson gsonHelper = new Gson();
                    // The type token carries the generic element type that erasure would drop, so
                    // Gson builds elements of the type the token declares rather than generic
                    // maps.
                    DataRepository$getBioCategoriesHome$type$1 typeToken = new DataRepository$getBioCategoriesHome$type$1();
                    Object parsed = gsonHelper.fromJson(json, typeToken.getType());
                    // Gson returns null for an empty or whitespace-only document, so an empty
                    // asset fails this check with NullPointerException instead of giving an empty
                    // list.
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    List list = (List) parsed;
                    Ref.ObjectRef listRef = (Ref.ObjectRef) this.payload;
                    // The list is stored before the task is queued, so PublishListTask, which
                    // holds the same ref, finds it there when it runs.
                    listRef.element = list;
                    DatabaseExecutor.execute(new PublishListTask(downloadViewModel, listRef, 0), dbExecutor);
                    return Unit.INSTANCE;
                case 1:
                    AppExecutors dbExecutor2 = (AppExecutors) obj;
                    Intrinsics.checkNotNullParameter(dbExecutor2, "p1");
                    final DownloadViewModel downloadViewModel2 = (DownloadViewModel) this.owner;
                    downloadViewModel2.repository.getClass();
                    InputStream open2 = ((ActivityBioSubCategory) this.context).getAssets().open("bios_data.json");
                    Intrinsics.checkNotNullExpressionValue(open2, "open(...)");
                    Charset charset2 = kotlin.text.Charsets.UTF_8;
                    String json2;
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(open2, charset2), 8192)) {
                        json2 = kotlin.io.TextStreamsKt.readText(reader);
                    }
                    Gson gsonHelper2 = new Gson();
                    DataRepository$getBioSubCategoriesHome$type$1 typeToken2 = new DataRepository$getBioSubCategoriesHome$type$1();
                    Object parsed2 = gsonHelper2.fromJson(json2, typeToken2.getType());
                    Intrinsics.checkNotNullExpressionValue(parsed2, "fromJson(...)");
                    List list2 = (List) parsed2;
                    Ref.ObjectRef listRef2 = (Ref.ObjectRef) this.payload;
                    listRef2.element = list2;
                    DatabaseExecutor.execute(new PublishListTask(downloadViewModel2, listRef2, 1), dbExecutor2);
                    return Unit.INSTANCE;
                case 2:
                    AppExecutors dbExecutor3 = (AppExecutors) obj;
                    Intrinsics.checkNotNullParameter(dbExecutor3, "p1");
                    final DownloadViewModel downloadViewModel3 = (DownloadViewModel) this.owner;
                    downloadViewModel3.repository.getClass();
                    InputStream open3 = ((ActivityCaptions) this.context).getAssets().open("main-cat.json");
                    Intrinsics.checkNotNullExpressionValue(open3, "open(...)");
                    Charset charset3 = kotlin.text.Charsets.UTF_8;
                    String json3;
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(open3, charset3), 8192)) {
                        json3 = kotlin.io.TextStreamsKt.readText(reader);
                    }
                    Gson gsonHelper3 = new Gson();
                    DataRepository$getCaptionCategoriesHome$type$1 typeToken3 = new DataRepository$getCaptionCategoriesHome$type$1();
                    Object parsed3 = gsonHelper3.fromJson(json3, typeToken3.getType());
                    Intrinsics.checkNotNullExpressionValue(parsed3, "fromJson(...)");
                    List list3 = (List) parsed3;
                    Ref.ObjectRef listRef3 = (Ref.ObjectRef) this.payload;
                    listRef3.element = list3;
                    DatabaseExecutor.execute(new PublishListTask(downloadViewModel3, listRef3, 2), dbExecutor3);
                    return Unit.INSTANCE;
                // Kinds 3 and 4 run identical steps on two different holder types, and both act
                // only when the argument is true; on false nothing changes.
                case 3:
                    if (((Boolean) obj).booleanValue()) {
                        ProgressItemHolder progressItemHolder = (ProgressItemHolder) this.owner;
                        File file = (File) this.payload;
                        if (file.exists()) {
                            file.delete();
                        }
                        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the item layout is
                        // hidden and the icon shown before the whole adapter is told to rebind.
                        HashTagSubCategoryBinding hashTagSubCategoryBinding = progressItemHolder.binding;
                        ((LinearLayout) hashTagSubCategoryBinding.itemLayout).setVisibility(8);
                        ((AppCompatImageView) hashTagSubCategoryBinding.itemIcon).setVisibility(0);
                        ((MultiViewAdapter) this.context).notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                case 4:
                    if (((Boolean) obj).booleanValue()) {
                        OwnedViewHolder ownedViewHolder = (OwnedViewHolder) this.owner;
                        File file = (File) this.payload;
                        if (file.exists()) {
                            file.delete();
                        }
                        HashTagSubCategoryBinding hashTagSubCategoryBinding2 = ownedViewHolder.binding;
                        ((LinearLayout) hashTagSubCategoryBinding2.itemLayout).setVisibility(8);
                        ((AppCompatImageView) hashTagSubCategoryBinding2.itemIcon).setVisibility(0);
                        ((MultiViewAdapter) this.context).notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                case 5:
                    // The flag is used twice: here it decides delete visibility, and below it is
                    // passed on to the save coroutine.
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    CompletedFragment completedFragment = (CompletedFragment) this.owner;
                    if (booleanValue) {
                        completedFragment.setDeleteVisible(true);
                    } else {
                        // With a false flag, delete is shown only when the current bucket's size
                        // exceeds 10000000: a size of 12000000 shows it, while a size of exactly
                        // 10000000 or a missing bucket leaves visibility unchanged. This case
                        // never hides it.
                        VideoDetailsBucket videoDetailsBucket = completedFragment.currentBucket;
                        Long valueOf = videoDetailsBucket != null ? Long.valueOf(videoDetailsBucket.getVideoSize()) : null;
                        if (valueOf != null) {
                            VideoDetailsBucket videoDetailsBucket2 = completedFragment.currentBucket;
                            Long videoSize = videoDetailsBucket2 != null ? videoDetailsBucket2.getVideoSize() : null;
                            Intrinsics.checkNotNull(videoSize);
                            if (videoSize.longValue() > 10000000) {
                                completedFragment.setDeleteVisible(true);
                            }
                        }
                    }
                    // Runs for both flag values after the visibility update; the scope is built
                    // fresh on the IO dispatcher and holds no job of the fragment, so the
                    // coroutine is not cancelled with the fragment's lifecycle.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompletedFileSaveCoroutine(completedFragment, (File) this.context, booleanValue, (Ref.ObjectRef) this.payload, null));
                    return Unit.INSTANCE;
                // Here payload is the download fragment, and owner and context are the two strings
                // handed to ResolutionLoader in that order.
                default:
                    ArrayList arrayList = (ArrayList) obj;
                    Intrinsics.checkNotNullParameter(arrayList, "p1");
                    if (!arrayList.isEmpty()) {
                        // The coroutine runs on the IO dispatcher inside the fragment's lifecycle
                        // scope, so it is cancelled when that lifecycle ends.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((VideoDownloadFragment) this.payload), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResolutionLoader((VideoDownloadFragment) this.payload, arrayList, (String) this.owner, (String) this.context, null));
                    } else {
                        // An empty list ends the attempt: the static cookieToken shared by all
                        // instances is cleared, a short toast shows a string resource, the loading
                        // state is switched off and the timer is cancelled; requireActivity throws
                        // if the fragment is not attached.
                        VideoDownloadFragment videoDownloadFragment = (VideoDownloadFragment) this.payload;
                        VideoDownloadFragment.cookieToken = "";
                        Toast.makeText(videoDownloadFragment.requireActivity(), videoDownloadFragment.getString(2132017667), 0).show();
                        videoDownloadFragment.setLoadingState(false);
                        videoDownloadFragment.loadingTimer.cancel();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The same throwable object, not a wrapper, reaches the caller; the throw keyword is
            // needed only because the compiler cannot tell that sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from the asset reads) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable is
        // thrown as it is, whatever its type.
        throw (T) thrown;
    }
}
