/*
 * Changes the status bar and system bars of an Activity's window. setStatusBarDarkMode tries three
 * ways to switch status-bar icon darkness, in order, and stops at the first that reports success:
 * a reflective Window method gated by a flag computed at class load, a reflective LayoutParams
 * field edit below API 23, and the public light-status-bar flag from API 23 on. Other methods make
 * the bar transparent, show hidden bars, or apply immersive flags after saving the previous
 * visibility.
 */
package com.tb.tool.minor.global.utils

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import StringConstants.core.core.core.StringDecoder

/**
 * 状态栏工具类
 */
object StatusBarUtils {
    /**
     * 类加载时通过反射调用并比较结果得出，为 true 时才尝试 [setFlymeDarkStatusBar]
     */
    private var reflectionAvailable: Boolean = false

    /**
     * Runs once when the object is first used; if any lookup, invocation or cast throws, the error
     * is printed and reflectionAvailable stays false, so the reflective path is skipped.
     */
    init {
        try {
            val clazz = Class.forName(StringDecoder.decode("", ""))
            val method = clazz.getDeclaredMethod(StringDecoder.decode("", ""), String::class.java)
            val expected = StringDecoder.decode("", "")
            val result = method.invoke(clazz, StringDecoder.decode("", ""))
            reflectionAvailable = expected == result as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通过反射调用 Window 上的 (int, int) 方法设置状态栏图标深浅
     */
    fun setFlymeDarkStatusBar(activity: Activity, isFontColorDark: Boolean): Boolean {
        var result = false
        if (reflectionAvailable) {
            val window = activity.window
            val clazz = window.javaClass
            try {
                val clazzFlags = Class.forName(StringDecoder.decode("", ""))
                var darkFlag = clazzFlags.getField(StringDecoder.decode("", "")).getInt(clazzFlags)
                val clazzMethod = clazz.getMethod(StringDecoder.decode("", ""), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                // The second argument is always darkFlag; the first is darkFlag for dark icons and
                // 0 for light ones.
                clazzMethod.invoke(activity.window, if (isFontColorDark) darkFlag else 0, darkFlag)
                // Reached only when lookup and invocation finish without throwing; a failure is
                // printed and returns false, so setStatusBarDarkMode moves on to the next method.
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * 6.0 以下通过反射修改 WindowManager.LayoutParams 中的标志位
     */
    private fun setMiuiDarkStatusBar(activity: Activity, isFontColorDark: Boolean): Boolean {
        var result = false
        // From API 23 on this returns false at once, leaving the work to
        // setMarshmallowDarkStatusBar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                val window = activity.window
                val layoutParams = window.attributes
                val field = WindowManager.LayoutParams::class.java.getDeclaredField(StringDecoder.decode("", ""))
                val extraFlagField = WindowManager.LayoutParams::class.java.getDeclaredField(StringDecoder.decode("", ""))
                field.isAccessible = true
                extraFlagField.isAccessible = true
                // The first field is read statically, with a null receiver, as the bit to toggle;
                // the second is read from this window's attributes as the current flag word.
                val darkModeFlag = field.getInt(null)
                val originalDarkModeFlag = extraFlagField.getInt(layoutParams)
                // Example: with an original value of 0b0100 and a flag of 0b0001, dark gives
                // 0b0101 and light gives 0b0100, leaving the other bits untouched.
                val finalDarkModeFlag = if (isFontColorDark) (originalDarkModeFlag or darkModeFlag)
                else (originalDarkModeFlag and darkModeFlag.inv())
                extraFlagField.setInt(layoutParams, finalDarkModeFlag)
                // Reassigning the attributes makes the window apply the changed params; any
                // exception is swallowed and false is returned.
                activity.window.attributes = layoutParams
                result = true
            } catch (e: Exception) {

            }
        }
        return result
    }

    /**
     * 6.0（包括） 以上的才适配了
     */
    fun setMarshmallowDarkStatusBar(activity: Activity, isFontColorDark: Boolean): Boolean {
        var result = false
        // Below API 23 this returns false; from API 23 on it always returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity.window
            val decorView = window.decorView
            var vis = decorView.systemUiVisibility
            vis = if (isFontColorDark) {
                vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = vis
            result = true
        }
        return result
    }

    /**
     * 可以设置状态栏图标颜色。
     *
     * @param isFontColorDark 是否是深色的文字
     * @return 您的手机是否成功。true 表明你的手机品牌适配成功。false 表明无效
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun setStatusBarDarkMode(activity: Activity?, isFontColorDark: Boolean): Boolean {
        if (activity == null) {
            return false
        }
        // A reflective path that succeeds stops the chain, so on API 23 and above the public flag
        // is set only after both earlier attempts return false.
        var result = setFlymeDarkStatusBar(activity, isFontColorDark)

        if (!result) {
            result = setMiuiDarkStatusBar(activity, isFontColorDark)
            if (!result) {
                result = setMarshmallowDarkStatusBar(activity, isFontColorDark)
            }
        }

        return result
    }

    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        // From API 21 the window draws a transparent bar and layoutFlags extend content under it;
        // API 19 and 20 use the translucent-status flag instead; below API 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 需要api>=21
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) // 清除状态栏的透明
            window.statusBarColor = Color.TRANSPARENT // 设置状态栏颜色为透明

            val decorView = window.decorView // 获取窗口的DecorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or layoutFlags // 布局延伸到状态栏下方并保持稳定
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // 命令表示设置了透明状态栏
        }
    }

    /**
     * 显示系统栏
     *
     * @param activity Activity
     */
    fun showSystemBars(activity: Activity) {
        // Clears the fullscreen window flag and six visibility bits, keeps all other bits, and
        // does not restore savedSystemUiVisibility.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decorView = activity.window.decorView
        val uiOptions = decorView.systemUiVisibility
            .and(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv())
            .and(View.SYSTEM_UI_FLAG_FULLSCREEN.inv())
            .and(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.inv())
            .and(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv())
            .and(View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv())
            .and(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv())
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Holds the decor view's visibility from just before the latest applySystemUiVisibility call.
     */
    private var savedSystemUiVisibility: Int = 0

    private const val layoutFlags: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    // 隐藏状态栏和导航栏的沉浸式标志组合
    private const val immersiveFlags: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    private fun applySystemUiVisibility(activity: Activity, systemUiVisibility: Int) {
        try {
            val window = activity.window
            val decorView = window.decorView
            // The old value is stored before it is replaced; any throwable is swallowed, so the
            // caller sees no error.
            savedSystemUiVisibility = decorView.systemUiVisibility
            decorView.systemUiVisibility = systemUiVisibility
        } catch (t: Throwable) {

        }
    }

    fun setImmersiveMode(activity: Activity) {
        // Immersive flags are applied only when ScreenInsetsHelper.isFlagSetReflectively() returns
        // false; otherwise the call does nothing.
        if (!ScreenInsetsHelper.isFlagSetReflectively()) {
            applySystemUiVisibility(activity, immersiveFlags)
        }
    }
}
