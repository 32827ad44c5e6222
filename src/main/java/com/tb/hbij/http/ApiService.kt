/*
 * Declares the app's HTTP endpoints as a Retrofit interface, one suspend function per call, each
 * returning the server payload inside a BaseResponse wrapper. GET calls send their arguments as
 * query parameters. POST calls send a JSON body, either a typed request entity that the Gson
 * converter serializes or a prebuilt RequestBody such as one from JsonParams.toRequestBody.
 * Callers get the implementation from RetrofitClient.apiService, which is where the base URL,
 * headers and timeouts come from.
 */
package com.tb.hbij.http

import com.tb.hbij.entity.BaseResponse
import com.tb.hbij.entity.CategoryInfo
import com.tb.hbij.entity.GoodDetailInfo
import com.tb.hbij.entity.GoodTaoCodeInfo
import com.tb.hbij.entity.GoodsEntry
import com.tb.hbij.entity.HistorySearchWordInfo
import com.tb.hbij.entity.HotShopInfo
import com.tb.hbij.entity.PicSearchList
import com.tb.hbij.entity.ScanDeleteRequest
import com.tb.hbij.entity.ScanInfoRequest
import com.tb.hbij.entity.ScanInfoResponse
import com.tb.hbij.entity.SearchListInfo
import com.tb.hbij.entity.SearchRequest
import com.tb.hbij.entity.SearchSuppInfo
import com.tb.hbij.entity.SearchWordRequest
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoint paths are relative to the base URL set in RetrofitClient.
 * getDtkSearchGoodsBySubcategory and getDtkSearchGoodsPaged hit the same path and differ only in
 * the query parameters they send. deleteKeyword and reportKeyword also share one request type,
 * SearchRequest.
 */
interface ApiService {

    /**
     * 搜索建议
     */
    @GET("/video/taobao/getSearchSuggestion")
    suspend fun getSearchSuggestion(
        @Query("keyWords") keyWords: String,
        @Query("type") type: Int,
    ): BaseResponse<List<SearchSuppInfo>>


    /**
     * 获取分类
     */
    @GET("/video/taobao/getCategory")
    suspend fun getCategory(): BaseResponse<List<CategoryInfo>>


    /**
     * 删除关键词
     */
    @Headers("Content-Type: application/json")
    @POST("/video/taobao/deleteKeyword")
    suspend fun deleteKeyword(
        @Body searchRequest: SearchRequest
    ): BaseResponse<Any>

    /**
     * 获取top100
     */
    @GET("/video/taobao/getTop100")
    suspend fun getTop100(@Query("type") type: Int): BaseResponse<HotShopInfo>

    /**
     * A caller that omits pallet_type sends 0 through the Kotlin default argument; page and size
     * go out as strings exactly as passed.
     */
    @GET("/video/taobao/getFeatureGoods")
    suspend fun getFeatureGoods(
        @Query("pallet_type") pallet_type: Int = 0,
        @Query("page") page: String,
        @Query("size") size:String
    ): BaseResponse<GoodsEntry>

    /**
     * 上报关键词
     */
    @Headers("Content-Type: application/json")
    @POST("/video/taobao/reportKeyword")
    suspend fun reportKeyword(
        @Body searchRequest: SearchRequest
    ): BaseResponse<Any>

    /**
     * 获取商品详情
     * @param goodsId 商品ID
     */
    @GET("/video/taobao/getGoodsDetailV2")
    suspend fun getGoodsDetail(@Query("goodsId") goodsId: String): BaseResponse<GoodDetailInfo>

    /**
     * 图片听款
     */
    @Headers("Content-Type: application/json")
    @POST("/video/taobao/searchByImage")
    suspend fun searchByImage(
        @Body body: RequestBody
    ): BaseResponse<PicSearchList>

    /**
     * 获取淘口令
     * @param goodsId 商品ID
     */
    @GET("/video/taobao/getPrivilegeLink")
    suspend fun getPrivilegeLink(@Query("goodsId") goodsId: String): BaseResponse<GoodTaoCodeInfo>


    /**
     * Takes a raw RequestBody, so the caller builds the JSON itself and no Gson conversion is
     * applied to the request.
     */
    @Headers("Content-Type: application/json")
    @POST("/video/xianyu/log")
    suspend fun reportXianyuLog(
        @Body body: RequestBody
    ): BaseResponse<Any>


    /**
     * 根据大淘客类目id获取对应类目数据
     * @param subcid 大淘客类目id
     */
    @GET("/video/taobao/getDtkSearchGoods")
    suspend fun getDtkSearchGoodsBySubcategory(
        @Query("subcid") subcid: Int
    ): BaseResponse<SearchListInfo>


    /**
     * 关键词列表
     */
    @Headers("Content-Type: application/json")
    @POST("/video/taobao/getKeywordList")
    suspend fun getKeywordList(
        @Body params: SearchWordRequest
    ): BaseResponse<HistorySearchWordInfo>

    /**
     * 听款上报历史列表
     */
    @Headers("Content-Type: application/json")
    @POST("/video/taobao/getHistoryList")
    suspend fun getHistoryList(
        @Body params: SearchWordRequest
    ): BaseResponse<ScanInfoResponse>


    /**
     * 根据关键词分页搜索商品
     */
    @GET("/video/taobao/getDtkSearchGoods")
    suspend fun getDtkSearchGoodsPaged(
        @Query("pageSize") pageSize: Int,
        @Query("pageId") pageId: String,
        @Query("keyWords") keyWords: String
    ): BaseResponse<SearchListInfo>


    /**
     * The ScanInfoRequest is serialized to JSON by the Gson converter factory registered in
     * RetrofitClient.
     */
    @Headers("Content-Type: application/json")
    @POST("/video/taobao/reportHistory")
    suspend fun reportHistory(
        @Body request: ScanInfoRequest
    ): BaseResponse<Any>

    /**
     * The response data is typed as Any, so callers can rely only on the BaseResponse wrapper
     * fields.
     */
    @Headers("Content-Type: application/json")
    @POST("/video/taobao/deleteHistory")
    suspend fun deleteHistory(
        @Body request: ScanDeleteRequest
    ): BaseResponse<Any>

}
