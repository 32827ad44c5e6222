/*
 * Checks how the home page merges two view-model streams into one adapter list. Each goods
 * delivery appends a page, while refreshGoods replaces the list. An empty delivery of either
 * stream decides the refresh layout's no-more-data footer. Tests set those LiveData values
 * directly, trigger pulls through the PageKit listeners, and call settle so the layout's delayed
 * finishing runs before noMoreData is read. Constants.loggedIn is forced to false before and after
 * every test so a login cannot leak between tests.
 */
package com.tb.hbij.fragment

import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.WxLoginActivity
import com.tb.hbij.adapter.HomeGoodAda
import com.tb.hbij.entity.GoodsInfo
import com.tb.shoplink.utils.LoginResultEventBus
import com.tb.tool.minor.global.constant.Constants
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home feed: page-by-page loading into one list, pull-to-refresh, the 'no more' rule, the login bar. */
@RunWith(RobolectricTestRunner::class)
class HbijHomeFragmentTest {
    /**
     * Builds goods with only titles set, so row checks compare titles alone.
     */
    private fun goods(vararg titles: String) = titles.map { GoodsInfo(title = it) }

    /**
     * Runs at both ends of each test, keeping the shared logged-in flag false.
     */
    @Before
    @After
    fun loggedOut() {
        Constants.loggedIn = false
    }

    /**
     * Reads the adapter's own list instead of laid-out rows, so no measuring is needed.
     */
    private fun HbijHomeFragment.titles() =
        (v<RecyclerView>(R.id.rv_thing_list).adapter as HomeGoodAda).goods.map { it.title }

    @Test
    fun refreshReplacesRowsButAnEmptyRefreshKeepsThem() {
        val page = Pages.host(HbijHomeFragment())
        page.vm().goods.value = goods("a", "b")
        // A non-empty refresh discards the earlier a, b rows.
        page.vm().refreshGoods.value = goods("x")
        assertEquals(listOf("x"), page.titles())
        // An empty refresh is ignored and x stays.
        page.vm().refreshGoods.value = emptyList()
        assertEquals(listOf("x"), page.titles())
    }

    @Test
    fun emptyPageMeansNoMoreAndARefreshWithRowsResetsIt() {
        val page = Pages.host(HbijHomeFragment())
        val sfl = page.v<SmartRefreshLayout>(R.id.sfl_thing)
        // The first page's request fails here, and the view model hands over an empty page.
        assertEquals(emptyList<GoodsInfo>(), page.vm().goods.value)
        // The empty first page has already switched the footer to no more data.
        assertTrue(sfl.noMoreData)
        page.vm().refreshGoods.value = goods("a")
        // Settle lets the layout's delayed finish run before the flag is read.
        settle()
        assertFalse(sfl.noMoreData)
        // A non-empty later page keeps the footer open.
        page.vm().goods.value = goods("b")
        settle()
        assertFalse(sfl.noMoreData)
    }

    @Test
    fun fifthPageIsTheLastAndPullDownStartsAgainAtPageOne() {
        val page = Pages.host(HbijHomeFragment())
        val sfl = page.v<SmartRefreshLayout>(R.id.sfl_thing)
        // Each pullUp settles, so every load finishes before the next one starts.
        repeat(4) { sfl.pullUp() } // pages 2..5, each answered (empty) by the failing request
        page.vm().refreshGoods.value = goods("a")
        settle()
        // A non-empty goods delivery while on page 5 ends the list, unlike the same delivery on
        // page 1 in the previous test.
        page.vm().goods.value = goods("b")
        settle()
        assertTrue("a full page 5 ends the list", sfl.noMoreData)

        sfl.pullDown() // page 1 again; its failing request hands back an empty refresh, keeping the rows
        // The rows from pages 1 and 5 survive because the refresh came back empty.
        assertEquals(listOf("a", "b"), page.titles())
        page.vm().refreshGoods.value = goods("c")
        page.vm().goods.value = goods("d")
        // After the restart at page 1, a non-empty page no longer ends the list.
        settle()
        assertFalse(sfl.noMoreData)
    }

    @Test
    fun loginBarShowsOnlyWhenLoggedOutAndOpensLogin() {
        val page = Pages.host(HbijHomeFragment())
        val bar = page.v<View>(R.id.fl_login_view)
        // The setup method logged the page out, so the bar is shown.
        assertEquals(View.VISIBLE, bar.visibility)
        bar.performClick()
        assertEquals(WxLoginActivity::class.java.name,
            shadowOf(page.requireActivity()).nextStartedActivity.component?.className)
        // A successful login event hides the bar without recreating the page.
        LoginResultEventBus.post(true)
        Pages.idle()
        assertEquals(View.GONE, bar.visibility)

        Constants.loggedIn = true
        // A page created while already logged in starts with the bar hidden.
        assertEquals(View.GONE, Pages.host(HbijHomeFragment()).v<View>(R.id.fl_login_view).visibility)
    }
}
