/*
 * Callbacks that let AuthViewModel drive the screen without holding a view.
 */
package com.zalbefen.android.ui.auth.auth

interface AuthNavigator {
    fun showErrorMessageBalloon(message: String)
    fun openMainActivity()
    fun back()
}
