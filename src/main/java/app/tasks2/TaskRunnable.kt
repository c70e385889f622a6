/*
 * Packs many small deferred actions into one Runnable: the kind field picks the branch that run()
 * executes, target is the object acted on, and argument is the extra input. Each branch casts
 * target and argument with plain casts to the types it expects, so a mismatched pair throws
 * ClassCastException when run. The branches dispatch a transport task and release a latch, remove
 * a fragment, refresh list selection, run dialog callbacks only while the screen is alive, do
 * startup checks for notifications, clipboard links and foreground state, and slide in a pin
 * screen. Two further branches apply acknowledged player state updates and deliver a player
 * message off the playback thread. An instance keeps no state beyond its three constructor values,
 * so it describes exactly one action.
 */
package app.tasks2

import app.callbacks2.MultiActionCallback
import runtime.TaskHolder
import app.dao.DispatchLambda
import app.download.tasks.FunctionObserver
import app.download.ui.VideoSelectionFragment as BaseFragment
import app.download.ui.PermissionCallback
import app.download.ui.PinLockFragment
import app.download.ui.ResolutionDialogFunction
import app.download.ui.SearchFragment
import app.layout.PinLockScreenBinding
import app.ui.AppUtils
import kotlin.jvm.internal.Ref.ObjectRef as MutableRef
import androidx.transition.Slide as AnimationConsumer
import androidx.transition.TransitionManager as TransitionHelper
import androidx.media3.common.Timeline
import androidx.media3.common.util.Log
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext as Task
import runtime.TaskScheduler
import player.PlaybackUpdateState as AnalyticsMediaItem
import androidx.media3.exoplayer.PlayerMessage as DelayedViewAction
import androidx.media3.exoplayer.ExoPlaybackException
import player.SinglePeriodTimeline
import player.TimelineHolder
import player.TimelineItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.PositionUpdate
import com.karumi.dexter.Dexter
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.os.Build
import android.view.View
import java.util.concurrent.CountDownLatch
import androidx.media3.common.util.Assertions as Util

/**
 * Holds one deferred action; the meaning of target and argument depends entirely on kind, and
 * every value outside 0 to 9 falls to the player message branch.
 */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Runs synchronously on whichever thread posts this Runnable; no branch checks the thread
     * itself, so UI branches rely on the caller posting them to the main thread.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val taskHolder = target as TaskHolder
                try {
                    // The task's context is copied with the highest priority and dispatched with
                    // an attempt number of 1; any failure here, including a failed cast, is
                    // swallowed.
                    val task = (taskHolder.sender.task as Task).withPriority(Priority.HIGHEST)
                    // The latch is counted down after the try/catch, so a failed dispatch still
                    // releases the waiting thread.
                    TaskScheduler.instance().dispatcher.dispatch(task, 1)
                } catch (ignored: Exception) {
                }

                // Notify the waiting thread that we've finished
                (argument as CountDownLatch).countDown()
            }
            1 -> {
                // The first cast is strict and throws if target is not an AppCompatActivity, while
                // the safe cast turns any other activity type into null, which skips the branch.
                val mainActivity = (target as AppCompatActivity) as? MainActivity

                mainActivity?.let { host ->
                    val fragment = argument as BaseFragment
                    val fragmentManager = host.supportFragmentManager
                    val backStackRecord = fragmentManager.beginTransaction()
                    // The fragment is only removed and the stack popped when the back stack has at
                    // least one entry; with an empty stack nothing happens and the fragment stays
                    // attached.
                    if (fragmentManager.backStackEntryCount > 0) {
                        backStackRecord.remove(fragment)
                        // Committing while allowing state loss lets this run after
                        // onSaveInstanceState without throwing, at the cost of the change possibly
                        // not being restored.
                        backStackRecord.commitAllowingStateLoss()
                        fragmentManager.popBackStackImmediate()
                    }
                }
            }
            2 -> {
                val completedFragment = target as CompletedFragment
                val itemSelectionAdapter =
                    completedFragment.adapter
                // A null or false argument both turn selection mode off; only an explicit true
                // enables it.
                val allSelected = argument as Boolean?
                itemSelectionAdapter.selectionMode = allSelected == true
                // The whole list is redrawn because switching selection mode can change how every
                // row looks.
                completedFragment.adapter.notifyDataSetChanged()
            }
            3 -> {
                val completedFragment2 = target as CompletedFragment
                val multiActionCallback =
                    MultiActionCallback(9, argument as List<*>)
                // Safe invoke with lifecycle check
                completedFragment2.activity?.let { activity ->
                    // Check if fragment is still valid
                    if (completedFragment2.isAdded && !completedFragment2.isDetached) {
                        try {
                            // Check if activity is still valid
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                multiActionCallback.invoke(activity)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            4 -> {
                val completedFragment3 = target as CompletedFragment
                val sharedPreferences = completedFragment3.getPrefs().sharedPreferences
                // Missing preferences are treated the same as the flag being false, so the flag is
                // written as true in both cases.
                if (sharedPreferences == null || !sharedPreferences.getBoolean(
                        "isFirstTime",
                        false
                    )
                ) {
                    completedFragment3.getPrefs().putBoolean("isFirstTime", true)
                }
                // Observation is registered only while the fragment still has an activity;
                // viewLifecycleOwner ties the observer to the fragment's view, so it is removed
                // when the view is destroyed.
                if (completedFragment3.activity != null) {
                    val publicObservable =
                        completedFragment3.getViewModel().historyListLiveData
                    val viewLifecycleOwner = completedFragment3.viewLifecycleOwner
                    val functionObserver = DispatchLambda(
                        completedFragment3,
                        14,
                        argument as View
                    )
                    // Each run of this branch adds another observer, so running it twice for the
                    // same view delivers each history update twice.
                    publicObservable.observe(
                        viewLifecycleOwner,
                        FunctionObserver(4, functionObserver)
                    )
                }
                return
            }
            // The holder's element must already be a non-null String when this runs, or the cast
            // throws.
            5 -> {
                (target as SearchFragment).searchOrOpenUrl((argument as MutableRef<*>).element as String)
            }
            6 -> {
                val mainFragment = target as MainFragment
                val resolutionDialogFunction =
                    ResolutionDialogFunction(argument as String?, mainFragment)
                // Safe invoke with lifecycle check
                mainFragment.activity?.let { activity ->
                    // Check if fragment is still valid
                    if (mainFragment.isAdded && !mainFragment.isDetached) {
                        try {
                            // Check if activity is still valid
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                resolutionDialogFunction.invoke(activity)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return
            }
            7 -> {
                val mainFragment2 = target as MainFragment
                val activity = argument as Activity
                // A result other than 0 means the permission is not granted; the prompt is limited
                // to API 33 and later and to runs where the notificationAsked flag is still false.
                if (Build.VERSION.SDK_INT >= 33 && !mainFragment2.getPrefs().sharedPreferences.getBoolean(
                        "notificationAsked",
                        false
                    ) && activity.checkSelfPermission(
                        "android.permission.POST_NOTIFICATIONS"
                    ) != 0
                ) {
                    // The flag is saved before Dexter asks, so the prompt is offered at most once
                    // even if the user dismisses it.
                    mainFragment2.getPrefs().putBoolean(
                        "notificationAsked",
                        true
                    )
                    Dexter.withContext(activity)
                        .withPermission("android.permission.POST_NOTIFICATIONS")
                        .withListener(PermissionCallback(1, activity)).check()
                }
                // Clipboard and foreground checks only run when there is a network connection; the
                // preference resets at the end run regardless.
                if (AppUtils.hasInternetConnection(activity)) {
                    val clipboardText = AppUtils.getClipboardText(activity)
                    val savedText = mainFragment2.getPrefs().sharedPreferences.getString(
                        "copiedTextSaved",
                        ""
                    )
                    val charSequence =
                        if (clipboardText != null && clipboardText.toString().startsWith(
                                "https://",
                                false

                            )
                        ) "https://" + clipboardText.toString().substringAfter(
                            "https://",
                            clipboardText.toString()

                        ) else if (clipboardText != null) clipboardText.toString() else null
                    // hasPendingLoad is true exactly when the copied-link dialog is not shown.
                    if (MainFragment.canShowCopiedLink(
                            charSequence,
                            savedText,
                            mainFragment2.activity
                        )
                    ) {
                        mainFragment2.hasPendingLoad = false
                        mainFragment2.showCopiedLinkDialog(charSequence)
                    } else {
                        mainFragment2.hasPendingLoad = true
                    }
                    val activityManager =
                        activity.getSystemService("activity") as ActivityManager
                    val runningAppProcesses = activityManager.runningAppProcesses
                    // Stays true unless this app owns a foreground process
                    var isInBackground = true
                    // Importance 100 is the foreground level; the app counts as in the foreground
                    // if any foreground process lists this package, and a null or empty process
                    // list leaves it marked as in the background.
                    if (runningAppProcesses != null && runningAppProcesses.isNotEmpty()) {
                        val processIterator: Iterator<*> = runningAppProcesses.iterator()
                        while (processIterator.hasNext()) {
                            val processInfo = processIterator.next() as ActivityManager.RunningAppProcessInfo
                            if (processInfo.importance == 100) {
                                val packageIterator: Iterator<*> = processInfo.pkgList.iterator()
                                while (packageIterator.hasNext()) {
                                    if (packageIterator.next() == activity.packageName) {
                                        isInBackground = false
                                    }
                                }
                            }
                        }
                    }
                    // Only when the app is not in the foreground are all of its posted
                    // notifications cancelled; errors from the notification service are printed
                    // and ignored.
                    if (isInBackground) {
                        try {
                            if (Build.VERSION.SDK_INT >= 26) {
                                activity.getSystemService(
                                    NotificationManager::class.java
                                )?.cancelAll()
                            } else {
                                val systemService =
                                    activity.getSystemService("notification")
                                if (systemService is NotificationManager) {
                                    systemService.cancelAll()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // These two values are reset on every run of this branch, even without a network
                // connection.
                mainFragment2.getPrefs().putBoolean("appRestart", false)
                mainFragment2.getPrefs().putString("percentage", "0")
                return
            }
            8 -> {
                val pinLockScreenBinding = target as PinLockScreenBinding
                pinLockScreenBinding.titleLabel
                    .setText((argument as PinLockFragment).getString(R.string.enter_pin))
                pinLockScreenBinding.toolbar
                    .setTitle((argument as PinLockFragment).getString(R.string.re_construct_lock_))
                // Gravity 80 is bottom, so layoutB slides in from the bottom edge over 300 ms.
                val animationConsumer = AnimationConsumer(80)
                animationConsumer.duration = 300L
                animationConsumer.addTarget(pinLockScreenBinding.layoutB)
                // The delayed transition must begin before the visibility change so the transition
                // captures layoutB going from hidden to visible.
                TransitionHelper.beginDelayedTransition(
                    pinLockScreenBinding.layoutC,
                    animationConsumer
                )
                pinLockScreenBinding.layoutB.setVisibility(View.VISIBLE)
            }
            9 -> {
                val topBottomAction = target as AnalyticsMediaItem
                val test = argument as PositionUpdate
                // Acknowledged operations are subtracted from the pending count, and later steps
                // act only once the count drops to zero.
                topBottomAction.pendingCount -= test.acknowledgedOperations
                // Only a reported discontinuity records its reason and sets the pending flag;
                // otherwise any earlier pending reason stays in place.
                if (test.positionDiscontinuity) {
                    topBottomAction.pendingPosition = test.discontinuityReason
                    topBottomAction.hasPendingPosition = true
                }

                // All pending operations have been acknowledged.
                if (topBottomAction.pendingCount == 0) {
                    val timelineHolder = test.playbackState as TimelineHolder
                    val timeline =
                        timelineHolder.timeline
                    // The window index of -1 and position of 0 are reset only on a change from a
                    // non-empty to an empty timeline.
                    if (!topBottomAction.lastHolder.timeline.isEmpty() && timeline
                            .isEmpty()
                    ) {
                        // The timeline became empty; reset the pending position.
                        topBottomAction.pendingWindowIndex = -1
                        topBottomAction.pendingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val list: List<*> = (timeline as SinglePeriodTimeline).timelines
                            .asList()
                        // checkState throws IllegalStateException if the number of child timelines
                        // differs from the number of items, so the loop below can index both lists
                        // by the same position.
                        Util.checkState(list.size == topBottomAction.items.size)
                        for (i in list.indices) {
                            (topBottomAction.items[i] as TimelineItem).timeline = list[i] as Timeline
                        }
                    }
                    // Unset time
                    var positionUs: Long = -9223372036854775807L
                    val hadPendingPosition = topBottomAction.hasPendingPosition
                    var isDifferentPeriod = false
                    if (hadPendingPosition) {
                        // A position is computed only for a pending discontinuity that lands in a
                        // different period id or a different start position than the previous
                        // holder.
                        isDifferentPeriod = timelineHolder.periodId != topBottomAction.lastHolder.periodId || timelineHolder.startPositionUs != topBottomAction.lastHolder.lastWindowSequence
                        if (isDifferentPeriod) {
                            // For an empty timeline or an ad period the start position is used as
                            // is; otherwise the period's offset within its window is added, so a
                            // start of 2,000,000 us in a period offset by 500,000 us gives
                            // 2,500,000 us.
                            positionUs = if (timeline.isEmpty() || timelineHolder.periodId.isAd()) {
                                timelineHolder.startPositionUs
                            } else {
                                val mediaPeriodId = timelineHolder.periodId
                                val startPositionUs = timelineHolder.startPositionUs
                                timeline.getPeriodByUid(
                                    mediaPeriodId.periodUid,
                                    topBottomAction.periodTemp
                                )
                                startPositionUs + topBottomAction.periodTemp.positionInWindowUs
                            }
                        }
                        // The pending flag is cleared whenever it was set, even when the period
                        // turned out to be the same and the position stays unset.
                        topBottomAction.hasPendingPosition = false
                    }
                    // The discontinuity flag, the recorded reason and the computed or unset
                    // position are all passed on.
                    topBottomAction.updatePlayback(
                        timelineHolder, 1, isDifferentPeriod, topBottomAction.pendingPosition, positionUs,
                        -1, false
                    )
                }
            }
            else -> {
                // Any kind not matched above is treated as a player message, so argument must be a
                // PlayerMessage.
                val playerMessag = argument as DelayedViewAction
                try {
                    // The empty synchronized block waits until no other thread holds the message's
                    // monitor before delivery starts.
                    synchronized(playerMessag) {}
                    try {
                        playerMessag.target.handleMessage(playerMessag.type, playerMessag.payload)
                    } finally {
                        // The message is marked processed even when the handler throws, so threads
                        // waiting on it are released.
                        playerMessag.markAsProcessed(true)
                    }
                } catch (exception: ExoPlaybackException) {
                    // Only ExoPlaybackException is logged and rethrown wrapped in a
                    // RuntimeException; other exceptions propagate unchanged.
                    Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        exception
                    )
                    throw RuntimeException(exception)
                }
            }
        }
    }
}
