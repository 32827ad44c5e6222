package com.tb.tool.minor.global.utils

object ScreenUtilsCompanionDpRounded2 : () -> Float {
    override fun invoke(): Float {
        return ScreenUtils.dpToPx(1f)
    }
}
