/*
 * Loads BlockEvent rows from eventLogDao from a start time chosen by the filter, maps each to a
 * BrowsingHistoryItem and hands the list to a private adapter. The three filter buttons and the
 * clear dialog all end in loadHistory, which records the filter so that a later reload keeps it.
 * Queries run in the view's lifecycle scope, so they stop when the view is destroyed.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.databinding.FragmentBrowsingHistoryBinding
import com.example.reviveapp.databinding.ItemBrowsingHistoryBinding
import com.example.reviveapp.models.BrowsingHistoryItem
import com.example.reviveapp.utils.UsageTracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Shows the logged block events (block_events), newest first, filtered to all, today or the last
 * seven days.
 */
class BrowsingHistoryFragment : Fragment() {

    private var _binding: FragmentBrowsingHistoryBinding? = null
    // Valid only between onCreateView and onDestroyView
    private val binding get() = _binding!!
    /**
     * Set in onCreateView, before any query in onViewCreated or later.
     */
    private lateinit var database: AppDatabase
    /**
     * Created once for each fragment instance and attached to each new RecyclerView. It shows its
     * last items until the next load replaces them.
     */
    private val historyAdapter = BrowsingHistoryAdapter()

    enum class Filter { ALL, TODAY, WEEK }

    /**
     * A field rather than view state, so a recreated view reloads with the filter last chosen.
     */
    private var currentFilter = Filter.ALL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrowsingHistoryBinding.inflate(inflater, container, false)
        database = AppDatabase.getInstance(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.historyRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = historyAdapter
        }

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.filterAllButton.setOnClickListener { loadHistory(Filter.ALL) }
        binding.filterTodayButton.setOnClickListener { loadHistory(Filter.TODAY) }
        binding.filterWeekButton.setOnClickListener { loadHistory(Filter.WEEK) }
        binding.clearHistoryButton.setOnClickListener {
            showClearHistoryDialog()
        }

        loadHistory(currentFilter)
    }

    private fun loadHistory(filter: Filter) {
        currentFilter = filter
        val startTime = when (filter) {
            // 0L is the epoch, so every logged event qualifies.
            Filter.ALL -> 0L
            Filter.TODAY -> UsageTracker.getTodayStartTime()
            // This is a rolling window of 7 × 86,400,000 = 604,800,000 ms back from now, not from
            // the start of a day.
            Filter.WEEK -> System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each event maps to one item. category fills both title and category. For blocks
            // logged by AppBlockingService, packageName holds the matched pattern. The id is
            // turned into a string, and wasBlocked is the inverse of wasOverridden.
            val items = database.eventLogDao().getEventsSince(startTime).map { event ->
                BrowsingHistoryItem(
                    id = event.id.toString(),
                    url = event.packageName,
                    title = event.category,
                    timestamp = event.timestamp,
                    wasBlocked = !event.wasOverridden,
                    category = event.category
                )
            }
            // lifecycleScope resumes on the main thread, so the adapter is updated on the UI
            // thread.
            historyAdapter.updateItems(items)
        }
    }

    private fun showClearHistoryDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Clear History")
            .setMessage("Remove all browsing history entries?")
            .setPositiveButton("Clear") { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Every event is older than Long.MAX_VALUE, so this removes them all.
                    database.eventLogDao().deleteOldEvents(Long.MAX_VALUE)
                    // Reloading with the current filter shows the list, now empty.
                    loadHistory(currentFilter)
                    Toast.makeText(requireContext(), "History cleared", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Private to this screen. It keeps its own list, which each load replaces whole.
     */
    private class BrowsingHistoryAdapter : RecyclerView.Adapter<BrowsingHistoryAdapter.HistoryViewHolder>() {

        private var items = listOf<BrowsingHistoryItem>()
        /**
         * Shows the month, day and 12-hour time but no year, so events a year apart look the same.
         */
        private val dateFormat = SimpleDateFormat("MMM dd 'at' h:mm a", Locale.getDefault())

        inner class HistoryViewHolder(private val binding: ItemBrowsingHistoryBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: BrowsingHistoryItem) {
                // Events marked wasOverridden, where the user continued past a soft block, get the
                // warning icon and the "Allowed after warning" title.
                binding.historyStatusIcon.text = if (item.wasBlocked) "🚫" else "⚠️"
                binding.historyTitle.text = if (item.wasBlocked) "Blocked: ${item.title}" else "Allowed after warning: ${item.title}"
                binding.historyUrl.text = item.url
                binding.historyTime.text = dateFormat.format(Date(item.timestamp))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
            val binding = ItemBrowsingHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HistoryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        fun updateItems(newItems: List<BrowsingHistoryItem>) {
            items = newItems
            // Rebinds every row; the list is stored as given, not copied.
            notifyDataSetChanged()
        }
    }
}
