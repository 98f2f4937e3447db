/*
 * Robolectric tests of downloading and deleting Block 1's files, and of a failed download. The
 * files are reached from a lesson row, from a day's dialog and from the header's files dialog.
 * Each test opens Block 1 through openBlock, taps a control and clicks a button in the dialog
 * found by its tag. It then checks both the lesson progress in the database and the files in
 * filesDir against the server's copies.
 */
package com.zalbefen.android.ui.main.dialogs

import android.view.View
import androidx.fragment.app.DialogFragment
import com.zalbefen.android.App
import com.zalbefen.android.R
import com.zalbefen.android.TestServer
import com.zalbefen.android.ui.main.block_content.BlockContentFragment
import com.zalbefen.android.ui.main.block_content.header
import com.zalbefen.android.ui.main.block_content.openBlock
import com.zalbefen.android.ui.main.block_content.progress
import com.zalbefen.android.ui.main.block_content.row
import com.zalbefen.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The 1600dp-tall screen gives room to lay out the rows that row() needs view holders for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DownloadsTest {
    /**
     * The three files one day's download is expected to cover; all adds the block's other two.
     */
    private val day1 = listOf("b1_intro.mp3", "b1_video.mp4", "b1_notes.pdf")
    private val all = day1 + listOf("b1_breath.mp3", "b1_article.pdf")

    private fun file(name: String) = File(App.instance.filesDir, name)

    private fun downloaded(files: List<String>) = files.all {
        progress(it) == 100 && file(it).readBytes().contentEquals(File(TestServer.dataDir, "files/$it").readBytes())
    }

    private fun removed(files: List<String>) = files.all { progress(it) == 0 && !file(it).exists() }

    private fun BlockContentFragment.dialog(tag: String, button: Int) {
        val fm = requireActivity().supportFragmentManager
        // Waits until the dialog's view exists before clicking a button inside it.
        assertTrue(waitUntil { (fm.findFragmentByTag(tag) as DialogFragment?)?.view != null })
        (fm.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(button).performClick()
    }

    @Test
    fun oneLessonDownloadsAndFileDialogDeletesIt() {
        val f = openBlock()
        f.row("b1_intro.mp3", R.id.download).performClick()
        assertTrue(waitUntil { downloaded(listOf("b1_intro.mp3")) })
        // Only the tapped lesson is fetched.
        assertTrue(removed(all - "b1_intro.mp3"))
        // Tapping download on a lesson that is already downloaded opens FileDialog, and its delete
        // button removes the file.
        f.row("b1_intro.mp3", R.id.download).performClick()
        f.dialog("FileDialog", R.id.delete)
        assertTrue(waitUntil { removed(all) })
    }

    @Test
    fun dayDialogDownloadsAndDeletesTheDay() {
        val f = openBlock()
        f.row("b1_intro.mp3", R.id.downloadDay).performClick()
        f.dialog("DayDialog", R.id.download)
        assertTrue(waitUntil(20) { downloaded(day1) })
        assertTrue(removed(all - day1))
        f.row("b1_intro.mp3", R.id.downloadDay).performClick()
        f.dialog("DayDialog", R.id.delete)
        assertTrue(waitUntil { removed(all) })
    }

    @Test
    fun fileEditDialogDownloadsAndDeletesAll() {
        val f = openBlock()
        // Opens FileEditDialog, which acts on all five files at once.
        f.header(4).performClick()
        f.dialog("FileEditDialog", R.id.download)
        assertTrue(waitUntil(30) { downloaded(all) })
        f.header(4).performClick()
        f.dialog("FileEditDialog", R.id.delete)
        assertTrue(waitUntil { removed(all) })
    }

    @Test
    fun failedDownloadSaysSoAndLeavesNothing() {
        val f = openBlock()
        // With the file moved away, the test server answers 404 for it. The finally block puts it
        // back for later tests.
        val onServer = File(TestServer.dataDir, "files/b1_notes.pdf")
        val away = File(TestServer.dataDir, "notes.away")
        onServer.renameTo(away)
        try {
            f.row("b1_notes.pdf", R.id.download).performClick()
            // The toast names the lesson that failed, and no file or progress is left behind.
            assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Не удалось загрузить «Памятка»" })
            assertTrue(removed(all))
        } finally {
            away.renameTo(onServer)
        }
    }
}
