/*
 * Hosts the detail page with goodsId 42 and feeds the view model's goodDetail LiveData directly,
 * since requests fail under the test runner. Constants.openTaobaoConfirmed is global, so @Before
 * clears it and every test starts without consent.
 */
package com.tb.hbij.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.adapter.GoodDetailPicAdapter
import com.tb.hbij.dialog.HbijOpenTBDialog
import com.tb.hbij.entity.GoodDetailInfo
import com.tb.tool.minor.global.constant.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Goods detail: what it shows of the detail it is handed, the no-detail view, and the buy button's consent dialog. */
@RunWith(RobolectricTestRunner::class)
class HbijGoodDetailFragmentTest {
    @Before
    fun noConsentYet() {
        Constants.openTaobaoConfirmed = false
    }

    private val detail = GoodDetailInfo(
        title = "Red dress", actualPrice = 19.9, originalPrice = 39.0, shopName = "Shop A",
        mainPic = "http://img/main.jpg", imgs = "http://img/1.jpg", goodsSign = "sign",
        specialText = emptyList(), subcid = emptyList()
    )

    private fun HbijGoodDetailFragment.text(id: Int) = v<TextView>(id).text.toString()

    @Test
    fun noDetailShowsTheNothingHereViewAndStopsTheSpinner() {
        val page = Pages.host(HbijGoodDetailFragment().apply { goodsId = "42" })
        // The detail request fails here and the view model hands over null.
        assertEquals(View.VISIBLE, page.v<View>(R.id.fl_content_wu).visibility)
        // The spinner ends up GONE, not just INVISIBLE, once the failure arrives.
        assertEquals(View.GONE, page.v<View>(R.id.pb_loading).visibility)
    }

    @Test
    fun detailShowsTitlePricesShopAndPictures() {
        val page = Pages.host(HbijGoodDetailFragment().apply { goodsId = "42" })
        // setValue on the main thread delivers straight to the resumed page's observer, so the
        // checks need no idle.
        page.vm().goodDetail.value = detail
        assertEquals(View.VISIBLE, page.v<View>(R.id.cl_content_root).visibility)
        assertEquals("Red dress", page.text(R.id.tv_title))
        // Only the end of the text is checked, so any prefix before 19.9 is accepted.
        assertTrue(page.text(R.id.tv_price_realy).endsWith("19.9"))
        assertEquals("39.0", page.text(R.id.tv_price_ori_num))
        assertEquals("Shop A", page.text(R.id.tv_ship_name))
        val pictures = page.v<RecyclerView>(R.id.rv_ship_pic).adapter
        assertTrue(pictures is GoodDetailPicAdapter && pictures.itemCount > 0)
        // The page keeps the delivered detail's goodsSign in its own field.
        assertEquals("sign", page.goodsSign)
    }

    @Test
    fun buyAsksForConsentOnceAndRemembersIt() {
        val page = Pages.host(HbijGoodDetailFragment().apply { goodsId = "42" })
        val buy = page.v<View>(R.id.tv_buy)
        buy.performClick()
        // getLatestDialog returns the most recently shown dialog, which must be the consent dialog
        // the buy tap opened.
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first is HbijOpenTBDialog && first.isShowing)
        // Cancel leaves consent unset, so the next tap must ask again.
        first.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(Constants.openTaobaoConfirmed)

        buy.performClick()
        val second = ShadowDialog.getLatestDialog()
        second.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(Constants.openTaobaoConfirmed)

        buy.performClick()
        // The same latest dialog after the third tap proves that this tap opened none.
        assertSame("no dialog once consent is given", second, ShadowDialog.getLatestDialog())
    }
}
