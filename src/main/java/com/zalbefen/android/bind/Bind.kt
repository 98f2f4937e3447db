/*
 * Data-binding adapters for the block and lesson RecyclerViews, plus a foreground tint toggle.
 * Each list adapter is built once from the first usable list, and later binds only send change
 * notifications. The two lesson adapters keep copies of the last list in the view's tag and
 * compare each new item to its copy by equality to pick the rows to redraw.
 */
package com.zalbefen.android.bind

import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalbefen.android.R
import com.zalbefen.android.models.Block
import com.zalbefen.android.models.Lesson
import com.zalbefen.android.ui.main.block_content.all_page.AllPageViewModel
import com.zalbefen.android.ui.main.block_content.all_page.DayAdapter
import com.zalbefen.android.ui.main.block_content.player_content_page.PlayerContentLessonAdapter
import com.zalbefen.android.ui.main.block_content.player_content_page.PlayerContentPageViewModel
import com.zalbefen.android.ui.main.block_list.BlockAdapter
import com.zalbefen.android.ui.main.block_list.BlockListViewModel

/**
 * There we define functionality of our custom binds
 */
object Bind {
    @BindingAdapter(requireAll = true, value = ["items", "viewModel"])
    @JvmStatic
    fun setMods(
        view: RecyclerView,
        items: List<Block>?,
        viewModel: BlockListViewModel
    ) {
        // A null list does nothing; after the first bind, every later list redraws all rows.
        items?.let {
            if (view.adapter == null) {
                view.adapter = BlockAdapter(it, viewModel)
            } else view.adapter?.notifyDataSetChanged()
        }
    }

    @BindingAdapter(requireAll = true, value = ["lessons", "viewModel"])
    @JvmStatic
    fun setDays(
        view: RecyclerView,
        lessons: List<Lesson>?,
        viewModel: AllPageViewModel
    ) {
        lessons?.let {
            // An empty list returns early and leaves the tag snapshot as it was.
            if (it.isEmpty()) return

            // With no item animator, change notifications redraw rows without animating them.
            view.itemAnimator = null

            val newItems = mutableListOf<Lesson>()

            // Copies are kept so that later changes to the live items show up as differences
            // against the snapshot.
            for (item in it) newItems.add(item.copy())

            if (view.adapter == null) {
                view.adapter = DayAdapter(it, viewModel)
                view.tag = newItems
            } else {
                // The tag holds the MutableList snapshot stored on an earlier bind; any other
                // value there throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val oldItems = (view.tag) as MutableList<Lesson>

                for (i in it.indices) {
                    // Rows that differ from the snapshot, or lie past its end, are refreshed. A row
                    // whose day differs from the previous one, or the first row, is refreshed too.
                    if (oldItems.getOrNull(i) != it[i]) view.adapter?.notifyItemChanged(i)
                    // Example: with days A, A, B, rows 0 and 2 are notified even when unchanged,
                    // and a changed row 2 is notified twice.
                    if (i != 0 && it[i-1].day == it[i].day) continue
                    else view.adapter?.notifyItemChanged(i)
                }
                view.tag = newItems
            }
        }
    }

    @BindingAdapter(requireAll = true, value = ["lessons", "viewModel"])
    @JvmStatic
    fun setAudio(
        view: RecyclerView,
        lessons: List<Lesson>?,
        viewModel: PlayerContentPageViewModel
    ) {
        lessons?.let {
            if (lessons.isEmpty()) return
            view.itemAnimator = null

            val newItems: MutableList<Lesson> = mutableListOf()

            for (item in lessons) newItems.add(item.copy())

            if (view.adapter == null) {
                view.adapter = PlayerContentLessonAdapter(it,viewModel)
                view.tag = newItems
            } else {
                @Suppress("UNCHECKED_CAST")
                val oldItems = (view.tag) as MutableList<Lesson>
                // Unlike setDays, day boundaries are ignored; if the new list is shorter than the
                // snapshot, its extra rows get no notification.
                for (i in it.indices) {
                    // Only rows that differ from the previous snapshot, or that it lacks, are
                    // redrawn.
                    if (oldItems.getOrNull(i) == it[i]) continue
                    view.adapter?.notifyItemChanged(i)
                }
                view.tag = newItems
            }
        }
    }

    @BindingAdapter("tintColorActive")
    @JvmStatic
    fun tintColorActive(view: View, status: Boolean) {
        // foregroundTintList exists from API 23, so below that the view is left as is; true
        // applies the transparent color and false applies notActive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.foregroundTintList = ContextCompat.getColorStateList(
                view.context,
                if (status) R.color.transparent else R.color.notActive
            )
        }
    }
}
