/*
 * Callbacks the auth view model uses to leave or report errors.
 */
package com.zalbefen.android.ui.auth

interface AuthNavigator {
	fun openMainActivity()
	fun showErrorMessageBalloon(message: String)
}
