/*
 * Keeps app-wide values: strings set once by StringDecoder.decode at object load, mutable flags
 * that any caller can read or write, and a version name read lazily from the package manager.
 */
package com.tb.tool.minor.global.constant

import com.tb.hbij.HbijApplication
import StringConstants.core.core.core.StringDecoder

object Constants {

    @JvmField
    val apiHost = StringDecoder.decode("", "")
    @JvmField
    val apiKey = StringDecoder.decode("", "")
    @JvmField
    val tokenKey = StringDecoder.decode("", "")

    @JvmField
    val prefsName = StringDecoder.decode("", "")
    private val cookieName = StringDecoder.decode("", "")
    @JvmField
    val userIdKey = StringDecoder.decode("", "")
    @JvmField
    val deviceIdKey = StringDecoder.decode("", "")
    @JvmField
    val channelName = StringDecoder.decode("", "")
    @JvmField
    val appSecret = StringDecoder.decode("", "")

    var openTaobaoConfirmed: Boolean = false
    var nextPagePath = ""
    var loggedIn: Boolean = false

    /**
     * Computed on first access through HbijApplication.instance, so the application instance must
     * exist by then; later reads reuse the cached result.
     */
    private val versionLazy: String by lazy {
        val context = HbijApplication.instance
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.versionName
    }
    val versionName: String
        get() = versionLazy
    /**
     * Holds -1 until some caller assigns an entry value.
     */
    var loginEntry: Int = -1
}
