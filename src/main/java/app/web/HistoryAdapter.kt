package app.web

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.StoriesStorage
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.ModelStoryRes

/**
 * The Facebook links saved for the logged-in user (StoriesStorage), one row each by file name. A
 * tap hands the link's url and file name to [onDownload]; refresh() reloads the saved list.
 */
class HistoryAdapter(
    val context: Context,
    private val onDownload: (String, String, String?) -> Unit,
) : RecyclerView.Adapter<HistoryAdapter.Holder>() {

    private val items = ArrayList<ModelStoryRes>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun refresh() {
        items.clear()
        for (item in StoriesStorage.loadStories()) {
            if (item is ModelStoryRes) items.add(item)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        text.setPadding(24, 24, 24, 24)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.fileName ?: item.url
        holder.text.setOnClickListener {
            val url = item.url
            if (url != null) onDownload(url, item.fileName ?: url.substringAfterLast('/'), null)
        }
    }

    override fun getItemCount(): Int = items.size
}
