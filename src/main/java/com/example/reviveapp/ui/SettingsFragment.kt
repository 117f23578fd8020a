package com.example.reviveapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.reviveapp.MainActivity
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.FragmentSettingsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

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

        // Listeners are attached before loadSettings, so each isChecked assignment there that
        // changes a switch from its layout state reaches its listener. For notificationsSwitch,
        // that listener shows a toast.
        setupClickListeners()
        loadSettings()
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
     * Applies fixed default states to the UI switches.
     */
    private fun loadSettings() {
        // The switch states below are constants, not read from prefsManager. Any earlier toggle is
        // therefore not restored when the view is recreated.
        val prefsManager = PreferencesManager(requireContext())
        
        // Notification preferences
        binding.notificationsSwitch.isChecked = true // Default to on
        binding.dailyReminderSwitch.isChecked = true
        binding.urgeSupportSwitch.isChecked = true
        
        // Privacy settings
        binding.anonymousModeSwitch.isChecked = false // Default to off
        binding.dataSharingSwitch.isChecked = false
        
        // Security settings
        binding.biometricSwitch.isChecked = false
    }

    /**
     * Confirms the notification toggle state with a toast; nothing is stored.
     *
     * @param isEnabled True if notifications were enabled, false if disabled.
     */
    private fun saveNotificationPreference(isEnabled: Boolean) {
        // Of the toggle handlers, this is the only one with a visible effect. The text follows the
        // new state.
        Toast.makeText(
            requireContext(),
            "Notifications ${if (isEnabled) "enabled" else "disabled"}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Handles the daily reminder toggle; currently does nothing.
     *
     * @param isEnabled True to enable reminders, false to disable.
     */
    private fun saveDailyReminderPreference(isEnabled: Boolean) {
    }

    /**
     * Handles the urge-support notification toggle; currently does nothing.
     *
     * @param isEnabled True to enable urge-based nudges, false to disable.
     */
    private fun saveUrgeSupportPreference(isEnabled: Boolean) {
    }

    /**
     * Handles the anonymous mode toggle; currently does nothing.
     *
     * @param isEnabled True to enable anonymous mode, false to disable.
     */
    private fun saveAnonymousMode(isEnabled: Boolean) {
    }

    /**
     * Handles the data-sharing toggle; currently does nothing.
     *
     * @param isEnabled True to allow data sharing, false to restrict it.
     */
    private fun saveDataSharingPreference(isEnabled: Boolean) {
    }

    /**
     * Handles the biometric authentication toggle; currently does nothing.
     *
     * @param isEnabled True to enable biometric unlock, false to disable it.
     */
    private fun saveBiometricPreference(isEnabled: Boolean) {
    }

    /**
     * Placeholder for PIN setup; currently only shows a message.
     */
    private fun showSetPinDialog() {
        Toast.makeText(requireContext(), "PIN Setup - Coming Soon", Toast.LENGTH_SHORT).show()
    }

    /**
     * Placeholder for exporting user data; currently only shows a message.
     */
    private fun exportData() {
        Toast.makeText(requireContext(), "Exporting data...", Toast.LENGTH_SHORT).show()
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
     * Placeholder for clearing all user data; currently only shows a confirmation.
     */
    private fun clearAllData() {
        Toast.makeText(requireContext(), "All data cleared", Toast.LENGTH_SHORT).show()
    }

    /**
     * Placeholder for resetting the user's streak; currently only shows a confirmation.
     */
    private fun resetStreak() {
        // LENGTH_LONG gives the longer message more time on screen than the other confirmations.
        Toast.makeText(
            requireContext(),
            "Streak reset. Remember, every day is a new opportunity!",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Placeholder for deleting the user account; currently only shows a confirmation.
     */
    private fun deleteAccount() {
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
        // Of the settings handlers here, this is the only one that writes to PreferencesManager.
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
