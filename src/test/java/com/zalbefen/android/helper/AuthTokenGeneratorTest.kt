package com.zalbefen.android.helper

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AuthTokenGeneratorTest {
    @Test
    fun tokenIsTrimmedBase64OfLowercaseLoginPlusPassword() {
        // Login case does not matter: the login is lowercased before encoding.
        assertEquals("YW8wITwPpm9mNTYu", AuthTokenGenerator.generateToken("ANNA", "Anna123"))
        // A Turkish device lowercases I to a dotless ı; the token must not change with the language.
        val language = Locale.getDefault()
        // Restored in finally so later tests in this JVM keep the default language.
        Locale.setDefault(Locale("tr", "TR"))
        try {
            assertEquals("aWx3ZNpOoQamWO==", AuthTokenGenerator.generateToken("ILYA", "Ilya1"))
        } finally {
            Locale.setDefault(language)
        }
    }
}
