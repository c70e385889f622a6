/*
 * Implements one Kotlin function object of type (Any?) -> Any? whose invoke picks a branch from
 * the integer kind fixed at construction. It then casts both the call argument and the stored
 * target to the types that branch expects. Because kind and target are immutable JVM fields, an
 * instance always runs the same branch. A kind, target type and argument type that don't fit
 * together fail with a ClassCastException at the first cast. Most branches update Android views,
 * the shared lists held in UrlClassifier or the Koin container, and return Unit; only kind 0 and
 * the fallback return a computed value.
 */
package app.callbacks2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.dsl.bind
import android.app.Application
import android.content.Context
import app.bio.actions.ActionDispatcher
import app.adapter2.MultiViewAdapter
import app.download.PostDownloadDialog
import app.ads.KoinModules
import app.download.ui.VideoSelectionFragment
import app.download.ui.WhatsAppStatusFragment
import norrerio.MultiTypeAdapter
import app.callbacks3.ImageLoader
import app.callbacks3.RemoveBatchAction
import app.callbacks3.SearchClearTask
import app.ui.AppUtils
import app.ui.UrlClassifier
import com.google.android.gms.internal.measurement.M1_2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioSubCategory
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelDataBio
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import android.widget.Toast
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the chosen branch works on.
 */
class MultiActionCallback(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    /**
     * The opt-in is needed because kind 1 reads the Koin instance registry, which is marked as
     * internal API.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(p0: Any?): Any? {
        // Each kind from 0 to 10 has its own branch; any other value falls through to the
        // collection rendering at the end.
        when (this.kind) {
            0 -> {
                // Kind 0 hands the integer argument to the target's handle and returns its result
                // unchanged.
                val code = p0 as Int
                val activity = this.target as IntHandler
                return activity.handle(code)
            }
            1 -> {
                // Kind 1 sets up a Koin application in a fixed order: it registers the app object
                // first, then loads the app module, then creates the eager singletons.
                val app = p0 as KoinApplication
                val application = this.target as MyApp
                val koin = app.koin
                val level = Level.INFO
                val logger = koin.logger
                val isAt = logger.isAt(level)
                if (isAt) {
                    logger.isAt(level)
                }
                val contextModule = Module()
                // The same app instance is bound under both Application and Context, so a
                // definition asking for either type receives this one object.
                contextModule.single<Application> { application } bind Context::class
                koin.loadModules(listOf(contextModule), true)
                val modules = listOf(KoinModules.appModule)
                val createdAtStart = true
                // When INFO logging is enabled the module load is timed; the nanoTime difference
                // divided by 1,000,000.0 gives milliseconds, so 2,500,000 ns becomes 2.5 ms.
                if (logger.isAt(level)) {
                    val now = System.nanoTime()
                    koin.loadModules(modules, createdAtStart)
                    val elapsedTime = (System.nanoTime() - now) / 1000000.0
                    // The message is built but not passed to the logger.
                    val message = "Started " + koin.instanceRegistry.instances.size +
                            " definitions in " + elapsedTime + " ms"
                } else {
                    koin.loadModules(modules, createdAtStart)
                }
                // Eager instances are created only after both module lists are loaded, so they can
                // depend on definitions from either list.
                koin.createEagerInstances()
                return Unit
            }
            2 -> {
                val activity = this.target as ActivityUserSuggestion
                // Kind 2 ignores its argument and posts the task to the main looper, so the task
                // runs on the UI thread even when invoke is called from another thread.
                Handler(Looper.getMainLooper()).post(SearchClearTask(activity, 1))
                return Unit
            }
            3 -> {
                // Kind 3 acts only on true: it deletes the file shown on the pager's current page,
                // falling back to page 0 when no binding exists.
                if (p0 as Boolean) {
                    val adapter = this.target as ShowWhatsappData
                    val viewPager = adapter.binding
                    val currentItem = if (viewPager != null) (viewPager.viewPager as ViewPager).getCurrentItem() else 0
                    val obj2 = adapter.currentList.get(currentItem) as String
                    val file = File(obj2)
                    val deleted = file.delete()
                    // On page 0 a successful delete is handed to a RemoveBatchAction launched on
                    // the IO dispatcher. On any other page the batch bookkeeping below runs at
                    // once on the calling thread.
                    if (currentItem == 0) {
                        if (deleted) {
                            CoroutineScope(Dispatchers.IO).launch(block = RemoveBatchAction(currentItem, adapter, null) as suspend CoroutineScope.() -> Unit)
                        }
                    } else if (deleted) {
                        // The batch id, batchId and list size are read before removeAt runs, so
                        // the size passed is the count that still includes the deleted item.
                        adapter.getLazyHelper().updateBatch(
                            (UrlClassifier.favorites.get(currentItem) as BatchDetailsBucket).id,
                            (UrlClassifier.favorites.get(currentItem) as BatchDetailsBucket).batchId,
                            adapter.currentList.size,
                            false
                        )
                        UrlClassifier.favorites.removeAt(currentItem)
                        // The self-assignment sends the mutated list back through the
                        // UrlClassifier setter rather than relying only on the in-place removal.
                        UrlClassifier.favorites = UrlClassifier.favorites
                        // Each downloaded video flagged as batch whose name matches the first
                        // favorites entry is updated. If the current list held one item, its batch
                        // flag is cleared; otherwise its batchCount drops by one, so 3 becomes 2,
                        // and a null count stays null.
                        UrlClassifier.listOfDownloadedVideos.forEachIndexed { index, obj7 ->
                            val videoDetailsBucket = obj7 as VideoDetailsBucket
                            if (videoDetailsBucket.batch == true &&
                                videoDetailsBucket.videoName == (UrlClassifier.favorites.get(0) as BatchDetailsBucket).videoName
                            ) {
                                if (adapter.currentList.size == 1) {
                                    val videoDetailsBucket5 = UrlClassifier.listOfDownloadedVideos[index] as VideoDetailsBucket
                                    videoDetailsBucket5.batch = false
                                } else {
                                    val videoDetailsBucket7 = UrlClassifier.listOfDownloadedVideos.get(index) as VideoDetailsBucket
                                    val batch2 = (UrlClassifier.listOfDownloadedVideos.get(index) as VideoDetailsBucket).batchCount
                                    videoDetailsBucket7.batchCount = if (batch2 != null) batch2 - 1 else null
                                }
                                // The list is written back through its setter once for every
                                // matching entry.
                                UrlClassifier.listOfDownloadedVideos = UrlClassifier.listOfDownloadedVideos
                            }
                        }
                    }
                    // A failed delete ends the branch here, so currentList and the pager stay
                    // untouched.
                    if (!deleted) return Unit
                    val binding2 = adapter.binding
                    // The entry is removed before the adapter is told to redraw. The media scanner
                    // is then given the deleted path so the media index can drop it.
                    adapter.currentList.removeAt(if (binding2 != null) (binding2.viewPager as ViewPager).getCurrentItem() else 0)
                    adapter.showAdapter.notifyDataSetChanged()
                    MediaScannerConnection.scanFile(adapter, arrayOf<String>(file.toString()), null, ImageLoader(1))
                    // Removing the last page closes the screen through onBackPressed.
                    if (adapter.currentList.isEmpty()) {
                        adapter.onBackPressed()
                    }
                }
                return Unit
            }
            4 -> {
                // Kind 4 takes a list. An empty list makes the header layout visible (0 is
                // View.VISIBLE); a non-empty one builds a MultiViewAdapter over a PlayerViewModel
                // of the list and attaches it to the list view.
                val arrayList = p0 as List<*>
                val isEmpty = arrayList.isEmpty()
                val activity = this.target as ActivityBio
                if (isEmpty) {
                    val activityBioBinding = activity.binding
                    if (activityBioBinding != null) {
                        activityBioBinding.headerLayout.visibility = 0
                    }
                } else {
                    val multiViewAdapter = MultiViewAdapter(activity, PlayerViewModel(arrayList))
                    activity.adapter = multiViewAdapter
                    val activityBioBinding = activity.binding
                    if (activityBioBinding != null) {
                        activityBioBinding.listView.setAdapter(multiViewAdapter)
                    }
                }
                // Whatever the list held, the content layout and animation view are hidden (8 is
                // View.GONE) and the animation is stopped.
                val activityBioBinding = activity.binding
                if (activityBioBinding != null) {
                    activityBioBinding.contentLayout.visibility = 8
                }
                val activityBioBinding2 = activity.binding
                if (activityBioBinding2 != null) {
                    activityBioBinding2.animationView.visibility = 8
                }
                val activityBioBinding3 = activity.binding
                if (activityBioBinding3 != null) {
                    activityBioBinding3.animationView.cancelAnimation()
                }
                // The extra is set only when the activity has an adapter, so an empty list with no
                // adapter assigned earlier skips this step.
                val multiViewAdapter2 = activity.adapter
                if (multiViewAdapter2 != null) {
                    multiViewAdapter2.extra = M1_2(arrayList, activity, false)
                }
                return Unit
            }
            5 -> {
                // Kind 5 keeps only entries whose catagryId equals the activity's dataModel and
                // appends each kept entry's data, as a string, to the activity's items.
                val arrayList2 = p0 as List<*>
                val isEmpty2 = arrayList2.isEmpty()
                val activity2 = this.target as ActivityBioSubCategory
                if (!isEmpty2) {
                    val size = arrayList2.size
                    var i = 0
                    while (i < size) {
                        val catagryId = (arrayList2.get(i) as ModelDataBio).catagryId
                        val dataModel = activity2.dataModel
                        // A null catagryId never matches, even when dataModel is null too.
                        if (catagryId != null && catagryId == dataModel) {
                            // String.valueOf turns a null data value into the text "null" instead
                            // of throwing.
                            activity2.items.add(java.lang.String.valueOf((arrayList2.get(i) as ModelDataBio).data))
                        }
                        i++
                    }
                    val activityBioSubCategoryBinding = activity2.binding
                    if (activityBioSubCategoryBinding != null) {
                        (activityBioSubCategoryBinding.recycler as RecyclerView).setHasFixedSize(true)
                    }
                    // toList hands the adapter a copy of items, so items added later do not reach
                    // it until a new adapter is built.
                    val multiTypeAdapter = MultiTypeAdapter(activity2.items.toList())
                    activity2.subCategoryAdapter = multiTypeAdapter
                    val activityBioSubCategoryBinding2 = activity2.binding
                    if (activityBioSubCategoryBinding2 != null) {
                        (activityBioSubCategoryBinding2.recycler as RecyclerView).setAdapter(multiTypeAdapter)
                    }
                } else {
                    // With no entries at all the empty view is made visible; an input whose
                    // entries all fail the filter still takes the other path and shows an empty
                    // recycler.
                    val activityBioSubCategoryBinding = activity2.binding
                    if (activityBioSubCategoryBinding != null) {
                        (activityBioSubCategoryBinding.emptyView as RelativeLayout).visibility = 0
                    }
                }
                // In both cases the content layout and Lottie view are hidden and the animation is
                // cancelled.
                val activityBioSubCategoryBinding = activity2.binding
                if (activityBioSubCategoryBinding != null) {
                    (activityBioSubCategoryBinding.contentLayout as ConstraintLayout).visibility = 8
                }
                val activityBioSubCategoryBinding2 = activity2.binding
                if (activityBioSubCategoryBinding2 != null) {
                    (activityBioSubCategoryBinding2.lottieView as LottieAnimationView).visibility = 8
                }
                val activityBioSubCategoryBinding3 = activity2.binding
                if (activityBioSubCategoryBinding3 != null) {
                    (activityBioSubCategoryBinding3.lottieView as LottieAnimationView).cancelAnimation()
                }
                val multiTypeAdapter2 = activity2.subCategoryAdapter
                if (multiTypeAdapter2 != null) {
                    // The tag is set only when an adapter exists, which is only after a non-empty
                    // list has been handled.
                    multiTypeAdapter2.tag = ActionDispatcher(activity2)
                }
                return Unit
            }
            6 -> {
                // Kind 6 copies the target tab's hostUrl to the clipboard as plain text. Any
                // exception from the clipboard step is swallowed, and the toast is shown either
                // way.
                val activity3 = p0 as Activity
                val hostUrl = (this.target as NewTabs).hostUrl
                try {
                    // The safe cast yields null if the service is not a ClipboardManager, and then
                    // the safe call copies nothing.
                    val systemService = activity3.getSystemService("clipboard") as? ClipboardManager
                    val newPlainText = ClipData.newPlainText("label", hostUrl)
                    systemService?.setPrimaryClip(newPlainText)
                } catch (e: Exception) {
                }
                val string = activity3.getString(2132017288)
                Toast.makeText(activity3, string, 0).show()
                return Unit
            }
            7 -> {
                // Kind 7 enables the dialog's action button at full opacity only for a positive
                // count; zero or a negative count disables it and dims it to half alpha.
                val i2 = p0 as Int
                val postDownloadDialog = this.target as PostDownloadDialog
                if (i2 > 0) {
                    (postDownloadDialog.contentBinding.actionButton as MaterialButton).setEnabled(true)
                    (postDownloadDialog.contentBinding.actionButton as MaterialButton).setAlpha(1.0f)
                } else {
                    (postDownloadDialog.contentBinding.actionButton as MaterialButton).setEnabled(false)
                    (postDownloadDialog.contentBinding.actionButton as MaterialButton).setAlpha(0.5f)
                }
                return Unit
            }
            8 -> {
                // Kind 8 shows the empty layout for a null or empty list and hides it otherwise,
                // then clears earlier selections and stores the new list.
                val arrayList3 = p0 as ArrayList<*>?
                val videoSelectionFragment = this.target as VideoSelectionFragment
                if (arrayList3 != null && arrayList3.size > 0) {
                    val binding2 = videoSelectionFragment.binding
                    if (binding2 != null) {
                        (binding2.emptyLayout as RelativeLayout).visibility = 8
                    }
                } else {
                    val binding2 = videoSelectionFragment.binding
                    if (binding2 != null) {
                        (binding2.emptyLayout as RelativeLayout).visibility = 0
                    }
                }
                videoSelectionFragment.selectedItems.clear()
                videoSelectionFragment.details = arrayList3
                // The non-null assertion throws for a null argument, and by then the empty layout
                // has already been made visible.
                videoSelectionFragment.setDetailsList(arrayList3!!)
                // The title count starts at 0 because selectedItems was just cleared; an empty
                // list gets a different string resource instead.
                if (!videoSelectionFragment.details!!.isEmpty()) {
                    val binding2 = videoSelectionFragment.binding
                    if (binding2 != null) {
                        (binding2.toolbar as Toolbar).title = "0 " + videoSelectionFragment.getString(2132017787)
                    }
                } else {
                    val binding2 = videoSelectionFragment.binding
                    if (binding2 != null) {
                        (binding2.toolbar as Toolbar).title = videoSelectionFragment.getString(2132017854)
                    }
                }
                return Unit
            }
            9 -> {
                // Kind 9 looks up the NotificationManager by class on API level 26 and up, and by
                // service name below that.
                val activity4 = p0 as Activity
                val notificationManager: NotificationManager
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationManager = activity4.getSystemService(NotificationManager::class.java)!!
                } else {
                    val systemService2 = activity4.getSystemService("notification")
                    notificationManager = systemService2 as NotificationManager
                }
                // When the downloader service is not running, every notification is cancelled
                // through AppUtils and any failure is only printed. Otherwise only the
                // notifications whose ids match the VideoDetailsBucket entries in the target list
                // are cancelled.
                if (!AppUtils.isServiceRunning(activity4, AdvanceDownloaderService::class.java)) {
                    try {
                        AppUtils.cancelAllNotifications(activity4)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                } else {
                    for (item in this.target as List<*>) {
                        notificationManager.cancel((item as VideoDetailsBucket).id)
                    }
                }
                return Unit
            }
            10 -> {
                // Kind 10 asks for the read and write external storage permissions through the
                // fragment's launcher, and only when the argument is true.
                if (p0 as Boolean) {
                    val whatsAppStatusFragment = this.target as WhatsAppStatusFragment
                    whatsAppStatusFragment.permissionLauncher.launch(
                        listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").toTypedArray()
                    )
                }
                return Unit
            }
            else -> {
                // The fallback renders the argument as collection element text. When the argument
                // is the collection itself it returns "(this Collection)", so a collection that
                // contains itself does not recurse forever. A null argument becomes "null".
                val arrayList5 = this.target as kotlin.collections.AbstractCollection<*>
                return if (p0 === arrayList5) "(this Collection)" else p0.toString()
            }
        }
    }
}
