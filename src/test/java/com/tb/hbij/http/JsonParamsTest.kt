/*
 * Checks that JsonParams.put chains, keeps string and number values readable through getString,
 * and stores nothing for a null value.
 */
package com.tb.hbij.http

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request parameters JsonParams builds from what it is given. */
@RunWith(RobolectricTestRunner::class)
class JsonParamsTest {

    @Test
    fun put_keepsValues_andSkipsNulls() {
        val params = JsonParams()
            .put("word", "tea")
            .put("page", 2)
            .put("missing", null)

        assertEquals("tea", params.getString("word"))
        // The Int 2 reads back as the string 2, and the key given null reads back as empty.
        assertEquals("2", params.getString("page"))
        assertEquals("", params.getString("missing"))
    }
}
