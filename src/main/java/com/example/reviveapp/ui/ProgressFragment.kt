/*
 * Shows the user's progress: streak counts come straight from preferences, and a coroutine then
 * loads the last seven days of urge data from the database. The database reads run on the IO
 * dispatcher; the challenge and points summary is read from preferences. onCreateView creates the
 * binding, preferences manager and database before onViewCreated sets up the trigger list, loads
 * data and wires the buttons, in that order. The binding is cleared in onDestroyView. Logging an
 * urge through the dialog reruns the whole load so the counts refresh. The other buttons open the
 * drawer or separate activities.
 */
package com.example.reviveapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.reviveapp.MainActivity
import com.example.reviveapp.adapters.TriggersAdapter
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.FragmentProgressBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProgressFragment : Fragment() {

    private var _binding: FragmentProgressBinding? = null
    /**
     * Non-null view of _binding; it throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var prefsManager: PreferencesManager
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var database: AppDatabase
    private lateinit var triggersAdapter: TriggersAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProgressBinding.inflate(inflater, container, false)
        prefsManager = PreferencesManager(requireContext())
        database = AppDatabase.getInstance(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before loadProgressData, because the coroutine calls
        // triggersAdapter.updateTriggers and the lateinit adapter would otherwise be
        // uninitialised.
        setupTriggersRecyclerView()
        loadProgressData()
        setupClickListeners()
    }

    private fun setupTriggersRecyclerView() {
        triggersAdapter = TriggersAdapter()
        binding.triggersRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = triggersAdapter
        }
    }

    private fun loadProgressData() {
        // Load streak
        val streakInfo = prefsManager.getStreakInfo()
        binding.currentStreakCount.text = streakInfo.currentStreak.toString()
        binding.longestStreakCount.text = streakInfo.longestStreak.toString()
        binding.totalDaysCount.text = streakInfo.totalCleanDays.toString()

        // Tied to the view lifecycle so the binding is never touched after onDestroyView
        viewLifecycleOwner.lifecycleScope.launch {
            // A rolling window ending now, not a calendar week: 7 days is 604,800,000 ms
            // subtracted from the current time.
            val weekAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
            
            // Week urges
            val urgesCount = withContext(Dispatchers.IO) {
                database.urgeDao().getCountSince(weekAgo)
            }
            binding.weekUrgesCount.text = urgesCount.toString()

            // Top triggers
            val topTriggers = withContext(Dispatchers.IO) {
                database.urgeDao().getTopTriggersSince(weekAgo, limit = 5)
            }

            // On an empty result the adapter is not updated, so any triggers from an earlier load
            // stay in it, but the list is hidden.
            if (topTriggers.isEmpty()) {
                binding.triggersRecyclerView.visibility = View.GONE
                binding.noTriggersText.visibility = View.VISIBLE
            } else {
                binding.triggersRecyclerView.visibility = View.VISIBLE
                binding.noTriggersText.visibility = View.GONE
                triggersAdapter.updateTriggers(topTriggers)
            }

            // Challenge stats: completed challenges of the stored list against its size
            val challenges = prefsManager.getChallenges()
            // Formatted as completed/total, for example 2 of 5 completed gives "2/5", and an empty
            // list gives "0/0".
            binding.weekChallengesCount.text = "${challenges.count { it.isCompleted }}/${challenges.size}"
            binding.weekPointsCount.text = prefsManager.getRewardSystem().totalPoints.toString()
        }
    }

    private fun setupClickListeners() {
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        binding.viewAnalyticsButton.setOnClickListener {
            openTriggersAnalytics()
        }

        binding.logUrgeButton.setOnClickListener {
            showLogUrgeDialog()
        }

        binding.viewUrgeHistoryButton.setOnClickListener {
            openUrgeHistory()
        }
    }

    private fun openTriggersAnalytics() {
        val intent = Intent(requireContext(), TriggersAnalyticsActivity::class.java)
        startActivity(intent)
    }

    private fun showLogUrgeDialog() {
        // The callback reloads only when the dialog reports true, so a cancelled dialog leaves the
        // shown numbers unchanged.
        val dialog = LogUrgeDialogFragment { urgeLogged ->
            if (urgeLogged) {
                loadProgressData() // Refresh data
            }
        }
        // Shown through the parent fragment's manager under the tag "log_urge".
        dialog.show(parentFragmentManager, "log_urge")
    }

    private fun openUrgeHistory() {
        val intent = Intent(requireContext(), UrgeHistoryActivity::class.java)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to avoid holding
        // destroyed views; later binding access would throw.
        _binding = null
    }
}
