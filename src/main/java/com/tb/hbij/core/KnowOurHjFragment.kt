/*
 * Shows the about screen for its route. It wires a return button that clears the router back
 * stack, two buttons that navigate through the router with a decoded path and one decoded
 * parameter, and a label showing the version name. The layout is inflated in onCreateView, and
 * initViews runs later in onActivityCreated because it reads its views through requireView.
 */
package com.tb.hbij.core

import StringConstants.core.core.core.StringDecoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tb.hbij.R
import com.tb.tool.minor.global.constant.Constants
import com.tb.tool.minor.global.utils.HjBaseFragment

@Route(path = "/main/aboutowns")
class KnowOurHjFragment : HjBaseFragment() {
    private fun initViews() {
        requireView().findViewById<ImageView>(R.id.ivReturn).setOnClickListener {
            // Clearing the whole back stack, not popping one entry, is how this screen is left.
            router.clearBackStack()
        }
        requireView().findViewById<TextView>(R.id.btnSendCode).setOnClickListener {
            router.navigate(
                StringDecoder.decode("", ""), mapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }
        requireView().findViewById<TextView>(R.id.btnGoToPhoneLogin).setOnClickListener {
            router.navigate(
                StringDecoder.decode("", ""), mapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }

        // 版本
        val tv = requireView().findViewById<TextView>(R.id.tv)
        // The version name is shown as-is, with no prefix or formatting.
        tv.text = Constants.versionName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mine_about_us, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
