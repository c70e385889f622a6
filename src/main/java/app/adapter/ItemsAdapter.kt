package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ActionAdapter
import app.download.ui.SearchFragment

/**
 * SearchFragment's "see more" list: one row per visited address, filled by HomeObserver kind 14.
 * A tap goes to itemListener; with an ActionAdapter built for the search screen, the address is
 * opened through that screen's search box logic (searchOrOpenUrl).
 */
class ItemsAdapter(@JvmField val kind: Int) : RecyclerView.Adapter<ItemsAdapter.RowHolder>() {

    @JvmField
    val items = ArrayList<String>()

    @JvmField
    var itemListener: ActionAdapter? = null

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val address = items[position]
        holder.label.text = address
        holder.itemView.setOnClickListener {
            val screen = itemListener?.target as? SearchFragment
            screen?.searchOrOpenUrl(address)
        }
    }

    override fun getItemCount(): Int = items.size
}
