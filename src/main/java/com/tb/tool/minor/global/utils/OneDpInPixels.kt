/*
 * A callable object that returns the pixel size of one dp at the system display density.
 */
package com.tb.tool.minor.global.utils

object OneDpInPixels : () -> Float {
    override fun invoke(): Float {
        return ScreenUtils.dpToPx(1f)
    }
}
