package com.zalbefen.android.extentions

import android.content.Context

fun Context.toPx(value: Int): Int {
    // Multiplies by density: with density 2.0, 20 gives 40.
    return (value * resources.displayMetrics.density).toInt()
}

fun Context.toDp(value: Int): Int {
    // Divides by density: with density 2.0, 20 gives 10.
    return (value / resources.displayMetrics.density).toInt()
}
