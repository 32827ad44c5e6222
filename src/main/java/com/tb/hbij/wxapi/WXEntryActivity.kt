/*
 * Receives the WeChat SDK's callbacks. onCreate hands the launching intent to the shared
 * WxPayHelper.wxapi, which calls back onReq or onResp on this handler. A successful authorization
 * reply saves the login flag and sets Constants.loggedIn. Every reply posts its outcome to
 * LoginResultEventBus, and the activity then finishes.
 */
package com.tb.hbij.wxapi

import android.app.Activity
import android.os.Bundle
import com.tb.shoplink.utils.AppPreferences
import com.tb.shoplink.utils.LoginResultEventBus
import com.tb.shoplink.utils.WxPayHelper
import com.tb.tool.minor.global.constant.Constants
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信回调页面: receives the reply to the login request sent by GoodsLoginHelper.loginWithWeChat
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxPayHelper.wxapi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Only a SendAuth.Resp whose errCode is ERR_OK counts as success. Any other response type
        // or error code posts false and leaves the login state untouched.
        val success = resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
        if (success) {
            AppPreferences.saveLoginFlag(true)
            Constants.loggedIn = true
        }
        LoginResultEventBus.post(success)
        finish()
    }
}
