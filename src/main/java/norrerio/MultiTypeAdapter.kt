/*
 * A RecyclerView adapter that serves many lists. The integer viewType fixed at construction
 * decides how items is cast, which row layout onCreateViewHolder inflates and how onBindViewHolder
 * fills the row. Constructors pair a viewType with items and, for some lists, a tag holding a
 * listener or callback; updateItems swaps the list later. Most bind branches attach click listener
 * objects that receive this adapter, a numeric action code and the row's position, item or holder,
 * so the handling code can read items and tag back from here. Before the RecyclerView asks for a
 * count, items must hold the collection and element type its viewType expects, or the casts throw.
 */
package norrerio

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.o1
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BookmarkClickListener
import app.adapter2.BoundHolder
import app.adapter2.CardViewHolder
import app.adapter2.ConstraintViewHolder
import app.adapter2.DownloadItemHolder
import app.adapter2.HashtagListener
import app.adapter2.HistoryClickListener
import app.adapter2.HistoryItemClickListener
import app.adapter2.HistoryViewHolder
import app.adapter2.ImageTextHolder
import app.adapter2.ImageViewHolder
import app.adapter2.ItemViewHolder
import app.adapter2.LinearViewHolder
import app.adapter2.MultiActionClickListener
import app.adapter2.SavedVideoViewHolder
import app.menu.MenuItemBinding
import app.binding.RecentTabBinding
import app.bookmark.BookmarkBinding
import app.links.ItemRowBinding as OnboardingBinding
import app.callbacks3.BindingViewHolder
import app.callbacks3.ClickHandler as ViewClickHandler
import app.captions.CaptionViewHolder
import app.analytics.MultiTypeHolder as CardItemBinding
import app.databinding.DialogBinding
import adapters.CategoryListener
import app.hashtags.CategoryViewHolder
import app.layout.LanguageItemBinding
import app.links.LinkClickListener
import app.links.LinkViewHolder
import app.player.controls.ControlClickListener
import app.ui.AppUtils
import app.ui.click.ClickHandler
import app.util.StringList
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.internal.ads.Bc
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.radiobutton.MaterialRadioButton
import renrano.allvideodownloader.hdvideodownloaderapp.model.Bookmark
import renrano.allvideodownloader.hdvideodownloaderapp.model.Directory
import renrano.allvideodownloader.hdvideodownloaderapp.model.GenericModel
import renrano.allvideodownloader.hdvideodownloaderapp.model.HashTagCategory
import renrano.allvideodownloader.hdvideodownloaderapp.model.HashtagSubCategory
import renrano.allvideodownloader.hdvideodownloaderapp.model.History
import renrano.allvideodownloader.hdvideodownloaderapp.model.LanguageModel
import renrano.allvideodownloader.hdvideodownloaderapp.model.MenuItems
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelCaption
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.ModelFacebookStory
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelTray
import java.io.IOException

// One adapter for several lists; viewType selects the layout and the element type of items.
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed per instance and read by getItemCount, getItemId, getItemViewType, onCreateViewHolder
     * and onBindViewHolder. It is not the per-row viewType that RecyclerView passes into
     * onCreateViewHolder, which that method shadows with a parameter of the same name.
     */
    val viewType: Int
    /**
     * Stored untyped, and branches cast it on each access. A list of the wrong collection or
     * element type shows up as a ClassCastException only when a row is counted or bound, and a
     * null list fails the first getItemCount call.
     */
    @JvmField
    var items: List<*>? = null
    /**
     * Opaque value carried for click handlers. Depending on the constructor it holds a listener, a
     * callback function or a class name string; itemListener reads and writes this same field.
     */
    @JvmField
    var tag: Any? = null

    companion object {
        /**
         * Static, so every instance shares it, and it holds whatever context the most recent
         * (Context, ArrayList) construction passed in.
         */
        @JvmField
        var appContext: Context? = null
    }

    /**
     * The Boolean only gives this overload a signature distinct from the single-Int one. items
     * stays null here, so updateItems or a direct assignment to items must come before the list is
     * attached, or getItemCount fails.
     */
    constructor(viewType: Int, unused: Boolean) : super() {
        this.viewType = viewType
    }

    /**
     * General form: any viewType with a caller-supplied list and tag. The list is kept by
     * reference, so changes the caller makes to it show up after a notify call.
     */
    constructor(items: ArrayList<*>?, tag2: Any?, viewType: Int) : super() {
        this.viewType = viewType
        this.items = items
        this.tag = tag2
    }

    constructor(context: Context?, items: ArrayList<*>?) : super() {
        this.viewType = 0
        // The tag here is this class's fully qualified name string, not a listener.
        this.tag = MultiTypeAdapter::class.java.name
        this.items = items
        appContext = context
    }

    /**
     * Type 12 is backed by StringList: getItemCount counts it with count() and binding reads rows
     * from it with get().
     */
    constructor(items: StringList?) : super() {
        this.viewType = 12
        this.items = items
    }

    constructor(viewType: Int) : super() {
        this.viewType = viewType
        // Starts empty, so getItemCount returns 0 until updateItems supplies rows.
        this.items = ArrayList<Any>()
    }

    // SearchFragment's history list (type 10) names: its click target is kept in tag
    // (HistoryClickListener reads tag as the ActionAdapter).
    var itemListener: Any?
        get() = tag
        set(value) { tag = value }

    /**
     * Rebinds every visible row without item animations, which suits changes made to items in
     * place.
     */
    fun notifyDataChanged() = notifyDataSetChanged()

    /**
     * Hashtag sub-category list, type 2. This overload and the CategoryListener one both take a
     * List and a nullable listener, so a call passing a bare null literal is ambiguous and needs a
     * typed listener or a cast.
     */
    constructor(items: List<*>, tag2: HashtagListener?) : super() {
        this.viewType = 2
        this.items = items
        this.tag = tag2
    }

    /**
     * Category list, type 14. It has no numbered branch, so it falls through to the else branches
     * of onCreateViewHolder and onBindViewHolder.
     */
    constructor(items: List<*>, tag2: CategoryListener?) : super() {
        this.viewType = 14
        this.items = items
        this.tag = tag2
    }

    /**
     * Folder list, type 1. The callback is kept in tag and the list starts empty.
     */
    constructor(callback: Function1<*, *>) : super() {
        this.viewType = 1
        this.tag = callback
        this.items = ArrayList<Any>()
    }

    /** Replaces the rows with a copy of list; notify redraws the list. */
    fun updateItems(list: List<*>, notify: Boolean) {
        // Copies into a new ArrayList, so later edits to the caller's list do not reach the
        // adapter, and the ArrayList casts in getItemCount hold. With notify false, the caller
        // must issue its own notification before the rows change on screen.
        this.items = ArrayList(list)
        if (notify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Row count per list type. For type 0 one extra row follows the items: three items give four
     * rows, with positions 0 to 2 for the items and position 3 for the trailing row.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                (items as ArrayList<*>).size + 1
            }

            1 -> (items as ArrayList<*>).size

            // Type 2 and the else branch accept any List. The other numbered branches need an
            // ArrayList or a subclass of it.
            2 -> items!!.size
            13 -> (items as ArrayList<*>).size
            12 -> (items as StringList).count()
            11 -> (items as ArrayList<*>).size
            10 -> (items as ArrayList<*>).size
            9 -> (items as ArrayList<*>).size
            8 -> (items as ArrayList<*>).size
            7 -> (items as ArrayList<*>).size
            6 -> (items as ArrayList<*>).size
            5 -> (items as ArrayList<*>).size
            4 -> (items as ArrayList<*>).size
            3 -> (items as ArrayList<*>).size
            else -> items!!.size
        }
    }

    /**
     * Type 12 reports the position as the item id. Other types fall back to RecyclerView's
     * default, which is NO_ID.
     */
    override fun getItemId(i: Int): Long {
        return when (viewType) {
            12 -> (i + 0).toLong()
            else -> return super.getItemId(i)
        }
    }

    /**
     * Row view types per list. Type 0 returns 1 for the position equal to the item count (the
     * trailing row) and 0 otherwise. Type 11 returns the position. All other types return
     * RecyclerView's default 0, so their rows share one holder pool.
     */
    override fun getItemViewType(i: Int): Int {
        return when (viewType) {
            0 -> {
                if ((items as ArrayList<*>).size == i) 1
                else 0
            }

            // the tabs list reports the position itself as the view type
            11 -> i
            else -> return super.getItemViewType(i)
        }
    }


    /**
     * Fills a new or recycled holder. The branches cast holder to the class that the matching
     * onCreateViewHolder branch built, so both methods must switch on the same viewType and use
     * the same holder class per type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            // Type 0 was iZooto's news-hub list merged in; no caller builds it, (Context, ArrayList) is never called.
            0 -> Unit

            // Folder rows show a name, a detail line and a selected icon. The click handler gets
            // this adapter, code 10 and the Directory.
            1 -> {
                val viewHolderData1 = holder as BindingViewHolder
                val folders =
                    (this.items as ArrayList<Directory>)[position]

                viewHolderData1.binding.apply {
                    (nameText as AppCompatTextView).text = folders.name
                    (detailsText as AppCompatTextView).text = folders.extraDetailsLine

                    // An exact, case-sensitive match on one folder name. Visibility is set in both
                    // directions because a recycled holder would otherwise keep the icon state of
                    // the row it showed before.
                    val isPrimaryFolder = folders.name == "All Video Downloader"
                    (selectedIcon as AppCompatImageView).visibility =
                        if (isPrimaryFolder) View.VISIBLE else View.GONE

                    (rootLayout as ConstraintLayout).setOnClickListener(
                        ClickHandler(
                            this@MultiTypeAdapter,
                            10,
                            folders
                        )
                    )
                }
            }

            2 -> {
                val viewHolder = holder as CardViewHolder
                // 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES. The stroke
                // width is zeroed whenever the device is not in night mode and left as the layout
                // defines it in night mode.
                val uiModeManager =
                    viewHolder.itemView.context.resources.getConfiguration().uiMode.and(
                        48
                    )
                if (uiModeManager != 32) {
                    (viewHolder.binding.secondary as MaterialCardView).setStrokeWidth(0)
                }
                // The click handler gets this adapter, code 12 and the tapped HashtagSubCategory.
                val tags = (items as List<HashtagSubCategory>)[position]
                (viewHolder.binding.tertiary as AppCompatTextView).text = tags.tagName
                (viewHolder.binding.primary as MaterialCardView).setOnClickListener(
                    ClickHandler(
                        this@MultiTypeAdapter,
                        12,
                        tags
                    )
                )
            }

            3 -> {
                val viewHolderData1 = holder as ItemViewHolder
                // Story rows: Glide loads the profile image from dp into the round image, the name
                // goes below it, and the image itself carries the click with code 14.
                val data = (items as ArrayList<ModelFacebookStory>)[position]

                val requestManager = Glide.with(viewHolderData1.itemView.context)

                val requestBuilder = requestManager.load(data.dp)

                requestBuilder.into(viewHolderData1.binding.secondary as ShapeableImageView)

                // A null name shows as empty. A name longer than 10 characters keeps its first 9
                // and gains "...", so an 11-character name becomes 9 characters plus the dots,
                // while a 10-character name is shown whole.
                var text = data.name ?: ""
                if (text.length > 10) {
                    text = text.substring(0, 9) + "..."
                }

                (viewHolderData1.binding.tertiary as TextView).text = text

                (viewHolderData1.binding.secondary as ShapeableImageView).setOnClickListener(
                    ClickHandler(
                        this@MultiTypeAdapter,
                        14,
                        data
                    )
                )
            }

            4 -> {

                val viewHolder = holder as SavedVideoViewHolder
                // Tray rows show the user's full name and profile picture. The whole row view
                // takes the click, handled by a ViewClickHandler built from the holder's owner,
                // the holder, the ModelTray and code 4.
                val storiesUserModels = (items as ArrayList<ModelTray>)[position]
                (viewHolder.binding.tertiary as TextView).text = storiesUserModels.user.full_name

                viewHolder.itemView.apply {
                    Glide.with(context).load(
                            storiesUserModels.user.profile_pic_url,
                        ).thumbnail(Glide.with(context).`as`(Drawable::class.java).sizeMultiplier(0.2f))
                        .into(viewHolder.binding.secondary as ShapeableImageView)
                    setOnClickListener(
                        ViewClickHandler(viewHolder.owner, viewHolder, storiesUserModels, 4)
                    )
                }
            }

            5 -> {
                // Both click targets are wired for every row, message rows included: code 0 on the
                // bookmark block and code 1 on the menu button, each BookmarkClickListener given
                // the holder rather than a position.
                val viewHolder = holder as ImageViewHolder


                // This list mixes String messages and Bookmark entries. A String hides the
                // bookmark block and shows the text; a Bookmark does the reverse. Both directions
                // are set so recycled holders do not keep a previous row's layout, and an item of
                // any other type changes neither view.
                val item = (items as ArrayList<*>)[position]
                if (item is String) {
                    (viewHolder.binding.messageText as AppCompatTextView).text = item
                    (viewHolder.binding.messageText as AppCompatTextView).visibility = View.VISIBLE
                    (viewHolder.binding.bookmarkContainer as ConstraintLayout).visibility = View.GONE
                } else if (item is Bookmark) {
                    (viewHolder.binding.titleText as AppCompatTextView).text = item.tabHostName
                    (viewHolder.binding.urlText as AppCompatTextView).text = item.hostUrl

                    (viewHolder.binding.messageText as AppCompatTextView).visibility = View.GONE
                    (viewHolder.binding.bookmarkContainer as ConstraintLayout).visibility = View.VISIBLE

                    // Picks the row icon from the bookmark's hostUrl.
                    AppUtils.setPlatformIcon(
                        viewHolder.binding.iconView as AppCompatImageView,
                        item.hostUrl
                    )
                }

                (viewHolder.binding.bookmarkContainer as ConstraintLayout).setOnClickListener(
                    BookmarkClickListener(this, viewHolder, 0)
                )

                (viewHolder.binding.menuButton as AppCompatImageView).setOnClickListener(
                    BookmarkClickListener(this, viewHolder, 1)
                )
            }

            6 -> {
                val viewHolderData = holder as LinearViewHolder
                // Menu rows index items by the holder's getBindingAdapterPosition rather than the
                // position argument. The click handler gets this adapter, code 16 and the holder
                // itself.
                val item = (items as ArrayList<MenuItems>)[viewHolderData.getBindingAdapterPosition()]

                (viewHolderData.binding.itemName as AppCompatTextView).text = item.itemName

                // The stored value is converted with toInt to a drawable resource ID. A null
                // itemIcon skips setImageResource, so a recycled holder keeps whatever icon it
                // showed last.
                item.itemIcon?.let {
                    (viewHolderData.binding.itemIcon as AppCompatImageView).setImageResource(it.toInt())
                }

                (viewHolderData.binding.rootLayout as LinearLayout).setOnClickListener(
                    ClickHandler(
                        this@MultiTypeAdapter,
                        16,
                        viewHolderData
                    )
                )
            }

            7 -> {
                // Both click listeners are attached after the branch for every row and receive the
                // bind-time position, with codes 0 and 1.
                val viewHolder = holder as BoundHolder

                // Like type 5, this list mixes String messages and History entries. Anything that
                // is not a String is cast to History, so another element type throws
                // ClassCastException.
                if ((items as ArrayList<*>)[position] is String) {
                    (viewHolder.binding.K as AppCompatTextView).visibility = View.VISIBLE
                    (viewHolder.binding.H as ConstraintLayout).visibility = View.GONE


                    val messageText = (items as ArrayList<*>)[position].toString()

                    (viewHolder.binding.K as AppCompatTextView).text = messageText
                } else {
                    val item = (items as ArrayList<*>)[position] as History

                    (viewHolder.binding.H as ConstraintLayout).visibility = View.VISIBLE
                    (viewHolder.binding.K as AppCompatTextView).visibility = View.GONE

                    (viewHolder.binding.L as AppCompatTextView).text = item.tabHostName
                    (viewHolder.binding.M as AppCompatTextView).text = item.hostUrl

                    AppUtils.setPlatformIcon(
                        viewHolder.binding.I as AppCompatImageView,
                        item.hostUrl
                    )
                }


                (viewHolder.binding.H as ConstraintLayout).setOnClickListener(
                    HistoryItemClickListener(this, position, 0)
                )
                (viewHolder.binding.J as AppCompatImageView).setOnClickListener(
                    HistoryItemClickListener(this, position, 1)
                )
            }

            8 -> {
                val viewHolderData = holder as DownloadItemHolder
                // Language rows. The radio button mirrors isSelected on each bind, so changing the
                // selected language means updating the LanguageModel flags and rebinding.
                val item = (items as ArrayList<*>)[position] as LanguageModel

                (viewHolderData.binding.nameText as AppCompatTextView).text = item.name
                (viewHolderData.binding.radioButton as MaterialRadioButton).isChecked = item.isSelected

                // flag is optional; when it is null the holder keeps its previous image.
                item.flag?.let { flagResId ->
                    (viewHolderData.binding.flagImage as AppCompatImageView).setImageResource(flagResId.toInt())
                }

                // Whole-row taps go to MultiActionClickListener with the position, the
                // LanguageModel and code 0.
                viewHolderData.itemView.setOnClickListener(
                    MultiActionClickListener(this, position, item, 0)
                )
            }

            9 -> {
                val viewHolderData = holder as ImageTextHolder

                // Reads the row through getBindingAdapterPosition, while the click listener below
                // uses the position argument.
                val item = (items as ArrayList<GenericModel>)[
                        viewHolderData.getBindingAdapterPosition()
                ]

                viewHolderData.binding.textView.text = item.name
                // isSelected picks one of two fixed drawable resources, so the selected look
                // changes only when the row is rebound after the flag changes.
                viewHolderData.binding.imageView.setImageResource(
                    if (item.isSelected)
                        2131231156
                    else
                        2131231155
                )

                // A row tap sends ControlClickListener code 4 with the position.
                viewHolderData.itemView.setOnClickListener(
                    ControlClickListener(this, position, 4)
                )
            }

            10 -> {
                val viewHolderData = holder as HistoryViewHolder

                // Every row is cast to History. The icon comes from hostUrl, and
                // HistoryClickListener gets the holder with code 0 from the action button and code
                // 1 from the whole row.
                val item = (items as ArrayList<*>)[position] as History

                AppUtils.setPlatformIcon(
                    viewHolderData.binding.icon as AppCompatImageView,
                    item.hostUrl
                )

                (viewHolderData.binding.hostText as AppCompatTextView).text = item.hostUrl
                (viewHolderData.binding.actionButton as AppCompatImageView).setOnClickListener(
                    HistoryClickListener(this, viewHolderData, 0)
                )

                viewHolderData.itemView.setOnClickListener(
                    HistoryClickListener(this, viewHolderData, 1)
                )
            }

            11 -> {
                val viewHolderData = holder as ConstraintViewHolder
                // Each NewTabs item supplies the highlight flag, the host URL, the icon and the
                // title. The icon button sends MultiActionClickListener code 1 with the holder and
                // position, and the container sends ControlClickListener code 5.
                val item = (items as ArrayList<*>)[position] as NewTabs

                // The selected tab gets the highlight background, and any other tab the row's own tap background.
                // Because each position has its own view type, a holder comes back only for the same position.
                if (item.selectedTab) {
                    (viewHolderData.binding.container as ConstraintLayout).setBackgroundResource(2131231077)
                } else {
                    // resolveAttribute with resolveRefs true follows the theme reference, so
                    // resourceId is the drawable the theme uses for selectableItemBackground.
                    val tapBackground = android.util.TypedValue()
                    holder.itemView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, tapBackground, true)
                    (viewHolderData.binding.container as ConstraintLayout).setBackgroundResource(tapBackground.resourceId)
                }
                (viewHolderData.binding.hostText as AppCompatTextView).text = item.hostUrl

                AppUtils.setPlatformIcon(
                    viewHolderData.binding.iconView as AppCompatImageView,
                    item.hostUrl
                )

                // The title comes from the first entry in the chain whose text appears in hostUrl.
                // contains is case-sensitive here, so a URL holding two listed hosts gets the
                // earlier title, and an upper-case host matches none.
                val titleText = viewHolderData.binding.titleText as AppCompatTextView
                if (item.hostUrl.contains("facebook.com", false)) {
                    titleText.text = "Facebook"
                } else if (item.hostUrl.contains("dailymotion.com", false)) {
                    titleText.text = "Dailymotion"
                } else if (item.hostUrl.contains("vimeo.com", false)) {
                    titleText.text = "Vimeo"
                } else if (item.hostUrl.contains("twitter.com", false)) {
                    titleText.text = "Twitter"
                } else if (item.hostUrl.contains("instagram.com", false)) {
                    titleText.text = "Instagram"
                } else if (item.hostUrl.contains("pinterest.com", false)) {
                    titleText.text = "Pinterest"
                } else if (item.hostUrl.contains("tiktok.com", false)) {
                    titleText.text = "Tiktok"
                } else if (item.hostUrl.contains("likee.com", false)) {
                    titleText.text = "Likee"
                } else if (item.hostUrl.contains("www.imdb.com", false)) {
                    titleText.text = "IMDb"
                } else if (item.hostUrl.contains("ted.com", false)) {
                    titleText.text = "TED"
                } else if (item.hostUrl.contains("9gag.com", false)) {
                    titleText.text = "9GAG"
                } else if (item.hostUrl.contains("linkedin.com", false)) {
                    titleText.text = "LinkedIn"
                } else if (item.hostUrl.contains("fandom.com", false)) {
                    titleText.text = "Fandom"
                } else if (item.hostUrl.contains("reddit.com", false)) {
                    titleText.text = "Reddit"
                } else if (item.hostUrl.contains("Home", false)) {
                    titleText.text = "Home"
                    titleText.text = "Main Screen"
                } else {
                    // Used when none of the listed substrings appears in hostUrl.
                    titleText.text = item.tabHostName
                }

                (viewHolderData.binding.iconButton as AppCompatImageView).setOnClickListener(
                    MultiActionClickListener(this, viewHolderData, position, 1)
                )

                (viewHolderData.binding.container as ConstraintLayout).setOnClickListener(
                    ControlClickListener(this, position, 5)
                )

            }

            12 -> {
                val viewHolderData1 = holder as LinkViewHolder
                // The same night-mode test as type 2, applied to the card reached through
                // hostText.
                val uiModeManager =
                    viewHolderData1.itemView.context.resources.getConfiguration().uiMode and 48
                if (uiModeManager != 32) {
                    (viewHolderData1.binding.hostText as MaterialCardView).strokeWidth = 0
                }
                // Reads the string by getBindingAdapterPosition, while the four listeners capture
                // the position argument.
                val note: String = (items as StringList).get(viewHolderData1.getBindingAdapterPosition()) as String
                (viewHolderData1.binding.titleText as TextView).text = note

                (viewHolderData1.binding.container as LinearLayout)
                    .setOnClickListener(LinkClickListener(this, position, note, 0))

                (viewHolderData1.binding.iconButton as LinearLayout)
                    .setOnClickListener(LinkClickListener(this, position, note, 1))

                (viewHolderData1.binding.iconView as LinearLayout)
                    .setOnClickListener(LinkClickListener(this, position, note, 2))

                // The four LinkClickListeners share the position and text and differ only in codes
                // 0 to 3. The item view's code 3 fires only for taps that no clickable child
                // handled, because a child with its own listener consumes its taps.
                viewHolderData1.itemView
                    .setOnClickListener(LinkClickListener(this, position, note, 3))
            }

            13 -> {
                val viewHolder = holder as CaptionViewHolder
                // The same night-mode check. The safe calls end in !!, so a missing context or
                // resources throws NullPointerException instead of skipping the check.
                val uiModeManager =
                    viewHolder.itemView.context?.resources?.getConfiguration()!!.uiMode.and(
                        48
                    )
                if (uiModeManager != 32) {
                    (viewHolder.binding.I as MaterialCardView).strokeWidth = 0
                }
                // The caption name is trimmed; a null name sets the text to null.
                val modelCaption = (items as ArrayList<ModelCaption>)[position]
                (viewHolder.binding.J as TextView).text =
                    modelCaption.name?.let { it.trim().toString() }
                // The click listener is attached inside the try. When the asset cannot be opened,
                // the row gets the caption text but no new image and no new listener, and the
                // IOException is only printed.
                try {
                    val assets = viewHolder.itemView.context.assets
                    val requestManager = Glide.with(viewHolder.itemView.context)
                    // The asset is read from the caption folder under the name in iamge and
                    // decoded to a Drawable inside use, which closes the stream once decoding
                    // returns. Glide then receives the decoded Drawable rather than a path.
                    var d = assets.open("caption/" + modelCaption.iamge).use { Drawable.createFromStream(it, null) }
                    val requestBuilder = requestManager.`as`(Drawable::class.java).load(d)
                    ((requestBuilder
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE) as RequestOptions)
                        .diskCacheStrategy(DiskCacheStrategy.ALL) as RequestBuilder<Drawable>)
                        .placeholder(2131231268) as RequestBuilder<Drawable>)
                        .into(viewHolder.binding.H as AppCompatImageView)
                    (viewHolder.binding.y as RelativeLayout).setOnClickListener(
                        MultiActionClickListener(
                            this,
                            position, modelCaption, 4
                        )
                    )
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }

            else -> {
                // Category rows, for type 14 and any type without its own branch. The same
                // night-mode stroke rule applies, Glide loads the category url into the icon, and
                // a row tap sends ControlClickListener code 11 with the position.
                val viewHolder = holder as CategoryViewHolder
                val uiModeManager =
                    viewHolder.itemView.context?.resources?.getConfiguration()!!.uiMode.and(
                        48
                    )
                if (uiModeManager != 32) {
                    (viewHolder.binding.actionButton as MaterialCardView).strokeWidth = 0
                }
                Glide.with(viewHolder.itemView.context)
                    .load((this.items as List<HashTagCategory>)[position].url)
                    .into(viewHolder.binding.icon as AppCompatImageView)
                (viewHolder.binding.hostText as AppCompatTextView).text =
                    (this.items as List<HashTagCategory>)[position].categoryName
                viewHolder.itemView.setOnClickListener(
                    ControlClickListener(this, position, 11)
                )
            }

        }
    }

    /**
     * Builds a holder for the adapter-level type. The viewType parameter RecyclerView passes in is
     * not read, since this.viewType picks the branch; the per-position types from getItemViewType
     * only keep holder pools apart.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (this.viewType) {
            // Type 0 (iZooto's news-hub list) is never built; see onBindViewHolder.
            0 -> throw IllegalStateException("type 0 is not used")

            // Inflates with attachToRoot false because RecyclerView adds the row itself. Required
            // child IDs are looked up in order, with missingId moved to each ID just before its
            // lookup, so the exception names the first absent child. For example, if the first
            // lookup succeeds and the second returns null, the message carries the second ID's
            // resource name.
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558577, parent, false)
                val layout = view as ConstraintLayout
                var missingId = 2131362382
                // This first child is only checked for presence and is not passed into the
                // binding.
                if (ViewBindings.findChildViewById<View>(view, 2131362382) as AppCompatImageView? != null) {
                    missingId = 2131362408
                    val view1 = ViewBindings.findChildViewById<View>(view, 2131362408) as AppCompatImageView?
                    if (view1 != null) {
                        missingId = 2131363314
                        val view2 = ViewBindings.findChildViewById<View>(view, 2131363314) as AppCompatTextView?
                        if (view2 != null) {
                            missingId = 2131363315
                            val view3 = ViewBindings.findChildViewById<View>(view, 2131363315) as AppCompatTextView?
                            if (view3 != null) {
                                val binding = DialogBinding(layout, layout, view1, view2, view3, 29)
                                return BindingViewHolder(binding)
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, since the full success path returns
                // above.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            // One required text view. The card root serves as both the binding root and the card
            // argument.
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558587, parent, false)
                val card = view as MaterialCardView
                val textView = ViewBindings.findChildViewById<View>(view, 2131363343) as AppCompatTextView?
                if (textView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(2131363343))
                    )
                }
                CardViewHolder(CardItemBinding(card, card, textView, 12))
            }

            // Types 3 and 4 inflate the same image layout through CardItemBinding; type 4 also
            // hands this adapter to SavedVideoViewHolder.
            3 -> ItemViewHolder(CardItemBinding.inflateImageLayout(LayoutInflater.from(parent.context), parent))
            4 -> {
                SavedVideoViewHolder(
                    this,
                    CardItemBinding.inflateImageLayout(LayoutInflater.from(parent.context), parent)
                )
            }

            // After the chained lookups, the binding is assigned to the holder after construction
            // and before return, so onBindViewHolder can read it on the first bind.
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558573, parent, false)
                var missingId = 2131362096
                val layout = ViewBindings.findChildViewById<View>(view, 2131362096) as ConstraintLayout?
                if (layout != null) {
                    missingId = 2131362400
                    val view1 = ViewBindings.findChildViewById<View>(view, 2131362400) as AppCompatImageView?
                    if (view1 != null) {
                        missingId = 2131362401
                        val view2 = ViewBindings.findChildViewById<View>(view, 2131362401) as AppCompatImageView?
                        if (view2 != null) {
                            missingId = 2131363303
                            val view3 = ViewBindings.findChildViewById<View>(view, 2131363303) as AppCompatTextView?
                            if (view3 != null) {
                                missingId = 2131363304
                                val view4 = ViewBindings.findChildViewById<View>(view, 2131363304) as AppCompatTextView?
                                if (view4 != null) {
                                    missingId = 2131363305
                                    val view5 = ViewBindings.findChildViewById<View>(view, 2131363305) as AppCompatTextView?
                                    if (view5 != null) {
                                        val layout1 = view as ConstraintLayout
                                        val binding = BookmarkBinding(
                                            layout1, layout, view1, view2, view3, view4, view5, 4
                                        )
                                        val imageViewHolder = ImageViewHolder(layout1)
                                        imageViewHolder.binding = binding
                                        return imageViewHolder
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            // Six required children. The first is only checked for presence, and the root is cast
            // to RelativeLayout only after every lookup succeeds.
            12 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558572, parent, false)
                var missingId = 2131362559
                if (ViewBindings.findChildViewById<View>(view, 2131362559) as LinearLayout? != null) {
                    missingId = 2131362560
                    val layout = ViewBindings.findChildViewById<View>(view, 2131362560) as LinearLayout?
                    if (layout != null) {
                        missingId = 2131362561
                        val layout1 = ViewBindings.findChildViewById<View>(view, 2131362561) as LinearLayout?
                        if (layout1 != null) {
                            missingId = 2131362565
                            val layout2 = ViewBindings.findChildViewById<View>(view, 2131362565) as LinearLayout?
                            if (layout2 != null) {
                                missingId = 2131362642
                                val view1 = ViewBindings.findChildViewById<View>(view, 2131362642) as MaterialCardView?
                                if (view1 != null) {
                                    missingId = 2131363243
                                    val view2 = ViewBindings.findChildViewById<View>(view, 2131363243) as TextView?
                                    if (view2 != null) {
                                        val layout3 = view as RelativeLayout
                                        val binding = OnboardingBinding(
                                            layout3, layout, layout1, layout2, view1, view2, 15
                                        )
                                        return LinkViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            // MenuItemBinding.bind is used here to reach the root, which LinearViewHolder receives
            // directly; no binding object is handed to the holder.
            6 -> {
                val root = MenuItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(2131558609, parent, false)
                ).root as LinearLayout
                LinearViewHolder(root)
            }

            // The same chained lookup as type 5, and the holder's binding field is set before
            // return.
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558588, parent, false)
                var missingId = 2131362099
                val layout = ViewBindings.findChildViewById<View>(view, 2131362099) as ConstraintLayout?
                if (layout != null) {
                    missingId = 2131362422
                    val view1 = ViewBindings.findChildViewById<View>(view, 2131362422) as AppCompatImageView?
                    if (view1 != null) {
                        missingId = 2131362423
                        val view2 = ViewBindings.findChildViewById<View>(view, 2131362423) as AppCompatImageView?
                        if (view2 != null) {
                            missingId = 2131363334
                            val view3 = ViewBindings.findChildViewById<View>(view, 2131363334) as AppCompatTextView?
                            if (view3 != null) {
                                missingId = 2131363335
                                val view4 = ViewBindings.findChildViewById<View>(view, 2131363335) as AppCompatTextView?
                                if (view4 != null) {
                                    missingId = 2131363336
                                    val view5 = ViewBindings.findChildViewById<View>(view, 2131363336) as AppCompatTextView?
                                    if (view5 != null) {
                                        val layout1 = view as ConstraintLayout
                                        val binding = o1(layout1, layout, view1, view2, view3, view4, view5, 5)
                                        val boundHolder = BoundHolder(layout1)
                                        boundHolder.binding = binding
                                        return boundHolder
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            // The LinearLayout is checked but not kept. The last child is taken as a plain View
            // with no cast, so any view class with that ID passes.
            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558591, parent, false)
                var missingId = 2131362419
                val view1 = ViewBindings.findChildViewById<View>(view, 2131362419) as AppCompatImageView?
                if (view1 != null) {
                    missingId = 2131362552
                    val button = ViewBindings.findChildViewById<View>(view, 2131362552) as MaterialRadioButton?
                    if (button != null) {
                        missingId = 2131362594
                        if (ViewBindings.findChildViewById<View>(view, 2131362594) as LinearLayout? != null) {
                            missingId = 2131363339
                            val view2 = ViewBindings.findChildViewById<View>(view, 2131363339) as AppCompatTextView?
                            if (view2 != null) {
                                missingId = 2131363413
                                val view3 = ViewBindings.findChildViewById<View>(view, 2131363413)
                                if (view3 != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = LanguageItemBinding(layout, view1, button, view2, view3, 1)
                                    return DownloadItemHolder(binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            // No required-child check here; ImageTextHolder receives the raw inflated view.
            9 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558590, parent, false)
                ImageTextHolder(view)
            }

            // Three required children. The root is cast to RelativeLayout, and the binding is set
            // on the holder before it is returned.
            10 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558633, parent, false)
                var missingId = 2131362427
                val view1 = ViewBindings.findChildViewById<View>(view, 2131362427) as AppCompatImageView?
                if (view1 != null) {
                    missingId = 2131362429
                    val view2 = ViewBindings.findChildViewById<View>(view, 2131362429) as AppCompatImageView?
                    if (view2 != null) {
                        missingId = 2131363342
                        val view3 = ViewBindings.findChildViewById<View>(view, 2131363342) as AppCompatTextView?
                        if (view3 != null) {
                            val layout = view as RelativeLayout
                            val binding = RecentTabBinding(layout, view1, view2, view3, 15)
                            val historyViewHolder = HistoryViewHolder(layout)
                            historyViewHolder.binding = binding
                            return historyViewHolder
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            // Type 11 reports each position as its own view type, so a holder is never taken from
            // another position's pool. This branch therefore inflates a new row for each position
            // the first time it appears.
            11 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558593, parent, false)
                // The root is cast to ConstraintLayout before any child is checked, so a different
                // root class throws ClassCastException rather than the missing-view message.
                val layout = view as ConstraintLayout
                var missingId = 2131362458
                val view1 = ViewBindings.findChildViewById<View>(view, 2131362458) as AppCompatImageView?
                if (view1 != null) {
                    missingId = 2131362459
                    val view2 = ViewBindings.findChildViewById<View>(view, 2131362459) as AppCompatImageView?
                    if (view2 != null) {
                        missingId = 2131363374
                        val view3 = ViewBindings.findChildViewById<View>(view, 2131363374) as AppCompatTextView?
                        if (view3 != null) {
                            missingId = 2131363375
                            val view4 = ViewBindings.findChildViewById<View>(view, 2131363375) as AppCompatTextView?
                            if (view4 != null) {
                                val binding = OnboardingBinding(layout, layout, view1, view2, view3, view4, 17)
                                return ConstraintViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            // Four required children; the first, a RelativeLayout, is checked for presence only.
            13 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558576, parent, false)
                var missingId = 2131362046
                if (ViewBindings.findChildViewById<View>(view, 2131362046) as RelativeLayout? != null) {
                    missingId = 2131362485
                    val view1 = ViewBindings.findChildViewById<View>(view, 2131362485) as AppCompatImageView?
                    if (view1 != null) {
                        missingId = 2131362642
                        val view2 = ViewBindings.findChildViewById<View>(view, 2131362642) as MaterialCardView?
                        if (view2 != null) {
                            missingId = 2131363241
                            val view3 = ViewBindings.findChildViewById<View>(view, 2131363241) as TextView?
                            if (view3 != null) {
                                val layout = view as RelativeLayout
                                val bc = Bc(layout, view1, view2, view3, 14)
                                return CaptionViewHolder(bc)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            else -> {
                // Fallback for type 14 and any other unlisted type. The MaterialCardView root
                // fills two binding arguments, and the holder gets the binding after construction
                // and before return.
                val view = LayoutInflater.from(parent.context).inflate(2131558586, parent, false)
                var missingId = 2131362420
                val view1 = ViewBindings.findChildViewById<View>(view, 2131362420) as AppCompatImageView?
                if (view1 != null) {
                    val view2 = view as MaterialCardView
                    missingId = 2131363330
                    val view3 = ViewBindings.findChildViewById<View>(view, 2131363330) as AppCompatTextView?
                    if (view3 != null) {
                        val binding = RecentTabBinding(view2, view1, view2, view3, 14)
                        val categoryViewHolder = CategoryViewHolder(view2)
                        categoryViewHolder.binding = binding
                        return categoryViewHolder
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }
        }
    }

}
