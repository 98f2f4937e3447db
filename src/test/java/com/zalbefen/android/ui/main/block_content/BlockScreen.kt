/*
 * Robolectric helpers shared by the block screen tests. openBlock starts the test server, stores
 * the course, marks the given files as downloaded, then opens Block 1 in a new MainActivity kept
 * in mainScreen. shownBlock, page, list, row and header all read that activity, so openBlock must
 * run first.
 */
package com.zalbefen.android.ui.main.block_content

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zalbefen.android.App
import com.zalbefen.android.R
import com.zalbefen.android.TestServer
import com.zalbefen.android.extentions.writeString
import com.zalbefen.android.models.Block
import com.zalbefen.android.ui.auth.AuthViewModel
import com.zalbefen.android.ui.main.MainActivity
import com.zalbefen.android.ui.main.block_content.all_page.AllPageFragment
import com.zalbefen.android.ui.main.block_list.BlockListFragmentDirections
import com.zalbefen.android.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The MainActivity that [openBlock] started last. */
lateinit var mainScreen: ActivityController<MainActivity>

/** Block 1's screen in MainActivity, with the course loaded as at start and [downloaded] files fetched already. */
fun openBlock(vararg downloaded: String): BlockContentFragment {
    TestServer.start()
    AuthViewModel().loadData()
    // The load is done once nine lessons are stored, and the steps below use those rows.
    assertTrue(waitUntil { stored("SELECT count(*) FROM lessons") == 9 })
    downloaded.forEach {
        // A file counts as downloaded when two things are true: the server's copy is in filesDir,
        // and progress is 100 on the lesson whose md5Sum is the file name. progress() reads it the
        // same way.
        File(TestServer.dataDir, "files/$it").copyTo(File(App.instance.filesDir, it))
        runBlocking { App.dataBase.lessonsDao.updateProgress(100, it) }
    }
    // The md5 is written before MainActivity is built, so the server's current value is already
    // stored when the activity starts.
    App.instance.writeString("md5", runBlocking { App.api.getMd5Sum().md5sum })
    mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
    findNavController(mainScreen.get(), R.id.nav_host).navigate(
        BlockListFragmentDirections.actionBlockListFragmentToBlockContentFragment(Block(1, title = "Блок 1. Первые шаги"))
    )
    assertTrue(waitUntil { shownBlock() != null })
    val f = shownBlock()!!
    assertTrue(waitUntil { f.list(0)?.adapter?.itemCount == 5 })
    return f
}

fun shownBlock() = mainScreen.get().supportFragmentManager.findFragmentById(R.id.nav_host)!!
    .childFragmentManager.fragments.firstOrNull() as? BlockContentFragment

/**
 * Takes the first column of the first row as an Int, and use closes the cursor.
 */
fun stored(sql: String, vararg args: Any): Int =
    App.dataBase.openHelper.readableDatabase.query(sql, args).use { it.moveToFirst(); it.getInt(0) }

fun progress(file: String) = stored("SELECT progress FROM lessons WHERE md5Sum = ?", file)

fun BlockContentFragment.page(i: Int): Fragment? = childFragmentManager.findFragmentByTag("f$i")

fun BlockContentFragment.list(i: Int): RecyclerView? = page(i)?.view?.findViewById(R.id.list)

/** The view [id] in the Lessons tab's row of [file]. */
fun BlockContentFragment.row(file: String, id: Int): View {
    // A file not in the view model's list gives -1. No holder exists for -1, so the assertion
    // fails.
    val row = (page(0) as AllPageFragment).viewModel.lessons.value!!.indexOfFirst { it.file == file }
    lateinit var v: View
    // Holders exist only for rows that have been laid out, so this waits for one and keeps the
    // row's view in v.
    assertTrue(waitUntil { list(0)!!.findViewHolderForAdapterPosition(row)?.itemView?.also { v = it } != null })
    return v.findViewById<View>(id)!!
}

/** The header's views: back, cast, repeat, progress, files. */
fun BlockContentFragment.header(i: Int): View = ((requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(i)
