/*
 * Helpers plus MainViewModel and MainActivity tests against the stub server. Content updates are
 * merged by lesson id and trigger a reload only when the server's md5 differs from the stored one.
 * A session starts, pings and finishes through App.api as the window gains and loses focus.
 */
package com.zalbefen.android.ui.main

import com.zalbefen.android.App
import com.zalbefen.android.TestServer
import com.zalbefen.android.data.Api
import com.zalbefen.android.extentions.readBoolean
import com.zalbefen.android.extentions.readString
import com.zalbefen.android.extentions.writeString
import com.zalbefen.android.ui.auth.AuthViewModel
import com.zalbefen.android.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shipped lessons in the database, as the start loads them. */
fun loadLessons() {
    // The start's load is done once the firstStartNewVersion flag, read with a default of true,
    // turns false.
    TestServer.start()
    AuthViewModel().loadData()
    assertTrue(waitUntil { !readBoolean(App.instance, "firstStartNewVersion", true) })
}

/** MainActivity's load then finds no update (see the hazard in TESTS.md). */
fun storeServerMd5() = App.instance.writeString("md5", serverMd5())

/**
 * Asks the stub server for its md5 and blocks until the answer arrives.
 */
fun serverMd5() = TestServer.start().let { runBlocking { App.api.getMd5Sum().md5sum } }

/** Lesson id to "progress/status". */
fun lessons() = App.dataBase.openHelper.readableDatabase.query("SELECT id, progress, status FROM lessons").use { c ->
    generateSequence { if (c.moveToNext()) c.getInt(0) to "${c.getInt(1)}/${c.getInt(2)}" else null }.toMap()
}

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val dao get() = App.dataBase.lessonsDao

    @Test
    fun newContentIsMergedByLessonIdThenAppReloads_sameMd5ChangesNothing() {
        loadLessons()
        // Gives a lesson progress 40 and status 1 and makes it active, so the merge has state to
        // keep.
        runBlocking {
            dao.updateProgress(40, "b1_intro.mp3")
            dao.updateStatus(1, 0)
            dao.updateIsActive(true, 0)
        }
        var reloads = 0
        // Counts reloadApp calls instead of restarting the app.
        val vm = MainViewModel().apply { navigator = object : MainNavigator { override fun reloadApp() { reloads++ } } }
        vm.load()
        assertTrue(waitUntil { reloads == 1 })
        val rows = lessons()
        // Ten rows: the nine shipped plus one new from the server. Lesson 1 keeps 40/1, lessons 2
        // and 10 stand at 0/0, and the server's md5 is stored.
        assertEquals(10, rows.size)
        assertEquals(listOf("40/1", "0/0", "0/0"), listOf(rows[1], rows[2], rows[10]))
        assertEquals(serverMd5(), App.instance.readString("md5"))

        // Changes one row, then loads again. The md5 now matches, so no reload comes within 3
        // seconds and the rows stay as they were.
        runBlocking { dao.updateStatus(1, 9) }
        val before = lessons()
        vm.load()
        assertFalse(waitUntil(3) { reloads > 1 })
        assertEquals(before, lessons())
    }

    @Test
    fun sessionStartsOnFocusWithStoredIdOnly_finishesOnFocusLoss_isPinged() {
        // With the server's md5 stored, the load finds no update and doesn't reload during the
        // session checks.
        storeServerMd5()
        App.sessionId = null
        val calls = mutableListOf<String>()
        val real = App.api
        // Wraps the real API by delegation to log start, ping and finish. finish is logged in
        // finally, so a request that throws is logged too.
        App.api = object : Api by real {
            override suspend fun start(deviceId: String, uid: String): String { calls += "start"; return real.start(deviceId, uid) }
            override suspend fun ping(deviceId: String, sid: String) = real.ping(deviceId, sid).also { calls += "ping $sid" }
            override suspend fun finish(deviceId: String, sid: String) =
                try { real.finish(deviceId, sid) } finally { calls += "finish $sid" }
        }
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.windowFocusChanged(true)
        // Focus without a stored user id starts nothing.
        assertEquals(listOf<String>(), calls)

        App.instance.writeString("id", "101")
        c.windowFocusChanged(true)
        assertTrue(waitUntil { App.sessionId != null })
        val sid = App.sessionId!!
        // Focus again while a session exists starts no second one.
        c.windowFocusChanged(true)
        assertEquals(listOf("start"), calls)

        // One run of the ping task sends the current session id.
        App.instance.PingSessionTask().run()
        assertTrue(waitUntil { "ping $sid" in calls })

        // A finish for an id the server doesn't know leaves App.sessionId unchanged.
        App.sessionId = "unknown"
        c.windowFocusChanged(false)
        assertTrue(waitUntil { "finish unknown" in calls })
        assertEquals("unknown", App.sessionId)

        // Finishing the real session clears App.sessionId.
        App.sessionId = sid
        c.windowFocusChanged(false)
        assertTrue(waitUntil { App.sessionId == null })
        assertTrue("finish $sid" in calls)
    }
}
