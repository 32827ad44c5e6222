package com.tb.hbij.http

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request parameters JsonParams builds from what it is given. */
@RunWith(RobolectricTestRunner::class)
class JsonParamsTest {

    @Test
    fun put_keepsValues_skipsNulls_andListsBecomeJsonArrays() {
        val params = JsonParams()
            .put("word", "tea")
            .put("page", 2)
            .put("missing", null)
            .putList("ids", listOf(1, "a"))
            .putArray("tags", JSONArray().put("x"))
            .putArray("none", null)

        assertEquals("tea", params.getString("word"))
        assertEquals("2", params.getString("page"))
        assertEquals("", params.getString("missing"))
        assertEquals(JSONArray().put(1).put("a").toString(), params.getString("ids"))
        assertEquals("[\"x\"]", params.getString("tags"))
        assertEquals("", params.getString("none"))
    }

    @Test
    fun putAll_letsTheGivenObjectWin_andRemoveDropsAKey() {
        val params = JsonParams().put("word", "tea").put("page", 1)
        params.putAll(JSONObject().put("page", 3).put("size", 30)).putAll(null)
        params.remove("word")

        assertEquals("", params.getString("word"))
        assertEquals("3", params.getString("page"))
        assertEquals("30", params.getString("size"))
    }
}
