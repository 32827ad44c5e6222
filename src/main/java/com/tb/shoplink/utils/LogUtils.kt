package com.tb.shoplink.utils

import android.text.TextUtils
import app.common.text.codec.StringDecoder
import com.tb.hbij.http.JsonParams
import com.tb.hbij.http.RetrofitClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LogUtils {
    var lastTime = 0L
    var logTag = StringDecoder.getString(
        "",
        ""
    )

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
                    StringDecoder.getString(
                        "",
                        ""
                    ), en
                )
                map.put(
                    StringDecoder.getString(
                        "",
                        ""
                    ), sub_en
                )
                map.put(
                    StringDecoder.getString(
                        "",
                        ""
                    ), p1
                )
                map.put(
                    StringDecoder.getString(
                        "",
                        ""
                    ), p2
                )
                if (
                    p3 != null &&
                    p3 > 0
                ) {
                    val value = p3 * 1.0f / 1000
                    val format = String.format(
                        StringDecoder.getString(
                            "",
                            ""
                        ),
                        value
                    )
                    map.put(
                        StringDecoder.getString(
                            "",
                            ""
                        ),
                        format
                    )
                } else if (!TextUtils.isEmpty(openId)) {
                    map.put(
                        StringDecoder.getString(
                            "",
                            ""
                        ),
                        openId
                    )
                }
                RetrofitClient.apiService.reportXianyuLog(
                    map.toRequestBody()
                )
                try {
                    logInternal(
                        StringDecoder.getString(
                            "",
                            ""
                        ) + en.toString(
                        ) + StringDecoder.getString(
                            "",
                            ""
                        ) + sub_en.toString(
                        ) + StringDecoder.getString(
                            "",
                            ""
                        ) + p1.toString(
                        ) + StringDecoder.getString(
                            "",
                            ""
                        ) + p2.toString(
                        ) + StringDecoder.getString(
                            "",
                            ""
                        ) + p3.toString(
                        ) + "   "
                    )
                    logInternal(
                        StringDecoder.getString(
                            "",
                            ""
                        ) + Unit
                    )
                } catch (t: Throwable) {
                    logInternal(
                        StringDecoder.getString(
                            "",
                            ""
                        ) + t
                    )
                }
            } catch (t: Throwable) {
                logInternal(
                    StringDecoder.getString(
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
