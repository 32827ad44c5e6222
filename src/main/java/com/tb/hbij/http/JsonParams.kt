/*
 * Builds a JSON object through chainable put methods that skip null values, then serializes it
 * into an OkHttp RequestBody of the kind the raw-body endpoints in ApiService accept.
 */
package com.tb.hbij.http

import StringConstants.core.core.core.StringDecoder
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Json参数构造工具类
 */
class JsonParams {

    /**
     * Each instance owns one mutable JSONObject that every method writes into in place.
     */
    private val params = JSONObject()

    /**
     * 将自己的Json参数和另一个Json参数合并,若遇到相同的key,则采用传入的参数的值
     */
    fun putAll(highPriorityJsonObject: JSONObject?): JsonParams {
        // If JSONObject.put throws, the error is printed and keys copied before the failure stay
        // in params.
        try {
            if (highPriorityJsonObject != null) {
                val keys = highPriorityJsonObject.keys()
                if (keys != null) {
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // An existing key is overwritten here, which gives the passed object
                        // priority.
                        params.put(key, highPriorityJsonObject.get(key))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return this
    }


    fun remove(key: String) {
        params.remove(key)
    }

    /**
     * 通过JsonArray的方式提交一个数组参数
     */
    fun putArray(key: String, jsonArray: JSONArray?): JsonParams {
        if (jsonArray != null) {
            params.put(key, jsonArray)
        }
        return this
    }

    /**
     * A null value is skipped rather than stored, so a key set earlier keeps its old value.
     */
    fun put(key: String, value: Any?): JsonParams {
        if (value != null) {
            params.put(key, value)
        }
        return this
    }

    /**
     * Elements are appended in list order, and an empty list still stores an empty array.
     */
    fun putList(key: String, value: List<Any>?): JsonParams {
        if (value != null) {
            val jsonArray = JSONArray()
            for (o in value) {
                jsonArray.put(o)
            }
            params.put(key, jsonArray)
        }
        return this
    }

    fun getString(key: String): String {

        // An absent key yields an empty string instead of null.
        return params.optString(key, "")
    }


    /**
     * The body text is fixed when this is called, so later puts do not change a body that has
     * already been built.
     */
    fun toRequestBody(): RequestBody {
        return RequestBody.create(
            MediaType.get(StringDecoder.decode("", "")),
            params.toString()
        )
    }
}
