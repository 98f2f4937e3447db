/*
 * Gson reads the JSON key md5sum into this field; an absent key leaves it null.
 */
package com.zalbefen.android.models

import com.google.gson.annotations.SerializedName

data class Md5Sum(
    @SerializedName("md5sum")
    val md5sum: String? = null
)
