/*
 * Shows each BlocklistItem as a row with its name and a text label for its type. The row's delete
 * control reports back to the caller. The inner view holder binds rows as they are needed, and
 * updateItems replaces the whole list at once.
 */
package com.example.reviveapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.databinding.ItemBlocklistBinding
import com.example.reviveapp.models.BlocklistItem
import com.example.reviveapp.models.BlocklistType

/**
 * Lists blocklist items; the delete control hands its item to onDeleteClick.
 */
class BlocklistAdapter(
    private var items: List<BlocklistItem>,
    private val onDeleteClick: (BlocklistItem) -> Unit
) : RecyclerView.Adapter<BlocklistAdapter.BlocklistViewHolder>() {

    inner class BlocklistViewHolder(private val binding: ItemBlocklistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BlocklistItem) {
            binding.blockItemName.text = item.name
            // This when covers every BlocklistType case and has no else, so adding a type to the
            // enum stops this line from compiling until the new type gets a label.
            binding.blockItemType.text = when (item.type) {
                BlocklistType.WEBSITE -> "Website"
                BlocklistType.APP -> "App"
                BlocklistType.KEYWORD -> "Keyword"
            }
            // The listener is set on every bind, so a recycled row deletes the item it currently
            // shows.
            binding.deleteBlockItem.setOnClickListener {
                onDeleteClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlocklistViewHolder {
        val binding = ItemBlocklistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BlocklistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlocklistViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Takes the list by reference, so callers may pass the same list they edited in place.
     */
    fun updateItems(newItems: List<BlocklistItem>) {
        items = newItems
        // The size and rows are read from this reference each time they are needed, so any change
        // to the list must be followed by this call before the RecyclerView lays out again.
        notifyDataSetChanged()
    }
}
