/*
 * Keeps one shared OkHttpClient and a lazily created ApiService, so every call gets the injected
 * headers, full-body logging and 30-second connect and read timeouts.
 */
package com.tb.hbij.http

import StringConstants.core.core.core.StringDecoder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * Interceptors run in the order they are added, so the logger sees the headers that
     * HeaderInterceptor adds.
     */
    private val client = OkHttpClient.Builder()
         .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(HeaderInterceptor())  // 添加 Token 拦截器
        .addInterceptor(loggingInterceptor)   //打印接口日志
        .build()

    /**
     * The Retrofit instance is built once on first access and guarded by a lock, and Gson handles
     * typed bodies and responses.
     */
    val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode("", "") )
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
