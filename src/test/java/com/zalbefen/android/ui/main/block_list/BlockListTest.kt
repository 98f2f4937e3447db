/*
 * Robolectric tests of the block list screen in MainActivity. They fill the lessons table, set
 * statuses through the DAO and a token in preferences. They then check the listed rows and the
 * status each block gets. They also check that a tapped block opens and is reopened by the next
 * activity, and that the exit button signs out only after it is confirmed.
 */
package com.zalbefen.android.ui.main.block_list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.zalbefen.android.App
import com.zalbefen.android.R
import com.zalbefen.android.extentions.readInteger
import com.zalbefen.android.extentions.readString
import com.zalbefen.android.extentions.writeString
import com.zalbefen.android.models.Block
import com.zalbefen.android.ui.auth.AuthActivity
import com.zalbefen.android.ui.main.MainActivity
import com.zalbefen.android.ui.main.loadLessons
import com.zalbefen.android.ui.main.storeServerMd5
import com.zalbefen.android.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockListTest {
    private val dao get() = App.dataBase.lessonsDao

    private fun startMain(): MainActivity {
        // Stores the server's md5 first, then takes MainActivity through create, start and resume
        // with setup().
        storeServerMd5()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The block list screen's root: a header with the exit button, then the RecyclerView. */
    private fun MainActivity.listRoot() = supportFragmentManager.findFragmentById(R.id.nav_host)!!
        .childFragmentManager.fragments.first { it is BlockListFragment }.requireView() as ViewGroup

    /**
     * Null unless the current destination is the block content screen; there it is that entry's
     * "block" argument.
     */
    private fun MainActivity.openedBlock(): Block? = Navigation.findNavController(this, R.id.nav_host).currentBackStackEntry!!
        .takeIf { it.destination.id == R.id.blockContentFragment }?.arguments?.getParcelable("block")

    @Test
    fun blocksListedWithStatus_tapOpensBlockAndIsReopenedNextTime() {
        loadLessons()
        // Sets status 1 on the lessons at 0 to 4. With the token set below, both blocks are then
        // expected in the list.
        runBlocking { (0..4).forEach { dao.updateStatus(1, it) } }
        App.instance.writeString("token", "t")
        val a = startMain()
        val list = a.listRoot().getChildAt(1) as RecyclerView
        assertTrue(waitUntil { list.childCount == 2 })
        val rows = (0..1).map { list.getChildAt(it) as ViewGroup }
        assertEquals(listOf("Блок 1. Первые шаги", "Блок 2. Практика"), rows.map { (it.getChildAt(1) as TextView).text.toString() })
        // Child 2 is expected to be visible in Block 1's row and gone in Block 2's.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.getChildAt(2).visibility })

        rows[1].performClick()
        assertTrue(waitUntil { a.openedBlock()?.title == "Блок 2. Практика" })
        // Tapping the second row saves 1 under "block", and the next MainActivity is expected to
        // open Block 2 again.
        assertEquals(1, readInteger(App.instance, "block", -1))
        val next = startMain()
        assertTrue(waitUntil { next.openedBlock()?.title == "Блок 2. Практика" })
    }

    @Test
    fun blockStatusRule_firstBlockOnlyWithoutToken() {
        loadLessons()
        // Statuses by lesson index: lesson 0 gets 2, lesson 1 gets 0, and lessons 2 to 8 get 1.
        runBlocking { listOf(2, 0, 1, 1, 1, 1, 1, 1, 1).forEachIndexed { i, s -> dao.updateStatus(s, i) } }
        // The test uses its own store, so clear() below ends this view model.
        val store = ViewModelStore()
        val vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(BlockListViewModel::class.java)
        fun shown() = vm.items.value!!.map { it.title to it.status }
        // Without a token only Block 1 is listed, with status 0 while lesson 1 is at 0.
        assertTrue(waitUntil { shown() == listOf("Блок 1. Первые шаги" to 0) })

        App.instance.writeString("token", "t")
        runBlocking { dao.updateStatus(1, 1) }
        // This is the same view model. After the token is set and lesson 1 turns to 1, Block 1 is
        // expected to show 2 and Block 2 to show 1.
        assertTrue(waitUntil { shown() == listOf("Блок 1. Первые шаги" to 2, "Блок 2. Практика" to 1) })

        // A cleared view model follows the lessons no more.
        store.clear()
        runBlocking { dao.updateStatus(0, 2) }
        // After clear, lesson 2 turning to 0 must not change the status Block 1 shows.
        assertFalse(waitUntil(2) { shown()[0].second == 0 })
    }

    @Test
    fun exitAsksThenSignsOutOnlyOnConfirm() {
        App.instance.writeString("id", "101")
        App.instance.writeString("token", "t")
        val a = startMain()
        fun tapExit(button: Int) {
            (a.listRoot().getChildAt(0) as ViewGroup).getChildAt(1).performClick()
            // Runs the pending dialog transaction now, so the lookup below finds the dialog.
            a.supportFragmentManager.executePendingTransactions()
            val dialog = a.supportFragmentManager.findFragmentByTag("ConfirmExitDialog") as DialogFragment
            assertTrue(dialog.dialog!!.isShowing)
            dialog.requireView().findViewById<View>(button).performClick()
            // Waits for the dialog to be removed; the result of the wait is not asserted.
            waitUntil { a.supportFragmentManager.findFragmentByTag("ConfirmExitDialog") == null }
        }
        tapExit(R.id.cancel)
        assertEquals(listOf("101", "t"), listOf(readString(App.instance, "id"), readString(App.instance, "token")))
        // Cancel keeps the id and token and starts no activity.
        assertNull(shadowOf(a).nextStartedActivity)

        tapExit(R.id.exit)
        assertEquals(listOf(null, null), listOf(readString(App.instance, "id"), readString(App.instance, "token")))
        // Exit clears the id and token and starts AuthActivity.
        assertEquals(AuthActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
