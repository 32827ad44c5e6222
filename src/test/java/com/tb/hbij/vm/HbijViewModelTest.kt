/*
 * Checks what HbijViewModel posts to its LiveData when its calls fail, and how it uses a cached
 * list of hot words. Each test calls the take or load methods, then runs Pages.idle() so the
 * posted values arrive before `.value` is read. vm is an instance property, so JUnit gives every
 * test a fresh view model, while the static loggedIn flag is cleared after each test.
 */
package com.tb.hbij.vm

import android.graphics.Bitmap
import com.tb.hbij.Pages
import com.tb.tool.minor.global.constant.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the view model posts when its data sources fail: Retrofit can't be built (hidden base URL)
 * and Room can't open (hidden database name).
 */
@RunWith(RobolectricTestRunner::class)
class HbijViewModelTest {
    private val vm = HbijViewModel()

    @After
    fun logOut() {
        Constants.loggedIn = false
    }

    @Test
    fun listCalls_postEmptyListsWhenTheApiFails() {
        vm.takeGoodRefresh(1, 2)
        vm.takeCategory()
        vm.takeSearchPic(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        Pages.idle()

        assertEquals(emptyList<Any>(), vm.refreshGoods.value)
        assertEquals(emptyList<Any>(), vm.categories.value)
        assertEquals(emptyList<Any>(), vm.picSearchResults.value)
    }

    @Test
    fun hotWords_withTwelveCached_showsTheFirstTwelveAndDropsThemWithoutAFetch() {
        // Fifteen cached words: w1 to w15.
        val cached = (1..15).map { "w$it" }
        vm.hotWords.value = cached.toMutableList()
        vm.takeHotShops(1)
        Pages.idle()

        // take(12) gives w1 to w12 for display and drop(12) leaves w13 to w15. Because hotWords
        // holds exactly that remainder, no fetch refilled it.
        assertEquals(cached.take(12), vm.displayedHotWords.value)
        assertEquals(cached.drop(12), vm.hotWords.value)
    }

    @Test
    fun loggedIn_historyScanListAndCleanGoToTheServerAndPostEmptyOnFailure() {
        // Being logged in sends history, the scan list and cleaning to the server path instead of
        // local storage.
        Constants.loggedIn = true
        vm.loadScanList()
        vm.takeSearchHistory()
        Pages.idle()
        assertEquals(emptyList<Any>(), vm.scanList.value)
        assertEquals(emptyList<String>(), vm.searchHistory.value)

        // Seeded with a word, so the empty list afterwards proves that the clean call posted a new
        // value.
        vm.searchHistory.value = listOf("tea")
        vm.cleanSearchHistory(listOf("tea"))
        Pages.idle()
        assertEquals(emptyList<String>(), vm.searchHistory.value)
    }
}
