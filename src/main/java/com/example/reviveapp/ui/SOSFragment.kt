/*
 * Runs one urge-coping session. A seek bar sets the urge level, which picks a set of coping
 * categories and lists the titles of the default activities in those categories. Other buttons
 * dial the stored emergency contact, or ask for one when none is stored; they also navigate to the
 * emergency lock or quotes screen, or end the session. Ending the session records the end time,
 * the final seek bar level and the duration, shows the minutes in a toast and pops back.
 */
package com.example.reviveapp.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.reviveapp.MainActivity
import com.example.reviveapp.R
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.FragmentSosBinding
import com.example.reviveapp.models.CopingCategory
import com.example.reviveapp.models.SOSSession
import com.example.reviveapp.models.getDefaultCopingActivities
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SOSFragment : Fragment() {

    private var _binding: FragmentSosBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onCreateView, so it must not be used before the view is created.
     */
    private lateinit var prefsManager: PreferencesManager

    // A new session starts each time the screen opens; it is not stored.
    private var session = SOSSession()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSosBinding.inflate(inflater, container, false)
        prefsManager = PreferencesManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Progress is set before setupClickListeners attaches the seek bar listener, so
        // updateUrgeLevel is called directly to fill the text for the starting level.
        binding.urgeLevelSeekBar.progress = session.initialUrgeLevel
        updateUrgeLevel(session.initialUrgeLevel)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        binding.urgeLevelSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for programmatic changes as well as user drags, because fromUser is
                // ignored.
                updateUrgeLevel(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.callContactButton.setOnClickListener {
            callEmergencyContact()
        }

        binding.emergencyLockButton.setOnClickListener {
            findNavController().navigate(R.id.navigation_emergency_lock)
        }

        binding.viewQuotesButton.setOnClickListener {
            findNavController().navigate(R.id.navigation_quotes)
        }

        binding.endSessionButton.setOnClickListener {
            endSession()
        }
    }

    /**
     * High urges (8-10) get physical activities, medium ones (4-7) calming ones, low ones (0-3)
     * reflective ones.
     */
    private fun updateUrgeLevel(level: Int) {
        binding.urgeLevelText.text = "Urge level: $level/10"
        // Branches are tried top down, so a level of 6 fails the first test and passes the second,
        // which gives breathing, meditation and physical activity.
        val categories = when {
            level >= 8 -> setOf(CopingCategory.COLD_SHOWER, CopingCategory.PHYSICAL_ACTIVITY, CopingCategory.CALL_FRIEND)
            level >= 4 -> setOf(CopingCategory.BREATHING_EXERCISE, CopingCategory.MEDITATION, CopingCategory.PHYSICAL_ACTIVITY)
            else -> setOf(CopingCategory.JOURNALING, CopingCategory.DISTRACTION, CopingCategory.MEDITATION)
        }
        // The listed order follows getDefaultCopingActivities; the category set only filters it.
        binding.recommendationsText.text = getDefaultCopingActivities()
            .filter { it.category in categories }
            .joinToString("\n") { "• ${it.title}" }
    }

    private fun callEmergencyContact() {
        // The number is read before the check but used only in the dial branch.
        val phone = prefsManager.getEmergencyContactPhone()
        if (prefsManager.hasEmergencyContact()) {
            // ACTION_DIAL opens the dialer with the number filled in; the user places the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } else {
            showEmergencyContactDialog()
        }
    }

    private fun showEmergencyContactDialog() {
        val nameInput = EditText(requireContext()).apply { hint = "Name" }
        val phoneInput = EditText(requireContext()).apply {
            hint = "Phone number"
            inputType = InputType.TYPE_CLASS_PHONE
        }
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // These padding values are raw pixels, not dp.
            setPadding(48, 16, 48, 0)
            addView(nameInput)
            addView(phoneInput)
        }

        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Set Emergency Contact")
            .setMessage("No emergency contact yet. Who should you call when an urge is strong?")
            .setView(layout)
            .setPositiveButton("Save") { _, _ ->
                val phone = phoneInput.text.toString().trim()
                // Only the phone number is required, and the name may be blank. The dialog closes
                // after Save either way, so with an empty number the toast shows and nothing is
                // saved.
                if (phone.isEmpty()) {
                    Toast.makeText(requireContext(), "Please enter a phone number", Toast.LENGTH_SHORT).show()
                } else {
                    prefsManager.saveEmergencyContact(nameInput.text.toString().trim(), phone)
                    Toast.makeText(requireContext(), "Emergency contact saved", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun endSession() {
        val endTime = System.currentTimeMillis()
        // copy keeps startTime and initialUrgeLevel and fills only the closing fields.
        session = session.copy(
            endTime = endTime,
            finalUrgeLevel = binding.urgeLevelSeekBar.progress,
            duration = endTime - session.startTime
        )
        // Integer division drops partial minutes, so 150000 ms shows as 2 min.
        val minutes = session.duration / 60000
        Toast.makeText(requireContext(), "Session ended. You stayed strong for $minutes min!", Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held.
        _binding = null
    }
}
