/*
 * Hosts the main tabbed screen. A RadioGroup picks among child fragments that the router builds
 * from a string-array resource, and switchTab shows the chosen fragment and hides the others in
 * the child fragment manager. Radio ids map to positions 0–3 both ways, so TabSwitchEvent can
 * change tabs from outside, and BooleanEventBus opens WxLoginActivity. The fragment list must be
 * built before the first radio button is checked, because that check drives switchTab.
 */
package com.tb.hbij.core

import StringConstants.core.core.core.StringDecoder
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.tb.hbij.R
import com.tb.hbij.WxLoginActivity
import com.tb.shoplink.utils.BooleanEventBus
import com.tb.tool.minor.global.utils.HjBaseFragment
import com.tb.tool.minor.global.utils.ResourceUtils
import com.tb.tool.minor.global.utils.StatusBarUtils
import com.tb.tool.minor.global.utils.TabSwitchEvent

@Route(path = "/main_king/index_main")
class MainHjFragment : HjBaseFragment() {
    private lateinit var tabGroup: RadioGroup
    /**
     * Time in ms of the last accepted press. Starting at 0 means the first press always passes the
     * one-second check.
     */
    private var lastClickTime: Long = 0
    /**
     * Filled in resource order, so list indices must line up with radio positions 0–3. An index
     * past the end throws inside switchTab's try, and that switch is skipped.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Stays -1 until the first switch, which means no tab is shown yet and there is no earlier
     * fragment to hide.
     */
    var currentPosition: Int = -1

    // 切换Fragment方法
    private fun switchTab(position: Int) {
        try {
            // Selecting the tab that is already visible does nothing.
            if (currentPosition == position) {
                return
            }
            val newFrag = fragments[position]
            val lastShowFrag = if (currentPosition < 0) null else fragments[currentPosition]
            // 补充隐藏所有非新Fragment的已显示Fragment
            childFragmentManager.beginTransaction().apply {
                for (frag in fragments.filter { it != newFrag && it.isAdded }) {
                    hide(frag)
                }
                currentPosition = position
                lastShowFrag?.let { hide(it) }

                // A fragment is added into fl_main_pager only the first time its tab is picked.
                // Later picks only show it.
                if (!newFrag.isAdded) {
                    childFragmentManager.beginTransaction().remove(newFrag).commit()
                    add(R.id.fl_main_pager, newFrag)
                }
                show(newFrag)
                commit()
            }
        } catch (e: Exception) {
        }
    }

    // 防止双击
    private fun shouldHandleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: presses at t=5000 and t=5600. The first passes and stores 5000. The second sees
        // 600 < 1000 and returns false. Only accepted presses move lastClickTime.
        return if (currentTime - lastClickTime < 1000) false else {
            lastClickTime = System.currentTimeMillis()
            true
        }
    }

    // 设置可以从其他地方点击按钮 要符合互相id才行
    private fun observeEvents() {
        TabSwitchEvent.observe(viewLifecycleOwner) { position ->
            val id = when (position) {
                1 -> R.id.arb_1
                2 -> R.id.arb_2
                3 -> R.id.arb_3
                else -> R.id.arb_0
            }
            // Checking the button fires the group's listener, which performs the actual switch.
            tabGroup.check(id)
        }
        // The Boolean value is ignored, so every event opens the login screen.
        BooleanEventBus.observe(viewLifecycleOwner) { isJump ->
            // 跳微信登录界面
            startLoginActivity()
        }
    }

    // 跳微信登录界面
    private fun startLoginActivity() {
        val intent = Intent(requireActivity(), WxLoginActivity::class.java)
        requireActivity().startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hbij_fragment_main, container, false)
    }

    override fun handleBackPressed(): Boolean {
        // An accepted press only shows a toast. A second press within one second calls super and
        // starts an intent with a decoded action and category. True is returned either way, so the
        // press is always consumed.
        if (shouldHandleClick()) {
            showToast(StringDecoder.decode("", ""))
        } else {
            super.handleBackPressed()
            Intent(StringDecoder.decode("", "")).apply { addCategory(StringDecoder.decode("", "")) }
                .let { startActivity(it) }
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val view = getView()
        if (view != null) {
            tabGroup = view.findViewById(R.id.radioGroup)
        }
        // Each array entry is a router query. The text before the decoded separator is the target,
        // and the parameters are parsed from the whole entry.
        val querys = resources.getStringArray(
            ResourceUtils.getStringArrayId(
                activity, StringDecoder.decode("", "")
            )
        )
        fragments.clear()
        for (query in querys) {
            val p = router.parseQueryParams(query)
            val target = query.split(StringDecoder.decode("", ""))[0]
            // Entries the router cannot build are skipped, which shifts later fragments to lower
            // positions.
            router.buildFragment(target, p)?.let { fragments.add(it) }
        }

        tabGroup.setOnCheckedChangeListener { _, checkedId ->
            val position = when (checkedId) {
                R.id.arb_1 -> 1
                R.id.arb_2 -> 2
                R.id.arb_3 -> 3
                else -> 0
            }
            switchTab(position)
        }
        // 设置默认显示第一个
        tabGroup.check(R.id.arb_0)

        activity?.run {
            window.decorView.background = ColorDrawable(ContextCompat.getColor(this, R.color.color_eeeeee))
            StatusBarUtils.showSystemBars(this)
            StatusBarUtils.setTranslucentStatus(this)
            StatusBarUtils.setStatusBarDarkMode(this, true)
        }

        // 从其他地方设置点击按钮
        observeEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
