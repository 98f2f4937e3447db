package com.zalbefen.android

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stub.StubServer
import java.io.File
import java.net.BindException
import java.net.URL

/**
 * The stub server on BuildConfig.BASE_URL's port, serving a copy of stubs/server/data that a test may
 * change, and a wait that lets the main looper and the app's background work settle.
 */
object TestServer {
    /**
     * The pid keeps parallel test processes apart; a leftover folder of that name is deleted
     * before the copy.
     */
    val dataDir: File = File(System.getProperty("java.io.tmpdir"), "zalbefen-test-data-" + ProcessHandle.current().pid()).also {
        it.deleteRecursively()
        File("stubs/server/data").copyRecursively(it)
    }

    init {
        try {
            StubServer.start(URL(BuildConfig.BASE_URL).port, dataDir.toPath())
        } catch (e: BindException) {
            // Started already from another Robolectric sandbox of this run.
        }
    }

    /**
     * Only forces the object to initialize; further calls do nothing more.
     */
    fun start() = this
}

/** Runs the main looper until [done] holds, for up to [seconds]; true when it held. */
fun waitUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
    // 20 rounds of 50 ms per second: 10 s gives 200 checks, each after draining the looper.
    repeat(seconds * 20) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}
