/*
 * Drives the "me" screen, registered as an ARouter route: it inflates MeBinding, binds its click
 * listeners once per view and switches the header between logged-in and logged-out looks. Login
 * state is read from AppPreferences when the view is created, then follows LoginResultEventBus;
 * logout() posts to that same bus, so every change is redrawn through updateUserView. onResume
 * stores a start time that onPause turns into a stay-duration event, so the two calls pair up.
 * Most taps log an event first, then navigate through router, copy to the clipboard or open a
 * dialog.
 */
package com.tb.hbij.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.tb.hbij.R
import com.tb.hbij.WxLoginActivity
import com.tb.hbij.binding.MeBinding
import com.tb.hbij.dialog.HbijCleanDialog
import com.tb.shoplink.utils.AppPreferences
import com.tb.shoplink.utils.BooleanEventBus
import com.tb.shoplink.utils.LoginResultEventBus
import com.tb.shoplink.utils.LogUtils
import com.tb.shoplink.utils.loadCircle
import com.tb.tool.minor.global.constant.ConstantStrings
import com.tb.tool.minor.global.constant.Constants
import com.tb.tool.minor.global.utils.HjBaseFragment
import StringConstants.core.core.core.StringDecoder

@Route(path = "/module_flavors/me")
class HbijMeMkFragment : HjBaseFragment() {

    private lateinit var binding: MeBinding
    /**
     * Set after the first binding and cleared in onDestroyView, so a recreated view gets listeners
     * on its new binding.
     */
    private var listenersBound = false
    /**
     * Written in onResume and read in onPause; elapsedRealtime is monotonic, so changing the wall
     * clock cannot skew the duration.
     */
    var startTime: Long = 0
    /**
     * true shows the stored name and avatar and reveals clear and logout; false restores the
     * default head image and uses INVISIBLE rather than GONE, so those two rows keep their layout
     * space.
     */
    private fun updateUserView(logged: Boolean) {
        val name: String
        if (logged) {
            val username = AppPreferences.getUserName()
            val avatar = AppPreferences.getUserAvatarUrl()
            name = username
            binding.ivHead.loadCircle(avatar)
            binding.ivLoginBtn.visibility = View.GONE
            binding.tvClear.visibility = View.VISIBLE
            binding.tvLoginOut.visibility = View.VISIBLE
        } else {
            name = StringDecoder.decode("", "")
            binding.ivHead.setImageResource(R.drawable.hbij_mine_head)
            binding.ivLoginBtn.visibility = View.VISIBLE

            binding.tvClear.visibility = View.INVISIBLE
            binding.tvLoginOut.visibility = View.INVISIBLE
        }

        binding.tvUsername.text = name
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MeBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onResume() {
        super.onResume()

        startTime = SystemClock.elapsedRealtime()
    }



    override fun onViewCreated() {
        super.onViewCreated()
            // 监听每个视图只绑定一次
            if (listenersBound) return
            listenersBound = true
            binding.tvUs.setOnClickListener {
                LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                this.copyToClipboard()
            }

            binding.tvUserAgreement.setOnClickListener {
                LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                router.navigate(StringDecoder.decode("", ""), mapOf(StringDecoder.decode("", "") to ConstantStrings.userAgreementUrl))
            }

            binding.tvPrivacyPolicy.setOnClickListener {
                LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                router.navigate(StringDecoder.decode("", ""), mapOf(StringDecoder.decode("", "") to ConstantStrings.privacyPolicyUrl))
            }

            binding.tvAbout.setOnClickListener {
                LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                router.navigate(StringDecoder.decode("", ""))
            }
            binding.tvLiulan.setOnClickListener {
                LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                router.navigate(StringDecoder.decode("", ""))
            }

            binding.tvSearch.setOnClickListener {
                LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                router.navigate(StringDecoder.decode("", ""))
            }

            binding.tvClear.setOnClickListener {
                LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                this.showClearDialog()
            }

            binding.tvLoginOut.setOnClickListener {
                LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                this.logout()
            }

            // A shared singleton object: every view gets the same listener instance, which holds
            // no state of its own.
            binding.ivLoginBtn.setOnClickListener(LoginClickListener)


        LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

        // Draws the stored state at once; the observer below only reacts to later posts.
        updateUserView(AppPreferences.getLoginFlag())


        // Tied to viewLifecycleOwner, so the observer stops with the view and never touches a
        // destroyed binding.
        LoginResultEventBus.observe(viewLifecycleOwner) { state ->
            updateUserView(state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listenersBound = false
    }

    override fun onPause() {
        super.onPause()
        // For example, resuming at 10000 ms and pausing at 13500 ms reports 3500.
        val duration = SystemClock.elapsedRealtime() - startTime
        // 上报页面停留时长（毫秒）
        LogUtils.onEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), p3 = duration)
    }

    private fun copyToClipboard() {
        // Looks up the clipboard service by name, sets one plain-text clip as the primary clip,
        // then confirms with a toast.
        val clipboard = context?.getSystemService(StringDecoder.decode("", "")) as ClipboardManager
        val clip = ClipData.newPlainText(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        clipboard.setPrimaryClip(clip)
        showToast(StringDecoder.decode("", ""))
    }

    private fun showClearDialog() {
            // Hosted by the activity, not the fragment, so the dialog's lifetime follows the
            // activity.
            HbijCleanDialog.show(requireActivity()){

            }
    }

    private fun logout() {
        // The flag is cleared and false is posted first, so observers such as this fragment redraw
        // as logged out before WxLoginActivity is launched; the token and Constants.loggedIn are
        // cleared in the same call.
        AppPreferences.saveLoginFlag(false)
        LoginResultEventBus.post( false)
        val intent = Intent(requireActivity(), WxLoginActivity::class.java)
        startActivity(intent)
        AppPreferences.saveToken("")
        Constants.loggedIn = false
    }

    private object LoginClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
         // Stores entry value 4 before posting true, so the value is already set when the post
         // goes out.
         Constants.loginEntry=4
            BooleanEventBus.post(true)

        }
    }
}
