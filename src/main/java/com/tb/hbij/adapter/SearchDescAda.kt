/*
 * Lists SearchSuppInfo suggestions by their kw text and passes the tapped row's kw string, not the
 * whole item, to itemClickListener.
 */
package com.tb.hbij.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tb.hbij.R
import com.tb.hbij.entity.SearchSuppInfo

class SearchDescAda(val items: List<SearchSuppInfo>) : RecyclerView.Adapter<SearchDescAda.SearchDescViewHolder>() {
    override fun getItemCount() = items.size
    var itemClickListener: (String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SearchDescViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hbij_item_search_desc, parent, false))

    override fun onBindViewHolder(holder: SearchDescViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.kw
        // The listener is set on every bind and replaces the one from any earlier item this
        // recycled holder showed, so a tap always reports the current item's kw.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(item.kw)
        }
    }

    class SearchDescViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.tv_title)
    }
}
