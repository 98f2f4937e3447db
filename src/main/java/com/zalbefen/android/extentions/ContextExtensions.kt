package com.zalbefen.android.extentions

import android.content.Context

fun Context.toPx(value: Int): Int {
    // Divides by density: with density 2.0, 40 gives 20.
    return (value / resources.displayMetrics.density).toInt()
}

fun Context.toDp(value: Int): Int {
    // Multiplies by density: with density 2.0, 10 gives 20.
    return (value * resources.displayMetrics.density).toInt()
}
