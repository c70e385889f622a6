/*
 * Runs one of three UI actions for a PinLockFragment, chosen by taskType, so it can be posted as a
 * Runnable. Type 0 passes the host activity to a FragmentCallbackHandler built with type 1, but
 * only while the fragment is attached and the activity is alive. Type 1 clears the pin lock state
 * and switches the screen from the lock views to the list views. Any other type removes the
 * fragment and pops the back stack.
 */
package app.download.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity

class FragmentTask(
    private val fragment: PinLockFragment,
    private val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {

                val runnable = FragmentCallbackHandler(fragment, 1)
                val activity: Activity? = fragment.activity
                // The Runnable may run after the fragment has left its activity, so a missing
                // activity or an unattached or detached fragment ends the task without doing
                // anything.
                if (activity == null || !fragment.isAdded || fragment.isDetached) return

                // Exceptions thrown by the handler are printed rather than passed on to the thread
                // that runs this task.
                try {

                    if (!activity.isFinishing && !activity.isDestroyed) {
                        runnable.invoke(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                fragment.pinAttempts = 0
                fragment.binding?.captionText?.visibility = View.GONE
                fragment.pinLocked = false

                fragment.binding?.layoutB?.visibility = View.GONE

                fragment.binding?.recyclerView?.visibility = View.VISIBLE

                // When hasSelection is true, showResetButtons runs and cardView keeps whatever
                // visibility it already had.
                if (fragment.hasSelection) {
                    fragment.showResetButtons()
                } else {
                    fragment.binding?.cardView?.visibility = View.VISIBLE
                }

                fragment.binding?.iconA?.visibility = View.VISIBLE

                fragment.binding?.toolbar?.setTitle(fragment.getString(R.string.titleB))
            }

            else -> {
                val target: Fragment = fragment
                val mainActivity = target.activity as? MainActivity
                if (mainActivity != null) {
                    val fragmentManager = mainActivity.supportFragmentManager

                    val transaction = fragmentManager.beginTransaction()
                    // With an empty back stack nothing happens. Otherwise the enter and exit
                    // animations are set with no pop animations, and the fragment is removed with
                    // commitAllowingStateLoss, which does not throw after state has been saved. A
                    // popBackStack is then queued.
                    if (fragmentManager.backStackEntryCount > 0) {
                        transaction.setCustomAnimations(
                            2130772030,
                            2130772031,
                            0,
                            0
                        )

                        transaction.remove(target)
                        transaction.commitAllowingStateLoss()
                        fragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
