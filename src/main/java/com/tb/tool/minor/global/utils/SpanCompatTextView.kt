/*
 * Shows a text in which two substrings are coloured, bolded and made clickable, each tap running
 * its own callback. Each constructor reads the view's attributes, and if the full text, both
 * substrings and a non-zero colour are set, it passes them to highlightSpans. That method finds
 * each substring by its first occurrence and puts three spans on that range: a ClickableSpan, a
 * ForegroundColorSpan and a bold StyleSpan. It then installs LinkMovementMethod so taps reach the
 * spans. A lazily built map caches findViewById results by id.
 */
package com.tb.tool.minor.global.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tb.hbij.R
import java.util.HashMap

class SpanCompatTextView : AppCompatTextView {
    // 局部颜色字串
    private var firstText: String? = null
    // 局部字串点击操作
    private var secondText: String? = null
    // 点击回调
    var userClickCallback: () -> Unit = {}
    /**
     * Runs when the second substring is tapped; the default does nothing.
     */
    var privateClickCallback: () -> Unit = {}
    
    /**
     * Colour for both substrings; 0 leaves them without highlighting.
     */
    private var highlightColor = 0
    private var fullText: String? = null

    constructor(context: Context?) : super(context!!) {
        readAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    /**
     * With null attrs, as in the one-argument constructor, every field stays unset and no spans
     * are built here.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        // 检查属性是否存在
        if (attrs != null) {
            // 获取属性set
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpanCompatTextView)
            // 获取颜色
            highlightColor = typedArray.getColor(R.styleable.SpanCompatTextView_highlightColor, Color.WHITE)
            // 获取局部字串一
            firstText = typedArray.getString(R.styleable.SpanCompatTextView_spanFirstText)
            // 获取局部字串二
            secondText = typedArray.getString(R.styleable.SpanCompatTextView_spanSecondText)
            // 获取文字
            fullText = typedArray.getString(R.styleable.SpanCompatTextView_fullText)
            // Recycled only after the last read, since a TypedArray must not be used once
            // recycled.
            typedArray.recycle()
        }
        // null checking the fields
        if (!(TextUtils.isEmpty(fullText) || TextUtils.isEmpty(firstText) || TextUtils.isEmpty(
                secondText
            )) && highlightColor != 0
        ) {
            highlightSpans(fullText, firstText, secondText, highlightColor)
        }
    }

    /**
     * Very crude, assumes text only has matching searches in it.
     */
    fun highlightSpans(full: String?, colorText1: String?, colorText2: String?, discolorationColor: Int) {
        // 设置文字
        val spannableString = SpannableStringBuilder(full)
        full!!
        colorText1!!
        colorText2!!

        // 点击事件一
        spannableString.setSpan(object : ClickableSpan() {
            // The property is read at tap time, so a callback assigned after inflation still runs.
            override fun onClick(textView: View) {
                userClickCallback.invoke()
            }

            // Uses the paint's link colour and drops the default underline.
            override fun updateDrawState(ds: TextPaint) {
                // 设置颜色
                ds.color = ds.linkColor
                // 设置下划线
                ds.isUnderlineText = false
            }
        }, full.indexOf(colorText1), full.indexOf(colorText1) + colorText1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 点击事件二
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                privateClickCallback.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, full.indexOf(colorText2), full.indexOf(colorText2) + colorText2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置点击
        movementMethod = LinkMovementMethod.getInstance()

        // Example: full "Read terms and policy" with colorText1 "terms" gives firstIndex 5 and
        // lastIndex 10, and the end index is exclusive.
        if (!TextUtils.isEmpty(colorText1)) {
            // colorText1的起点位置 从full文字的位置确定
            val firstIndex = full.indexOf(colorText1)
            // colorText1结束的位置  因为setSpan 方法的api
            val lastIndex = firstIndex + colorText1.length
            // 设置转色
            spannableString.setSpan(
                ForegroundColorSpan(discolorationColor), firstIndex,
                lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (!TextUtils.isEmpty(colorText2)) {
            val firstIndex = full.indexOf(colorText2)
            val lastIndex = firstIndex + colorText2.length
            spannableString.setSpan(
                ForegroundColorSpan(discolorationColor),
                firstIndex,
                lastIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Bold is set over the same ranges as the click and colour spans, so each substring
        // carries all three spans.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            full.indexOf(colorText1),
            full.indexOf(colorText1) + colorText1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            full.indexOf(colorText2),
            full.indexOf(colorText2) + colorText2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 显示
        text = spannableString
    }

    /**
     * Created on the first findCachedView call; clearViewCache empties it but keeps the map.
     */
    private var viewCache: HashMap<Int, View>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * On a miss the id is looked up with findViewById and the result is stored. A stored null
     * reads back as a miss, so that id is looked up again on the next call.
     */
    fun findCachedView(viewResId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }

        var cachedView = viewCache!!.get(viewResId)

        if (cachedView == null) {
            cachedView = findViewById(viewResId)
            viewCache!!.put(viewResId, cachedView)
        }

        return cachedView
    }
}
