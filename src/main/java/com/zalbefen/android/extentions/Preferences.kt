package com.zalbefen.android.extentions

import android.content.Context

/**
 * The app's settings, all in one SharedPreferences file. Callers use two forms,
 * readString(context, key) and context.readString(key); a read with a default never gives null.
 */
private fun prefs(context: Context) = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

fun readString(context: Context, key: String): String? = prefs(context).getString(key, null)

/**
 * The elvis turns the platform's nullable return into the given default, so this form never
 * returns null.
 */
fun readString(context: Context, key: String, default: String): String = prefs(context).getString(key, default) ?: default

/**
 * JvmName keeps the extension forms apart on the JVM from the functions with the same Context and
 * String parameters.
 */
@JvmName("readStringOf")
fun Context.readString(key: String): String? = readString(this, key)

@JvmName("readStringOf")
fun Context.readString(key: String, default: String): String = readString(this, key, default)

/**
 * apply returns at once and writes in the background. A null value removes the key.
 */
fun writeString(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

@JvmName("writeStringOf")
fun Context.writeString(key: String, value: String?): Unit = writeString(this, key, value)

// commit writes before returning, for a value that must be stored before the process ends.
fun Context.writeStringSync(key: String, value: String?) = prefs(this).edit().putString(key, value).commit()

/**
 * A missing key reads as false unless another default is given.
 */
fun readBoolean(context: Context, key: String, default: Boolean = false) = prefs(context).getBoolean(key, default)

fun Context.readBoolean(key: String): Boolean = readBoolean(this, key)

fun writeBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

fun readInteger(context: Context, key: String, default: Int) = prefs(context).getInt(key, default)

fun writeInteger(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

fun remove(context: Context, key: String) = prefs(context).edit().remove(key).apply()

@JvmName("removeOf")
fun Context.remove(key: String): Unit = remove(this, key)

/**
 * Reads the whole raw resource as UTF-8 text, closing the stream when done.
 */
fun readFileFromRawFolder(context: Context, id: Int) =
    context.resources.openRawResource(id).bufferedReader().use { it.readText() }
