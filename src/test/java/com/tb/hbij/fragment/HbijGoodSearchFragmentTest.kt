/*
 * Drives the search page by setting its view model's LiveData and clicking its views, then checks
 * row counts and visibilities. Requests fail under the test runner, so their results are the empty
 * or null values the view model falls back to. Every action that starts a request is followed by
 * settle before any check. @Before keeps the global login flag off.
 */
package com.tb.hbij.fragment

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.entity.GoodsInfo
import com.tb.hbij.entity.SearchSuppInfo
import com.tb.tool.minor.global.constant.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Search page: history, hot words and their 'change batch', suggestions, results and the empty view, input. */
@RunWith(RobolectricTestRunner::class)
class HbijGoodSearchFragmentTest {
    @Before
    fun loggedOut() {
        Constants.loggedIn = false
    }

    private fun HbijGoodSearchFragment.visibility(id: Int) = v<View>(id).visibility
    /**
     * Returns the tv_title text of one row in the given list.
     */
    private fun HbijGoodSearchFragment.text(list: Int, position: Int) =
        row(list, position).findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun historyFromTheViewModelIsListedAndClearEmptiesIt() {
        val page = Pages.host(HbijGoodSearchFragment())
        settle() // the page's own history request: Room can't open its hidden database here, so it is empty
        // After the initial request the history holds an empty list, not null.
        assertEquals(emptyList<String>(), page.vm().searchHistory.value)
        page.vm().searchHistory.value = listOf("shoes", "hat")
        // Two entries become two rows in the given order, so index 1 is hat.
        assertEquals(2, page.rows(R.id.rv_history_note))
        assertEquals("hat", page.text(R.id.rv_history_note, 1))
        page.v<View>(R.id.tv_history_clear).performClick()
        settle()
        assertEquals(0, page.rows(R.id.rv_history_note))
    }

    @Test
    fun changeBatchShowsTheNextTwelveHotWordsUntilTooFewAreLeft() {
        val page = Pages.host(HbijGoodSearchFragment())
        // There are thirty hot words, w0 to w29, and each batch click moves twelve further.
        page.vm().hotWords.value = (0 until 30).map { "w$it" }.toMutableList()
        val batch = page.v<View>(R.id.tv_hot_add)
        batch.performClick()
        settle()
        // The first click shows w0 to w11.
        assertEquals(12, page.rows(R.id.rv_hot_note))
        assertEquals("w0", page.text(R.id.rv_hot_note, 0))
        batch.performClick()
        settle()
        // The second click shows w12 to w23. That leaves w24 to w29, too few for another full
        // batch.
        assertEquals("w12", page.text(R.id.rv_hot_note, 0))
        batch.performClick() // 6 left: the view model asks the server (which fails here), the shown batch stays
        settle()
        assertEquals("w12", page.text(R.id.rv_hot_note, 0))
        assertEquals(12, page.rows(R.id.rv_hot_note))
    }

    @Test
    fun searchWithNoResultsShowsTheEmptyViewAndHidesHotAndHistory() {
        val page = Pages.host(HbijGoodSearchFragment())
        page.v<EditText>(R.id.et_good).setText("shoes")
        page.v<View>(R.id.tv_search).performClick()
        settle()
        // The search request fails here and the view model hands over no goods.
        assertEquals(emptyList<GoodsInfo>(), page.vm().searchGoods.value)
        // With no results, both empty views show and the three lists turn INVISIBLE.
        assertEquals(View.VISIBLE, page.visibility(R.id.iv_search_empty))
        assertEquals(View.VISIBLE, page.visibility(R.id.tv_search_empty))
        assertEquals(View.INVISIBLE, page.visibility(R.id.rv_shop_list))
        assertEquals(View.INVISIBLE, page.visibility(R.id.rv_hot_note))
        assertEquals(View.INVISIBLE, page.visibility(R.id.rv_history_note))
    }

    @Test
    fun searchWithAnEmptyInputSearchesNothing() {
        val page = Pages.host(HbijGoodSearchFragment())
        page.v<View>(R.id.tv_search).performClick()
        settle()
        // An empty input starts no search: searchGoods stays null rather than empty, and the hot
        // words stay visible.
        assertNull(page.vm().searchGoods.value)
        assertEquals(View.VISIBLE, page.visibility(R.id.rv_hot_note))
    }

    @Test
    fun resultsReplaceTheListAndClearingTheInputBringsBackHotAndHistory() {
        val page = Pages.host(HbijGoodSearchFragment())
        page.vm().searchGoods.value = listOf(GoodsInfo(title = "a"), GoodsInfo(title = "b"))
        assertEquals(2, page.rows(R.id.rv_shop_list))
        assertEquals(View.VISIBLE, page.visibility(R.id.rv_shop_list))
        assertEquals(View.INVISIBLE, page.visibility(R.id.iv_search_empty))

        // Clearing the text, with no click, switches the page back, so the page reacts to text
        // changes on their own.
        page.v<EditText>(R.id.et_good).setText("")
        assertEquals(View.INVISIBLE, page.visibility(R.id.rv_shop_list))
        assertEquals(View.VISIBLE, page.visibility(R.id.rv_hot_note))
        assertEquals(View.VISIBLE, page.visibility(R.id.tv_history_clear))
    }

    @Test
    fun tappingASuggestionFillsTheInputSearchesAndClosesTheSuggestions() {
        val page = Pages.host(HbijGoodSearchFragment())
        page.vm().suggestions.value = listOf(SearchSuppInfo("red shoes"), SearchSuppInfo("red hat"))
        // When suggestions arrive, both the suggestion list and view_search_float become visible.
        assertEquals(View.VISIBLE, page.visibility(R.id.rv_search_list))
        assertEquals(View.VISIBLE, page.visibility(R.id.view_search_float))
        // Tapping row 1 picks "red hat".
        page.row(R.id.rv_search_list, 1).performClick()
        settle()
        assertEquals("red hat", page.v<EditText>(R.id.et_good).text.toString())
        assertEquals(View.INVISIBLE, page.visibility(R.id.rv_search_list))
        assertEquals(View.INVISIBLE, page.visibility(R.id.view_search_float))
        assertEquals(emptyList<GoodsInfo>(), page.vm().searchGoods.value) // the search ran (and failed here)
    }

    @Test
    fun aPermissionDeniedOpensNoPickerAndSaysSo() {
        val page = Pages.host(HbijGoodSearchFragment())
        // One denied permission among those requested is enough: no activity starts and exactly
        // one toast appears.
        page.onRequestPermissionsResult(0, arrayOf("a", "b"), intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        assertNull(shadowOf(page.requireActivity()).nextStartedActivity)
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
