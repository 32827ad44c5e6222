/*
 * A full-width dialog, as tall as its content, that shows a second consent prompt and passes each
 * user action to callbacks the caller assigns. The constructor builds the layout first and then
 * sizes the window. The agree, disagree and close controls each run their own callback and then
 * dismiss. The two clickable spans in the content text report 0 or 1 through clickListenerBack.
 * Every dismissal runs dismissCallback first.
 */
package com.tb.hbij.dialog

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.tb.hbij.R
import com.tb.tool.minor.global.utils.SpanCompatTextView

class PoliceAgainDialog : Dialog {
    private var activity: Activity? = null

    var agreClickCallback = {}

    var disAgreeClickCallback = {}

    var closeClickCallback = {}

    var dismissCallback = {}

    var clickListenerBack: (Int) -> Unit = {}

    constructor(context: Activity, themeResId: Int) : super(context, themeResId) {
        activity = context
        initView()
        // The attributes are copied out, edited and assigned back so the window takes the full
        // width and wraps the layout's height.
        val window = window!!.attributes
        window.width = ViewGroup.LayoutParams.MATCH_PARENT                // 设置宽度
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT                // 设置高度
        this.window!!.attributes = window
    }

    private fun initView() {
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.run {
            setBackgroundDrawableResource(R.color.transparent)
        }
        setContentView(R.layout.dialog_again_police_ready_view)
        // The two span clicks share one listener: the user span sends 0 and the private span sends
        // 1.
        findViewById<SpanCompatTextView>(R.id.tv_txt_content).userClickCallback = {
            clickListenerBack(0)

        }
        findViewById<SpanCompatTextView>(R.id.tv_txt_content).privateClickCallback = {
            clickListenerBack(1)
        }
        findViewById<AppCompatTextView>(R.id.tv_agree).setOnClickListener {
            agreClickCallback()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tv_dis_agree).setOnClickListener {
            disAgreeClickCallback()
            dismiss()
        }
        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            closeClickCallback()
            dismiss()
        }
    }

    /**
     * Because the overrides run dismissCallback before super.dismiss, it fires for button
     * dismissals and for external ones alike.
     */
    override fun dismiss() {
        dismissCallback()
        super.dismiss()
    }
}
