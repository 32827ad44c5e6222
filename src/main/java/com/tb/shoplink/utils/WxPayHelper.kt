package com.tb.shoplink.utils

import com.tb.hbij.HbijApplication
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxPayHelper {
    companion object {
        val wxapi: IWXAPI by lazy {
            WXAPIFactory.createWXAPI(
                HbijApplication.instance,
                StringConstants.core.core.core.StringDecoder.decode(
                    "",
                    ""
                ), true
            ).apply {
                registerApp(
                    StringConstants.core.core.core.StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
        }
    }
}
