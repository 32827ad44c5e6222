/*
 * Shows a list of subcategories as rows, each with a title and a picture loaded through
 * loadCircle, and hands the tapped row's SubcategoryInfo to a listener set by the caller. The
 * adapter only reads the list it was given. The listener starts as a no-op, so taps before
 * setOnItemClickListener do nothing.
 */
package com.tb.hbij.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tb.hbij.R
import com.tb.hbij.entity.SubcategoryInfo
import com.tb.shoplink.utils.loadCircle

class CategoryDescAda(val subcategories: List<SubcategoryInfo>) :
    RecyclerView.Adapter<CategoryDescAda.CategoryDescViewHolder>() {

    private var itemClickListener: (SubcategoryInfo) -> Unit = {}
    override fun getItemCount(): Int = subcategories.size
    override fun onBindViewHolder(holder: CategoryDescViewHolder, position: Int) {
        val item = subcategories[position]
        holder.titleView.text = item.subcname
        holder.picView.loadCircle(item.scpic)
        // The handler calls getOnItemClickListener when the tap happens, not at bind time, so a
        // listener set after binding still gets taps on rows already on screen.
        holder.itemView.setOnClickListener {
            getOnItemClickListener().invoke(item)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryDescViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hbij_item_category_desc, parent, false)
        return CategoryDescViewHolder(view)
    }

    fun setOnItemClickListener(listener: (SubcategoryInfo) -> Unit) {
        this.itemClickListener = listener
    }

    fun getOnItemClickListener(): (SubcategoryInfo) -> Unit {
        return itemClickListener
    }

    class CategoryDescViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val picView: ImageView = itemView.findViewById(R.id.iv_pic_src)
    }


}
