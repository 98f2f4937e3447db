package com.zalbefen.android.helper

import android.util.Base64
import java.util.Locale

object AuthTokenGenerator {
    fun generateToken(login: String, password: String): String {
        val subString = "${login.lowercase(Locale.ROOT)}+${password}"
        val subBytes = subString.toByteArray(Charsets.UTF_8)
        // Flag 0 is DEFAULT, which ends the output with a newline; trim strips it.
        val base64Bytes = Base64.encodeToString(subBytes, 0)
        return base64Bytes.trim()
    }
}
