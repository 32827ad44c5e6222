package com.tb.hbij.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.entity.CategoryInfo
import com.tb.hbij.entity.GoodsInfo
import com.tb.hbij.entity.PicSearchInfo
import com.tb.hbij.entity.ScanBean
import com.tb.hbij.entity.SearchSuppInfo
import com.tb.hbij.entity.SubcategoryInfo
import com.tb.tool.minor.global.constant.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each adapter binds its rows from real entities and hands the clicked row to its listener. */
@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    private val parent = RecyclerView(Pages.main()).apply { layoutManager = LinearLayoutManager(context) }

    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.row(position: Int): VH =
        createViewHolder(parent, getItemViewType(position)).also { bindViewHolder(it, position) }

    private fun drawableRes(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @After
    fun logOut() {
        Constants.loggingEnabled = false
    }

    @Test
    fun homeGood_loggedIn_showsCouponPriceAndOriginalPrice_andClickHandsOverItem() {
        Constants.loggingEnabled = true
        val good = GoodsInfo(goodsLink = "link-1", title = "Kettle", pic = "", originalPrice = 59.0, postRollPrice = 39.0, ticketPrice = 20.0)
        val ada = HomeGoodAda(listOf(good))
        var clicked: GoodsInfo? = null
        ada.itemClickListener = { clicked = it }
        val row = ada.row(0)

        assertEquals("Kettle", row.titleView.text.toString())
        assertEquals("39.0", row.priceView.text.toString())
        assertEquals("59.0", row.originalPriceView.text.toString())
        assertEquals(View.VISIBLE, row.originalPriceView.visibility)
        assertEquals(View.VISIBLE, row.originalPrtView.visibility)
        assertEquals("20.0", row.jsPriceView.text.toString())
        assertEquals(View.GONE, row.priceStartView.visibility)
        row.itemView.performClick()
        assertSame(good, clicked)
    }

    @Test
    fun homeGood_loggedOut_showsOriginalPriceOnly_andDescWhenTitleEmpty() {
        val row = HomeGoodAda(listOf(GoodsInfo(title = "", desc = "A kettle", originalPrice = 59.0, postRollPrice = 39.0))).row(0)

        assertEquals("A kettle", row.titleView.text.toString())
        assertEquals("59.0", row.priceView.text.toString())
        assertEquals(View.INVISIBLE, row.originalPriceView.visibility)
        assertEquals(View.INVISIBLE, row.originalPrtView.visibility)
        assertEquals(View.VISIBLE, row.priceStartView.visibility)
    }

    @Test
    fun homeGood_showsPlaceholderWhileThePictureLoads() {
        val row = HomeGoodAda(listOf(GoodsInfo(title = "Kettle"))).row(0)
        assertEquals(R.drawable.hbij_good_detail_wu_bg, drawableRes(row.picView))
    }

    @Test
    fun picGood_bindsTitlePriceShop_andClickHandsOverItem() {
        val item = PicSearchInfo(title = "Lamp", actualPrice = 12.5, shopName = "Light shop", subcid = listOf(1), yunfeixian = 0)
        val ada = PicGoodAda(listOf(item))
        var clicked: PicSearchInfo? = null
        ada.itemClickListener = { clicked = it }
        val row = ada.row(0)

        assertEquals("Lamp", row.titleView.text.toString())
        assertEquals("12.5", row.priceView.text.toString())
        assertEquals("Light shop", row.shipNameView.text.toString())
        row.itemView.performClick()
        assertSame(item, clicked)
    }

    @Test
    fun scanGood_bindsPriceByLoginState_andHidesSelectIconOutsideSelectMode() {
        val bean = ScanBean(title = "Mug", shopName = "Cups", actualPrice = 8.0, originalPrice = 10.0)
        val ada = ScanGoodAda(listOf(bean))
        var clicked: ScanBean? = null
        ada.itemClickListener = { clicked = it }

        val loggedOut = ada.row(0)
        assertEquals("Mug", loggedOut.title.text.toString())
        assertEquals("Cups", loggedOut.shipName.text.toString())
        assertEquals("10.0", loggedOut.price.text.toString())
        assertEquals(View.GONE, loggedOut.selectIcon.visibility)
        loggedOut.itemView.performClick()
        assertSame(bean, clicked)

        Constants.loggingEnabled = true
        assertEquals("8.0", ada.row(0).price.text.toString())
    }

    @Test
    fun scanGood_inSelectMode_iconTogglesSelectionAndReportsPosition() {
        val beans = listOf(ScanBean(title = "Mug"), ScanBean(title = "Plate", select = true))
        val ada = ScanGoodAda(beans).apply { selectMode = true }
        val calls = mutableListOf<Pair<Int, Boolean>>()
        ada.selectClickListener = { pos, selected -> calls += pos to selected }

        val first = ada.row(0)
        assertEquals(View.VISIBLE, first.selectIcon.visibility)
        assertEquals(R.drawable.hbij_scan_unselect_src, drawableRes(first.selectIcon))
        assertEquals(R.drawable.hbij_scan_select_src, drawableRes(ada.row(1).selectIcon))

        first.selectIcon.performClick()
        assertEquals(true, beans[0].select)
        assertEquals(R.drawable.hbij_scan_select_src, drawableRes(first.selectIcon))
        first.selectIcon.performClick()
        assertEquals(false, beans[0].select)
        assertEquals(listOf(0 to true, 0 to false), calls)
    }

    @Test
    fun categoryTitle_marksSelectedRow_andClickMovesSelection() {
        val cats = listOf(CategoryInfo(cid = 1, cname = "Food"), CategoryInfo(cid = 2, cname = "Toys"))
        val ada = CategoryTitAda(cats)
        var clicked: CategoryInfo? = null
        ada.setOnItemClickListener { clicked = it }

        val first = ada.row(0)
        val second = ada.row(1)
        assertEquals("Food", first.titleView.text.toString())
        assertEquals(View.VISIBLE, first.iconView.visibility)
        assertEquals(Color.WHITE, (first.itemView.background as ColorDrawable).color)
        assertEquals(View.GONE, second.iconView.visibility)
        assertEquals(Color.TRANSPARENT, (second.itemView.background as ColorDrawable).color)

        second.itemView.performClick()
        assertSame(cats[1], clicked)
        assertEquals(1, ada.getSelectedPosition())
        assertEquals(View.GONE, ada.row(0).iconView.visibility)
        assertEquals(View.VISIBLE, ada.row(1).iconView.visibility)
    }

    @Test
    fun categoryDesc_bindsName_andClickHandsOverSubcategory() {
        val sub = SubcategoryInfo(scpic = "", subcid = 7, subcname = "Snacks")
        val ada = CategoryDescAda(listOf(sub))
        var clicked: SubcategoryInfo? = null
        ada.setOnItemClickListener { clicked = it }
        val row = ada.row(0)

        assertEquals("Snacks", row.titleView.text.toString())
        row.itemView.performClick()
        assertSame(sub, clicked)
    }

    @Test
    fun searchRows_bindTheWord_andClickHandsOverTheWord() {
        val desc = SearchDescAda(listOf(SearchSuppInfo(kw = "tea cup", total = 3.0)))
        val shop = SearchShopAda(listOf("green tea"))
        val words = mutableListOf<String>()
        desc.itemClickListener = { words += it }
        shop.itemClickListener = { words += it }

        val descRow = desc.row(0)
        val shopRow = shop.row(0)
        assertEquals("tea cup", descRow.title.text.toString())
        assertEquals("green tea", shopRow.title.text.toString())
        descRow.itemView.performClick()
        shopRow.itemView.performClick()
        assertEquals(listOf("tea cup", "green tea"), words)
    }

    @Test
    fun detailPictures_oneRowPerPicture_eachWithAnImage() {
        val ada = GoodDetailPicAdapter(listOf("", ""))
        assertEquals(2, ada.itemCount)
        assertNotNull(ada.row(1).picView.drawable)
    }
}
