package app.download.ui

/**
 * The name DeleteVideoSuspend uses for the private screen's list callbacks: the same job as
 * [FragmentCallbackHandler] of that [kind] (kind 2: the entries of a deleted batch).
 */
class ActivityAction(
    @JvmField val fragment: PinLockFragment,
    @JvmField val kind: Int,
) : (Any?) -> Unit by FragmentCallbackHandler(fragment, kind)
