package com.zalbefen.android.models

/**
 * The server's answer about a user: a missing key leaves the field null.
 */
data class User(
    val id: String? = null,
    val status: Status? = null
)
