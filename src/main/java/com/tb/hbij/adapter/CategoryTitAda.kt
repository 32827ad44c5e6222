/*
 * Shows a list of categories as rows and keeps one marked as selected: that row shows its icon on
 * a white background, and the others hide the icon on a transparent background. A tap first passes
 * the row's CategoryInfo to the listener, then stores that row's position as selectedPosition and
 * rebinds every row so the old highlight is cleared. selectedPosition starts at 0, so the first
 * row is marked before any tap.
 */
package com.tb.hbij.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tb.hbij.R
import com.tb.hbij.entity.CategoryInfo

class CategoryTitAda(val categories: List<CategoryInfo>) :
    RecyclerView.Adapter<CategoryTitAda.CategoryTitViewHolder>() {
    // 选中的索引默认为0
    private var selectedPosition = 0
    private var itemClickListener: (CategoryInfo) -> Unit = {}
    override fun getItemCount(): Int = categories.size
    override fun onBindViewHolder(holder: CategoryTitViewHolder, position: Int) {
        val item = categories[position]
        holder.titleView.text = item.cname
        // 根据选中状态设置背景色和图标显示
        if (position == selectedPosition) {
            holder.iconView.visibility = View.VISIBLE
            holder.itemView.setBackgroundColor(Color.WHITE)
        } else {
            holder.iconView.visibility = View.GONE
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
        holder.itemView.setOnClickListener {
            getOnItemClickListener().invoke(item)
            // 更新选中的索引并刷新
            setSelectedPosition(position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryTitViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hbij_item_category_tit, parent, false)
        return CategoryTitViewHolder(view)
    }

    fun setOnItemClickListener(listener: (CategoryInfo) -> Unit) {
        this.itemClickListener = listener
    }

    fun getOnItemClickListener(): (CategoryInfo) -> Unit {
        return itemClickListener
    }

    /**
     * Only stores the index. A caller outside the click path must also call notifyDataSetChanged
     * for the highlight to move.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    class CategoryTitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val iconView: View = itemView.findViewById(R.id.iv_src)
    }
}
