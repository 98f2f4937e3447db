package com.zalbefen.android.helper

import android.util.Base64
import java.util.Locale

object AuthTokenGenerator {
    fun generateToken(login: String, password: String): String {
        val credentials = "${login.lowercase(Locale.ROOT)}+${password}"
        val credentialBytes = credentials.toByteArray(Charsets.UTF_8)
        // DEFAULT ends the output with a newline; trim strips it.
        val base64 = Base64.encodeToString(credentialBytes, Base64.DEFAULT)
        return base64.trim()
    }
}
