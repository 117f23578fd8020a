/*
 * Shows every stored urge record in a list, with three summary figures: total count, success rate
 * and average intensity. onCreate inflates the layout, gets the database, and attaches the adapter
 * and back button. It then loads the records. onResume loads them again, so the list is rebuilt
 * whenever the screen returns to the front. Each load reads all records on the IO dispatcher, then
 * updates the adapter and text views back on the main thread inside lifecycleScope.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.reviveapp.adapters.UrgeHistoryAdapter
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.databinding.ActivityUrgeHistoryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UrgeHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUrgeHistoryBinding
    private lateinit var database: AppDatabase
    private lateinit var adapter: UrgeHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUrgeHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        database = AppDatabase.getInstance(this)

        setupRecyclerView()
        setupClickListeners()
        loadUrgeHistory()
    }

    private fun setupRecyclerView() {
        adapter = UrgeHistoryAdapter()
        binding.urgeHistoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@UrgeHistoryActivity)
            // Qualified with the activity because inside apply a bare adapter means the
            // RecyclerView's own property, which would assign it to itself.
            adapter = this@UrgeHistoryActivity.adapter
        }
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun loadUrgeHistory() {
        lifecycleScope.launch {
            val urges = withContext(Dispatchers.IO) {
                database.urgeDao().getAllUrges()
            }

            // With no records the figures are fixed at zero, because computing them would divide
            // by a zero count and average() of an empty list gives NaN.
            if (urges.isEmpty()) {
                binding.urgeHistoryRecyclerView.visibility = View.GONE
                binding.emptyStateText.visibility = View.VISIBLE
                binding.totalUrgesCount.text = "0"
                binding.successRatePercent.text = "0%"
                binding.avgIntensity.text = "0.0"
            } else {
                binding.urgeHistoryRecyclerView.visibility = View.VISIBLE
                binding.emptyStateText.visibility = View.GONE
                adapter.updateUrges(urges)

                // Update stats
                val totalCount = urges.size
                val successCount = urges.count { it.wasSuccessful }
                // Truncates toward zero, so 2 successes out of 3 give 66.66, shown as 66%.
                val successRate = ((successCount.toFloat() / totalCount) * 100).toInt()
                val avgIntensity = urges.map { it.intensity }.average()

                binding.totalUrgesCount.text = totalCount.toString()
                binding.successRatePercent.text = "$successRate%"
                // Formats to one decimal in the default locale, so intensities 5, 6 and 8 average
                // 6.333 and show as 6.3.
                binding.avgIntensity.text = String.format("%.1f", avgIntensity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadUrgeHistory()
    }
}
