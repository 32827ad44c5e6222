/*
 * Adds three headers to every request sent through the shared OkHttp client, one of them carrying
 * the stored token.
 */
package com.tb.hbij.http

import com.tb.shoplink.utils.AppPreferences
import StringConstants.core.core.core.StringDecoder
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // header() replaces any earlier value under the same name, and getToken() runs on every
        // request, so a changed token applies from the next call onward.
        val request = original.newBuilder()
            .header(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .header(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .header(StringDecoder.decode("", ""), AppPreferences.getToken())  // 自动注入 token
            .build()

        // Passes the rewritten request on to the next interceptor, which is the logger in
        // RetrofitClient.
        return chain.proceed(request)

    }
}
