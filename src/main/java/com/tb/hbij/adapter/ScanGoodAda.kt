/*
 * Shows ScanBean items as cards with a picture, title, shop logo and name, and a price that
 * depends on login state. Tapping a card passes its bean to itemClickListener. In select mode, a
 * toggle icon flips each bean's select flag and reports the position and new value to
 * selectClickListener.
 */
package com.tb.hbij.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tb.hbij.R
import com.tb.hbij.entity.ScanBean
import com.tb.shoplink.utils.loadCircle
import com.tb.shoplink.utils.loadRounded
import com.tb.tool.minor.global.constant.Constants

class ScanGoodAda(val beans: List<ScanBean>) : RecyclerView.Adapter<ScanGoodAda.ScanGoodViewHolder>() {
    override fun getItemCount() = beans.size

    /**
     * Read only in onBindViewHolder, so a change affects rows only when they are next bound, for
     * example after the caller notifies the adapter.
     */
    var selectMode = false
    var itemClickListener: (ScanBean) -> Unit = {}
    var selectClickListener: (Int, Boolean) -> Unit = { _, _ -> }
    private val selectIconRes = R.drawable.hbij_scan_select_src
    private val unselectIconRes = R.drawable.hbij_scan_unselect_src

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ScanGoodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hbij_item_scan_good, parent, false))

    override fun onBindViewHolder(holder: ScanGoodViewHolder, position: Int) {
        val bean = beans[position]
        holder.pic.loadRounded(bean.mainPic, 10, R.drawable.hbij_good_detail_wu_bg)
        holder.title.text = bean.title
        holder.shipLogo.loadCircle(bean.shopLogo)
        holder.shipName.text = bean.shopName.toString()
        // The checked state lives in the bean itself, so a recycled holder shows the right icon
        // for whichever bean it is bound to.
        holder.selectIcon.setImageResource(if (bean.select) selectIconRes else unselectIconRes)
        // Logged-in users see actualPrice and others see originalPrice; concatenating with an
        // empty string turns the number into text.
        if (Constants.loggedIn) {
            holder.price.text = "" + bean.actualPrice
        } else {
            holder.price.text = "" + bean.originalPrice
        }
        // The select icon is only shown while in select mode
        if (selectMode) {
            holder.selectIcon.visibility = View.VISIBLE
        } else {
            holder.selectIcon.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(bean)
        }
        holder.selectIcon.setOnClickListener {
            // Flips the flag on the bean in the shared list and redraws only this icon without a
            // rebind, then reports the position captured at this bind together with the new value.
            bean.select = bean.select.not()
            holder.selectIcon.setImageResource(if (bean.select) selectIconRes else unselectIconRes)
            selectClickListener.invoke(position, bean.select)
        }
    }

    class ScanGoodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectIcon = itemView.findViewById<ImageView>(R.id.iv_select)
        val pic = itemView.findViewById<ImageView>(R.id.iv_pic)
        val title = itemView.findViewById<TextView>(R.id.tv_title)
        val price = itemView.findViewById<TextView>(R.id.tv_price)
        val shipLogo = itemView.findViewById<ImageView>(R.id.iv_ship_src)
        val shipName = itemView.findViewById<TextView>(R.id.tv_ship_name)
    }
}
