/*
 * Turns one click on a list row into one of several actions, chosen by the integer action code
 * given at construction. Each constructor stores an adapter, view model, bucket or view holder in
 * holder, and a model, view holder, listener or adapter in item. onClick casts both back to the
 * types its branch expects, so the code and the objects passed must match. The branches change
 * language selection, open a tab options popup, toggle a video check, open a bio subcategory, pick
 * a caption, pick a DP item or apply a filter preset, and several of them bump
 * AppConstants.clickCount and go through AdManager.showInterstitial.
 */
package app.adapter2

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.Adapter as T_2
import com.google.android.gms.internal.measurement.M1_2
import norrerio.MultiTypeAdapter
import app.analytics.Dispatcher
import app.bio.actions.OpenBioSubCategory
import app.dao.TabActionHandler
import app.dialogs.DialogUtils
import app.download.TabsBottomSheetFragment
import app.dpcreator.DpCreatorViewModel
import app.dpcreator.DpItemViewHolder
import misavex.PresetViewHolder
import colors.ColorPicker as AppInfo
import app.media.VideoItemListener
import app.scheduling.ActionRunnable
import app.tabs.TabsSwipeCallback
import app.ui.AdManager
import app.ui.AppConstants
import app.ui.ChoiceAction
import app.ui.PopupDismissListener
import app.ui.PopupIndexListener
import app.ui.UrlClassifier
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio
import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions
import renrano.allvideodownloader.hdvideodownloaderapp.databinding.PopupTabsDialogBinding
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityMisaVex
import renrano.allvideodownloader.hdvideodownloaderapp.model.LanguageModel
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelBio
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelCaption
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket

class MultiActionClickListener : View.OnClickListener {

    /**
     * Picks the onClick branch: 0 to 5 select the matching case, and any other value falls through
     * to the filter preset branch.
     */
    val action: Int
    /**
     * Typed Any? because its meaning depends on action, for example a MultiTypeAdapter for codes
     * 0, 1 and 4 and a VideoDetailsBucket for code 2.
     */
    val holder: Any?
    val position: Int
    /**
     * Second payload whose type also depends on action, such as a ConstraintViewHolder for the tab
     * popup or a MultiViewAdapter for filter presets.
     */
    val item: Any?

    constructor(adapter: T_2<*>, position: Int, item: Any?, action: Int) {
        // The adapter is stored in holder, and position comes before item in the arguments, unlike
        // the Any? constructor below.
        this.action = action
        this.holder = adapter
        this.position = position
        this.item = item
    }

    /**
     * Fixes action to 2; the VideoViewHolder argument is not stored, and the bucket and listener
     * take the holder and item slots that the toggle branch reads back.
     */
    constructor(
        holder: VideoViewHolder,
        position: Int,
        bucket: VideoDetailsBucket,
        listener: VideoItemListener
    ) {
        this.holder = bucket
        this.position = position
        this.item = listener
        this.action = 2
    }

    /**
     * Accepts any holder type, with item before position, for branches whose holder is not an
     * adapter, such as the view model or preset view holder.
     */
    constructor(holder: Any?, item: Any?, position: Int, action: Int) {
        this.holder = holder
        this.position = position
        this.item = item
        this.action = action
    }

    override fun onClick(v: View) {
        val position = this.position
        val item = this.item
        val h = this.holder

        when (action) {
            0 -> { // Language selection
                h as MultiTypeAdapter
                val list = h.items as ArrayList<LanguageModel>
                // Clears every row's flag first, so exactly one language ends up selected even if
                // several were set before.
                for (model in list) {
                    model.isSelected = false
                }
                list[position].isSelected = true
                // A null name is passed on as an empty string.
                val lang = (list[position].name) ?: ""
                (h.tag as ChoiceAction).invoke(lang)
                // Redraws all rows, since the previously selected row can be anywhere in the list.
                h.notifyDataSetChanged()
            }

            1 -> { // Tab options popup
                val callback = (h as MultiTypeAdapter).tag as TabsSwipeCallback?
                if (callback != null) {
                    val anchor =
                        (item as ConstraintViewHolder).binding.menuButton

                    val fragA = callback.fragment as TabsBottomSheetFragment
                    val model = fragA.tabs[position] as NewTabs

                    var isHome = false
                    // Only a tab whose tabHostName is exactly "Home" counts as home, and the
                    // comparison is case-sensitive.
                    if (model.tabHostName == "Home") {
                        isHome = true
                    }

                    val myActivity = fragA.hostActivity
                    val tabsCount = fragA.tabs.size

                    val tabActionHandler = TabActionHandler(position, model, fragA, isHome)

                    val inflater =
                        myActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val bind = PopupTabsDialogBinding.inflate(inflater, null, false)
                    val layoutPopup = bind.root

                    // Home hides the third action, and a single open tab hides the fourth whatever
                    // tab it is; for example Home as the only tab leaves just the first two
                    // actions, while a non-home tab among several shows all four.
                    if (isHome) {
                        bind.thirdActionLayout.visibility = View.GONE
                        if (tabsCount == 1) {
                            bind.fourthActionLayout.visibility = View.GONE
                        }
                    } else {
                        if (tabsCount == 1) {
                            bind.fourthActionLayout.visibility = View.GONE
                        }
                    }

                    val resources: Resources = myActivity.resources
                    // 80 dp converted to pixels for the current density, so on a screen with
                    // density 2.0 the popup is 160 px high.
                    val height =
                        Math.round(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                80f, resources.displayMetrics
                            )
                        )

                    // The popup is shared through DialogUtils, so any earlier one is dismissed
                    // before being replaced, leaving at most one open.
                    DialogUtils.popupWindow?.dismiss()
                    DialogUtils.popupWindow = PopupWindow(
                        layoutPopup,
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        height,
                        true
                    ).apply {
                        elevation = 30f
                    }

                    // Drops down directly under the row's menu button, with no offset.
                    DialogUtils.popupWindow?.showAsDropDown(anchor, 0, 0)


                    DialogUtils.applyDim(DialogUtils.popupWindow)
                    // Each row passes its index, 0 to 3, together with the handler that carries
                    // this tab's position, model, fragment and home flag.
                    bind.firstActionLayout.setOnClickListener(PopupIndexListener(tabActionHandler, 0))
                    bind.secondActionLayout.setOnClickListener(PopupIndexListener(tabActionHandler, 1))
                    bind.thirdActionLayout.setOnClickListener(PopupIndexListener(tabActionHandler, 2))
                    bind.fourthActionLayout.setOnClickListener(PopupIndexListener(tabActionHandler, 3))

                    // The dismiss listener is given 4, outside the 0 to 3 range used by the action
                    // rows.
                    DialogUtils.popupWindow?.setOnDismissListener(PopupDismissListener(4))
                }
            }

            2 -> { // Toggle check
                // Counts the click before handing position, bucket and listener to the shared
                // toggle logic on VideoViewHolder.
                AppConstants.clickCount++
                VideoViewHolder.toggleChecked(
                    position,
                    h as VideoDetailsBucket,
                    item as VideoItemListener
                )
            }

            3 -> { // Bio category click
                // The click does nothing when the adapter's extra is null.
                val adapter = (h as MultiViewAdapter).extra as M1_2?
                if (adapter != null) {
                    val bioModel = item as ModelBio
                    val category = bioModel.catagryName
                    val image = bioModel.catagryImage
                    val packageName = AppInfo.packageName()
                    // A subcategory opens only when that list has entries; the clicked item's
                    // category name and image, plus the package name, travel in the runnable given
                    // to showInterstitial together with slot 38's enableAds flag.
                    if ((adapter.x as List<*>?)!!.isNotEmpty()) {
                        val ctx = adapter.y as ActivityBio
                        val act = ctx
                        AdManager.showInterstitial(
                            act,
                            ActivitySplash.adConfigSlot38.enableAds,
                            OpenBioSubCategory(
                                ctx,
                                adapter.x as List<ModelBio>,
                                position,
                                category,
                                packageName,
                                image
                            )
                        )
                    }
                }
            }

            4 -> { // Captions selection
                val dispatcher = (h as MultiTypeAdapter).tag as Dispatcher?
                if (dispatcher != null) {
                    val captionItem = item as ModelCaption
                    // The template turns a null name into the text null rather than failing.
                    val name = "${captionItem.name}"
                    AppConstants.clickCount++

                    val activity = dispatcher.target as ActivityCaptions
                    AdManager.showInterstitial(
                        activity,
                        ActivitySplash.adConfigSlot35.enableAds,
                        ActionRunnable(activity, name, position, 1)
                    )
                }
            }

            5 -> { // DP creator selection
                AppConstants.clickCount++
                val vm = h as DpCreatorViewModel
                // Copies the view model's current selection into the companion field before the
                // interstitial is requested.
                DpCreatorViewModel.selectedItem = vm.selected
                val holder = item as DpItemViewHolder
                AdManager.showInterstitial(
                    holder.itemView.context as Activity,
                    ActivitySplash.adConfigSlot50.enableAds,
                    ActionRunnable(holder, vm, position, 2)
                )
            }

            else -> { // Filter preset selection
                if (!AppConstants.adsLoaded) {
                }
                // The stored selection comes from the preset holder's binding adapter position,
                // while the preset applied below uses the position captured at construction.
                AppConstants.selectedFilterPosition = (h as PresetViewHolder).getBindingAdapterPosition()

                val adapter = item as MultiViewAdapter
                // Redraws every preset row so the new selection shows.
                adapter.notifyDataSetChanged()
                val context = adapter.data as Activity
                val act = context as ActivityMisaVex
                val dp = act as ActivityMisaVex

                val utils = act.thumbnailCache

                // Position 0 shows the unfiltered thumbnail, 1 to 11 run the matching preset on it
                // through the activity's thumbnailCache, and any other position leaves the image
                // as it is; for example position 3 shows applyPreset3's result.
                when (position) {
                    0 -> dp.binding?.imageView?.setImageBitmap(UrlClassifier.thumbnail)
                    1 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset1(dp, UrlClassifier.thumbnail!!))
                    2 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset2(dp, UrlClassifier.thumbnail!!))
                    3 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset3(dp, UrlClassifier.thumbnail!!))
                    4 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset4(dp, UrlClassifier.thumbnail!!))
                    5 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset5(dp, UrlClassifier.thumbnail!!))
                    6 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset6(dp, UrlClassifier.thumbnail!!))
                    7 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset7(dp, UrlClassifier.thumbnail!!))
                    8 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset8(dp, UrlClassifier.thumbnail!!))
                    9 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset9(dp, UrlClassifier.thumbnail!!))
                    10 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset10(dp, UrlClassifier.thumbnail!!))
                    11 -> dp.binding?.imageView?.setImageBitmap(utils.applyPreset11(dp, UrlClassifier.thumbnail!!))

                }
            }
        }
    }
}

/** The editor's picked photo (mask, inside the mask frame), which the filter presets redraw. */
private val app.layout.MediaScreenBinding.imageView: androidx.appcompat.widget.AppCompatImageView
    get() = iconFourth
