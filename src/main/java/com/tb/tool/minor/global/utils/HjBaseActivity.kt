/*
 * Base activity that connects the shared FragmentRouter to the current activity and sends back and
 * key events to the router's top fragment before falling back to default handling. onCreate and
 * onResume both register this instance with the companion holder and the router, so both refer to
 * the most recently created or resumed activity. A back stack listener runs the prepare callbacks
 * when entries are popped. Tasks the router has queued run in onResumeFragments.
 */
package com.tb.tool.minor.global.utils

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.navigation.FragmentRouter
import StringConstants.core.core.core.StringDecoder
import com.gyf.immersionbar.ImmersionBar
import com.tb.hbij.R

open class HjBaseActivity : AppCompatActivity() {

    // 使用弱引用持有当前的 HjBaseActivity 实例
    companion object {
        var activity: HjBaseActivity? by WeakRefUtil()
    }
    lateinit var immersionBar: ImmersionBar


    val mRouter: FragmentRouter = FragmentRouter
    /**
     * Back stack size seen at the last change. A lower new count means an entry was popped.
     */
    private var fragmentCount = 0

    fun initImmersionBar(isDarkFont: Boolean) {
        immersionBar = ImmersionBar.with(this)
        immersionBar
            .statusBarDarkFont(isDarkFont, 0.3f)
            .statusBarColor(android.R.color.transparent)
            .navigationBarColor(R.color.color_f7f7f7)
            .init()
    }

    override fun onBackPressed() {
        val fragment = mRouter.topFragment
        // This is null when no fragment is on top, and then, as with false, the system handles the
        // press.
        val handle = fragment?.handleBackPressed()
        Log.e(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + fragment + "    " + handle + "   ")
        if (handle == true) {
            return
        }
        // 当前 Fragment 未处理返回键时交给系统处理
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(false)
        HjBaseActivity.activity = this
        mRouter.activity = this
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // Only pops react here. Going from 3 entries to 2 prepares the newly exposed top
                // fragment and its visible child, while going from 2 to 3 only updates the count.
                if (supportFragmentManager.backStackEntryCount < fragmentCount) {
                    val lastFragment = FragmentRouter.topFragment
                    lastFragment?.onPrepare()
                    val child = FragmentRouter.findVisibleChildFragment(lastFragment)
                    child?.onPrepare()
                }
                fragmentCount = supportFragmentManager.backStackEntryCount
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 检查当前 Fragment 是否需要处理按键事件
        val fragment = mRouter.topFragment
        // This is null when the router has no top fragment, so the key then goes to the default
        // handling.
        val handled = fragment?.handleKeyDown(keyCode, event)
        Log.e(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + fragment + "     " + handled + "    " + keyCode)
        if (handled == true) {
            // 如果 Fragment 处理了按键事件，调用 router 的 clearBackStack
            mRouter.clearBackStack()
            return true
        }

        // 否则交给系统默认处理
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        HjBaseActivity.activity = this
        mRouter.activity = this
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        FragmentRouter.runPendingTasks()
    }
}
