/*
 * Shows each BlocklistItemEntity as a RecyclerView row with its pattern and the day it was added,
 * both filled in by the inner view holder when the row is bound. The caller replaces the whole
 * list through updateWebsites, which redraws every row.
 */
package com.example.reviveapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.data.BlocklistItemEntity
import com.example.reviveapp.databinding.ItemBlockedWebsiteBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists blocked websites; the remove control hands its entry to onRemoveClick.
 */
class BlockedWebsitesAdapter(
    private var websites: List<BlocklistItemEntity>,
    private val onRemoveClick: (BlocklistItemEntity) -> Unit
) : RecyclerView.Adapter<BlockedWebsitesAdapter.WebsiteViewHolder>() {

    /**
     * One formatter serves every row. addedDate is read as epoch milliseconds, and the pattern
     * gives a short month name, a two-digit day and a four-digit year in the device's locale.
     */
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    inner class WebsiteViewHolder(private val binding: ItemBlockedWebsiteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(website: BlocklistItemEntity) {
            binding.websiteUrl.text = website.pattern
            binding.websiteAddedDate.text = "Added ${dateFormat.format(Date(website.addedDate))}"
            // The listener is set again on each bind, so a recycled row always hands back the
            // entity it shows now, not the one it held before.
            binding.removeWebsiteButton.setOnClickListener {
                onRemoveClick(website)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebsiteViewHolder {
        val binding = ItemBlockedWebsiteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WebsiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WebsiteViewHolder, position: Int) {
        holder.bind(websites[position])
    }

    override fun getItemCount() = websites.size

    fun updateWebsites(newWebsites: List<BlocklistItemEntity>) {
        websites = newWebsites
        // The new list is kept as the same reference, not copied. notifyDataSetChanged rebinds
        // every row and plays no item animations.
        notifyDataSetChanged()
    }
}
