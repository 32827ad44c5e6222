/*
 * Binds a list of GoodsInfo into home-page goods rows, inflating hbij_item_home_good for each row
 * and filling in a rounded picture, title and prices. Which prices are shown depends on
 * Constants.loggedIn, read on every bind, so a row only switches layout when it is bound again
 * after that flag changes. A tap on a row passes that row's item to itemClickListener.
 */
package com.tb.hbij.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tb.hbij.R
import com.tb.hbij.entity.GoodsInfo
import com.tb.shoplink.utils.loadRounded
import com.tb.tool.minor.global.constant.Constants
import StringConstants.core.core.core.StringDecoder

/**
 * 首页商品数据Adapter
 */
class HomeGoodAda(val goods: List<GoodsInfo>) : RecyclerView.Adapter<HomeGoodAda.HomeGoodViewHolder>() {

    companion object {
        /**
         * Corner radius handed to loadRounded for every picture.
         */
        private const val CORNER = 10
    }

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns it; it is read at click time,
     * so assigning it after binding still reaches rows already on screen.
     */
    var itemClickListener: (GoodsInfo) -> Unit = {}

    override fun getItemCount() = goods.size
    override fun onBindViewHolder(holder: HomeGoodViewHolder, position: Int) {
        val item = goods[position]
        holder.picView.loadRounded(item.pic, CORNER, R.drawable.hbij_good_detail_wu_bg)
        val title = item.title
        // An empty title falls back to desc, e.g. title "" with desc "Mug" shows Mug.
        holder.titleView.text = if (title.isEmpty()) item.desc else title
        // 原价
        holder.originalPriceView.text = "${item.originalPrice}"
        with(holder) {
            // 根据开关切换价格显示
            if (Constants.loggedIn) {
                priceView.text = "${item.postRollPrice}"
                originalPriceView.visibility = View.VISIBLE
                originalPrtView.visibility = View.VISIBLE
                jsPriceView.text = "${item.ticketPrice}"
                priceStartView.visibility = View.GONE
            } else {
                priceView.text = "${item.originalPrice}"

                // INVISIBLE rather than GONE keeps the original price's space in the row.
                originalPriceView.visibility = View.INVISIBLE
                originalPrtView.visibility = View.INVISIBLE
                jsPriceView.text = StringDecoder.decode("", "")
                priceStartView.visibility = View.VISIBLE
            }

        }

        // Replaces the listener from any earlier bind of this recycled view.
        holder.itemView.setOnClickListener { itemClickListener.invoke(item) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeGoodViewHolder =
        HomeGoodViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.hbij_item_home_good, parent, false)
        )

    class HomeGoodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picView = view.findViewById<ImageView>(R.id.iv_pic)
        val titleView = view.findViewById<TextView>(R.id.tv_title)
        val priceView = view.findViewById<TextView>(R.id.tv_price)
        val originalPrtView = view.findViewById<TextView>(R.id.tv_original_prt)
        val originalPriceView = view.findViewById<TextView>(R.id.tv_original_price)
        val jsPriceView = view.findViewById<TextView>(R.id.tv_js_price)
        val priceStartView = view.findViewById<TextView>(R.id.tv_price_start)

    }
}
