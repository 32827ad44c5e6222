/*
 * Fades a window by copying each animated Float value of a ValueAnimator into the window's
 * layout-parameter alpha and reassigning those parameters.
 */
package com.tb.tool.minor.global.utils

import android.animation.ValueAnimator
import android.view.Window
import android.view.WindowManager

class AlphaAnimationListener(private val window: Window) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.alpha = animation.animatedValue as Float
        window.attributes = attributes
    }
}
