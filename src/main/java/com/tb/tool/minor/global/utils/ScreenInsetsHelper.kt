/*
 * Works out the screen's status bar and navigation bar heights in pixels, reading the window,
 * resources, system properties and vendor classes through reflection. For the status bar, the
 * display cutout's top inset wins when it is above zero, and otherwise a fixed chain of checks
 * picks which source supplies the height. For the navigation bar, presence is decided first and
 * only then is the height read from a dimension resource. Reflection failures are caught and
 * turned into false, null or 0. The results depend on HbijApplication's app and appContext and on
 * HjBaseActivity.activity being set.
 */
package com.tb.tool.minor.global.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.DisplayCutout
import android.view.ViewConfiguration
import com.tb.hbij.HbijApplication
import StringConstants.core.core.core.StringDecoder
import java.lang.reflect.InvocationTargetException

object ScreenInsetsHelper {

    private const val DEFAULT_FALLBACK_BAR_DP = 32
    private const val DEFAULT_NOTCH_BAR_DP = 80

    /**
     * The first true branch in the chain wins, so the order sets priority. For example, if the
     * cutout inset is 0 and hasSystemNotchFlag is true, the resource height is returned even if
     * later checks would also pass.
     */
    fun getStatusBarHeight(): Int {
        val cutoutTop = getSafeInsetTop()
        if (cutoutTop > 0) return cutoutTop

        return when {
            hasSystemNotchFlag() -> getStatusBarResHeight()
            isReflectiveFlagSet() -> getReflectedInsets()
            hasCutoutFeature() -> getFallbackHeight()
            isFlagSetReflectively() -> getFallbackBarHeightPx()
            else -> 0
        }
    }

    /**
     * This returns 0 below API 28, when there is no cutout, or when the cutout cannot be read.
     */
    private fun getSafeInsetTop(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            getDisplayCutout()?.safeInsetTop ?: 0
        else 0

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    fun hasNavigationBar(context: Context): Boolean {
        val resources = context.resources
        val id: Int = resources.getIdentifier(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        // 尝试使用系统资源检测是否具有底部导航栏
        if (id != 0) {
            // The resource boolean is the default. The override property can flip it either way,
            // and a null property keeps it unchanged.
            var hasNavigationBar = resources.getBoolean(id)

            // 使用系统属性检测
            val navBarOverride = getSystemPropertyString()
            if (StringDecoder.decode("", "") == navBarOverride) {
                hasNavigationBar = false
            } else if (StringDecoder.decode("", "") == navBarOverride) {
                hasNavigationBar = true
            }
            return hasNavigationBar
        }
        // When the identifier lookup finds nothing (id 0), a navigation bar is assumed when there
        // is no permanent hardware menu key.
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
    }

    // 判断底部导航栏高度
    fun getNavigationBarHeight(): Int {
        val context: Context? = HbijApplication.appContext
        // getIdentifier returns 0 when nothing matches, which is why a non-positive id yields 0
        // below.
        if (context == null || !hasNavigationBar(context)) return 0
        val id: Int = context.resources.getIdentifier(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        return if (id > 0) {
            context.resources.getDimensionPixelSize(id)
        } else 0
    }

    /**
     * The result is cast to Boolean, so a null class or null result throws inside the try and the
     * whole check becomes false.
     */
    private fun isReflectiveFlagSet(): Boolean =
        try {
            val clazz = HbijApplication.appContext?.classLoader?.loadClass(
                StringDecoder.decode("", "")
            )
            clazz?.getMethod(
                StringDecoder.decode("", "")
            )
                ?.invoke(clazz) as Boolean
        } catch (t: Throwable) {
            false
        }

    /**
     * Comparing with true turns a null app or packageManager into false.
     */
    private fun hasCutoutFeature(): Boolean =
        HbijApplication.app?.packageManager?.hasSystemFeature(
            StringDecoder.decode("", "")
        ) == true

    /**
     * Only a value of exactly 1 counts. getSystemInt returns 0 on any other manufacturer, so this
     * check is false there.
     */
    private fun hasSystemNotchFlag(): Boolean =
        getSystemInt(
            StringDecoder.decode("", ""),
            HbijApplication.app.applicationContext
        ) == 1

    private fun matchesManufacturer(): Boolean =
        StringDecoder.decode("", "") == Build.MANUFACTURER

    // Reads an int system value via reflection; only attempted for one manufacturer
    private fun getSystemInt(key: String, context: Context?): Int {
        // Only the five listed reflection exceptions are caught; each one prints its stack trace
        // and yields 0.
        val present: Int = try {
            if (matchesManufacturer()) {
                val clazz = context?.classLoader?.loadClass(
                    StringDecoder.decode("", "")
                )
                clazz?.getMethod(
                    StringDecoder.decode("", ""),
                    String::class.java,
                    Int::class.java
                )
                    ?.invoke(clazz, key, 0) as Int
            } else 0
        } catch (e: ClassNotFoundException) {
            e.printStackTrace(); 0
        } catch (e: NoSuchMethodException) {
            e.printStackTrace(); 0
        } catch (e: IllegalAccessException) {
            e.printStackTrace(); 0
        } catch (e: IllegalArgumentException) {
            e.printStackTrace(); 0
        } catch (e: InvocationTargetException) {
            e.printStackTrace(); 0
        }

        return present
    }

    private fun getSystemPropertyString(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                val clazz = Class.forName(
                    StringDecoder.decode("", "")
                )
                val m = clazz.getDeclaredMethod(
                    StringDecoder.decode("", ""), String::class.java
                )
                // getDeclaredMethod can return a non-public method, so it is made accessible
                // before it is invoked.
                m.isAccessible = true
                m.invoke(null, StringDecoder.decode("", "")) as String
            } catch (t: Throwable) {
                null
            }
        } else null

    /**
     * This is public, unlike the other checks. Any Throwable, including a failed Boolean cast,
     * gives false.
     */
    fun isFlagSetReflectively(): Boolean = try {
        val clazz = HbijApplication.app?.classLoader?.loadClass(
            StringDecoder.decode("", "")
        )
        clazz?.getMethod(StringDecoder.decode("", ""), Int::class.javaPrimitiveType!!)
            ?.invoke(clazz, 32) as Boolean
    } catch (t: Throwable) {
        false
    }

    private fun getDisplayCutout(): DisplayCutout? =
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                // The cutout is read from the current activity's decor view. It is null when there
                // is no activity or when the view is not yet attached and has no root insets.
                HjBaseActivity.activity?.window?.decorView?.rootWindowInsets?.displayCutout
            else null
        } catch (e: Exception) {
            null
        }

    /**
     * Only a two-element array is used, and its second element is returned; any other size gives
     * 0. Unlike the Throwable catches above, only Exception is caught here.
     */
    private fun getReflectedInsets(): Int = try {
        val clazz = HbijApplication.app.classLoader?.loadClass(
            StringDecoder.decode("", "")
        )
        (clazz?.getMethod(StringDecoder.decode("", ""))?.invoke(clazz) as IntArray).let { arr ->
            if (arr.size == 2) arr[1] else 0
        }
    } catch (t: Exception) { 0 }

    private fun getStatusBarResHeight(): Int = HbijApplication.appContext?.let {
        val id = it.resources.getIdentifier(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        // A second identifier is tried when the first is not found. The result is 0 when neither
        // resolves or appContext is null.
        when {
            id > 0 -> it.resources.getDimensionPixelSize(id)
            else -> it.resources.getIdentifier(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ).takeIf { n -> n > 0 }?.let { e -> it.resources.getDimensionPixelSize(e) } ?: 0
        }
    } ?: 0

    private fun getFallbackHeight(): Int = DEFAULT_NOTCH_BAR_DP

    /**
     * The dp constant is scaled by screen density. For example, 32 × 2.75 gives 88 px after
     * truncation by toInt.
     */
    private fun getFallbackBarHeightPx(): Int =
        (DEFAULT_FALLBACK_BAR_DP * Resources.getSystem().displayMetrics.density).toInt()

}
