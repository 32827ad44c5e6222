package com.tb.hbij.vm

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.tb.hbij.Pages
import com.tb.hbij.entity.ScanBean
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
        Constants.loggingEnabled = false
    }

    /** Idles the main looper until [data] holds a value or 5 s pass (some calls hop through a background thread). */
    private fun <T> awaitValue(data: LiveData<T>): T? {
        val end = System.nanoTime() + 5_000_000_000L
        Pages.idle()
        while (data.value == null && System.nanoTime() < end) {
            Thread.sleep(20)
            Pages.idle()
        }
        return data.value
    }

    @Test
    fun listCalls_postEmptyListsWhenTheApiFails() {
        vm.takeGoods(1, 1)
        vm.takeGoodRefresh(1, 2)
        vm.takeCategory()
        vm.takeGoodsById("snacks", 7)
        vm.takeSearchPic(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        Pages.idle()

        assertEquals(emptyList<Any>(), vm.goods.value)
        assertEquals(emptyList<Any>(), vm.refreshGoods.value)
        assertEquals(emptyList<Any>(), vm.categories.value)
        assertEquals(emptyList<Any>(), vm.goodsById.value)
        assertEquals(emptyList<Any>(), vm.picSearchResults.value)
    }

    private fun <T> LiveData<T>.record(): List<T?> = mutableListOf<T?>().also { seen -> observeForever { seen += it } }

    @Test
    fun detailCalls_postNullDetailButNoCodeSuggestionsOrHotWordsWhenTheApiFails() {
        val detail = vm.goodDetail.record()
        val code = vm.taoCode.record()
        val suggestions = vm.suggestions.record()
        val hot = vm.displayedHotWords.record()
        vm.takeGoodDetail("42")
        vm.takeGoodTaoCode("42")
        vm.takeSearchSuggestion("tea")
        vm.takeHotShops(1)
        Pages.idle()

        assertEquals(listOf(null), detail)
        assertEquals(emptyList<Any>(), code + suggestions + hot)
    }

    @Test
    fun hotWords_withTwelveCached_showsTheFirstTwelveAndDropsThemWithoutAFetch() {
        val cached = (1..15).map { "w$it" }
        vm.hotWords.value = cached.toMutableList()
        vm.takeHotShops(1)
        Pages.idle()

        assertEquals(cached.take(12), vm.displayedHotWords.value)
        assertEquals(cached.drop(12), vm.hotWords.value)
    }

    @Test
    fun search_postsNoGoods_thenRecordsTheWordAndReloadsEmptyHistory() {
        vm.takeSearchGoods("tea")
        Pages.idle()
        assertEquals(emptyList<Any>(), vm.searchGoods.value)
        assertEquals(emptyList<String>(), awaitValue(vm.searchHistory))
    }

    @Test
    fun loggedIn_historyScanListCleanAndDeleteGoToTheServerAndPostEmptyOnFailure() {
        Constants.loggingEnabled = true
        vm.loadScanList()
        vm.takeSearchHistory()
        vm.deleteScans(listOf(ScanBean(goodsId = "1")))
        Pages.idle()
        assertEquals(emptyList<Any>(), vm.scanList.value)
        assertEquals(emptyList<String>(), vm.searchHistory.value)
        assertEquals(emptyList<Any>(), vm.deletedScans.value)

        vm.searchHistory.value = listOf("tea")
        vm.cleanSearchHistory(listOf("tea"))
        Pages.idle()
        assertEquals(emptyList<String>(), vm.searchHistory.value)
    }

    @Test
    fun loggedOut_historyScanListAndCleanUseRoomAndPostEmptyWhenItCantOpen() {
        vm.loadScanList()
        vm.takeSearchHistory()
        Pages.idle()
        assertEquals(emptyList<Any>(), vm.scanList.value)
        assertEquals(emptyList<String>(), vm.searchHistory.value)

        vm.searchHistory.value = listOf("tea")
        vm.cleanSearchHistory(listOf("tea"))
        Pages.idle()
        assertEquals(emptyList<String>(), vm.searchHistory.value)
    }
}
