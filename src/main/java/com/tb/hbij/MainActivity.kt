/*
 * Activity reached by the /main/mainActivity route that lays out behind a translucent, immersive
 * status bar. It navigates through the inherited router on creation and rebinds that router to
 * itself when a new intent arrives.
 */
package com.tb.hbij

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import app.navigation.FragmentRouter
import StringConstants.core.core.core.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tb.tool.minor.global.utils.HjBaseActivity
import com.tb.tool.minor.global.utils.StatusBarUtils

@Route(path = "/main/mainActivity")
class MainActivity : HjBaseActivity() {
    override fun finish() {
        super.finish()
        // Zero for both animation resources removes the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        // Reset on every call, so a system font scale of 1.3, for example, becomes 1.0 and text
        // ignores that user setting.
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setImmersiveMode(this)
        // Navigation runs before ARouter injection, so fields that ARouter injects are still unset
        // while navigate runs.
        mRouter.navigate(StringDecoder.decode("", ""))
        ARouter.getInstance().inject(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps the router pointed at this instance when the activity is reused for a new intent
        // instead of being recreated.
        mRouter.activity = this
    }

}
