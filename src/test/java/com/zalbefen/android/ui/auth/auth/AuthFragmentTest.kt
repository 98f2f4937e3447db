/*
 * Tests the sign-in form against the stub server. Accepted logins open MainActivity and store the
 * user id and token. Refused ones show a toast and store nothing.
 */
package com.zalbefen.android.ui.auth.auth

import android.widget.EditText
import com.zalbefen.android.TestServer
import com.zalbefen.android.extentions.readString
import com.zalbefen.android.helper.AuthTokenGenerator.generateToken
import com.zalbefen.android.ui.auth.AuthActivity
import com.zalbefen.android.ui.auth.BLOCKED
import com.zalbefen.android.ui.auth.NO_DATA
import com.zalbefen.android.ui.auth.opensMain
import com.zalbefen.android.ui.auth.page
import com.zalbefen.android.ui.auth.signInShown
import com.zalbefen.android.ui.auth.startAuth
import com.zalbefen.android.ui.auth.toast
import com.zalbefen.android.ui.auth.withoutUsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthFragmentTest {
    private lateinit var a: AuthActivity

    @Before
    fun setUp() {
        TestServer.start()
        a = startAuth()
        signInShown(a)
    }

    /**
     * The form's child indices: 1 is the login, 2 the password and 3 the sign-in button.
     */
    private fun signIn(login: String, password: String) = a.page().run {
        (getChildAt(1) as EditText).setText(login)
        (getChildAt(2) as EditText).setText(password)
        getChildAt(3).performClick()
    }

    @Test
    fun activeAndWarnedUsersSignIn() {
        // "Anna" with a capital still signs in. Each password is the lowercased login plus 123,
        // for example anna123 and boris123.
        for ((login, id) in listOf("Anna" to "101", "boris" to "102")) {
            val password = login.lowercase() + "123"
            signIn(login, password)
            opensMain(a)
            assertEquals(id, a.readString("id"))
            // The stored token equals what generateToken gives for the login as typed.
            assertEquals(generateToken(login, password), a.readString("token"))
        }
    }

    @Test
    fun refusedSignInShowsWhyAndStoresNothing() {
        // A wrong password, a blocked account and a failing user request each get their own toast.
        signIn("anna", "wrong")
        toast("Пользователя с таким именем / паролем не найдено")
        signIn("vera", "vera123")
        toast(BLOCKED)
        withoutUsers {
            signIn("anna", "anna123")
            toast(NO_DATA)
        }
        // After all three refusals no token is stored and no screen was started.
        assertNull(a.readString("token"))
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
