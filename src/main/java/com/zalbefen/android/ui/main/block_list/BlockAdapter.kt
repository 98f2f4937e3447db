/*
 * Shows blocks in a RecyclerView from the list given at construction, since getItem and
 * getItemCount read that list and not one passed to submitList. Each row gets the block, a
 * one-based number string and a click listener that reports the row position to the view model.
 * The comparator compares blocks only through equals.
 */
package com.zalbefen.android.ui.main.block_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalbefen.android.R
import com.zalbefen.android.databinding.ItemBlockBinding
import com.zalbefen.android.models.Block

class BlockAdapter(private val items: List<Block>, internal val viewModel: BlockListViewModel) :
    ListAdapter<Block, RecyclerView.ViewHolder>(BLOCK_COMPARATOR) {

    /**
     * The id is the position, so an id names a row slot and not a block.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemBlockBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_block, parent, false)
        return BlockViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BlockViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItem(position: Int): Block {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class BlockViewHolder(private val binding: ItemBlockBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.also { binding ->
                binding.item = items[position]
                // Position 0 shows "1".
                binding.id = (position + 1).toString()
                binding.root.setOnClickListener {
                    // The position is captured at bind time; the view model gets an index, not the
                    // block.
                    viewModel.onClickBlock(position)
                }
                binding.executePendingBindings()
            }
        }
    }

    companion object {
        private val BLOCK_COMPARATOR = object : DiffUtil.ItemCallback<Block>() {
            // Both checks use Block's equals, so any field difference makes a different item.
            override fun areItemsTheSame(oldItem: Block, newItem: Block): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Block, newItem: Block): Boolean {
                return oldItem.equals(newItem)
            }
        }
    }
}
