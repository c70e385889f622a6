/*
 * Shows the downloaded-video list with a text search and a host filter, and opens a chosen item.
 * The activity-scoped DownloadViewModel feeds the list: each searchResults emission refills
 * allVideos, filterVideos copies the matching rows into filteredVideos and the adapter, and
 * toggleEmptyView picks the empty or list view. onFileSaved stores the chosen item and sets flags
 * on the view model. A later actionEvents emission then hands that item to onItemDownloaded, which
 * opens an image viewer or the player. handleBackPress collapses a non-empty search before it
 * leaves the screen.
 */
package app.download.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter2.PlatformAdapter
import app.adapter2.VideoListAdapter
import app.databinding.ConsentWebSession
import app.download.tasks.DownloadViewModel
import com.google.gson.Gson as GsonHelper
import app.media.VideoItemListener
import app.ui.PreferenceHelper
import app.ui.UrlClassifier as VideoDetailUtils
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData
import renrano.allvideodownloader.hdvideodownloaderapp.model.GenericModel
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoListFragment : Fragment(), VideoItemListener {
    /**
     * Set in onCreateView; the views are read through it with safe calls everywhere else.
     */
    @JvmField var binding: ConsentWebSession? = null
    /**
     * Set true only when the search view gains focus, and reset only in handleBackPress.
     */
    private var searchActive = false
    @JvmField val videoAdapter = VideoListAdapter().apply {
        items = arrayListOf<Any>()
        debounceMillis = 500L
    }
    /**
     * selectedColor stays -1 until onViewCreated replaces it with colorPrimary.
     */
    private val sortAdapter = PlatformAdapter().apply {
        items = arrayListOf<Any>()
        selectedColor = -1
    }
    /**
     * These three hold the item last passed to onFileSaved. They are never cleared, so every later
     * actionEvents emission reopens that same item.
     */
    @JvmField var selectedFile: File? = null
    @JvmField var selectedVideo: VideoDetailsBucket? = null
    @JvmField var selectedPosition = 0
    // The item the action sheet acts on, under the names DispatchLambda's delete uses.
    val videoFile: File? get() = selectedFile
    val videoDetails: VideoDetailsBucket? get() = selectedVideo
    // A deleted file's row goes from the database (VideoDetailsBucket by id); the list observes it.
    fun removeVideo(id: Int) = viewModel.deleteVideo(id)

    /**
     * requireContext throws when the fragment is detached, so the first access must come while it
     * is attached.
     */
    val preferences: PreferenceHelper by lazy {
        PreferenceHelper.getInstance(requireContext())
    }
    /**
     * Scoped to the activity, so this fragment shares the instance with the activity's other
     * users. NONE leaves the lazy initializer unsynchronised.
     */
    val viewModel: DownloadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[DownloadViewModel::class.java]
    }

    /**
     * Holds "All" first, followed by one entry per sort_array string.
     */
    private val sortOptions = arrayListOf<GenericModel>()
    /**
     * allVideos keeps the last full emission, and filteredVideos keeps the subset that is shown;
     * the adapter receives filteredVideos itself.
     */
    @JvmField val filteredVideos = arrayListOf<VideoDetailsBucket>()
    @JvmField val allVideos = arrayListOf<VideoDetailsBucket>()
    /**
     * Used only for the delayed keyboard post, whose callback onDestroy removes.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Either "All" or a host name, which is compared with each row's hostName ignoring case.
     */
    @JvmField var sortFilter: String = "All"

    override fun onDestroy() {
        // Drops the pending keyboard post so that it cannot run after the fragment is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConsentWebSession.inflate(inflater, container, false)
        // The !! cannot fail here, because binding was assigned on the line above.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = GridLayoutManager(requireActivity(), 1)
        binding?.videoList?.apply {
            this.layoutManager = layoutManager
            adapter = videoAdapter
        }

        val toolbar = binding?.toolbar ?: return
        // The toolbar's first child acts as the back button.
        toolbar.getChildAt(0).setOnClickListener {
            handleBackPress()
        }

        val sortingArray = resources.getStringArray(R.array.sort_array)
        val sortedSite = preferences.prefs.getString("sorting_site", "")
        // An empty or "All" stored value marks the All chip. Any other value is matched by exact
        // equality against sort_array; if nothing matches, no chip is marked, but sortFilter still
        // limits the rows to that host.
        if (sortedSite == "All" || sortedSite == "") {
            sortFilter = "All"
            sortOptions.add(GenericModel("All", "", true))
        } else {
            sortFilter = sortedSite.toString()
            sortOptions.add(GenericModel("All", "", false))
        }
        sortingArray.forEach {
            sortOptions.add(
                GenericModel(
                    it,
                    "",
                    it == sortedSite.toString(),
                )
            )
        }
        val layoutManagerSort = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding?.sortList?.apply {
            this.layoutManager = layoutManagerSort
            adapter = sortAdapter
        }
        sortAdapter.apply {
            items = sortOptions
            selectedColor = resources.getColor(R.color.colorPrimary, null)
            // Picking a chip reruns the filter with the query currently in the search view.
            listener = { selected: String ->
                sortFilter = selected
                filterVideos(binding?.searchView?.query?.toString() ?: "")
            }
            notifyDataSetChanged()
        }
        // Stays visible until the first searchResults emission arrives.
        binding?.emptyLayout?.visibility = View.VISIBLE

        // Each emission replaces the whole list, and null counts as empty. The shown list is
        // rebuilt from the query and host; the empty view is then toggled from the full list.
        viewModel.searchResults.observe(viewLifecycleOwner, Observer {
            allVideos.clear()
            allVideos.addAll(it ?: arrayListOf())
            // The filter runs before the toggle, because toggleEmptyView(false) checks
            // filteredVideos to decide whether to show emptyImage.
            filterVideos(binding?.searchView?.query?.toString() ?: "")
            toggleEmptyView(allVideos.isEmpty())
        })

        viewModel.actionEvents.observe(viewLifecycleOwner, Observer<Any?> {
            // Any emission replays the stored selection, but only once both selectedFile and
            // selectedVideo are set.
            if (selectedFile != null && selectedVideo != null) {
                onItemDownloaded(selectedPosition, selectedVideo, selectedFile)
            }
        })

        binding?.searchView?.apply {
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    searchActive = true
                }
            }
            setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    filterVideos(query ?: "")
                    return true
                }
                override fun onQueryTextChange(newText: String?): Boolean {
                    filterVideos(newText ?: "")
                    return true
                }
            })
            // Focus is requested now, and the keyboard is shown 400 ms later. That callback
            // re-reads binding when it runs, not when it is posted.
            requestFocus()
        }
        mainHandler.postDelayed({
            binding?.searchView?.let {
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(it, 0)
            }
        }, 400)
    }

    override fun onItemChecked(position: Int, isChecked: Boolean) {}

    /**
     * An existing file is recorded as the selection, this screen is closed on the next frame, and
     * flags are set on the shared view model. A missing file only shows a toast with the trimmed
     * path and marks the item opened.
     */
    override fun onFileSaved(videoName: String, file: File, currentItem: VideoDetailsBucket, position: Int) {
        if (file.exists()) {
            selectedFile = file
            selectedVideo = currentItem
            selectedPosition = position
            val item = currentItem.videoName
            val isPlayable = item.contains(".mp4", true)
            val isMp3 = item.contains(".mp3", true)
            val isShareable = currentItem.hostName != "popular"
            val isBatch = currentItem.batch
            // False when either the host name or the browser URL mentions 9gag, ignoring case.
            val isRemoveWatermark = !(currentItem.hostName?.contains("9gag", true) == true || currentItem.browserUrl?.contains("9gag.com", true) == true)
            view?.post {
                handleBackPress()
            }
            viewModel.apply {
                this.videoName = videoName
                // Inside apply the local vals shadow the view model's members, so isPlayable,
                // isBatch and isShareable on the right are the locals. Example: "a.mp4" from a
                // non-9gag host gives isPlayable false and isMp4 true; the same name from 9gag
                // gives isPlayable true and isMp4 false.
                this.isPlayable = !isRemoveWatermark || isMp3
                this.isMp4 = isRemoveWatermark && isPlayable
                this.isBatch = isBatch ?: false
                this.isWhatsapp = currentItem.hostName == "whatsapp"
                // WhatsApp items are never downloadable; for any other item, only a "popular" host
                // turns this off.
                this.isDownloadable = if (this.isWhatsapp) false else isShareable
            }
        } else {
            Toast.makeText(requireActivity(), "Cannot open, file not found in ${currentItem.videoPath.trim()}", Toast.LENGTH_SHORT).show()
            markVideoOpened(currentItem.id)
        }
    }

    fun downloadItem(position: Int, currentItem: VideoDetailsBucket?, file: File?) = onItemDownloaded(position, currentItem, file)

    override fun onCancel() {}

    override fun onClear() {}

    override fun onItemRemoved(position: Int) {
        viewModel.deleteVideo(position)
    }

    override fun onItemDownloaded(position: Int, currentItem: VideoDetailsBucket?, file: File?) {
        // The keyboard is hidden first. A failure there is only printed, and opening the item
        // still goes ahead.
        val hideKeyboard = binding?.searchView
        hideKeyboard?.let {
            try {
                val imm = it.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A case-insensitive substring test, so "cat.JPG" counts as an image.
        val isImageFile = listOf(".jpg", ".png", ".jpeg").any {
            currentItem?.videoName?.contains(it, true) == true
        }
        val isBatch = currentItem?.batch == true
        val isNewVideo = currentItem?.isNewVideo == true

        // Images and batch items open ShowWhatsappData with the position and type "download";
        // everything else opens PlayerActivity.
        if (isImageFile || isBatch) {
            if (file != null && file.exists()) {
                val intent = Intent(requireActivity(), ShowWhatsappData::class.java)
                intent.putExtra("position", position)
                intent.putExtra("type", "download")
                startActivity(intent)

                if (isNewVideo) {
                    // Only items still flagged new are marked. markOpened is called directly on
                    // this thread here, unlike markVideoOpened.
                    viewModel.repository.markOpened(currentItem?.id ?: 0)
                }
            } else {
                // The toast shows the part of videoPath after the last "/". substringAfterLast
                // returns the whole string when there is no "/".
                Toast.makeText(requireActivity(), "Cannot open, image not found in ${currentItem?.videoPath?.substringAfterLast("/") ?: currentItem?.videoPath}", Toast.LENGTH_SHORT).show()
                markVideoOpened(currentItem?.id)
            }
        } else {
            if (file == null || !file.exists()) {
                Toast.makeText(requireActivity(), "Cannot open, video not found in ${currentItem?.videoPath?.substringAfterLast("/") ?: currentItem?.videoPath}", Toast.LENGTH_SHORT).show()
                markVideoOpened(currentItem?.id)
                return
            }
            // The player needs VideoDetailUtils.history. When it is null, the user gets the same
            // toast as for a missing file and the item is marked opened.
            val dataModel = VideoDetailUtils.history ?: run {
                Toast.makeText(requireActivity(), "Cannot open, video not found in ${currentItem?.videoPath?.substringAfterLast("/") ?: currentItem?.videoPath}", Toast.LENGTH_SHORT).show()
                markVideoOpened(currentItem?.id)
                return
            }
            // The history object goes to the player as Gson JSON under "list", next to the file
            // path under "url".
            val json = GsonHelper().toJson(dataModel)
            val intent = Intent(requireActivity(), PlayerActivity::class.java).apply {
                putExtra("url", currentItem?.videoPath)
                putExtra("id", "")
                putExtra("position", position)
                putExtra("list", json)
                putExtra("show_share", true)
            }
            startActivity(intent)

            if (isNewVideo) {
                viewModel.repository.markOpened(currentItem?.id ?: 0)
            }
        }
    }

    /**
     * Each row needs its lowercased name to contain the lowercased query, and with a host filter
     * its hostName must also equal sortFilter ignoring case. An empty query matches every name.
     * Example: query "Cat" with filter "All" keeps "my_cat.mp4".
     */
    fun filterVideos(query: String) {
        try {
            // With an empty full list nothing is refiltered; the searchResults observer shows the
            // empty layout in that case.
            if (allVideos.isNotEmpty()) {
                val searchText = query.lowercase()
                val filtered = allVideos.filter {
                    when {
                        sortFilter == "All" -> it.videoName.lowercase().contains(searchText, false)
                        else -> it.hostName?.lowercase() == sortFilter.lowercase() &&
                                it.videoName.lowercase().contains(searchText, false)
                    }
                }
                filteredVideos.clear()
                filteredVideos.addAll(filtered)
                videoAdapter.setItems(filteredVideos, this)
                // The list view is shown even when nothing matches; toggleEmptyView then shows
                // emptyImage instead.
                toggleEmptyView(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The coroutine is tied to the fragment's lifecycle and runs on the IO dispatcher; a null id
     * is passed on as 0.
     */
    fun markVideoOpened(videoId: Int?) {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.repository.markOpened(videoId ?: 0)
        }
    }

    // A non-empty query is cleared first; otherwise this screen is removed from the back stack.
    fun handleBackPress() {
        // Both branches collapse the search view when it holds text and return without leaving the
        // screen. The first branch also resets searchActive.
        if (searchActive) {
            if ((binding?.searchView?.query?.toString()?.isNotEmpty()) == true) {
                searchActive = false
                binding?.searchView?.isIconified = true
                return
            }
        }
        if ((binding?.searchView?.query?.toString()?.isNotEmpty()) == true) {
            binding?.searchView?.isIconified = true
            return
        }
        val activity = this.activity as? MainActivity
            ?: return
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The fragment is removed and the back stack popped only when the stack has entries;
        // otherwise nothing happens. commitAllowingStateLoss lets the commit go through even after
        // state has been saved.
        if (fragmentManager.backStackEntryCount > 0) {
            transaction.remove(this)
            transaction.commitAllowingStateLoss()
            fragmentManager.popBackStack()
        }
    }

    // SearchResultObserver's name for the empty-state switch.
    fun showEmptyView(show: Boolean) = toggleEmptyView(show)

    /**
     * true shows only emptyLayout, which the observer uses for an empty full list. false shows the
     * list, plus emptyImage when the current filter matched nothing.
     */
    private fun toggleEmptyView(isEnabled: Boolean) {
        if (isEnabled) {
            binding?.emptyLayout?.visibility = View.VISIBLE
            binding?.videoList?.visibility = View.GONE
            binding?.emptyImage?.visibility = View.GONE
        } else {
            binding?.emptyLayout?.visibility = View.GONE
            binding?.videoList?.visibility = View.VISIBLE
            if (filteredVideos.isEmpty()) {
                binding?.emptyImage?.visibility = View.VISIBLE
            } else {
                binding?.emptyImage?.visibility = View.GONE
            }
        }
    }
}
