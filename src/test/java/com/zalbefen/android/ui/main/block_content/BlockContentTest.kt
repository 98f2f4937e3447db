/*
 * Robolectric tests of the block content screen on a tall 400x1600 dp screen, each opened with
 * chosen files downloaded. They cover the tabs, day lists with downloaded counts and lists that
 * follow database changes. They also cover a screen that survives recreation and playback through
 * the queue. The rest cover releasing the player on leave, a cast queue with server URLs and
 * full-screen resizing.
 */
package com.zalbefen.android.ui.main.block_content

import android.content.res.Configuration
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import com.zalbefen.android.App
import com.zalbefen.android.BuildConfig
import com.zalbefen.android.R
import com.zalbefen.android.extentions.readBoolean
import com.zalbefen.android.extentions.toDp
import com.zalbefen.android.models.Lesson
import com.zalbefen.android.ui.main.block_content.all_page.AllPageFragment
import com.zalbefen.android.ui.main.block_content.all_page.DayAdapter
import com.zalbefen.android.ui.main.block_content.player_content_page.PlayerContentLessonAdapter
import com.zalbefen.android.ui.main.block_content.player_content_page.PlayerContentPageFragment
import com.zalbefen.android.ui.main.dialogs.DayDialog
import com.zalbefen.android.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BlockContentTest {
    @Test
    fun listsTabsDaysKindsAndDownloadedCount() {
        val f = openBlock("b1_intro.mp3")
        val tabs = f.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The three tab titles, in tab order.
        assertEquals(listOf("Уроки", "Аудио", "Видео"), (0..2).map { (tabs.getTabAt(it)!!.customView as TextView).text })
        val days = f.list(0)!!.adapter as DayAdapter
        // Positions 0 and 3 are day headers showing downloaded/total; the first day has 1 of 3
        // with only b1_intro.mp3 present. Positions that are not headers give null.
        assertEquals(listOf("День 1 1/3", null, null, "День 2 0/2", null), (0..4).map { days.getDay(it)?.run { "$title $progress/$max" } })
        val bar = f.header(3) as ProgressBar
        // The header progress bar shows 1 downloaded lesson out of the 5 in the block.
        assertEquals(1 to 5, bar.progress to bar.max)
        // The audio tab lists the two mp3 files and the video tab the one mp4, one row per file.
        for ((tab, files) in listOf(1 to "b1_intro.mp3 b1_breath.mp3", 2 to "b1_video.mp4")) {
            tabs.getTabAt(tab)!!.select()
            assertTrue(waitUntil { f.list(tab)?.adapter != null })
            assertEquals(files, (f.list(tab)!!.adapter as PlayerContentLessonAdapter).items.joinToString(" ") { it.file!! })
        }
        // One lesson more in the block, as a content update brings: the lists grow.
        tabs.getTabAt(1)!!.select()
        runBlocking { App.dataBase.lessonsDao.insert(Lesson(9, file = "b1_more.mp3", id = 10, block = "Блок 1. Первые шаги", day = "День 2", progress = 0, status = 0)) }
        // The inserted lesson appears as a third audio row and as a sixth row on the lessons tab.
        assertTrue(waitUntil { f.list(1)!!.findViewHolderForAdapterPosition(2) != null })
        tabs.getTabAt(0)!!.select()
        assertTrue(waitUntil { f.list(0)!!.findViewHolderForAdapterPosition(5) != null })
    }

    @Test
    fun screenMadeAgainKeepsItsPagesAndDayDialog() {
        val f = openBlock("b1_video.mp4")
        f.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        assertTrue(waitUntil { f.list(2)?.adapter != null })
        // Opens the day dialog from the video row, then recreates the activity.
        f.row("b1_video.mp4", R.id.downloadDay).performClick()
        mainScreen.recreate()
        // Waits for a new fragment instance, not the old one, with its video list bound.
        assertTrue(waitUntil { shownBlock() !== f && shownBlock()?.list(2)?.adapter != null })
        val again = shownBlock()!!
        // The day dialog comes back with status 1, the video page keeps its list, and a tap still
        // plays the video.
        assertEquals(1, (mainScreen.get().supportFragmentManager.findFragmentByTag("DayDialog") as DayDialog).status)
        assertEquals(listOf("b1_video.mp4"), (again.list(2)!!.adapter as PlayerContentLessonAdapter).items.map { it.file })
        again.list(2)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("b1_video.mp4", again.viewModel.currentLesson?.file)
    }

    @Test
    fun tapPlaysThroughTheQueueMarksDoneAndKeepsRepeat() {
        val f = openBlock("b1_intro.mp3", "b1_video.mp4", "b1_breath.mp3")
        val vm = f.viewModel
        val controls = f.requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
        // Checks queue position i: it must be the current lesson, the player's window index and
        // the only active row in the database.
        fun at(i: Int) {
            val id = vm.playerLessons[i].primaryId!!
            assertEquals(id, vm.currentLesson?.primaryId)
            assertEquals(i, controls.player!!.currentWindowIndex)
            assertTrue(waitUntil { stored("SELECT count(*) FROM lessons WHERE isActive") == 1 && stored("SELECT isActive FROM lessons WHERE _id = ?", id) == 1 })
        }
        assertEquals(3, vm.playerLessons.size)
        // With three files downloaded the queue holds 3 lessons, and a tap on the third row plays
        // it.
        f.row(vm.playerLessons[2].file!!, R.id.itemView).performClick()
        at(2)
        // Next at the end stays at 2, prev steps to 1 and then 0, prev at 0 stays at 0, and next
        // goes back to 1.
        for ((button, i) in listOf(R.id.exo_next to 2, R.id.exo_prev to 1, R.id.exo_prev to 0, R.id.exo_prev to 0, R.id.exo_next to 1)) {
            controls.findViewById<View>(button).performClick()
            at(i)
        }
        // Marks the current lesson, queue position 1, with status 1.
        vm.updateLessonStatus()
        assertTrue(waitUntil { stored("SELECT status FROM lessons WHERE _id = ?", vm.playerLessons[1].primaryId!!) == 1 })
        // The repeat control's click must reach the stored preference.
        f.header(2).performClick()
        assertTrue(waitUntil { App.instance.readBoolean("repeat") })
    }

    @Test
    fun leftScreenReleasesItsPlayerAndItsListsStopFollowing() {
        val f = openBlock("b1_intro.mp3")
        f.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(waitUntil { f.list(1)?.adapter != null })
        // Keeps the player and both pages' lesson lists to inspect after leaving the screen.
        val player = f.requireView().findViewById<PlayerView>(R.id.mediaPlayerView).player as ExoPlayer
        val lists = listOf((f.page(0) as AllPageFragment).viewModel.lessons, (f.page(1) as PlayerContentPageFragment).viewModel.lessons)
        f.requireActivity().onBackPressed()
        // Leaving releases the player, so its playback thread ends.
        assertTrue(waitUntil { !player.playbackLooper.thread.isAlive })
        // A later progress change must not reach the old lists within 2 seconds, because they no
        // longer observe the database.
        runBlocking { App.dataBase.lessonsDao.updateProgress(100, "b1_breath.mp3") }
        assertFalse(waitUntil(2) { lists.any { list -> list.value!!.any { it.file == "b1_breath.mp3" && it.progress == 100 } } })
    }

    @Test
    fun castStaysOffAndQueuesTheServerFile() {
        val f = openBlock()
        // With no downloads, casting stays unavailable and its control is gone.
        assertEquals(false, f.viewModel.chromeCastAvailable.value)
        assertEquals(View.GONE, f.header(1).visibility)
        // The cast queue item for the first lesson points at BASE_URL + files/ + its file, not at
        // a local copy.
        val queue = f.getMediaItem(f.viewModel.lessons.value!![0])
        assertEquals(listOf(BuildConfig.BASE_URL + "files/b1_intro.mp3"), queue.map { it.media!!.contentId })
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp-xhdpi")
    fun fullScreenButtonAndOrientationResizeThePlayer() {
        // One playable lesson: the player's queue size is 1, like the full-screen flag.
        val f = openBlock("b1_intro.mp3")
        val a = f.requireActivity()
        val box = f.requireView().findViewById<View>(R.id.containerPlayer)
        val button = f.requireView().findViewById<View>(R.id.full_screen)
        // Full screen means a height of -1, that is MATCH_PARENT, with the fullscreen window flag
        // set.
        val full = -1 to true
        // At density 2 the 230 dp box is 460 px high, and 460 px are 230 dp.
        val small = 460 to false
        assertEquals(230, a.toDp(460))
        fun check(state: Pair<Int, Boolean>) = assertEquals(state, box.layoutParams.height to (a.window.attributes.flags and FLAG_FULLSCREEN != 0))
        // The button switches full screen on, then off again.
        button.performClick()
        check(full)
        button.performClick()
        check(small)
        // Landscape goes to full screen, and portrait returns to the 460 px box.
        for ((o, state) in listOf(Configuration.ORIENTATION_LANDSCAPE to full, Configuration.ORIENTATION_PORTRAIT to small)) {
            a.onConfigurationChanged(Configuration(a.resources.configuration).apply { orientation = o })
            check(state)
        }
    }
}
