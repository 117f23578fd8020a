package com.example.reviveapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.reviveapp.MainActivity
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.FragmentSettingsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Global application settings screen.
 *
 * Responsibilities:
 * - Show user preferences (notifications, reminders, privacy, security)
 * - Offer data actions such as export, clearing, streak reset and account deletion
 */

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    // Non-null accessor, valid only between onCreateView and onDestroyView
    private val binding get() = _binding!!

    /**
     * Inflates the settings layout and returns the root view.
     *
     * @param inflater LayoutInflater used to inflate views.
     * @param container Optional parent view.
     * @param savedInstanceState Previously saved instance state.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called after the fragment view has been created.
     *
     * Responsibilities:
     * - Register all click and switch listeners
     * - Apply the initial switch states
     *
     * @param view Root view returned from onCreateView.
     * @param savedInstanceState Previously saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached after loadSettings, so restoring the saved states reaches none of
        // them and shows no toast.
        loadSettings()
        setupClickListeners()
    }

    /**
     * Attaches click listeners to all interactive controls on the settings screen.
     *
     * Includes:
     * - Notification toggles
     * - PIN and biometric setup
     * - Data export and deletion
     * - Streak reset and account removal
     */
    private fun setupClickListeners() {
        // as? yields null when the host is not MainActivity, so the click then does nothing.
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        // Notification Preferences
        binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            saveNotificationPreference(isChecked)
        }

        binding.dailyReminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            saveDailyReminderPreference(isChecked)
        }

        binding.urgeSupportSwitch.setOnCheckedChangeListener { _, isChecked ->
            saveUrgeSupportPreference(isChecked)
        }

        // Privacy Settings
        binding.anonymousModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            saveAnonymousMode(isChecked)
        }

        binding.dataSharingSwitch.setOnCheckedChangeListener { _, isChecked ->
            saveDataSharingPreference(isChecked)
        }

        // Security Settings
        binding.setPinButton.setOnClickListener {
            showSetPinDialog()
        }

        binding.biometricSwitch.setOnCheckedChangeListener { _, isChecked ->
            saveBiometricPreference(isChecked)
        }

        // Data Management
        binding.exportDataButton.setOnClickListener {
            exportData()
        }

        binding.clearDataButton.setOnClickListener {
            showClearDataDialog()
        }

        binding.resetStreakButton.setOnClickListener {
            showResetStreakDialog()
        }

        // Account Actions
        binding.deleteAccountButton.setOnClickListener {
            showDeleteAccountDialog()
        }
    }

    /**
     * Applies the stored states to the UI switches.
     */
    private fun loadSettings() {
        val prefsManager = PreferencesManager(requireContext())
        
        // Notification preferences
        binding.notificationsSwitch.isChecked = prefsManager.isNotificationsEnabled()
        binding.dailyReminderSwitch.isChecked = prefsManager.isDailyReminderEnabled()
        binding.urgeSupportSwitch.isChecked = prefsManager.isUrgeSupportEnabled()
        
        // Privacy settings
        binding.anonymousModeSwitch.isChecked = prefsManager.isAnonymousMode()
        binding.dataSharingSwitch.isChecked = prefsManager.isDataSharingEnabled()
        
        // Security settings
        binding.biometricSwitch.isChecked = prefsManager.isBiometricEnabled()
    }

    /**
     * Stores the notification toggle and confirms it with a toast.
     *
     * @param isEnabled True if notifications were enabled, false if disabled.
     */
    private fun saveNotificationPreference(isEnabled: Boolean) {
        val prefsManager = PreferencesManager(requireContext())
        prefsManager.saveNotificationSettings(isEnabled, prefsManager.isDailyReminderEnabled(), prefsManager.isUrgeSupportEnabled())
        // Of the toggle handlers, this is the only one with a visible effect. The text follows the
        // new state.
        Toast.makeText(
            requireContext(),
            "Notifications ${if (isEnabled) "enabled" else "disabled"}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Stores the daily reminder toggle.
     *
     * @param isEnabled True to enable reminders, false to disable.
     */
    private fun saveDailyReminderPreference(isEnabled: Boolean) {
        val prefsManager = PreferencesManager(requireContext())
        prefsManager.saveNotificationSettings(prefsManager.isNotificationsEnabled(), isEnabled, prefsManager.isUrgeSupportEnabled())
    }

    /**
     * Stores the urge-support notification toggle.
     *
     * @param isEnabled True to enable urge-based nudges, false to disable.
     */
    private fun saveUrgeSupportPreference(isEnabled: Boolean) {
        val prefsManager = PreferencesManager(requireContext())
        prefsManager.saveNotificationSettings(prefsManager.isNotificationsEnabled(), prefsManager.isDailyReminderEnabled(), isEnabled)
    }

    /**
     * Stores the anonymous mode toggle.
     *
     * @param isEnabled True to enable anonymous mode, false to disable.
     */
    private fun saveAnonymousMode(isEnabled: Boolean) {
        val prefsManager = PreferencesManager(requireContext())
        prefsManager.savePrivacySettings(isEnabled, prefsManager.isDataSharingEnabled())
    }

    /**
     * Stores the data-sharing toggle.
     *
     * @param isEnabled True to allow data sharing, false to restrict it.
     */
    private fun saveDataSharingPreference(isEnabled: Boolean) {
        val prefsManager = PreferencesManager(requireContext())
        prefsManager.savePrivacySettings(prefsManager.isAnonymousMode(), isEnabled)
    }

    /**
     * Stores the biometric authentication toggle.
     *
     * @param isEnabled True to enable biometric unlock, false to disable it.
     */
    private fun saveBiometricPreference(isEnabled: Boolean) {
        PreferencesManager(requireContext()).saveBiometricEnabled(isEnabled)
    }

    /**
     * Changes the parental PIN through PinEntryDialogFragment's CHANGE mode.
     */
    private fun showSetPinDialog() {
        PinEntryDialogFragment(PinEntryDialogFragment.PinMode.CHANGE).show(parentFragmentManager, "pin_change")
    }

    /**
     * Hands the user's data (settings, streak and urge log) to Android's share sheet as JSON.
     */
    private fun exportData() {
        val prefsManager = PreferencesManager(requireContext())
        val database = AppDatabase.getInstance(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val urges = JSONArray()
            database.urgeDao().getAllUrges().forEach { urge ->
                urges.put(JSONObject().apply {
                    put("timestamp", urge.timestamp)
                    put("intensity", urge.intensity)
                    put("trigger", urge.trigger)
                    put("location", urge.location)
                    put("mood", urge.mood)
                    put("notes", urge.notes)
                    put("wasSuccessful", urge.wasSuccessful)
                })
            }
            val streak = prefsManager.getStreakInfo()
            val export = JSONObject().apply {
                put("currentStreak", streak.currentStreak)
                put("longestStreak", streak.longestStreak)
                put("totalCleanDays", streak.totalCleanDays)
                put("notificationsEnabled", prefsManager.isNotificationsEnabled())
                put("dailyReminderEnabled", prefsManager.isDailyReminderEnabled())
                put("urgeSupportEnabled", prefsManager.isUrgeSupportEnabled())
                put("anonymousMode", prefsManager.isAnonymousMode())
                put("dataSharing", prefsManager.isDataSharingEnabled())
                put("biometricEnabled", prefsManager.isBiometricEnabled())
                put("urges", urges)
            }
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/json"
                putExtra(Intent.EXTRA_SUBJECT, "Revive data export")
                putExtra(Intent.EXTRA_TEXT, export.toString(2))
            }
            startActivity(Intent.createChooser(intent, "Export data"))
        }
    }

    /**
     * Presents a confirmation dialog for deleting all user data.
     *
     * If confirmed, this will invoke the data-clearing routine.
     */
    private fun showClearDataDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Clear All Data?")
            .setMessage("This will delete all your progress, logs, and settings. This action cannot be undone.")
            .setPositiveButton("Clear Data") { dialog, _ ->
                clearAllData()
                // The action runs before dismiss, so its toast appears as the dialog closes.
                // Cancel only dismisses, with no other effect.
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Presents a confirmation dialog for resetting the user's streak.
     *
     * If confirmed, this will invoke the streak-reset routine.
     */
    private fun showResetStreakDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Reset Streak?")
            .setMessage("This will reset your current streak to 0. Your longest streak and total clean days will remain. Are you sure?")
            .setPositiveButton("Reset") { dialog, _ ->
                resetStreak()
                // Same order as the clear-data dialog: resetStreak runs, then the dialog closes.
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Presents a confirmation dialog for permanent account deletion.
     *
     * If confirmed, this will invoke the account-deletion routine.
     */
    private fun showDeleteAccountDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Delete Account?")
            .setMessage("This will permanently delete your account and all associated data. This action cannot be undone.")
            .setPositiveButton("Delete") { dialog, _ ->
                deleteAccount()
                // Same order: deleteAccount runs, then the dialog closes.
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
    
    /**
     * Clears the stored settings and every table of the database, then shows a confirmation.
     */
    private fun clearAllData() {
        wipeData()
        Toast.makeText(requireContext(), "All data cleared", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shared by clear data and delete account: the settings file and the Room tables.
     */
    private fun wipeData() {
        PreferencesManager(requireContext()).clearAllData()
        val database = AppDatabase.getInstance(requireContext())
        // clearAllTables may not run on the main thread.
        lifecycleScope.launch(Dispatchers.IO) { database.clearAllTables() }
    }

    /**
     * Sets the current streak to 0 from now on, keeping the longest streak and total clean days.
     */
    private fun resetStreak() {
        val prefsManager = PreferencesManager(requireContext())
        val streakInfo = prefsManager.getStreakInfo()
        // The reset date makes the streak worker count again from today.
        prefsManager.saveStreakInfo(
            streakInfo.copy(
                currentStreak = 0,
                lastResetDate = System.currentTimeMillis(),
                lifetimeResets = streakInfo.lifetimeResets + 1
            )
        )
        // LENGTH_LONG gives the longer message more time on screen than the other confirmations.
        Toast.makeText(
            requireContext(),
            "Streak reset. Remember, every day is a new opportunity!",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Deletes the account's data (settings and database), then shows a confirmation.
     */
    private fun deleteAccount() {
        wipeData()
        Toast.makeText(requireContext(), "Account deleted", Toast.LENGTH_SHORT).show()
    }
    
    /**
     * Enables or disables test mode and reports the new state.
     *
     * @param isEnabled True to enable test mode (no blocking), false to restore normal mode
     */
    private fun saveTestMode(isEnabled: Boolean) {
        // A new PreferencesManager is built per call; this fragment keeps no instance as a field.
        val prefsManager = PreferencesManager(requireContext())
        // Per the toast, true means no blocking.
        prefsManager.setTestMode(isEnabled)
        
        Toast.makeText(
            requireContext(),
            if (isEnabled) "⚠️ TEST MODE ENABLED - No blocking" else "✅ Normal mode restored",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Cleans up view binding references when the view is destroyed.
     *
     * Helps avoid memory leaks when the fragment's
     * view hierarchy is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Prevent leaking the view binding reference after the view is destroyed
        _binding = null
    }
}
