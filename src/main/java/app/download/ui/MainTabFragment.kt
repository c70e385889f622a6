/*
 * Hosts a two-page pager of download lists under a tab bar, with a toolbar of icons whose
 * visibility follows the current page, stored preferences and the activity-scoped
 * DownloadViewModel. onViewCreated sets the tab titles, choosing a shorter form for Greek. It then
 * picks the starting page from the stored "percentage" value and starts a background hint check.
 * It also wires click listeners that change selection state in the view model and observes
 * LiveData that re-run updateDownloadButton. The binding exists only between onCreateView and
 * onDestroyView, so all view access goes through binding?. and does nothing once the view is gone.
 */
package app.download.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.layout.TabbedScreenBinding
import app.download.tasks.DownloadViewModel
import app.download.tasks.FunctionObserver
import app.ui.AdManager
import app.ui.PreferenceHelper
import app.ui.StoriesStorage
import com.google.android.material.tabs.TabLayout
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MainTabFragment : Fragment() {

    // The main screen's view model, which Back's closeTutorial (ActivityActionTask) reaches.
    private val viewModel: DownloadViewModel by activityViewModel()
    /**
     * Returns the activity-scoped instance, so callers get the same object the host activity and
     * sibling fragments receive from Koin.
     */
    fun getMainViewModel() = viewModel
    /**
     * Set true by iconFourth, false by resetViews, and also overwritten from
     * viewModel.selectionMode whenever that LiveData emits.
     */
    @JvmField
    var isSelectionMode = false

    /**
     * Non-null only from onCreateView until onDestroyView clears it.
     */
    @JvmField var binding: TabbedScreenBinding? = null
    /**
     * One second, exposed unchanged through hideDelayMs.
     */
    private val hideDelayMillis =1000
    /**
     * Background hint check started in onViewCreated; cancelled in onDestroyView.
     */
    private var hintJob: Job? = null
    /**
     * Records the pager page at the moment the toolbar selection button or iconFirst is clicked.
     */
    private var position = 0
    /**
     * Cleared shortly after each resume.
     */
    var isActive = false
    var timestamp = 0L
    // Reset with the selection state by FragmentStateHandler.
    @JvmField
    var pendingCount = 0
    // ToolbarClickListener2's name for the popup debounce.
    val hideDelayMs get() = hideDelayMillis
    /**
     * Lazy because requireContext only works once the fragment is attached; the first use is in
     * onViewCreated.
     */
    private val preference by lazy { PreferenceHelper(requireContext()) }
    fun getPrefsHelper() = preference
    /**
     * Reads the LiveData's current value, so this is null until something has set it.
     */
    val selectedCount get() = viewModel.selectedCount.value
    fun onFirstTabSelected() = updateDownloadButton()
    fun onSecondTabSelected() = hideHint()

    companion object {
        // Lives in the companion, so one value is shared by every instance; hideHint clears it
        // when it hides a visible hint.
        @JvmField var tutorialShown = false
        // Set when the downloads lists must reload the next time a tab is opened.
        @JvmField var refreshPending = false
    }

    /**
     * Releases the shared native ad and stops the hint check before the binding is dropped, so no
     * view references outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AdManager.nativeAd?.destroy()
        hintJob?.cancel()
        binding = null
    }
    /**
     * view?.post queues the reset on the view's message queue, so isActive is cleared after the
     * current frame work rather than inside onResume; nothing happens when the view is null.
     */
    override fun onResume() {
        super.onResume()
        view?.post {
            isActive = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = TabbedScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

         // The ad loads only when the slot is enabled; the last argument falls back to 0 when the
         // prefs or the key are missing.
         if (ActivitySplash.adConfigSlot22.enableAds) {
             AdManager.loadNativeAd(
                 activity,
                 binding?.frameFirst,
                 null,
                 ActivitySplash.adConfigSlot22,
                 StoriesStorage.prefs?.getInt("nativeDownloadTabAdHdVideoDownloaderApp",0)?:0
             )
         }
         // An empty default means no stored value, which later selects page 1.
         val percentageVisibility = preference.prefs?.getString("percentage", "")
         val selectedLanguage = preference.prefs?.getString("selectedLanguage", "")
        var platformsText = getString(R.string.text_facebook)
        var inProgress = getString(R.string.in_progress)
         // For Greek, the in-progress title is cut to 8 characters and the platforms title to 10,
         // each followed by "…".
         val isGreekLanguage = selectedLanguage?.isNotEmpty()!! && selectedLanguage.contains("Greek")
         if (isGreekLanguage) {
             platformsText = getString(R.string.text_facebook)
             // Worked example: a 14-character title becomes its first 10 characters plus "…", 11
             // in all; titles of 10 or fewer characters are kept as they are.
             platformsText = if (platformsText.length > 10) {
                 platformsText.substring(
                     0, 10
                 ) + "…"
             } else {
                 platformsText
             }
             inProgress = getString(R.string.in_progress)
             inProgress = if (inProgress.length > 8) {
                 inProgress.substring(
                     0, 8
                 ) + "…"
             } else {
                 inProgress
             }
         }
        binding?.tabs?.newTab()?.setText(inProgress)
        binding?.tabs?.newTab()?.setText(platformsText)

        binding?.tabs?.addTab(binding?.tabs!!.newTab(), true)
        binding?.tabs?.addTab(binding?.tabs!!.newTab(), false)


        // Set up ViewPager with TabLayout
        binding?.pager?.adapter = DownloadsPagerAdapter(childFragmentManager)
        // setupWithViewPager rebuilds the tab list with one tab per adapter page, which is why
        // titles are assigned afterwards by index.
        binding?.tabs?.setupWithViewPager(binding?.pager)

        // Set the tab titles
        binding?.tabs?.getTabAt(0)?.text= inProgress
        binding?.tabs?.getTabAt(1)?.text = platformsText

        // Set the right margin of each tab
        for (i in 0 until binding?.tabs?.tabCount!!) {
            // The TabLayout's first child is the strip that holds the tab views, so its child i is
            // tab i; the 20 passed to setMargins is in pixels, not dp.
            val tab = (binding?.tabs?.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                0,  // Left margin
                0,        // Top margin
                20,  // Right margin
                0         // Bottom margin
            )
            tab.requestLayout()  // Ensure layout is updated
        }

        // Handle percentage visibility to show the correct tab
        when (percentageVisibility) {
            "0" -> {
                // Both "0" and "100" open page 0; any other value, including the empty default or
                // null, opens page 1.
                binding?.pager?.currentItem = 0 // First tab
            }

            "100" -> {
                binding?.pager?.currentItem = 0 // First tab
            }

            else -> {
                binding?.pager?.currentItem = 1 // Second tab
            }
        }

        val hintContext = requireContext()
        // The context is captured on the main thread before launching, so the IO coroutine never
        // calls requireContext; this scope is not tied to the lifecycle and is stopped only
        // through hintJob.
        hintJob = CoroutineScope(Dispatchers.IO).launch {
            // Check whether the hint should be shown
            viewModel.instance.checkShowStatus(hintContext)
        }
        // Hide the toolbar's selection button
        val toolbarChild = binding?.toolbar?.getChildAt(1)
        // It reappears only when iconFirst is clicked, and any tab selection hides it again.
        toolbarChild?.visibility = View.GONE
        // Check and set Delete icon visibility
        if (binding?.pager?.currentItem == 1) {
            // The stored "showDelete" flag decides iconFirst and iconFifth only while captionFirst
            // is hidden, that is, outside selection mode.
            if (binding?.captionFirst?.visibility == View.GONE) {
                val isDeleteVisible = preference.prefs?.getBoolean("showDelete", false)
                if (isDeleteVisible == true) {
                    binding?.iconFirst?.visibility = View.VISIBLE
                    binding?.iconFifth?.visibility = View.VISIBLE
                    binding?.iconFourth?.visibility = View.GONE
                } else {
                    binding?.iconFirst?.visibility = View.GONE
                    binding?.iconFifth?.visibility = View.GONE
                    binding?.iconFourth?.visibility = View.GONE
                }
            }
            binding?.iconThird?.visibility = View.GONE
            binding?.layoutSecond?.visibility = View.GONE
            binding?.iconSecond?.visibility = View.VISIBLE
        } else {
            binding?.iconFirst?.visibility = View.GONE
            binding?.iconFourth?.visibility = View.GONE
            toolbarChild?.visibility = View.GONE
            binding?.layoutSecond?.visibility = View.GONE
            binding?.iconFifth?.visibility = View.GONE
            binding?.iconSecond?.visibility = View.GONE

            // Show the download button when in the first tab
            updateDownloadButton()
        }

        toolbarChild?.setOnClickListener {
            position = binding?.pager?.currentItem ?: 0
            hideHint()
            // A null value counts as false, so the first click turns select-all on.
            val selectAll = !(viewModel.selectAll.value ?: false)
            viewModel.selectAll.value = selectAll
            updateToggleIcon(selectAll)
            setupClickListeners(selectAll)
        }


        // Setup click listeners for icons
        binding?.iconSecond?.setOnClickListener {
             onCancelClick()
            hideHint()
        }

        binding?.iconFourth?.setOnClickListener {
            isSelectionMode = true
            binding?.toolbar?.visibility = View.VISIBLE
            binding?.checkBoxFirst?.visibility = View.VISIBLE
            binding?.captionFirst?.visibility = View.VISIBLE
        }

        binding?.iconFirst?.setOnClickListener {
            position = binding?.pager?.currentItem ?: 0
            // Removing earlier observers first stops repeated iconFirst clicks from stacking
            // duplicate observers; the remaining observer keeps checkBoxFirst in step with
            // selectAll.
            viewModel.selectAll.removeObservers(viewLifecycleOwner)
            viewModel.selectAll.observe(viewLifecycleOwner) {
                setupClickListeners(it)
            }
            toolbarChild?.visibility = View.VISIBLE
        }

        binding?.iconThird?.setOnClickListener {
             binding?.pager?.currentItem = 0
        }

        binding?.layoutSecond?.setOnClickListener {
            onCancelClick()
            hideHint()
        }

        binding?.checkBoxFirst?.setOnClickListener {
            val selectAll = binding?.checkBoxFirst?.isChecked == true
            viewModel.selectAll.value = selectAll
            updateToggleIcon(selectAll)
        }

        binding?.checkBoxSecond?.setOnClickListener {
            // The key carries the page index, for example "hint_checkbox_1" on page 1, so each
            // page's hint is recorded separately.
            viewModel.shownHints.value?.add("hint_checkbox_${binding?.pager?.currentItem}")
            hideHint()
        }

        binding?.iconFifth?.setOnClickListener {
            resetViews()
            updateToggleIcon(false)
        }

        // Only a true value shows the hint; false or null leaves it as it is.
        viewModel.hintVisible.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow == true) {
                binding?.checkBoxSecond?.visibility = View.VISIBLE
                binding?.captionSecond?.visibility = View.VISIBLE
                // tutorialShown lives in the companion, so it is shared by all instances of this
                // fragment.
                tutorialShown = true
            }
        }

        // Back while the hint shows (ActivityActionTask) closes it.
        viewModel.closeTutorial.observe(viewLifecycleOwner, FunctionObserver(4, FragmentStateHandler(this, 8)))

        // Observe selection mode
        viewModel.selectionMode.observe(viewLifecycleOwner) { isSelecting -> isSelectionMode = isSelecting
        }

        // Registered with an empty body.
        viewModel.batchInfo.updates.observe(viewLifecycleOwner) {
        }

        // Observe tab changes
        viewModel.currentTab.observe(viewLifecycleOwner) {
            updateDownloadButton()
        }

        // Observe download count
        viewModel.downloadCount.observe(viewLifecycleOwner) {
            updateDownloadButton()
        }

        // Observe completed download count
        viewModel.completedCount.observe(viewLifecycleOwner) {
            updateDownloadButton()
        }

        // Observe failed download count
        viewModel.failedCount.observe(viewLifecycleOwner) {
            updateDownloadButton()
        }

        viewModel.pendingItems.observe(viewLifecycleOwner) {
              updateDownloadButton()
        }

        viewModel.shownHints.observe(viewLifecycleOwner) {

        }


        viewModel.toastMessage.observe(viewLifecycleOwner) { message ->

        }
        // Any tab selection hides the selection button and the hint; reselecting the current tab
        // does nothing.
        binding?.tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                toolbarChild?.visibility = View.GONE
                hideHint()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

    }

    /**
     * Hides a visible hint and clears tutorialShown, and always unchecks checkBoxSecond. On page 1
     * it consumes InProgressFragment.isFragmentVisible: if the flag is set, it is reset and
     * iconThird is hidden; otherwise iconThird is shown.
     */
    fun hideHint() {
        if (binding?.checkBoxSecond?.visibility == View.VISIBLE) {
            binding?.checkBoxSecond?.visibility = View.GONE
            binding?.captionSecond?.visibility = View.GONE
            Handler(Looper.getMainLooper()).postDelayed({
            }, 100L)
            tutorialShown = false
        }
        binding?.checkBoxSecond?.isChecked=false

        // Show the download button
        if (binding?.pager?.currentItem == 1) {
            if (InProgressFragment.isFragmentVisible) {
                InProgressFragment.isFragmentVisible = false
                binding?.iconThird?.visibility = View.GONE
            }else{
                binding?.iconThird?.visibility = View.VISIBLE
            }
        }
    }

    fun updateDownloadButton() {
     // Reads the static count from the service, not the observed LiveData values, which only
     // trigger this re-read; a count of zero hides iconThird and any other count shows it.
     if (AdvanceDownloaderService.itemCount == 0){
         binding?.iconThird?.visibility = View.GONE
     }else{
         binding?.iconThird?.visibility = View.VISIBLE
     }
    }

    /**
     * Leaves selection mode by hiding the selection bar and resetting both view model flags;
     * setting selectAll to false also unchecks checkBoxFirst through iconFirst's observer if one
     * is registered.
     */
    fun resetViews() {
        isSelectionMode = false
        binding?.captionFirst?.visibility = View.GONE
        binding?.checkBoxFirst?.visibility = View.GONE
        binding?.toolbar?.visibility = View.GONE
        binding?.toolbar?.title = getString(R.string.select)
        binding?.iconSecond?.visibility = View.VISIBLE
        binding?.iconFifth?.visibility = View.VISIBLE
        binding?.layoutSecond?.visibility = View.GONE
        viewModel.hasSelection.value = false
        viewModel.selectAll.value = false
        binding?.checkBoxFirst?.isChecked = false
    }

    /**
     * The parameter shadows the isActive property and only chooses iconFifth's image.
     */
    fun updateToggleIcon(isActive: Boolean) {
        if (isActive) {
            binding?.iconFifth?.setImageResource(R.drawable.ic_visible)
        } else {
            binding?.iconFifth?.setImageResource(R.drawable.ic_notvisible)
        }
    }

    /**
     * Setting isChecked from code does not fire checkBoxFirst's OnClickListener, so this sync does
     * not loop back into the view model.
     */
    private fun setupClickListeners(selectAll: Boolean) {
        binding?.checkBoxFirst?.isChecked = selectAll
    }

    /**
     * Both callers call hideHint again right after this.
     */
    private fun onCancelClick() {
        hideHint()
    }
}
