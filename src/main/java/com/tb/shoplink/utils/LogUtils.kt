/*
 * Reports analytics events to the backend. onEvent builds a JsonParams body from an event name, a
 * sub-name, two optional strings, and either a scaled numeric value or an open id. It then sends
 * the body through RetrofitClient on a GlobalScope coroutine. Exceptions from building or sending
 * are caught and passed to logInternal, so callers never see them. The object also holds a session
 * id and the time it was last refreshed, which updateSessionId sets together.
 */
package com.tb.shoplink.utils

import android.text.TextUtils
import StringConstants.core.core.core.StringDecoder
import com.tb.hbij.http.JsonParams
import com.tb.hbij.http.RetrofitClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LogUtils {
    var lastTime = 0L
    var logTag = StringDecoder.decode(
        "",
        ""
    )
    var lastRefreshTime = 0L
    var sessionId = ""

    /**
     * Sets lastRefreshTime to the current wall-clock milliseconds each time the session id is
     * replaced, so the two values change together through this method.
     */
    fun updateSessionId(s: String) {
        sessionId = s
        lastRefreshTime = System.currentTimeMillis()
    }

    /**
     * Returns at once; the request and all logging run later on a background coroutine, with no
     * ordering between separate calls.
     */
    fun onEvent(
        en: String,
        sub_en: String,
        p1: String? = null,
        p2: String? = null,
        p3: Long? = null,
        openId: String? = null,
    ) {
        GlobalScope.launch {
            try {
                val map = JsonParams()
                map.put(
                    StringDecoder.decode(
                        "",
                        ""
                    ), en
                )
                map.put(
                    StringDecoder.decode(
                        "",
                        ""
                    ), sub_en
                )
                map.put(
                    StringDecoder.decode(
                        "",
                        ""
                    ), p1
                )
                map.put(
                    StringDecoder.decode(
                        "",
                        ""
                    ), p2
                )
                // A positive p3 is divided by 1000 and formatted with the decoded pattern; for
                // example, 2500 becomes 2.5f before formatting. openId is added only when p3 is
                // null or not positive and openId is non-empty, so at most one of the two fields
                // is added.
                if (
                    p3 != null &&
                    p3 > 0
                ) {
                    val value = p3 * 1.0f / 1000
                    val format = String.format(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        value
                    )
                    map.put(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        format
                    )
                } else if (!TextUtils.isEmpty(openId)) {
                    map.put(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        openId
                    )
                }
                // The local log lines below run only after this call returns without throwing.
                RetrofitClient.apiService.reportXianyuLog(
                    map.toRequestBody()
                )
                try {
                    logInternal(
                        StringDecoder.decode(
                            "",
                            ""
                        ) + en.toString(
                        ) + StringDecoder.decode(
                            "",
                            ""
                        ) + sub_en.toString(
                        ) + StringDecoder.decode(
                            "",
                            ""
                        ) + p1.toString(
                        ) + StringDecoder.decode(
                            "",
                            ""
                        ) + p2.toString(
                        ) + StringDecoder.decode(
                            "",
                            ""
                        ) + p3.toString(
                        ) + "   "
                    )
                    logInternal(
                        StringDecoder.decode(
                            "",
                            ""
                        ) + Unit
                    )
                } catch (t: Throwable) {
                    // This inner catch stops a failure in building the log text from reaching the
                    // outer handler.
                    logInternal(
                        StringDecoder.decode(
                            "",
                            ""
                        ) + t
                    )
                }
            } catch (t: Throwable) {
                // Catches failures from building the body or sending the request, so the coroutine
                // ends without propagating them.
                logInternal(
                    StringDecoder.decode(
                        "",
                        ""
                    ) + t
                )
            }
        }
    }

    private fun logInternal(s: String) {
    }
}
