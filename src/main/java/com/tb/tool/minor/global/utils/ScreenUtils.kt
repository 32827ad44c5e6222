/*
 * Converts dp to pixels using the system display density.
 */
package com.tb.tool.minor.global.utils

import android.content.res.Resources

class ScreenUtils {
    companion object {
        fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

        /**
         * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives
         * 8.25 + 0.5, which becomes 8.
         */
        fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
