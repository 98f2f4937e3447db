/*
 * Shows the page listing all lessons of a block and answers the requests its view model makes
 * through AllPageNavigator. onCreateView creates the view model, sets this fragment as its
 * navigator, binds the layout and loads the block held by the parent's view model. Most requests
 * go on to the parent, which must be a BlockContentFragment or the casts fail. File and day
 * actions first go through dialogs, whose results call back into the view model.
 */
package com.zalbefen.android.ui.main.block_content.all_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zalbefen.android.R
import com.zalbefen.android.databinding.FragmentAllPageBinding
import com.zalbefen.android.models.Day
import com.zalbefen.android.models.Lesson
import com.zalbefen.android.ui.main.block_content.BlockContentFragment
import com.zalbefen.android.ui.main.dialogs.DayDialog
import com.zalbefen.android.ui.main.dialogs.FileDialog

class AllPageFragment : Fragment(), AllPageNavigator {

    lateinit var viewModel: AllPageViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this).get(AllPageViewModel::class.java)
        // The navigator must be set before load, because load's observer calls setPlayerList when
        // the first data arrives.
        viewModel.navigator = this

        val binding: FragmentAllPageBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_all_page, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.load((parentFragment as BlockContentFragment).viewModel.block)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setPlayerList()
    }

    /**
     * This also runs from the view model's observer, which can fire while the fragment is detached
     * and parentFragment is null; the check then skips the call.
     */
    override fun setPlayerList() {
        if (parentFragment != null) {
            (parentFragment as BlockContentFragment).setCurrentPage("all")
        }
    }

    override fun onClickTrack(lesson: Lesson) {
        (parentFragment as BlockContentFragment).onClickItem(lesson)
    }

    override fun download(lesson: Lesson) {
        (parentFragment as BlockContentFragment).download(lesson)
    }

    /**
     * A lesson without a local file starts a download; one with a file opens a dialog whose edit
     * action removes the file.
     */
    override fun onClickDownload(lesson: Lesson) {
        if (!lesson.isFileExists) {
            (parentFragment as BlockContentFragment).download(lesson)
        } else {
            val dialog = FileDialog()
            dialog.setOnEdit { viewModel.remove(lesson) }
            // If the fragment has no activity, no dialog is shown.
            activity?.let {  dialog.show(it.supportFragmentManager, "FileDialog") }
        }
    }

    override fun openDayDialog(day: Day) {
        // The dialog state is 0 with no progress, 2 when progress equals max, and 1 otherwise; for
        // example, progress 3 of max 5 gives 1.
        var progressState = 0
        if (day.progress != 0) {
            if (day.progress == day.max) {
                progressState = 2
            } else {
                progressState = 1
            }
        }
        val dialog = DayDialog(progressState)
        // Only the results "delete" and "download" do anything; any other result is ignored.
        dialog.onClick = {
            if (it == "delete") {
                viewModel.removeDayLessons(day)
            } else if (it == "download") {
                viewModel.onDownloadDay(day)
            }
        }
        activity?.let { dialog.show(it.supportFragmentManager, "DayDialog") }
    }

    override fun removeDayLesson(day: Day) {
        (parentFragment as BlockContentFragment).removeDayLesson(day)
    }

    override fun onDownloadDay(day: Day) {
        (parentFragment as BlockContentFragment).downloadDay(day)

    }

    fun scrollTo(position: Int) {
        // The !! throws if the view is not created yet; if the layout has no list, nothing
        // happens.
        view!!.findViewById<RecyclerView>(R.id.list)?.scrollToPosition(position)
    }
}
