/*
 * Stores login and profile values in one app-wide SharedPreferences file: token, login flag,
 * guide-shown flag, user name and avatar URL. Getters fall back to an empty string or false, and
 * each saver writes one key and queues it with apply().
 */
package com.tb.shoplink.utils

import android.content.Context
import android.content.SharedPreferences
import com.tb.hbij.HbijApplication
import StringConstants.core.core.core.StringDecoder

object AppPreferences {

    /**
     * The file name and every key come from StringDecoder.decode, evaluated once when the object
     * initialises.
     */
    @JvmField val prefsName = StringDecoder.decode("","")
    @JvmField val hasShowGuideKey = StringDecoder.decode("","")
    @JvmField val loginFlagKey = StringDecoder.decode("","")
    @JvmField val nameKey = StringDecoder.decode("","") // 用户名
    @JvmField val urlKey = StringDecoder.decode("","")
    @JvmField val tokenKey = StringDecoder.decode("","")

    /**
     * This is fetched on every access, so HbijApplication.instance must exist before any call.
     */
    private val preferences: SharedPreferences
        get() = HbijApplication.instance.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun getToken(): String {
        // getString returns a nullable type, so the elvis operator maps null to an empty string.
        return preferences.getString(tokenKey, "") ?: ""
    }

    fun saveToken(token: String) {
        // The inner Kotlin apply only scopes the editor; the trailing apply() writes
        // asynchronously.
        preferences.edit().apply {
            putString(tokenKey, token)
        }.apply()
    }

    fun getLoginFlag(): Boolean {
        return preferences.getBoolean(loginFlagKey, false)
    }
    fun saveLoginFlag(state: Boolean) {
        preferences.edit().apply {
            putBoolean(loginFlagKey, state)
        }.apply()
    }

    // 获取 & 保存是否显示过引导页
    fun hasShowGuide(): Boolean {
        return preferences.getBoolean(hasShowGuideKey, false)
    }
    fun saveHasShowGuide(hasShowGuide: Boolean) {
        preferences.edit().apply {
            putBoolean(hasShowGuideKey, hasShowGuide)
        }.apply()
    }

    // 获取 & 保存 用户姓名
    fun getUserName(): String {
        return preferences.getString(nameKey, "") ?: ""
    }
    fun saveUserName(name: String) {
        preferences.edit().apply {
            putString(nameKey, name)
        }.apply()
    }

    // 获取 & 保存 头像地址
    fun getUserAvatarUrl(): String {
      return preferences.getString(urlKey, "") ?: ""
    }
    fun saveUserAvatarUrl(url: String) {
        // An empty URL is stored as a value, so the getter cannot tell it from an unset key.
        preferences.edit().apply {
            putString(urlKey, url)
        }.apply()
    }


}
