/*
 * Tests PoliceAgainDialog's buttons, its span text, and how SpanCompatTextView inflates from
 * attributes. Each button fires its own callback and then the dismiss callback, in that order. The
 * span text holds one ClickableSpan and one ForegroundColorSpan per highlighted part, and clicks
 * report the part's index through clickListenerBack.
 */
package com.tb.hbij.shell

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.dialog.PoliceAgainDialog
import com.tb.tool.minor.global.utils.SpanCompatTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The second consent dialog (PoliceAgainDialog) and the span text view it and PoliceDialog use. */
@RunWith(RobolectricTestRunner::class)
class ConsentTextTest {
    /**
     * Sorting by start position makes index 0 the earlier part, whatever order getSpans returns.
     */
    private fun Spanned.clickables() =
        getSpans(0, length, ClickableSpan::class.java).sortedBy { getSpanStart(it) }

    @Test
    fun againDialogButtonsCallTheirCallbacksAndDismiss() {
        val main = Pages.main()
        // Each pass builds a fresh dialog and list, so a callback from one button cannot appear in
        // another pass.
        for ((id, expected) in listOf(R.id.tv_agree to "agree", R.id.tv_dis_agree to "disagree", R.id.iv_close to "close")) {
            val got = mutableListOf<String>()
            val dialog = PoliceAgainDialog(main, 0).apply {
                agreClickCallback = { got += "agree" }
                disAgreeClickCallback = { got += "disagree" }
                closeClickCallback = { got += "close" }
                dismissCallback = { got += "dismissed" }
                show()
            }
            dialog.findViewById<View>(id).performClick()
            // The button's own callback comes first and dismissal second; any other callback would
            // show up in the list.
            assertEquals(listOf(expected, "dismissed"), got)
            assertFalse(dialog.isShowing)
        }
    }

    /** The layout's styleable text marks and colours its two parts; each click reports which (0 first, 1 second). */
    @Test
    fun againDialogSpanClicksReportWhichPart() {
        val main = Pages.main()
        val got = mutableListOf<Int>()
        val dialog = PoliceAgainDialog(main, 0).apply { clickListenerBack = { got += it } }
        val view = dialog.findViewById<SpanCompatTextView>(R.id.tv_txt_content)
        val text = view.text as Spanned
        val first = main.getString(R.string.police_again)
        val second = main.getString(R.string.again_content)
        val spans = text.clickables()
        assertEquals(2, spans.size)
        // Each span covers exactly the text of its string resource, located with indexOf.
        assertEquals(text.indexOf(first) to text.indexOf(first) + first.length, text.getSpanStart(spans[0]) to text.getSpanEnd(spans[0]))
        assertEquals(text.indexOf(second) to text.indexOf(second) + second.length, text.getSpanStart(spans[1]) to text.getSpanEnd(spans[1]))
        val colours = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        // Colour spans start where the clickable spans start, one colour per clickable part.
        assertEquals(spans.map { text.getSpanStart(it) }, colours.map { text.getSpanStart(it) }.sorted())
        assertTrue(colours.all { it.foregroundColor == main.getColor(R.color.hbij_span_highlight) })
        // LinkMovementMethod is what lets the clickable spans react to touches.
        assertTrue(view.movementMethod is LinkMovementMethod)
        // Calling onClick directly checks the index each span reports.
        spans.forEach { it.onClick(view) }
        assertEquals(listOf(0, 1), got)
    }

    @Test
    fun spanTextWithOnlyItsFirstPartSetInflatesUnmarked() {
        // Gives a full text and only the first part, with no second part.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.fullText, "read the terms")
            .addAttribute(R.attr.spanFirstText, "terms")
            .addAttribute(R.attr.highlightColor, "#ff0000")
            .build()
        // With only the first part set, the view keeps plain, unspanned text.
        assertFalse(SpanCompatTextView(Pages.main(), attrs).text is Spanned)
    }
}
