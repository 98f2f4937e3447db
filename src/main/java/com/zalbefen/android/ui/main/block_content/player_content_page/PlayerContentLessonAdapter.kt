/*
 * Shows a flat, numbered list of lessons for the player content page and forwards row and download
 * clicks to PlayerContentPageViewModel. Rows come from the public items list, which getItemCount
 * and getItem read directly. Replacing items therefore changes what binds later, and ListAdapter's
 * submitted list plays no part.
 */
package com.zalbefen.android.ui.main.block_content.player_content_page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalbefen.android.R
import com.zalbefen.android.databinding.ItemLessonBinding
import com.zalbefen.android.models.Lesson

class PlayerContentLessonAdapter(var items: List<Lesson>, private var viewModel: PlayerContentPageViewModel) : ListAdapter<Lesson, RecyclerView.ViewHolder>(LESSON_COMPARATOR) {
    /**
     * ViewHolder for the [Lesson] RecyclerView.
     */
    inner class LessonViewHolder(private val binding: ItemLessonBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Listeners call getItem with the captured position at click time, so they see the
            // items list as it stands then.
            binding.root.setOnClickListener { viewModel.onClickItem(getItem(position)) }
            binding.download.setOnClickListener { viewModel.onClickItemDownload(getItem(position)) }
            binding.item = getItem(position)
            // One-based label, passed to the binding as a String.
            binding.id = (position + 1).toString()
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Lesson {
        return items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemLessonBinding>(
                inflater,
                R.layout.item_lesson,
                parent,
                false
            )

        return LessonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LessonViewHolder -> {
                holder.bind(position)
            }
        }
    }

    /**
     * Ids are based on position, so an id belongs to a slot and not to a lesson.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    companion object {
        private val LESSON_COMPARATOR = object : DiffUtil.ItemCallback<Lesson>() {
            // Returning false means DiffUtil matches no old lesson to a new one, so it never calls
            // areContentsTheSame and treats every change as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: Lesson, newItem: Lesson): Boolean =
                false

            override fun areContentsTheSame(oldItem: Lesson, newItem: Lesson): Boolean =
                oldItem == newItem

        }
    }
}
