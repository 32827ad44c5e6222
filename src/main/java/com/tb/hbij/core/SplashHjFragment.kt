/*
 * Shows the splash layout, stores a decoded route as the next page path, and posts a navigation to
 * that path two seconds later. It also logs one event carrying the device brand and OS release.
 * The pending navigation is cleared when the view is destroyed.
 */
package com.tb.hbij.core

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import StringConstants.core.core.core.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.tb.hbij.R
import com.tb.shoplink.utils.LogUtils
import com.tb.tool.minor.global.constant.Constants
import com.tb.tool.minor.global.utils.HjBaseFragment

@Route(path = "/main/splash")
class SplashHjFragment : HjBaseFragment() {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        Constants.nextPagePath = StringDecoder.decode("", "")

        // The lambda reads Constants.nextPagePath only when it fires, so a change to it within the
        // 2000 ms changes where navigation goes.
        handler.postDelayed({
            router.navigate(Constants.nextPagePath)
        }, 2000)

        LogUtils.onEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            "${Build.BRAND},${Build.VERSION.RELEASE}"
        )
    }

    override fun onDestroyView() {
        // A null token removes every pending callback, so navigation cannot fire after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
