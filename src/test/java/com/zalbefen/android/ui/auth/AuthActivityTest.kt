/*
 * Shared auth-screen helpers and AuthActivity tests against the stub server. The helpers start the
 * activity, wait on the main looper for sign-in, for MainActivity to start or for a toast, and
 * hide the server's users file so user requests fail. The tests cover the lesson load on first
 * start and routing by the stored token.
 */
package com.zalbefen.android.ui.auth

import android.app.Activity
import android.view.ViewGroup
import com.zalbefen.android.App
import com.zalbefen.android.R
import com.zalbefen.android.TestServer
import com.zalbefen.android.extentions.writeString
import com.zalbefen.android.helper.AuthTokenGenerator.generateToken
import com.zalbefen.android.models.Lesson
import com.zalbefen.android.ui.main.MainActivity
import com.zalbefen.android.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The exact toast texts the app shows for a blocked account and for a failed user request; the
 * auth tests compare against them.
 */
internal const val BLOCKED = "Учётная запись была заблокирована. Обратитесь к администратору."
internal const val NO_DATA = "Невозможно получить данные о пользователе."

internal fun startAuth(): AuthActivity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

/**
 * Sign-in counts as shown once the view model's loading turns false, waiting up to the default 10
 * seconds.
 */
internal fun signInShown(a: AuthActivity) = assertTrue(waitUntil { a.viewModel.loading.value == false })

/** The view of the fragment the auth NavHost shows. */
internal fun AuthActivity.page() = supportFragmentManager.findFragmentById(R.id.auth)!!
    .childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup

/**
 * Peeks first so the wait doesn't consume the intent, then takes the intent and checks that it
 * targets MainActivity.
 */
internal fun opensMain(a: Activity) = assertTrue(waitUntil { shadowOf(a).peekNextStartedActivity() != null } &&
    shadowOf(a).nextStartedActivity.component!!.className == MainActivity::class.java.name)

internal fun toast(text: String) = assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == text })

/** Runs [block] while the stub server fails every user request (its users file is away). */
internal fun withoutUsers(block: () -> Unit) {
    val users = File(TestServer.start().dataDir, "users.csv")
    val away = File(users.path + ".away")
    // The rename must succeed, or the block would run with users still served. The finally puts
    // the file back for later tests.
    assertTrue(users.renameTo(away))
    try { block() } finally { away.renameTo(users) }
}

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    /**
     * Reads the lessons table once through the DAO's LiveData and waits for its first value. It
     * sorts by primaryId so that here the list index equals the primaryId.
     */
    private fun lessons(): List<Lesson> {
        var list: List<Lesson>? = null
        App.dataBase.lessonsDao.getLessons().observeForever { list = it }
        assertTrue(waitUntil { list != null })
        return list!!.sortedBy { it.primaryId }
    }

    @Test
    fun startLoadsLessonsResetsProgressOnceAndStaysWithoutToken() {
        val dao = App.dataBase.lessonsDao
        // Stale rows before the start: primaryId 0 is active with progress 50, and primaryId 1 has
        // progress 40.
        runBlocking { dao.insertAll(listOf(Lesson(0, progress = 50, status = 1, isActive = true), Lesson(1, progress = 40, status = 1))) }
        val a = startAuth()
        signInShown(a)
        assertNull(shadowOf(a).nextStartedActivity)
        val list = lessons()
        // After the start the table holds nine lessons with primaryIds 0 to 8, and the last one
        // carries the shipped content.
        assertEquals((0..8).toList(), list.map { it.primaryId })
        assertEquals(listOf(9, "b2_summary.pdf", "День 4", "Блок 2. Практика"), list[8].run { listOf(id, file, day, block) })
        // The reset's SQL clears only the active lesson's progress.
        assertEquals(listOf(0, 40), list.take(2).map { it.progress })
        // Sets progress 50 on lesson 0 again. A second start leaves it at 50, so the reset ran
        // only on the first start.
        runBlocking { dao.update(list[0].copy(progress = 50)) }
        signInShown(startAuth())
        assertEquals(50, lessons()[0].progress)
    }

    @Test
    fun routesOnStoredTokenAndServerAnswer() {
        TestServer.start()
        // Starts the screen, waits for the given toast and for sign-in, and checks that no
        // activity was started.
        val staysWith = { message: String ->
            val a = startAuth()
            toast(message)
            signInShown(a)
            assertNull(shadowOf(a).nextStartedActivity)
        }
        // A stored token for a blocked user gets the blocked toast and stays on sign-in.
        writeString(App.instance, "token", generateToken("vera", "vera123"))
        staysWith(BLOCKED)
        withoutUsers {
            staysWith(NO_DATA)
            // The trial (empty token) asks no server.
            writeString(App.instance, "token", "")
            opensMain(startAuth())
        }
        // A valid stored token opens MainActivity and finishes the auth screen.
        writeString(App.instance, "token", generateToken("anna", "anna123"))
        val a = startAuth()
        opensMain(a)
        assertTrue(a.isFinishing)
    }
}
