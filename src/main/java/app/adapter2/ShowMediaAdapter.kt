/*
 * Feeds a RecyclerView in one of two modes, fixed by whichever constructor runs. Mode 0 takes a
 * caller-supplied diff callback and shows File entries with a name, a placeholder or Glide
 * thumbnail, and a ClickHandler; host must be set to a MediaActivity before any bind or recycle.
 * Mode 1 uses DiffCallback(2) and keeps selected positions in a LinkedHashSet stored in host. It
 * shows ImageStream items with a checkbox, a thumbnail and a formatted size. Holders are built by
 * looking up each child view by id, and a missing one throws.
 */
package app.adapter2

import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickHandler
import app.player.controls.ControlClickListener
import com.google.android.gms.internal.ads.Bc
import android.view.LayoutInflater
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.ImageStream
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class ShowMediaAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    val mode: Int   // 0 = file list, 1 = image stream list with selection

    /**
     * host holds the MediaActivity in mode 0 and the set of selected positions in mode 1; JvmField
     * exposes it as a plain field for callers to read and write.
     */
    @JvmField
    var host: Any? = null
    @JvmField
    var extra: Any? = null

    /**
     * Mode 0 leaves host null, so it must be assigned before the first row is bound or recycled.
     */
    constructor(callback: DiffUtil.ItemCallback<Any>) : super(callback) {
        mode = 0
    }

    /**
     * Mode 1 needs no callback from the caller and starts with an empty selection.
     */
    constructor() : super(DiffCallback(2)) {
        mode = 1
        host = LinkedHashSet<Int>() // selected positions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_with_delete, parent, false)
                // Bind the child views; a missing one is reported by its resource name
                var missingId = 2131362424
                // missingId is moved forward before each lookup, so the thrown message names the
                // first child not found. The order is thumbnail, then name text, then detail text.
                val thumbnail = ViewBindings.findChildViewById<View>(view, 2131362424) as ShapeableImageView?
                if (thumbnail != null) {
                    missingId = 2131363324
                    val nameText = ViewBindings.findChildViewById<View>(view, 2131363324) as AppCompatTextView?
                    if (nameText != null) {
                        missingId = 2131363325
                        val detailText = ViewBindings.findChildViewById<View>(view, 2131363325) as AppCompatTextView?
                        if (detailText != null) {
                            return ThumbnailHolder(
                                Bc(view as ConstraintLayout, thumbnail, nameText, detailText, 15)
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_downloaded_images, parent, false)
                // Bind the child views; a missing one is reported by its resource name
                var missingId = 2131362070
                // The same pattern applies here: checkbox, then thumbnail, then size text.
                val checkBox = ViewBindings.findChildViewById<View>(view, 2131362070) as MaterialCheckBox?
                if (checkBox != null) {
                    missingId = 2131362460
                    val thumbnail = ViewBindings.findChildViewById<View>(view, 2131362460) as ShapeableImageView?
                    if (thumbnail != null) {
                        missingId = 2131363367
                        val sizeText = ViewBindings.findChildViewById<View>(view, 2131363367) as AppCompatTextView?
                        if (sizeText != null) {
                            return MessageViewHolder(
                                com.google.firebase.messaging.u_2(
                                    view as ConstraintLayout,
                                    checkBox,
                                    thumbnail,
                                    sizeText,
                                    15
                                )
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (mode) {
            // Mode 0 clears the Glide request on the thumbnail, so a recycled row does not receive
            // a late image meant for an earlier file. Mode 1 rows are left as they are.
            0 -> Glide.with(host as MediaActivity).clear(
                (
                    (holder as ThumbnailHolder).binding.H as ShapeableImageView
                )
            )
            else -> { /* no-op */ }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val thumbHolder = holder as ThumbnailHolder
                // currentList must hold File entries in mode 0; any other type throws
                // ClassCastException here.
                val entry = currentList[position] as File
                with(thumbHolder.binding) {
                    (I as AppCompatTextView).text = entry.getName()
                    (H as ShapeableImageView).setImageResource(R.drawable.video_thubnail)
                    // Background task for this entry
                    CoroutineScope(Dispatchers.IO).launch { loadFileDate(entry, thumbHolder) }

                    val activity = host as MediaActivity
                    // Lowercasing with Locale.ROOT lets "MP4" or "Jpg" reach the same branches on
                    // every device locale.
                    when (entry.extension.lowercase(Locale.ROOT)) {
                        "mp4", "mkv", "avi" -> {
                            // Video thumbnails are loaded in a background task
                            CoroutineScope(Dispatchers.IO).launch { loadVideoThumbnail(entry, activity, thumbHolder) }
                        }
                        "jpg", "jpeg", "png", "gif" -> {
                            // Load image thumbnail with Glide
                            if (!activity.isFinishing) {
                                // Glide is skipped once the activity is finishing, which leaves
                                // the placeholder set above. The 0.1 multiplier requests a
                                // tenth-size copy that is shown until the full image arrives.
                                Glide.with(activity)
                                    .`as`(Drawable::class.java)
                                    .load(entry)
                                    .thumbnail(
                                        Glide.with(activity)
                                            .`as`(Drawable::class.java)
                                            .sizeMultiplier(0.1f)
                                    )     // low-res request as thumbnail
                                    .placeholder(R.drawable.video_thubnail)
                                    .into(H as ShapeableImageView)
                            }
                        }
                        else -> {
                            (H as ShapeableImageView).setImageResource(R.drawable.video_thubnail)
                        }
                    }
                    // The handler receives kind 19 and the File itself, so it does not depend on
                    // the row's position.
                    thumbHolder.itemView.setOnClickListener(
                        ClickHandler(this@ShowMediaAdapter, 19, entry)
                    )
                }
            }
            else -> {
                val imgHolder = holder as MessageViewHolder
                // Mode 1 expects ImageStream entries in the list.
                val item = currentList[position] as ImageStream
                // Selection is keyed by adapter position; for example, a set of {0, 3} checks the
                // first and fourth rows.
                val isSelected = (host as LinkedHashSet<Int>).contains(position)
                with(imgHolder.binding) {
                    // With a length of zero or less, the thumbnail shows the placeholder and the
                    // size text is empty.
                    if (item.getLength() > 0) {
                        // The load uses the row view's context rather than host, which in this
                        // mode holds the selection set.
                        Glide.with(imgHolder.itemView.getContext())
                            .load(item.getUrl())
                            .placeholder(R.drawable.video_thumbnail2)
                            .into(I as ShapeableImageView)

                        (J as AppCompatTextView)
                            .setText(Formatter.formatFileSize(imgHolder.itemView.getContext(), item.getLength()))
                    } else {
                        // Clearing cancels any earlier request on the recycled view before the
                        // placeholder is set, so an old image cannot replace it.
                        Glide.with(imgHolder.itemView.getContext()).clear(I as ShapeableImageView)
                        (I as ShapeableImageView).setImageResource(R.drawable.video_thumbnail2)
                        (J as AppCompatTextView).setText("")
                    }
                    (H as MaterialCheckBox).setOnCheckedChangeListener(null)
                    (H as MaterialCheckBox).isChecked = isSelected
                    // The checked-change listener is removed before isChecked is restored, so
                    // setting a recycled row's state does not fire the previous row's listener.
                    // The new listener, like this ControlClickListener of kind 7, is bound to the
                    // current position.
                    imgHolder.itemView.setOnClickListener(
                        ControlClickListener(this@ShowMediaAdapter, position, 7)
                    )
                    (H as MaterialCheckBox).setOnCheckedChangeListener(
                        CheckedChangeListener(this@ShowMediaAdapter, position)
                    )
                }
            }
        }
    }
}
