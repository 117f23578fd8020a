/*
 * Lists whitelisted URLs with their category and how long ago each was added, and passes delete
 * taps back to the caller. The delete button only reports the item. The row goes away when the
 * caller calls removeItem or replaces the list through updateItems.
 */
package com.example.reviveapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.databinding.ItemWhitelistBinding
import com.example.reviveapp.models.WhitelistItem

/**
 * updateItems takes a copy of the list it is given, so it never empties the caller's list.
 */
class WhitelistAdapter(
    private var items: MutableList<WhitelistItem>,
    private val onDeleteClick: (WhitelistItem) -> Unit
) : RecyclerView.Adapter<WhitelistAdapter.WhitelistViewHolder>() {

    inner class WhitelistViewHolder(private val binding: ItemWhitelistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WhitelistItem) {
            binding.whitelistUrl.text = item.url

            // Format date
            val daysAgo = ((System.currentTimeMillis() - item.addedDate) / (1000 * 60 * 60 * 24)).toInt()
            val dateText = when {
                daysAgo == 0 -> "Added today"
                daysAgo == 1 -> "Added yesterday"
                else -> "Added ${daysAgo} days ago"
            }

            binding.whitelistCategory.text = "${item.category} • $dateText"

            // Delete button click
            binding.deleteWhitelistItem.setOnClickListener {
                onDeleteClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhitelistViewHolder {
        val binding = ItemWhitelistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WhitelistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WhitelistViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun updateItems(newItems: List<WhitelistItem>) {
        items = newItems.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Finds the first element equal to item. An item that is not in the list changes nothing;
     * otherwise only that row is notified, so it can animate out.
     */
    fun removeItem(item: WhitelistItem) {
        val position = items.indexOf(item)
        if (position != -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
