/*
 * Decides the first screen after launch: on a first run it shows a consent dialog and continues
 * only once the user agrees; otherwise it goes straight on. Agreeing in either dialog writes false
 * to a stored boolean flag so later launches skip the dialogs, then routes to the main or login
 * screen based on the saved login state. Declining the first dialog opens a second one, and
 * declining that one closes the activity without clearing the flag.
 */
package com.tb.hbij

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tb.hbij.dialog.PoliceAgainDialog
import com.tb.hbij.dialog.PoliceDialog
import com.tb.shoplink.utils.AppPreferences
import com.tb.shoplink.utils.LogUtils
import com.tb.tool.minor.global.constant.Constants

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.onEvent("", "")

        if (isFirstRun()) {
            // Captured before the dialog is created, so dismissCallback reports how long the
            // dialog stayed up, in elapsed-realtime milliseconds that keep counting through device
            // sleep.
            val startTime = SystemClock.elapsedRealtime()

            val policDialog = PoliceDialog(this, 0)
            policDialog.apply {
                // 同意回调
                agreClickCallback = {
                    LogUtils.onEvent("", "")
                    dismiss()
                    clearFirstRunFlag()
                    openNextScreen()
                }
                // 不同意回调
                disAgreeClickCallback = {
                    LogUtils.onEvent("", "")
                    showAgainDialog(policDialog)
                }
                // 点击服务协议或政策回调
                clickListenerBack = { type ->
                    val url = if (type == 0) {
                        ""
                    } else {
                        ""
                    }

                    ARouter.getInstance()
                        .build("")
                        .withString("", url)
                        .withInt("", type)
                        .navigation()
                    // 记录点击协议日志
                    LogUtils.onEvent(
                        "",
                        if (type == 0) "" else ""
                    )
                }
                // 关闭回调
                closeClickCallback = {
                    LogUtils.onEvent("", "")
                }
                // 上报弹框停留时长
                dismissCallback = {
                    val endTime = SystemClock.elapsedRealtime()
                    val elapsed = endTime - startTime
                    LogUtils.onEvent("", "", p3 = elapsed)
                }
                // This activity never sets a layout of its own, so the dialog is all it shows
                // until openNextScreen starts the next activity.
                show()
            }
            // 首次启动的上报
            LogUtils.onEvent("", "")
        } else {
            openNextScreen()
        }
    }

    // 跳转到下一个页面
    private fun openNextScreen() {
        // Updates shared Constants fields while choosing the target, so they are set before the
        // next activity starts; loginEntry is reset only on the logged-out path.
        var intent = if (AppPreferences.getLoginFlag()) {
            Constants.loggedIn = true
            Intent(
                this,
                MainActivity::class.java
            )
        } else {
            Constants.loggedIn = false
            Constants.loginEntry = 0
            Intent(this, WxLoginActivity::class.java)
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun isFirstRun(): Boolean {
        val sharedPreferences = getSharedPreferences("", MODE_PRIVATE)
        // A missing key yields true, so a fresh install or cleared app data counts as a first run
        // until clearFirstRunFlag writes false.
        return sharedPreferences.getBoolean("", true) // 默认值为 true
    }

    // 不同意后再次弹框
    private fun showAgainDialog(policDialog: Dialog) {
        // Shown on top of the first dialog, which is still open; both the agree and disagree
        // callbacks dismiss it themselves.
        val policAgainDialog = PoliceAgainDialog(this, 0).apply {
            this.agreClickCallback = {
                LogUtils.onEvent("", "")
                policDialog.dismiss()
                clearFirstRunFlag()
                openNextScreen()
            }
            // Declining again finishes without clearing the flag, so the consent flow starts over
            // on the next launch.
            this.disAgreeClickCallback = {
                LogUtils.onEvent("", "")
                policDialog.dismiss()
                finish()
            }
            this.clickListenerBack = { type ->
                val url = if (type == 0) {
                    ""
                } else {
                    ""
                }

                ARouter.getInstance()
                    .build("")
                    .withString("", url)
                    .withInt("", type)
                    .navigation()
                LogUtils.onEvent("", if (type == 0) "" else "")
            }

            this.closeClickCallback = {
                LogUtils.onEvent("", "")
            }
            show()
        }
    }

    private fun clearFirstRunFlag() {
        val sharedPreferences = getSharedPreferences("", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("", false)
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // later isFirstRun in this process already sees false.
        editor.apply()
    }
}
