/*
 * Exposes the app's goods, search, hot-word, category and scan-history data to the UI through
 * LiveData fields, each filled by a coroutine that calls the Retrofit API service or a Room
 * database. Most public loaders launch their work and return at once, and results arrive later
 * through postValue. Most failure paths post an empty list or null, so observers still receive a
 * value. Scan and search history go to the server when Constants.loggedIn is true and to the local
 * ScanDatabase or SearchDatabase otherwise; the flag is read at each call, so every call follows
 * the current login state. Hot words are kept in a shared mutable buffer that takeHotShops drains
 * twelve at a time.
 */
package com.tb.hbij.vm

import StringConstants.core.core.core.StringDecoder
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tb.hbij.dao.ScanDatabase
import com.tb.hbij.dao.SearchDatabase
import com.tb.hbij.entity.CategoryInfo
import com.tb.hbij.entity.GoodDetailInfo
import com.tb.hbij.entity.GoodTaoCodeInfo
import com.tb.hbij.entity.GoodsInfo
import com.tb.hbij.entity.PicSearchInfo
import com.tb.hbij.entity.ScanBean
import com.tb.hbij.entity.ScanDeleteRequest
import com.tb.hbij.entity.ScanInfo
import com.tb.hbij.entity.ScanInfoRequest
import com.tb.hbij.entity.SearchHistoryBean
import com.tb.hbij.entity.SearchRequest
import com.tb.hbij.entity.SearchSuppInfo
import com.tb.hbij.entity.SearchWordRequest
import com.tb.hbij.http.JsonParams
import com.tb.hbij.http.RetrofitClient
import com.tb.shoplink.utils.ImageUtils
import com.tb.tool.minor.global.constant.Constants
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HbijViewModel : ViewModel() {
    val goods = MutableLiveData<List<GoodsInfo>>()
    val refreshGoods = MutableLiveData<List<GoodsInfo>>()
    val goodDetail = MutableLiveData<GoodDetailInfo?>()
    val taoCode = MutableLiveData<GoodTaoCodeInfo?>()
    /**
     * Buffer of hot words not yet shown. takeHotShops changes the list held here in place instead
     * of posting a new one, so taking words out does not notify observers of hotWords.
     */
    val hotWords = MutableLiveData<MutableList<String>>()
    /**
     * The current batch of at most 12 hot words taken from the front of hotWords.
     */
    val displayedHotWords = MutableLiveData<List<String>>()
    val suggestions = MutableLiveData<List<SearchSuppInfo>>()
    val searchGoods = MutableLiveData<List<GoodsInfo>>()
    val searchHistory = MutableLiveData<List<String>>()
    val picSearchResults = MutableLiveData<List<PicSearchInfo>>()
    val categories = MutableLiveData<List<CategoryInfo>>()
    val goodsById = MutableLiveData<List<GoodsInfo>>()
    val scanList = MutableLiveData<List<ScanBean>>()
    /**
     * Receives the scans a delete call removed, or an empty list when the server delete fails.
     */
    val deletedScans = MutableLiveData<List<ScanBean>>()
    private fun logMessage(message: String) {
        // Logging is intentionally a no-op.
    }

    fun deleteScans(scans: List<ScanBean>) {
        if (Constants.loggedIn) {
            deleteScansFromServer(scans)
        } else {
            deleteScansFromRoom(scans)
        }
    }

    private fun deleteScansFromRoom(list: List<ScanBean>) {
        // GlobalScope is used here rather than viewModelScope, so the deletes keep running after
        // the ViewModel is cleared. There is no runCatching, so an exception in one delete stops
        // the loop and deletedScans is never posted.
        GlobalScope.launch {
            val db = ScanDatabase.getDatabase().getScanDao()
            list.forEach { scan ->
                db.delete(scan)
            }
            deletedScans.postValue(list)
        }
    }

    private fun deleteScansFromServer(list: List<ScanBean>) {
        viewModelScope.launch {
            runCatching {
                // Only the goodsId of each scan is sent, one id per scan, duplicates included.
                val goodsIdList = list.map { it.goodsId }.toMutableList()
                val result = ScanDeleteRequest(goodsIdList)
                RetrofitClient.apiService.deleteHistory(result)
            }.onSuccess {
                // On success the caller's own list is echoed back rather than anything read from
                // the response. On failure an empty list signals that nothing was removed.
                deletedScans.postValue(list)
                logMessage(StringDecoder.decode("", "") + it)
            }.onFailure {
                deletedScans.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    fun saveScanInfo(info: ScanBean) {
        viewModelScope.launch {
            runCatching {
                if (Constants.loggedIn) {
                    val list = arrayListOf<ScanInfo>()
                    // When logged in, the whole bean is serialized to JSON and sent as the content
                    // of a ScanInfo keyed by goodsId. takeScanListFromServer parses that content
                    // back into ScanBean, so the two must agree on the bean's shape.
                    list.add(ScanInfo(info.goodsId, Gson().toJson(info)))
                    val result = ScanInfoRequest(list)
                    RetrofitClient.apiService.reportHistory(result)
                } else {
                    ScanDatabase.getDatabase().getScanDao().insert(info)
                }
            }.onSuccess {
                // Neither branch posts to any LiveData, so a caller gets no signal of whether the
                // save worked.
                logMessage(StringDecoder.decode("", "") + it)
            }.onFailure {
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    /**
     * Routes to the server or to Room according to the login flag at the time of the call; both
     * paths post to scanList.
     */
    fun loadScanList() {
        if (Constants.loggedIn) {
            takeScanListFromServer()
        } else {
            takeScanListFromRoom()
        }
    }

    private fun takeScanListFromRoom() {
        viewModelScope.launch {
            runCatching {
                ScanDatabase.getDatabase().getScanDao().getRecentEntries()
            }.onSuccess {
                scanList.postValue(it)
                logMessage(StringDecoder.decode("", "") + it)
            }.onFailure {
                scanList.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    private fun takeScanListFromServer() {
        viewModelScope.launch {
            runCatching {
                val result = SearchWordRequest(1, 300)
                RetrofitClient.apiService.getHistoryList(result)
            }.onSuccess {
                // Each entry's content string is parsed back into a ScanBean. If any single entry
                // fails to parse, the catch discards the whole batch and posts an empty list, even
                // for entries that parsed. A null data or list also gives an empty list.
                val tempList = try {
                    it.data?.list?.map { info ->
                        Gson().fromJson(info.content, ScanBean::class.java)
                    }?.toMutableList() ?: mutableListOf()
                } catch (_: Exception) {
                    mutableListOf()
                }
                scanList.postValue(tempList)
                logMessage(StringDecoder.decode("", "") + it)
            }.onFailure {
                scanList.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    /**
     * Example: with 30 buffered words, the first call posts words 1–12 and leaves 18, and the
     * second posts the next 12 and leaves 6. The third call sees 6 < 12, fetches the given page,
     * appends its words after the 6 leftovers and posts the first 12 of the combined list, so
     * leftovers are shown before new words.
     */
    fun takeHotShops(page: Int) {
        val hotList = hotWords.value

        val hasNextBatch = hotList != null && hotList.size >= 12

        if (hasNextBatch) {
            val nextBatch = hotList.subList(0, 12).toList()
            displayedHotWords.postValue(nextBatch)
            // removeAll drops every element equal to one in the batch, so duplicates of those
            // words further back in the buffer are removed as well.
            hotList.removeAll(nextBatch)
        } else {
            viewModelScope.launch {
                runCatching {
                    RetrofitClient.apiService.getTop100(page)
                }.onSuccess { result ->
                    if (result.error_code == 0) {
                        // viewModelScope runs on the main dispatcher, so hotWords.value can be set
                        // directly here. When the buffer already existed this is the same list
                        // object, and the assignment only re-notifies observers.
                        val list = hotWords.value ?: mutableListOf()
                        result.data?.hotWords?.let {
                            list.addAll(it)
                        }
                        hotWords.value = list
                        // With fewer than 12 words in total the whole list is shown and the buffer
                        // ends up empty. With a nonzero error_code nothing is posted and the
                        // buffer is left as it was.
                        val firstBatch = list.subList(0, minOf(12, list.size)).toList()
                        displayedHotWords.postValue(firstBatch)
                        list.removeAll(firstBatch)
                    }
                    logMessage(StringDecoder.decode("", "") + result)
                }.onFailure {
                    logMessage(StringDecoder.decode("", "") + it)
                }
            }
        }
    }

    private fun takeSearchHistoryFromRoom() {
        viewModelScope.launch {
            runCatching {
                val db = SearchDatabase.getDatabase().getSearchDao()
                db.getRecent()
            }.onSuccess {
                // Room rows map to their name, while the server path maps keyword, so both paths
                // yield plain strings.
                searchHistory.postValue(it.map { item -> item.name }.toMutableList())
                logMessage(StringDecoder.decode("", "") + it)
            }.onFailure {
                searchHistory.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    private fun takeSearchHistoryFromServer() {
        viewModelScope.launch {
            runCatching {
                // Same request type as the scan-history fetch, built with 30 as the second
                // argument instead of 300.
                val result = SearchWordRequest(1, 30)
                RetrofitClient.apiService.getKeywordList(result)
            }.onSuccess {
                searchHistory.postValue(it.data?.list?.map { item -> item.keyword }?.toMutableList() ?: mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }.onFailure {
                searchHistory.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    fun takeSearchHistory() {
        if (Constants.loggedIn) {
            takeSearchHistoryFromServer()
        } else {
            takeSearchHistoryFromRoom()
        }
    }

    /**
     * items is used only when logged in; the local path deletes every stored search word whatever
     * was passed.
     */
    fun cleanSearchHistory(items: List<String>) {
        if (Constants.loggedIn) {
            cleanSearchHistoryFromServer(items)
        } else {
            cleanSearchHistoryFromRoom()
        }
    }

    private fun cleanSearchHistoryFromRoom() {
        viewModelScope.launch {
            runCatching {
                val db = SearchDatabase.getDatabase().getSearchDao()
                db.deleteAll()
            }.onSuccess {
                // Success and failure both post an empty list, so the shown history clears even
                // when the delete failed, and a later takeSearchHistory can bring the words back.
                searchHistory.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }.onFailure {
                searchHistory.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    private fun cleanSearchHistoryFromServer(keys: List<String>) {
        viewModelScope.launch {
            runCatching {
                val result = SearchRequest(keys)
                logMessage(StringDecoder.decode("", "") + keys)
                RetrofitClient.apiService.deleteKeyword(result)
            }.onSuccess {
                searchHistory.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }.onFailure {
                searchHistory.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    fun takeGoodDetail(goodsId: String) {
        viewModelScope.launch {
            runCatching {
                RetrofitClient.apiService.getGoodsDetail(goodsId)
            }.onSuccess { result ->
                if (result.error_code == 0) {
                    // A nonzero error_code and a thrown exception both post null, so observers
                    // must treat null as no detail available.
                    goodDetail.postValue(result.data)
                } else {
                    goodDetail.postValue(null)
                }
                logMessage(StringDecoder.decode("", "") + result)
            }.onFailure {
                goodDetail.postValue(null)
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    /**
     * keyword appears only in the log message; the request uses only id.
     */
    fun takeGoodsById(keyword: String, id: Int) {
        viewModelScope.launch {
            runCatching {
                RetrofitClient.apiService.getDtkSearchGoodsBySubcategory(id)
            }.onSuccess { result ->
                if (result.error_code == 0) {
                    // Map the search items to GoodsInfo entries
                    val data = result.data?.list?.map {
                        // Search items are converted field by field: itemLink becomes goodsLink,
                        // mainPic becomes pic, actualPrice becomes postRollPrice and couponPrice
                        // becomes ticketPrice. With a nonzero error_code, goodsById is not posted
                        // at all.
                        GoodsInfo(
                            goodsLink = it.itemLink,
                            title = it.title,
                            desc = it.desc,
                            pic = it.mainPic,
                            originalPrice = it.originalPrice,
                            postRollPrice = it.actualPrice,
                            ticketPrice = it.couponPrice
                        )
                    }?.toMutableList()
                    goodsById.postValue(data ?: mutableListOf())
                }
                logMessage(
                    StringDecoder.decode("", "") + result.data?.list?.size +
                        StringDecoder.decode("", "") + keyword +
                        StringDecoder.decode("", "") + id + ' '
                )
                logMessage(StringDecoder.decode("", "") + result.data)
            }.onFailure {
                goodsById.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    /**
     * Sends the same request as takeGoodRefresh; the two differ only in which LiveData they post
     * to, so observers can tell which call produced a list. page is sent as a string.
     */
    fun takeGoods(channel: Int, page: Int, keyword: String = StringDecoder.decode("", "")) {
        viewModelScope.launch {
            runCatching {
                RetrofitClient.apiService.getFeatureGoods(channel, page.toString(), keyword)
            }.onSuccess { goodsResult ->
                val list = goodsResult.data?.list ?: mutableListOf()
                goods.postValue(list)
                logMessage(StringDecoder.decode("", "") + list)
            }.onFailure {
                goods.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    fun takeGoodTaoCode(goodsId: String) {
        viewModelScope.launch {
            runCatching {
                RetrofitClient.apiService.getPrivilegeLink(goodsId)
            }.onSuccess { result ->
                if (result.error_code == 0) {
                    taoCode.postValue(result.data)
                } else {
                    // A thrown exception posts nothing, unlike in takeGoodDetail, so observers
                    // keep whatever taoCode value they already had.
                    taoCode.postValue(null)
                }
                logMessage(StringDecoder.decode("", "") + result)
            }.onFailure {
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    private fun saveSearchWord(keyword: String) {
        // Runs in GlobalScope and takeSearchGoods does not wait for it, so the search request
        // starts without waiting for the word to be saved. runCatching swallows any save error.
        GlobalScope.launch {
            runCatching {
                if (Constants.loggedIn) {
                    val result = SearchRequest(listOf(keyword))
                    logMessage(StringDecoder.decode("", "") + listOf(keyword))
                    val response = RetrofitClient.apiService.reportKeyword(result)
                    logMessage(StringDecoder.decode("", "") + response)
                } else {
                    val db = SearchDatabase.getDatabase().getSearchDao()
                    db.insert(SearchHistoryBean(name = keyword))
                }
            }
            // Runs after the save step in the same coroutine whether or not the save failed, so
            // the refreshed history includes the new word whenever the save succeeded.
            takeSearchHistory()
        }
    }

    fun takeSearchGoods(keyword: String) {
        viewModelScope.launch {
            runCatching {
                saveSearchWord(keyword)
                val strategy = StringDecoder.decode("", "")
                RetrofitClient.apiService.getDtkSearchGoodsPaged(50, strategy, keyword)
            }.onSuccess {
                if (it.error_code == 0) {
                    // Map the search items to GoodsInfo entries
                    val data = it.data?.list?.map { item ->
                        GoodsInfo(
                            goodsLink = item.itemLink,
                            title = item.title,
                            desc = item.desc,
                            pic = item.mainPic,
                            originalPrice = item.originalPrice,
                            postRollPrice = item.actualPrice,
                            ticketPrice = item.couponPrice
                        )
                    }?.toMutableList()

                    // Uses the same field mapping as takeGoodsById. A nonzero error_code leaves
                    // searchGoods unchanged, while an exception, including one thrown before the
                    // request, posts an empty list.
                    searchGoods.postValue(data ?: mutableListOf())
                }
                logMessage(StringDecoder.decode("", "") + it.data)
                logMessage(StringDecoder.decode("", "") + it.data?.list?.size)
            }
                .onFailure {
                    searchGoods.postValue(mutableListOf())
                    logMessage(StringDecoder.decode("", "") + it)
                }
        }
    }

    fun takeSearchPic(bitmap: Bitmap) {
        viewModelScope.launch {
            runCatching {
                // Encoding happens inside runCatching, so an encoding failure ends in the same
                // empty result as a network failure.
                val str = ImageUtils.encodeBitmap(bitmap)
                val body = JsonParams().also {
                    it.put(StringDecoder.decode("", ""), str)
                }.toRequestBody()
                RetrofitClient.apiService.searchByImage(body)
            }.onSuccess {
                val list = it.data?.list ?: mutableListOf()
                logMessage(StringDecoder.decode("", "") + list.size)
                logMessage(StringDecoder.decode("", "") + list)
                picSearchResults.postValue(list)
            }.onFailure {
                picSearchResults.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    fun takeGoodRefresh(channel: Int, page: Int, keyword: String = StringDecoder.decode("", "")) {
        viewModelScope.launch {
            runCatching {
                RetrofitClient.apiService.getFeatureGoods(channel, page.toString(), keyword)
            }.onSuccess { goodsResult ->
                val list = goodsResult.data?.list ?: mutableListOf()
                // Posts to refreshGoods instead of goods, so a refresh does not trigger observers
                // of the paged goods list.
                refreshGoods.postValue(list)
                logMessage(StringDecoder.decode("", "") + list)
            }.onFailure {
                refreshGoods.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    /**
     * suggestions is posted only when error_code is 0. On any other code, or on an exception,
     * observers keep the previous suggestions.
     */
    fun takeSearchSuggestion(keyword: String) {
        viewModelScope.launch {
            runCatching {
                RetrofitClient.apiService.getSearchSuggestion(keyword, 1)
            }.onSuccess { result ->
                if (result.error_code == 0) {
                    suggestions.postValue(result.data)
                }
                logMessage(StringDecoder.decode("", "") + result)
            }.onFailure {
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }

    fun takeCategory() {
        viewModelScope.launch {
            runCatching {
                RetrofitClient.apiService.getCategory()
            }.onSuccess { result ->
                val list = result.data ?: mutableListOf()
                logMessage(StringDecoder.decode("", "") + list)
                categories.postValue(list)
            }.onFailure {
                categories.postValue(mutableListOf())
                logMessage(StringDecoder.decode("", "") + it)
            }
        }
    }
}
