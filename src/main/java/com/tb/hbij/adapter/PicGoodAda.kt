/*
 * Binds photo-search results (PicSearchInfo) into rows inflated from hbij_item_pic_good, showing a
 * rounded main picture, title, actual price and shop name. A tap on a row passes that row's item
 * to itemClickListener.
 */
package com.tb.hbij.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tb.hbij.R
import com.tb.hbij.entity.PicSearchInfo
import com.tb.shoplink.utils.loadRounded

/**
 * 拍照搜款 商品搜索结果
 */
class PicGoodAda(val goods: List<PicSearchInfo>) : RecyclerView.Adapter<PicGoodAda.PicGoodViewHolder>() {
    companion object {
        private const val CORNER = 10
    }

    /**
     * A no-op by default; it is read when a row is tapped, so assigning it after binding still
     * takes effect.
     */
    var itemClickListener: (PicSearchInfo) -> Unit = {}

    override fun getItemCount() = goods.size
    override fun onBindViewHolder(holder: PicGoodViewHolder, position: Int) {
        val item = goods[position]
        holder.picView.loadRounded(item.mainPic, CORNER, R.drawable.hbij_good_detail_wu_bg)
        holder.titleView.text = item.title
        holder.priceView.text = item.actualPrice.toString()
        holder.shipNameView.text = "${item.shopName}"
        // Each bind sets a new listener, replacing the one from the holder's previous item.
        holder.itemView.setOnClickListener { itemClickListener.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicGoodViewHolder =
        PicGoodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hbij_item_pic_good, parent, false))

    /**
     * Looks up the row's views once when the holder is created, so each bind only sets values.
     */
    class PicGoodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picView = view.findViewById<ImageView>(R.id.iv_pic)
        val titleView = view.findViewById<TextView>(R.id.tv_title)
        val priceView = view.findViewById<TextView>(R.id.tv_price)
        val shipNameView = view.findViewById<TextView>(R.id.tv_ship_name)

    }
}
