/*
 * Shows a login screen where WeChat login works only after the consent checkbox is ticked, with
 * links to the user agreement and privacy policy and a skip path to MainActivity. Each click, each
 * login result and the page opening report an event through LogUtils, tagged with the login entry
 * when it is non-negative. A true result from LoginResultEventBus or a skip opens MainActivity and
 * finishes this page, and onDestroy reports how long the page lived.
 */
package com.tb.hbij

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tb.shoplink.utils.AppPreferences
import com.tb.shoplink.utils.LoginResultEventBus
import com.tb.shoplink.utils.GoodsLoginHelper
import com.tb.shoplink.utils.LogUtils
import com.tb.tool.minor.global.constant.Constants
import com.tb.tool.minor.global.utils.StatusBarUtils
import StringConstants.core.core.core.StringDecoder

/**
 * 微信登录页面
 */
class WxLoginActivity : AppCompatActivity() {

    private lateinit var checkbox: CheckBox
    private lateinit var loginView: View
    private lateinit var userAgreementView: View
    private lateinit var privacyPolicyView: View
    private lateinit var skipView: View

    /**
     * Set when the instance is constructed, before onCreate, so the reported duration covers the
     * whole page lifetime on a monotonic clock that wall-clock changes do not affect.
     */
    private val startTime = SystemClock.elapsedRealtime()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hbij_activity_login)
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setImmersiveMode(this)
        loginView = findViewById(R.id.tv_login)
        checkbox = findViewById(R.id.checkbox)
        userAgreementView = findViewById(R.id.tv_user_agreement)
        privacyPolicyView = findViewById(R.id.tv_privacy_policy)
        skipView = findViewById(R.id.tv_skip)
        userAgreementView.setOnClickListener { openWebPage(TYPE_AGREEMENT) }
        privacyPolicyView.setOnClickListener { openWebPage(TYPE_POLICY) }
        loginView.setOnClickListener {
            // Login starts only when the box is ticked, otherwise a long toast is shown; the event
            // below is logged in both cases, with p1 recording the checkbox state.
            if (checkbox.isChecked) {
                GoodsLoginHelper.loginWithWeChat()
            } else {
                Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_LONG).show()
            }
            val loginEntry = loginEntryString()
            LogUtils.onEvent(
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                p1 = if (checkbox.isChecked) StringDecoder.decode("", "") else StringDecoder.decode("", ""),
                p2 = loginEntry
            )
        }
        skipView.setOnClickListener {
            val loginEntry = loginEntryString()
            LogUtils.onEvent(
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                p2 = loginEntry
            )
            goToMain()
        }
        // Observed with this activity as owner; a false result keeps the user on this page, and
        // both outcomes log the stored token as openId.
        LoginResultEventBus.observe(this) { agree ->
            if (agree) {
                goToMain()
            }
            val loginEntry = loginEntryString()
            LogUtils.onEvent(
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                p1 = if (agree) StringDecoder.decode("", "") else StringDecoder.decode("", ""),
                p2 = loginEntry,
                openId = AppPreferences.getToken()
            )
        }
        // Logged on every onCreate, so a recreated activity logs it again and also restarts
        // startTime.
        val loginEntry = loginEntryString()
        LogUtils.onEvent(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            p2 = loginEntry
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Milliseconds since construction; for example, a start at 10000 and destruction at 25000
        // gives 15000.
        val duration = SystemClock.elapsedRealtime() - startTime
        LogUtils.onEvent(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            p3 = duration
        )
    }

    /**
     * For example, an entry of 3 gives "3", while -1 gives null, which is then passed as p2.
     */
    private fun loginEntryString(): String? {
        val loginEntry = Constants.loginEntry
        return if (loginEntry >= 0) "$loginEntry" else null
    }

    /**
     * super is not called, so the default back handling that would finish this activity never
     * runs.
     */
    override fun onBackPressed() {
        // Send the app to the background instead of closing this page
        val home = Intent(StringDecoder.decode("", ""))
        home.addCategory(StringDecoder.decode("", ""))
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(home)
    }

    private fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this page, so pressing back in MainActivity does not return to it.
        finish()
    }

    private fun openWebPage(type: Int) {
        // Any type other than TYPE_AGREEMENT selects the second URL, which is passed as a string
        // extra on the route.
        val url = if (type == TYPE_AGREEMENT) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        ARouter.getInstance().build(StringDecoder.decode("", ""))
            .withString(StringDecoder.decode("", ""), url)
            .navigation()
    }

    companion object {
        private const val TYPE_AGREEMENT = 0
        private const val TYPE_POLICY = 1
    }
}
