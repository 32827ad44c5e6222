/*
 * Binds single rows of each adapter inside a set-up MainActivity and checks their texts,
 * visibilities and click callbacks. Price display depends on the global Constants.loggedIn flag.
 * Tests that need login set it themselves, and the @After hook clears it so the next test starts
 * logged out.
 */
package com.tb.hbij.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tb.hbij.Pages
import com.tb.hbij.entity.GoodsInfo
import com.tb.hbij.entity.PicSearchInfo
import com.tb.hbij.entity.ScanBean
import com.tb.hbij.entity.SubcategoryInfo
import com.tb.tool.minor.global.constant.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each adapter binds its rows from real entities and hands the clicked row to its listener. */
@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    /**
     * Rows are inflated against this parent, whose context is a real activity, so themed layouts
     * can inflate.
     */
    private val parent = RecyclerView(Pages.main()).apply { layoutManager = LinearLayoutManager(context) }

    /**
     * Creates a holder for the position's view type and binds it the way RecyclerView would, but
     * with no layout pass.
     */
    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.row(position: Int): VH =
        createViewHolder(parent, getItemViewType(position)).also { bindViewHolder(it, position) }

    @After
    fun logOut() {
        // Constants.loggedIn is global and outlives a test, so resetting it keeps every test's
        // default logged out.
        Constants.loggedIn = false
    }

    @Test
    fun homeGood_loggedIn_showsCouponPriceAndOriginalPrice_andClickHandsOverItem() {
        Constants.loggedIn = true
        // With original 59, post-coupon 39 and ticket 20, a logged-in row shows 39 as the price,
        // 59 as the original and 20 in jsPriceView.
        val good = GoodsInfo(goodsLink = "link-1", title = "Kettle", pic = "", originalPrice = 59.0, postRollPrice = 39.0, ticketPrice = 20.0)
        val ada = HomeGoodAda(listOf(good))
        var clicked: GoodsInfo? = null
        ada.itemClickListener = { clicked = it }
        val row = ada.row(0)

        assertEquals("Kettle", row.titleView.text.toString())
        // Doubles are rendered with toString, so the expected text is "39.0" rather than "39".
        assertEquals("39.0", row.priceView.text.toString())
        assertEquals("59.0", row.originalPriceView.text.toString())
        assertEquals(View.VISIBLE, row.originalPriceView.visibility)
        assertEquals(View.VISIBLE, row.originalPrtView.visibility)
        assertEquals("20.0", row.jsPriceView.text.toString())
        assertEquals(View.GONE, row.priceStartView.visibility)
        row.itemView.performClick()
        // assertSame checks that the listener receives the bound instance itself, not just an
        // equal copy of the data class.
        assertSame(good, clicked)
    }

    @Test
    fun homeGood_loggedOut_showsOriginalPriceOnly_andDescWhenTitleEmpty() {
        // When logged out, the price slot shows the original 59.0 and the original-price views
        // turn INVISIBLE, so they keep their space. An empty title falls back to desc.
        val row = HomeGoodAda(listOf(GoodsInfo(title = "", desc = "A kettle", originalPrice = 59.0, postRollPrice = 39.0))).row(0)

        assertEquals("A kettle", row.titleView.text.toString())
        assertEquals("59.0", row.priceView.text.toString())
        assertEquals(View.INVISIBLE, row.originalPriceView.visibility)
        assertEquals(View.INVISIBLE, row.originalPrtView.visibility)
        assertEquals(View.VISIBLE, row.priceStartView.visibility)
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

        // Bound while logged out, the price is originalPrice 10.0, and selectIcon is GONE outside
        // select mode.
        val loggedOut = ada.row(0)
        assertEquals("Mug", loggedOut.title.text.toString())
        assertEquals("Cups", loggedOut.shipName.text.toString())
        assertEquals("10.0", loggedOut.price.text.toString())
        assertEquals(View.GONE, loggedOut.selectIcon.visibility)
        loggedOut.itemView.performClick()
        assertSame(bean, clicked)

        // Only a fresh bind after login shows actualPrice 8.0, because the earlier holder is not
        // rebound.
        Constants.loggedIn = true
        assertEquals("8.0", ada.row(0).price.text.toString())
    }

    @Test
    fun categoryDesc_bindsName_andClickHandsOverSubcategory() {
        val sub = SubcategoryInfo(scpic = "", subcid = 7, subcname = "Snacks")
        val ada = CategoryDescAda(listOf(sub))
        var clicked: SubcategoryInfo? = null
        // CategoryDescAda takes its listener through a setter function instead of a property.
        ada.setOnItemClickListener { clicked = it }
        val row = ada.row(0)

        assertEquals("Snacks", row.titleView.text.toString())
        row.itemView.performClick()
        assertSame(sub, clicked)
    }

    @Test
    fun searchShopRow_bindsTheWord_andClickHandsOverTheWord() {
        val shop = SearchShopAda(listOf("green tea"))
        val words = mutableListOf<String>()
        // Collects every clicked word, so a listener that fired twice would show up as two
        // entries.
        shop.itemClickListener = { words += it }

        val shopRow = shop.row(0)
        assertEquals("green tea", shopRow.title.text.toString())
        shopRow.itemView.performClick()
        assertEquals(listOf("green tea"), words)
    }
}
