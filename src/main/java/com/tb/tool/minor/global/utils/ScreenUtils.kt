package com.tb.tool.minor.global.utils

import android.content.res.Resources

// Missing from the first commit: dp-to-px helpers, only the members the tree calls.
class ScreenUtils {
    companion object {
        fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

        fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
