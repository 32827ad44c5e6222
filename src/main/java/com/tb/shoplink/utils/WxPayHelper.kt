/*
 * Holds one process-wide IWXAPI, created on first access from HbijApplication.instance with a
 * decoded ID and registered immediately.
 */
package com.tb.shoplink.utils

import com.tb.hbij.HbijApplication
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import StringConstants.core.core.core.StringDecoder

class WxPayHelper {
    companion object {
        /**
         * A Kotlin lazy block is synchronized by default, so creation and registration run once
         * even under concurrent first access.
         */
        val wxapi: IWXAPI by lazy {
            WXAPIFactory.createWXAPI(
                HbijApplication.instance,
                StringDecoder.decode(
                    "",
                    ""
                ), true
            ).apply {
                registerApp(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
        }
    }
}
