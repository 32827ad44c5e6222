/*
 * Tests three list pages hosted in MainActivity by pushing values into their view models'
 * LiveData. The checks cover rows, visibilities and SmartRefreshLayout's no-more-data state.
 * Requests fail under the test runner, so pages first receive the empty result of a failed load.
 */
package com.tb.hbij.fragment

import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.entity.CategoryInfo
import com.tb.hbij.entity.GoodsInfo
import com.tb.hbij.entity.SubcategoryInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The goods list (by channel), goods by subcategory, and the category page. */
@RunWith(RobolectricTestRunner::class)
class HbijGoodsPagesTest {
    /**
     * Builds GoodsInfo items that differ only in title.
     */
    private fun goods(vararg titles: String) = titles.map { GoodsInfo(title = it) }

    @Test
    fun goodsListAppendsPagesAndRefreshReplacesThem() {
        val page = Pages.host(HbijGoodListFragment())
        // goods appends, so two rows and then one give three.
        page.vm().goods.value = goods("a", "b")
        page.vm().goods.value = goods("c")
        assertEquals(3, page.rows(R.id.rv_thing_list))
        // An empty refresh keeps the three rows, while a non-empty one replaces them, leaving one.
        page.vm().refreshGoods.value = emptyList()
        assertEquals(3, page.rows(R.id.rv_thing_list))
        page.vm().refreshGoods.value = goods("x")
        assertEquals(1, page.rows(R.id.rv_thing_list))
    }

    @Test
    fun goodsListStopsAfterAnEmptyPageOrPageFive() {
        val page = Pages.host(HbijGoodListFragment())
        val sfl = page.v<SmartRefreshLayout>(R.id.sfl_thing)
        // After the failed first load, the layout is already in the no-more-data state.
        assertTrue("the failed first page came back empty", sfl.noMoreData)
        page.vm().refreshGoods.value = goods("a")
        settle()
        assertFalse(sfl.noMoreData)
        repeat(4) { sfl.pullUp() } // pages 2..5
        // Even with goods arriving, reaching page five sets no-more-data.
        page.vm().refreshGoods.value = goods("a")
        page.vm().goods.value = goods("b")
        settle()
        assertTrue(sfl.noMoreData)
        sfl.pullDown() // back to page 1
        page.vm().refreshGoods.value = goods("a")
        page.vm().goods.value = goods("b")
        settle()
        // Refreshing resets the page count, so loading more is allowed again.
        assertFalse(sfl.noMoreData)
    }

    @Test
    fun goodsListBackLeavesThePage() {
        val page = Pages.host(HbijGoodListFragment())
        page.v<View>(R.id.iv_back).performClick()
        Pages.idle()
        // Back pops the page, and isAdded turns false once the looper has run the pop.
        assertFalse(page.isAdded)
    }

    @Test
    fun goodsBySubcategoryShowsItsTitleAndRowsOrTheEmptyView() {
        // ARouter's injection finds no service under Robolectric: set the fields it would fill.
        val page = Pages.host(HbijGoodsIdFragment().apply { title = "Shoes"; subcid = 7 })
        assertEquals("Shoes", page.v<TextView>(R.id.tv_title).text.toString())
        // The request fails here: the view model hands over an empty list.
        assertEquals(View.VISIBLE, page.v<View>(R.id.iv_search_empty).visibility)
        assertEquals(View.VISIBLE, page.v<View>(R.id.tv_search_empty).visibility)
        assertEquals(View.INVISIBLE, page.v<View>(R.id.rv_shop_list).visibility)

        // goodsById replaces rather than appends: a and b followed by c leave one row, and the
        // results hide the empty views.
        page.vm().goodsById.value = goods("a", "b")
        page.vm().goodsById.value = goods("c")
        assertEquals(1, page.rows(R.id.rv_shop_list))
        assertEquals(View.VISIBLE, page.v<View>(R.id.rv_shop_list).visibility)
        assertEquals(View.INVISIBLE, page.v<View>(R.id.iv_search_empty).visibility)
    }

    /**
     * Two categories: the first has two subcategories and the second has one.
     */
    private val categories = listOf(
        CategoryInfo(1, "women", subcategories = listOf(SubcategoryInfo(subcid = 11, subcname = "dress"), SubcategoryInfo(subcid = 12, subcname = "coat"))),
        CategoryInfo(2, "men", subcategories = listOf(SubcategoryInfo(subcid = 21, subcname = "shirt")))
    )

    @Test
    fun categoriesShowTheFirstOnesSubcategoriesAndHideTheRetryLayout() {
        val page = Pages.host(HbijCategoryFragment())
        page.vm().categories.value = categories
        // After two deliveries the lists must still hold two titles and two subcategories, not
        // four.
        page.vm().categories.value = categories // delivered again, as on a refresh
        assertEquals(2, page.rows(R.id.rv_title_list))
        assertEquals(2, page.rows(R.id.rv_desc_list))
        assertEquals(View.GONE, page.v<View>(R.id.sfl_category).visibility)
        // a subcategory tapped now goes with the first category's id
        assertEquals("1", HbijCategoryFragment::class.java.getDeclaredField("selectedCategoryId").apply { isAccessible = true }.get(page))
    }

    @Test
    fun tappingACategorySelectsItAndShowsItsSubcategories() {
        val page = Pages.host(HbijCategoryFragment())
        page.vm().categories.value = categories
        // Tapping the second title, men, shows its single subcategory shirt and moves the visible
        // iv_src from row 0 to row 1.
        page.row(R.id.rv_title_list, 1).performClick()
        Pages.idle()
        assertEquals(1, page.rows(R.id.rv_desc_list))
        assertEquals("shirt", page.row(R.id.rv_desc_list, 0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, page.row(R.id.rv_title_list, 0).findViewById<View>(R.id.iv_src).visibility)
        assertEquals(View.VISIBLE, page.row(R.id.rv_title_list, 1).findViewById<View>(R.id.iv_src).visibility)
    }
}
