/*
 * Shows a plain list of strings, one per row, and hands the tapped string to itemClickListener,
 * which does nothing until the caller assigns one.
 */
package com.tb.hbij.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tb.hbij.R

class SearchShopAda(val items: List<String>) : RecyclerView.Adapter<SearchShopAda.SearchShopViewHolder>() {
    override fun getItemCount() = items.size
    /**
     * Reassigning this takes effect on the next tap without a rebind, because each row's click
     * handler reads the property only when it is invoked.
     */
    var itemClickListener: (String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SearchShopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hbij_item_search_shop_tv, parent, false))

    override fun onBindViewHolder(holder: SearchShopViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(item)
        }
    }

    class SearchShopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.tv_title)
    }
}
