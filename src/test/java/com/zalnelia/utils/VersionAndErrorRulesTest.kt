/*
 * Plain JVM tests of two rules: isCurrentVersionOutdated compares dotted versions number by
 * number, and Error picks its code and message from error_info, then meta, then fixed fallbacks.
 */
package com.zalnelia.utils

import com.google.gson.Gson
import com.zalnelia.data.utils.Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionAndErrorRulesTest {

    @Test
    fun versionsCompareNumericallyPartByPartWithMissingPartsAsZero() {
        // 10 is greater than 4 as a number, so 1.0.10 is newer, although a text comparison would
        // rank it lower.
        assertTrue(isCurrentVersionOutdated("1.0.4", "1.0.10"))
        assertTrue(isCurrentVersionOutdated("1.0.4", "1.1"))
        assertTrue(isCurrentVersionOutdated("1.0", "1.0.1"))
        assertTrue(isCurrentVersionOutdated("1.0.4", "2"))
        assertFalse(isCurrentVersionOutdated("1.0.4", "1.0.4"))
        assertFalse(isCurrentVersionOutdated("1.0.4", "1.0"))
        // '1' counts as 1.0.0, so it is equal, not newer.
        assertFalse(isCurrentVersionOutdated("1.0.0", "1"))
        assertFalse(isCurrentVersionOutdated("1.0.4", "1.0.3.9"))
        // An empty latest version never marks the current one outdated.
        assertFalse(isCurrentVersionOutdated("1.0.4", ""))
    }

    /**
     * Gson returns null for an empty string, so the helper falls back to a default Error, the same
     * result as parsing {}.
     */
    private fun error(json: String) = Gson().fromJson(json, Error::class.java) ?: Error()

    @Test
    fun errorTakesErrorInfoThenMetaThenItsOwnFallbacks() {
        val info = error("""{"error_info":{"error_code":7,"error_message":"Bad"},"meta":{"code":404,"message":"Gone"}}""")
        assertEquals(7, info.provideErrorCode())
        assertEquals("Bad", info.provideErrorMessage())
        // error info without code or message: the code falls back to 2457, the message to meta
        val bare = error("""{"error_info":{},"meta":{"code":404,"message":"Gone"}}""")
        assertEquals(2457, bare.provideErrorCode())
        assertEquals("Gone", bare.provideErrorMessage())
        val meta = error("""{"meta":{"code":404,"message":"Post 999 not found"}}""")
        assertEquals(404, meta.provideErrorCode())
        assertEquals("Post 999 not found", meta.provideErrorMessage())
        for (empty in listOf(error("{}"), error(""))) {
            assertEquals(2457, empty.provideErrorCode())
            assertEquals("Unknown error", empty.provideErrorMessage())
        }
    }
}
