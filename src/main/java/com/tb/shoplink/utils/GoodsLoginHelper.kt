/*
 * Starts a goods purchase through the router when the user is logged in. Otherwise it records a
 * login entry value and broadcasts a Boolean event for listeners to handle. It also sends a WeChat
 * authorization request through the shared IWXAPI instance held by WxPayHelper.
 */
package com.tb.shoplink.utils

import android.widget.Toast
import StringConstants.core.core.core.StringDecoder
import app.navigation.FragmentRouter
import com.tb.hbij.HbijApplication
import com.tb.tool.minor.global.constant.Constants
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

object GoodsLoginHelper {
    fun purchaseGoods(
        router: FragmentRouter,
        goodsId: String
    ) {
        // Logged-in users go straight to the route, with the goods id as its only argument.
        if (
            Constants.loggedIn
        ) {
            router.navigate(
                StringDecoder.decode(
                    "",
                    ""
                ),
                mapOf(
                    StringDecoder.decode(
                        "",
                        ""
                    ) to goodsId
                )
            )
        } else {
            // This is set before the post so that an observer reacting to the event already sees
            // the new entry value.
            Constants.loginEntry = 1
            BooleanEventBus.post(true)
        }
    }

    fun loginWithWeChat() {
        val api: IWXAPI = WxPayHelper.wxapi
        // Without the WeChat app installed, a short toast is shown and no request is sent.
        if (!api.isWXAppInstalled) {
            Toast.makeText(
                HbijApplication.app,
                StringDecoder.decode(
                    "",
                    ""
                ),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val req = SendAuth.Req()
        req.scope = StringDecoder.decode(
            "",
            "",
        )
        req.state = StringDecoder.decode(
            "",
            "",
        )
        api.sendReq(
            req
        )
    }
}
