/*
 * Base fragment that turns lifecycle and pager visibility-hint changes into simpler callbacks for
 * subclasses: a one-time onViewCreated(), onVisibilityChanged, onFragmentResume, onFragmentPause
 * and onShown. The visibility state is reset when the fragment is created and again when its view
 * is destroyed, so a recreated view counts as first visible again. It also takes the router from
 * its HjBaseActivity host. Its default key and back handlers return false, so the activity uses
 * its own handling.
 */
package com.tb.tool.minor.global.utils

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.navigation.FragmentRouter
import StringConstants.core.core.core.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

abstract class HjBaseFragment : Fragment() {
    /**
     * Stays true until the no-argument onViewCreated has fired for the current view, and
     * resetState sets it back to true.
     */
    private var isFirstVisible = false
    /**
     * Set once a visible callback has fired, so a hide is reported only after a show.
     */
    private var isShown = false
    private var useCachedView = false
    private var rootView: View? = null

    private fun resetState() {
        isFirstVisible = true
        isShown = false
        rootView = null
        useCachedView = true
    }


    fun showToastRes(id: Int) {
        showToast(resources.getString(id))
    }

    fun showToast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (text != null) {
            Toast.makeText(activity, text, duration).show()
        }
    }

    /**
     * Left unset when the host is not an HjBaseActivity, and reading it then throws.
     */
    protected lateinit var router: FragmentRouter
        set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取 Activity 的 router 实例
        val context = context
        if (context is HjBaseActivity) { // 可以确保这是你的 BaseActivity 类型
            router = context.mRouter
        }
        ARouter.getInstance().inject(this)
        resetState()
    }

    /**
     * 隐藏时触发不可见回调，重新显示时触发可见回调和显示回调
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onFragmentPause()
        } else {
            onFragmentResume()
            onShown()
        }
    }

    protected open fun hideKeyboard() {
        activity?.let {
            val imm = ContextCompat.getSystemService(it, InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    open fun handleKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun handleBackPressed(): Boolean {
        return false
    }

    open fun onPrepare() {}

    open fun onShown() {}
    open fun onFragmentResume() {

    }

    open fun onViewCreated() {

    }
    protected open fun onFragmentPause() {
        hideKeyboard()
    }

    open fun onVisibilityChanged(visible: Boolean) {
        if (visible) onFragmentResume()
        else onFragmentPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hints that arrive before the view exists are ignored. The two-argument onViewCreated
        // replays the visible case once the view is there.
        if (rootView == null) return
        if (isFirstVisible && isVisibleToUser) {
            onViewCreated()
            isFirstVisible = false
        }
        if (isVisibleToUser) {
            onVisibilityChanged(true)
            isShown = true
        } else {
            if (isShown) {
                isShown = false
                onVisibilityChanged(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (rootView == null) {
            rootView = view
            if (userVisibleHint) {
                if (isFirstVisible) {
                    onViewCreated()
                    isFirstVisible = false
                }
                onVisibilityChanged(true)
                isShown = true
            }
        }
        // After resetState, useCachedView is true, so the stored rootView is passed on, with view
        // as the fallback if rootView is null.
        super.onViewCreated(
            (if (useCachedView) rootView else view) ?: view,
            savedInstanceState
        )
    }

    override fun onDestroyView() {
        // Runs before super so the view's window token is still available for hiding the keyboard.
        hideKeyboard()
        super.onDestroyView()
        resetState()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val resourceId = resources.getIdentifier(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), context?.packageName)
        // 将找到的视图顶部内边距设为状态栏高度
        view?.findViewById<View>(resourceId)?.also {
            // Only a positive status bar height replaces the top padding. If no view matches the
            // looked-up id, nothing changes.
            ScreenInsetsHelper.getStatusBarHeight().let { h ->
                if (h > 0) {
                    it.setPadding(it.paddingLeft, h, it.paddingRight, it.paddingBottom)
                }
            }
        }
    }
}
