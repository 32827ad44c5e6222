/*
 * A full-screen privacy agreement dialog that the back key and outside touches cannot close. While
 * the layout is built, the content text is assembled from the project name and protect_content
 * strings, and highlightSpans styles it. Span clicks and the two description labels report 0 or 1
 * through clickListenerBack. Agree runs its callback and dismisses. Disagree only runs its
 * callback, so the dialog stays open until the caller acts. Each dismissal runs dismissCallback
 * first.
 */
package com.tb.hbij.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import com.tb.hbij.R
import com.tb.tool.minor.global.utils.SpanCompatTextView
import StringConstants.core.core.core.StringDecoder

/**
 * 隐私协议弹窗
 */
class PoliceDialog : Dialog {
    private var activity: Activity? = null

    var agreClickCallback = {}

    var disAgreeClickCallback = {}

    var closeClickCallback = {}

    var clickListenerBack: (Int) -> Unit = {}

    var dismissCallback = {}

    constructor(context: Activity, themeResId: Int) : super(context, themeResId) {
        activity = context
        initView()
        val window = window!!.attributes
        window.width = ViewGroup.LayoutParams.MATCH_PARENT                // 设置宽度
        window.height = ViewGroup.LayoutParams.MATCH_PARENT                // 设置高度
        this.window!!.attributes = window
    }

    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.run {
            setBackgroundDrawableResource(R.color.transparent)
        }
        setContentView(R.layout.dialog_police_desc_view)
        // With both cancel flags off, the dialog closes only through agree or a dismiss call from
        // the caller.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = findViewById<SpanCompatTextView>(R.id.tv_txt_content)
        // The constructor sets activity before calling initView, so the getString calls here see a
        // non-null activity.
        val originalText = StringDecoder.decode("", "") +
                activity?.getString(R.string.project_name) +
                StringDecoder.decode("", "") +
                activity?.getString(R.string.protect_content)

        view.highlightSpans(
            originalText,
            activity?.getString(R.string.project_name),
            StringDecoder.decode("", ""),
            Color.parseColor(StringDecoder.decode("", ""))
        )
        findViewById<SpanCompatTextView>(R.id.tv_txt_content).userClickCallback = {
            clickListenerBack(0)
        }
        findViewById<SpanCompatTextView>(R.id.tv_txt_content).privateClickCallback = {
            clickListenerBack(1)
        }
        // The labels repeat the span codes, so a tap on tv_desc1 or on the user span both send 0.
        findViewById<AppCompatTextView>(R.id.tv_desc1).setOnClickListener {
            clickListenerBack(0)
        }
        findViewById<AppCompatTextView>(R.id.tv_desc2).setOnClickListener {
            clickListenerBack(1)
        }
        findViewById<AppCompatTextView>(R.id.tv_agree).setOnClickListener {
            agreClickCallback()
            dismiss()
        }
        // Unlike agree, this does not dismiss, so the caller's callback must close the dialog or
        // leave it showing.
        findViewById<AppCompatTextView>(R.id.tv_dis_agree).setOnClickListener {
            disAgreeClickCallback()
        }
    }

    override fun dismiss() {
        dismissCallback()
        super.dismiss()
    }
}
