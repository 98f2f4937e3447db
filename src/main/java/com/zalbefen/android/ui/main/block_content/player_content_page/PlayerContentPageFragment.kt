/*
 * Hosts one lesson list page inside BlockContentFragment and must be its child, since
 * onCreateView, onResume and both navigator callbacks cast parentFragment to that type. It builds
 * PlayerContentPageViewModel, makes itself the navigator and loads the parent's block. Play
 * requests go to the parent. A download starts in the parent, or, when the file is already on
 * disk, FileDialog opens and its edit action removes the lesson through the view model.
 */
package com.zalbefen.android.ui.main.block_content.player_content_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalbefen.android.R
import com.zalbefen.android.databinding.FragmentPlayerContentPageBinding
import com.zalbefen.android.models.Lesson
import com.zalbefen.android.ui.main.block_content.BlockContentFragment
import com.zalbefen.android.ui.main.dialogs.FileDialog

class PlayerContentPageFragment : Fragment(), PlayerContentPageNavigator {
    lateinit var viewModel: PlayerContentPageViewModel
    /**
     * Must be set before onCreateView, which copies it into the view model.
     */
    var page: String = "audio"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(PlayerContentPageViewModel::class.java)
        viewModel.navigator = this
        viewModel.page = page
        viewModel.load((parentFragment as BlockContentFragment).viewModel.block)
        val binding =
            DataBindingUtil.inflate<FragmentPlayerContentPageBinding>(
                inflater,
                R.layout.fragment_player_content_page,
                container,
                false
            )


        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onPlayContent(lesson: Lesson) {
        (parentFragment as BlockContentFragment).onClickItem(lesson)
    }

    override fun onClickDownload(lesson: Lesson) {


        if (!lesson.isFileExists)
            (parentFragment as BlockContentFragment).download(lesson)
        else {
            val dialog = FileDialog()

            dialog.setOnEdit {
                viewModel.remove(lesson)


            }

            activity?.let {
                dialog.show(
                    it.supportFragmentManager,
                    "FileDialog"
                )
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Reports this page to the parent each time the fragment resumes; any exception, including
        // a failed cast, is ignored.
        try {
            (parentFragment as BlockContentFragment).setCurrentPage(viewModel.page)

        }catch (e:Exception){}
    }

    /**
     * Needs the view created in onCreateView, and the layout must contain R.id.list.
     */
    fun scrollTo(position:Int){
        view!!.findViewById<RecyclerView>(R.id.list).scrollToPosition(position)
    }
}
