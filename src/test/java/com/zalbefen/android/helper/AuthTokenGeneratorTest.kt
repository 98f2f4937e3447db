package com.zalbefen.android.helper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthTokenGeneratorTest {
    @Test
    fun tokenIsTrimmedBase64OfLowercaseLoginPlusPassword() =
        assertEquals("YW5uYStBbm5hMTIz", AuthTokenGenerator.generateToken("ANNA", "Anna123"))
}
