package app.download.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket
import java.io.File

/**
 * The private folder's list (PinLockFragment): one row per locked video or photo, its thumbnail
 * and name. In selection mode a row shows a check mark when it is in [selected]; clicks and long
 * clicks go to [listener].
 */
class PrivateVideoAdapter : RecyclerView.Adapter<PrivateVideoAdapter.Holder>() {

    interface Listener {
        fun onPrivateItemClick(item: VideoDetailsBucket, position: Int, view: View)

        fun onPrivateItemLongClick(item: VideoDetailsBucket, position: Int)
    }

    @JvmField var isSelectionMode = false
    @JvmField var items: ArrayList<VideoDetailsBucket>? = null
    @JvmField var listener: Listener? = null
    /** The rows shown as checked in selection mode (the fragment's selectedItems). */
    @JvmField var selected: Collection<VideoDetailsBucket> = emptyList()
    @JvmField var allSelected = false

    /** Marks every row checked or none; the fragment has filled or emptied [selected] before. */
    fun setAllSelected(all: Boolean) {
        allSelected = all
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_private_video, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items?.getOrNull(position) ?: return
        holder.name.text = item.videoName
        Glide.with(holder.itemView.context).load(File(item.videoPath)).centerCrop().into(holder.thumb)
        holder.check.visibility = if (isSelectionMode && selected.contains(item)) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener?.onPrivateItemClick(item, holder.bindingAdapterPosition, it) }
        holder.itemView.setOnLongClickListener {
            listener?.onPrivateItemLongClick(item, holder.bindingAdapterPosition)
            true
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: AppCompatImageView = view.findViewById(R.id.private_item_thumb)
        val name: AppCompatTextView = view.findViewById(R.id.private_item_name)
        val check: AppCompatImageView = view.findViewById(R.id.private_item_check)
    }
}
