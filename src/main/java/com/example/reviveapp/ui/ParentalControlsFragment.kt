/*
 * Shows the parental-control settings screen and keeps its choices in PreferencesManager. When
 * parental mode is on but no parental session is active, the view is hidden at once and made
 * visible again only inside the callback passed to MainActivity.checkParentalAccess, which also
 * fills in the saved state and installs the listeners; if the host is not a MainActivity, that
 * setup never happens. Turning the switch on or off goes through PinEntryDialogFragment or a
 * confirmation dialog, and revertParentalSwitch puts the switch back when the user backs out,
 * without opening another dialog. Restriction level and time limit are stored as their display
 * strings and read back in setupUI.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.reviveapp.MainActivity
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.FragmentParentalControlsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ParentalControlsFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that span throws.
     */
    private var _binding: FragmentParentalControlsBinding? = null
    private val binding get() = _binding!!

    /**
     * Created in onCreateView, so nothing may use it before the view exists.
     */
    private lateinit var prefsManager: PreferencesManager
    // Set while the parental-mode switch is put back in code, so that change asks nothing.
    private var revertingSwitch = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentParentalControlsBinding.inflate(inflater, container, false)
        prefsManager = PreferencesManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hiding the view before the access check keeps the settings from showing behind the PIN
        // prompt; when mode is off or a session is already active, the view stays visible.
        if (prefsManager.isParentalModeEnabled() && !prefsManager.isParentalSessionActive()) {
            binding.root.visibility = View.INVISIBLE
        }

        (activity as? MainActivity)?.checkParentalAccess {
            // setupUI runs before setupClickListeners so that restoring the switch and radio
            // states does not fire listeners that would open dialogs, save values or show toasts.
            binding.root.visibility = View.VISIBLE
            setupUI()
            setupClickListeners()
        }
    }

    private fun setupUI() {
        // Set initial state of parental mode switch
        binding.parentalModeSwitch.isChecked = prefsManager.isParentalModeEnabled()
        // Kept restriction level and time limit, set before the listeners as well
        when (prefsManager.getRestrictionLevel()) {
            "Light (13+)" -> binding.lightRestrictionRadio.isChecked = true
            "Moderate (16+)" -> binding.moderateRestrictionRadio.isChecked = true
            "Strict (18+)" -> binding.strictRestrictionRadio.isChecked = true
        }
        // Null when no limit has been saved, in which case the button keeps its layout text.
        prefsManager.getDailyTimeLimit()?.let {
            binding.setTimeLimitButton.text = "Set Time Limit (Currently: $it/day)"
        }
    }

    /**
     * The checked-change listener runs inside the isChecked setter, so the flag is up during that
     * call and the listener returns early instead of asking again.
     */
    private fun revertParentalSwitch(checked: Boolean) {
        revertingSwitch = true
        binding.parentalModeSwitch.isChecked = checked
        revertingSwitch = false
    }

    private fun setupClickListeners() {
        // Menu button
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        // Parental Mode Switch with PIN verification
        binding.parentalModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (revertingSwitch) return@setOnCheckedChangeListener
            // There are three cases: switching on without a stored PIN opens PIN setup, switching
            // on with a PIN asks for confirmation, and switching off asks to disable.
            if (isChecked && !prefsManager.hasParentalPin()) {
                // First time enabling - set PIN
                PinEntryDialogFragment(PinEntryDialogFragment.PinMode.SETUP) { success ->
                    if (success) {
                        prefsManager.setParentalModeEnabled(true)
                        Toast.makeText(
                            requireContext(),
                            "Parental Controls enabled. Shield and Safe Browser now require PIN.",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // Revert switch if PIN setup cancelled
                        revertParentalSwitch(false)
                        Toast.makeText(
                            requireContext(),
                            "PIN setup is required to enable Parental Mode",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }.show(parentFragmentManager, "pin_setup")
            } else if (isChecked && prefsManager.hasParentalPin()) {
                // Re-enabling after disable
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Enable Parental Mode?")
                    .setMessage("This will require PIN for accessing Shield, Safe Browser, and Settings.")
                    .setPositiveButton("Confirm") { _, _ ->
                        prefsManager.setParentalModeEnabled(true)
                        Toast.makeText(requireContext(), "Parental Mode enabled", Toast.LENGTH_SHORT).show()
                    }
                    .setNegativeButton("Cancel") { _, _ ->
                        revertParentalSwitch(false)
                    }
                    .show()
            } else {
                // Turning off - remove PIN requirement
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Disable Parental Mode?")
                    .setMessage("Parental restrictions will be removed. PIN will remain saved.")
                    .setPositiveButton("Confirm") { _, _ ->
                        prefsManager.setParentalModeEnabled(false)
                        // Clearing the session as well means that if mode is turned on again
                        // later, the check in onViewCreated hides this screen until access is
                        // granted anew.
                        prefsManager.setParentalSessionActive(false)
                        Toast.makeText(requireContext(), "Parental Mode disabled", Toast.LENGTH_SHORT).show()
                    }
                    .setNegativeButton("Cancel") { _, _ ->
                        revertParentalSwitch(true)
                    }
                    .show()
            }
        }

        // Save Parent Information Button with Verification
        binding.saveParentInfoButton.setOnClickListener {
            // Only name and email are required; phone may be empty.
            val parentName = binding.parentNameInput.text.toString()
            val parentEmail = binding.parentEmailInput.text.toString()
            val parentPhone = binding.parentPhoneInput.text.toString()

            if (parentName.isEmpty() || parentEmail.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    "Please enter at least name and email",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // On confirm, the only action here is a toast naming the entered email.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Save Parent Information")
                .setMessage("This will send a verification email to the parent/guardian.")
                .setPositiveButton("Send Verification") { _, _ ->
                    Toast.makeText(
                        requireContext(),
                        "Verification email sent to $parentEmail",
                        Toast.LENGTH_LONG
                    ).show()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

        // Restriction Level Radio Buttons
        binding.restrictionLevelGroup.setOnCheckedChangeListener { _, checkedId ->
            val level = when (checkedId) {
                // Each radio id is compared with the group's checked id; any other id, such as -1
                // when the group is cleared, saves "Unknown". These strings must match the ones in
                // setupUI exactly, or a saved level will not be reselected.
                binding.lightRestrictionRadio.id -> "Light (13+)"
                binding.moderateRestrictionRadio.id -> "Moderate (16+)"
                binding.strictRestrictionRadio.id -> "Strict (18+)"
                else -> "Unknown"
            }
            // Called on every change the user makes; the radio restore in setupUI runs before this
            // listener exists, so it saves nothing.
            prefsManager.saveRestrictionLevel(level)
            Toast.makeText(requireContext(), "Restriction level set to: $level", Toast.LENGTH_SHORT).show()
        }

        // Time Limit Button
        binding.setTimeLimitButton.setOnClickListener {
            // The chosen label is saved as is, e.g. picking index 1 saves "1 hour" and the button
            // reads "Set Time Limit (Currently: 1 hour/day)"; "No limit" is stored the same way.
            val timeOptions = arrayOf("30 minutes", "1 hour", "2 hours", "3 hours", "4 hours", "No limit")
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Set Daily Time Limit")
                .setItems(timeOptions) { _, which ->
                    val selected = timeOptions[which]
                    prefsManager.saveDailyTimeLimit(selected)
                    binding.setTimeLimitButton.text = "Set Time Limit (Currently: $selected/day)"
                    Toast.makeText(requireContext(), "Time limit set to $selected per day", Toast.LENGTH_SHORT).show()
                }
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to let the old view be
        // freed.
        _binding = null
    }
}
