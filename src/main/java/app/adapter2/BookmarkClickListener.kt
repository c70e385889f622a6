/*
 * Handles a click on a bookmark row. Both branches count the action and read the host from the
 * adapter's tag. They ignore clicks from a holder that is no longer bound, store the clicked
 * position on the host's fragment, and then read the entry at that position from the host's list.
 * Kind 0 sets the fragment view model's selected URL to the bookmark's host URL and clears search
 * focus. Any other kind hands a StringStatementAction, built from that host URL and 1, to
 * DatabaseExecutor along with the fragment's repository.
 */
package app.adapter2

import android.view.View
import norrerio.MultiTypeAdapter
import app.dao.StringStatementAction
import app.download.ui.MediaBrowserFragment
import app.ui.AppConstants
import app.threading.DatabaseExecutor
import common.BookmarkHost
import renrano.allvideodownloader.hdvideodownloaderapp.model.Bookmark

class BookmarkClickListener(
    val adapter: MultiTypeAdapter,
    val holder: ImageViewHolder,
    val type: Int    // 0 = pass the bookmark url to the view model, else = run a database action for it
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The counter goes up before the host check, so a click with no tagged host still
                // counts.
                AppConstants.actionCount++
                val host = adapter.tag as BookmarkHost?
                if (host != null) {
                    // This is -1 (NO_POSITION) when the holder is no longer bound, and the click
                    // is then ignored.
                    val position = holder.bindingAdapterPosition
                    if (position < 0) return
                    // The host's y must be a MediaBrowserFragment and H must be an ArrayList; any
                    // other type makes these casts throw ClassCastException.
                    val fragment = host.y as MediaBrowserFragment

                    fragment.initialPosition = position

                    val list = host.H as ArrayList<*>
                    // An entry that is not a Bookmark is skipped, but initialPosition has already
                    // been set to its position.
                    if (list.get(position) is Bookmark) {
                        val bookmark = list.get(position) as Bookmark

                        fragment.viewModel.selectedUrl.value = bookmark.hostUrl
                        fragment.clearSearchFocus()
                    }
                }
            }

            else -> {
                AppConstants.actionCount++
                val host = adapter.tag as BookmarkHost?
                if (host != null) {
                    val position = holder.bindingAdapterPosition
                    // This is the same unbound-holder guard as in the first branch.
                    if (position < 0) return
                    val bindingView = holder.binding.iconView
                    val fragment = host.y as MediaBrowserFragment

                    fragment.initialPosition = position

                    val list = host.H as ArrayList<*>
                    if (list.get(position) is Bookmark) {
                        val bookmark = list.get(position) as Bookmark

                        // The same repository is passed both to the executor and into the action
                        // it runs.
                        DatabaseExecutor.execute(
                            fragment.viewModel.repository,
                            StringStatementAction(fragment.viewModel.repository, bookmark.hostUrl, 1)
                        )
                    }
                }
            }
        }
    }
}
