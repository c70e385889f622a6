/*
 * Applies a captured boolean to one of six targets chosen by kind: a player flag, two wake-lock
 * helpers, the player activity's system bars, a session callback, and a PIN lock fragment reset.
 * The fallback branch handles every kind above 4.
 */
package app.tasks

import playback.AudioEventDispatcher as EngineSearchBinding
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.download.ui.PinLockFragment
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity
import playback.FlagChangedEvent
import playback.PlayerListener
import session.SessionHandler
import timeout.ReleaseRunnable
import wakelock.WakeLockTimer
import wakelock.WakeLockToggle
import wakelock.WakeLockCallback

/**
 * Runnable shared by several UI callbacks: [kind] selects the action,
 * [target] is the captured receiver and [enabled] the captured flag.
 */
class UiActionRunnable(
    val kind: Int,
    val target: Any?,
    val enabled: Boolean,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The flag changes and event 23 is sent only when the value actually differs, so
                // setting true twice notifies once.
                val player = ((target as EngineSearchBinding).playerListener as PlayerListener).player
                if (player.flagEnabled != enabled) {
                    player.flagEnabled = enabled
                    player.listeners.sendEvent(23, FlagChangedEvent(enabled, 1))
                }
            }
            // Passes the flag straight to the toggle's delegate.
            1 -> (target as WakeLockToggle).delegate.setEnabled(enabled)
            2 -> {
                val timer = (target as WakeLockCallback).timer as WakeLockTimer
                // The playing state is stored even when the timer is inactive. Only the handler
                // work depends on active.
                timer.playing = enabled
                // While active, every callback and message on the handler is cleared on each
                // change. The release is posted again only while paused, 5 × 60 × 1000 = 300000
                // ms later, so resuming playback drops any pending release.
                if (timer.active) {
                    (timer.handler as Handler).removeCallbacksAndMessages(null)
                    if (!timer.playing) {
                        (timer.handler as Handler).postDelayed(timer.releaseTask as ReleaseRunnable, 5 * 60 * 1_000L)
                    }
                }
            }
            // The flag decides whether the player activity shows its system bars.
            3 -> {
                (target as PlayerActivity).setSystemBarsVisible(enabled)
            }
            // The session callback is told of every call, even when the flag is unchanged.
            4 -> (target as SessionHandler).callback.onActiveChanged(enabled)
            else -> {
                // Closes every open popup and dialog and resets the fragment's views.
                val self = target as PinLockFragment
                self.popupWindow?.dismiss()
                self.pinDialog?.dismiss()
                self.confirmDialog?.dismiss()
                self.alertDialog?.dismiss()
                self.binding?.apply {
                    iconA.visibility = View.GONE
                    cardView.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    layoutD.visibility = View.GONE
                    layoutA.visibility = View.GONE
                }
                // The PIN view is reset only when entry had progressed past step 0.
                if (self.pinStep > 0) {
                    self.pinStep = 0
                    self.resetPinView()
                }
                // The selection icons are hidden only while a selection exists.
                if (self.hasSelection) {
                    self.binding?.apply {
                        iconB.visibility = View.GONE
                        iconC.visibility = View.GONE
                    }
                }
                // Layout B is made visible only when the flag is true. Otherwise its visibility is
                // left as it was.
                if (enabled) {
                    self.binding?.layoutB?.visibility = View.VISIBLE
                }
                self.binding?.captionText?.visibility = View.GONE
                // The lock is cleared even when binding is null.
                self.pinLocked = false
                // Hides the soft keyboard for the focused view.
                self.focusedView?.let { view ->
                    try {
                        // A null context makes the cast throw. The catch prints that error, so the
                        // reset above still stands.
                        val imm = view.context?.getSystemService(
                            Context.INPUT_METHOD_SERVICE,
                        ) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
