/*
 * Shows a list of picture strings, one image per row. Each string is passed to loadRounded with
 * the argument 1. The adapter keeps no state beyond the list it was given and has no click
 * handling.
 */
package com.tb.hbij.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.tb.hbij.R
import com.tb.shoplink.utils.loadRounded

class GoodDetailPicAdapter(val pics: List<String>) :
    RecyclerView.Adapter<GoodDetailPicAdapter.GoodDetailPicViewHolder>() {
    override fun getItemCount(): Int {
        return pics.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GoodDetailPicViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hbij_item_good_detail_pic, parent, false)
        return GoodDetailPicViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: GoodDetailPicViewHolder,
        position: Int
    ) {
        // Rows match entries of pics one to one, so an empty list shows no rows.
        val pic = pics[position]
        holder.picView.loadRounded(pic, 1)
    }

    class GoodDetailPicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picView: ImageView = itemView.findViewById(R.id.iv_pic)
    }
}
