/*
 * Lists lessons in a RecyclerView, where a row also carries a day header when it starts a new run
 * of lessons with the same day. Rows come from the constructor list rather than ListAdapter's
 * submitted list, because getItemCount and getItem both read items. When a row binds, it asks
 * getDay for its header and sends row, download and day-download clicks to AllPageViewModel.
 */
package com.zalbefen.android.ui.main.block_content.all_page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalbefen.android.R
import com.zalbefen.android.databinding.ItemLessonWithDayBinding
import com.zalbefen.android.models.Day
import com.zalbefen.android.models.Lesson

class DayAdapter(private val items: List<Lesson>,
                 private val viewModel: AllPageViewModel) : ListAdapter<Lesson, RecyclerView.ViewHolder>(LESSON_COMPARATOR) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Lesson {
        return items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemLessonWithDayBinding>(
                inflater,
                R.layout.item_lesson_with_day,
                parent,
                false
            )

        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DayViewHolder -> {
                holder.bind(position)
            }
        }
    }

    /**
     * Returns a header only for the first lesson in a run of equal day values, and null otherwise.
     * For days [A, A, B, A], position 0 gives Day(A) with max 3, because the count covers the
     * whole list. Position 1 gives null, and position 3 gives another Day(A) because the lesson
     * before it is B. progress counts the lessons of that day whose progress is exactly 100.
     */
    fun getDay(position: Int): Day? {
        if (position == 0 || (items[position - 1].day != items[position].day)) {
            val day = Day(title = items[position].day)
            day.max = items.filter { it.day == day.title }.size
            day.progress = items.filter { it.day == day.title }.filter { it.progress == 100 }.size
            return day
        }
        return null
    }

    /**
     * ViewHolder for the [Lesson] RecyclerView.
     */
    inner class DayViewHolder(private val binding: ItemLessonWithDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.day = getDay(position)
            // One-based row number shown in the layout.
            binding.id = position + 1
            binding.downloadDay.setOnClickListener { viewModel.onClickDownloadDay(binding.day!!) }
            binding.itemView.setOnClickListener { viewModel.onClickItem(getItem(position)) }
            binding.download.setOnClickListener { viewModel.onClickItemDownload(getItem(position)) }
            binding.lesson = getItem(position)
            binding.executePendingBindings()
        }
    }

    /**
     * Ids equal positions, so an id follows the slot and not the lesson in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object {
        /**
         * Both checks use Lesson's equals, so a lesson whose contents changed counts as a
         * different item.
         */
        private val LESSON_COMPARATOR = object : DiffUtil.ItemCallback<Lesson>() {
            override fun areItemsTheSame(oldItem: Lesson, newItem: Lesson): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Lesson, newItem: Lesson): Boolean {
                return oldItem == newItem
            }
        }
    }
}
