/*
 * Callback through which MainViewModel asks its host to restart the app.
 */
package com.zalbefen.android.ui.main

interface MainNavigator {
    fun reloadApp()
}
