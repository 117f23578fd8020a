/*
 * Shows urge statistics for a rolling time window chosen from a daily, weekly or monthly toggle
 * group. Each toggle selection, and the initial weekly default, goes through loadData, which
 * computes a start time, runs two database queries off the main thread and then fills in totals,
 * success rate, average intensity and a top-triggers list. Loads run in lifecycleScope, and
 * loadJob holds the latest one so that only the newest selection can write to the views.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.reviveapp.R
import com.example.reviveapp.adapters.TriggersAdapter
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.databinding.ActivityTriggersAnalyticsBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TriggersAnalyticsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTriggersAnalyticsBinding
    private lateinit var database: AppDatabase
    private lateinit var adapter: TriggersAdapter
    
    private var currentPeriod = TimePeriod.WEEKLY
    // The load in progress; a newer period's load cancels it so it cannot overwrite the newer one
    private var loadJob: Job? = null
    
    enum class TimePeriod {
        DAILY, WEEKLY, MONTHLY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTriggersAnalyticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        database = AppDatabase.getInstance(this)
        
        setupRecyclerView()
        setupClickListeners()
        
        // Select weekly by default
        binding.timeFilterGroup.check(R.id.weeklyButton)
        
        // Any load already started for the default selection is cancelled by this call through
        // loadJob, so one weekly load remains.
        loadData(TimePeriod.WEEKLY)
    }
    
    private fun setupRecyclerView() {
        adapter = TriggersAdapter()
        binding.triggersRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@TriggersAnalyticsActivity)
            adapter = this@TriggersAnalyticsActivity.adapter
        }
    }
    
    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
        
        // The group also reports the previously checked button as unchecked, so the isChecked
        // guard ensures that one switch starts exactly one load.
        binding.timeFilterGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.dailyButton -> {
                        currentPeriod = TimePeriod.DAILY
                        loadData(TimePeriod.DAILY)
                    }
                    R.id.weeklyButton -> {
                        currentPeriod = TimePeriod.WEEKLY
                        loadData(TimePeriod.WEEKLY)
                    }
                    R.id.monthlyButton -> {
                        currentPeriod = TimePeriod.MONTHLY
                        loadData(TimePeriod.MONTHLY)
                    }
                }
            }
        }
    }
    
    private fun loadData(period: TimePeriod) {
        loadJob?.cancel()
        // lifecycleScope cancels this coroutine when the activity is destroyed, and it resumes on
        // the main thread, so the view writes after each withContext are made on the UI thread.
        loadJob = lifecycleScope.launch {
            val now = System.currentTimeMillis()
            // Windows are rolling rather than calendar-based: DAILY covers the last 24 hours, and
            // MONTHLY is a fixed 30 days (2,592,000,000 ms) regardless of month length.
            val (startTime, periodTitle) = when (period) {
                TimePeriod.DAILY -> {
                    val oneDayAgo = now - TimeUnit.DAYS.toMillis(1)
                    Pair(oneDayAgo, "Today")
                }
                TimePeriod.WEEKLY -> {
                    val oneWeekAgo = now - TimeUnit.DAYS.toMillis(7)
                    Pair(oneWeekAgo, "This Week")
                }
                TimePeriod.MONTHLY -> {
                    val oneMonthAgo = now - TimeUnit.DAYS.toMillis(30)
                    Pair(oneMonthAgo, "This Month")
                }
            }
            
            binding.periodTitle.text = periodTitle
            
            // Load data from database
            val urgeLogs = withContext(Dispatchers.IO) {
                database.urgeDao().getUrgesSince(startTime)
            }
            
            val topTriggers = withContext(Dispatchers.IO) {
                // At most 10 triggers are requested, and this query runs independently of the urge
                // list above.
                database.urgeDao().getTopTriggersSince(startTime, 10)
            }
            
            // Update UI with data
            if (urgeLogs.isEmpty()) {
                // No data available
                binding.totalUrgesCount.text = "0"
                binding.successRatePercent.text = "0%"
                binding.avgIntensity.text = "0.0"
                binding.triggersRecyclerView.visibility = View.GONE
                binding.noTriggersText.visibility = View.VISIBLE
            } else {
                // Calculate stats
                val urgeCount = urgeLogs.size
                val successCount = urgeLogs.count { it.wasSuccessful }
                // Converting to float before dividing avoids integer division, and toInt
                // truncates: 2 successes out of 3 gives 66.67, shown as 66%.
                val successRate = (successCount.toFloat() / urgeCount * 100).toInt()
                // urgeLogs is non-empty in this branch, so average never yields NaN; intensities
                // 2, 3 and 4 give 3.0.
                val avgIntensity = urgeLogs.map { it.intensity }.average()
                
                binding.totalUrgesCount.text = urgeCount.toString()
                binding.successRatePercent.text = "$successRate%"
                // String.format uses the default locale, so the decimal separator may be a comma
                // on some devices.
                binding.avgIntensity.text = String.format("%.1f", avgIntensity)
                
                // Show triggers
                if (topTriggers.isEmpty()) {
                    binding.triggersRecyclerView.visibility = View.GONE
                    binding.noTriggersText.visibility = View.VISIBLE
                } else {
                    binding.triggersRecyclerView.visibility = View.VISIBLE
                    binding.noTriggersText.visibility = View.GONE
                    // The adapter is only refreshed here; in the empty paths its previous list
                    // stays in place but is hidden.
                    adapter.updateTriggers(topTriggers)
                }
            }
        }
    }
}
