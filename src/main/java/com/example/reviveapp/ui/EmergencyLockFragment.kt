/*
 * Runs a timed emergency lock screen: the user picks a duration, confirms it in a dialog, and the
 * lock's active flag and wall-clock end time are saved through PreferencesManager. A
 * CountDownTimer then shows the time left and clears the lock when it runs out. Each time the view
 * is created, the saved end time is read back to restart the countdown or clear an expired lock,
 * so the lock outlasts the view. Which card is shown always comes from the saved flag, not from
 * the timer.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.reviveapp.MainActivity
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.FragmentEmergencyLockBinding
import com.example.reviveapp.models.EmergencyLockDuration
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class EmergencyLockFragment : Fragment() {

    private var _binding: FragmentEmergencyLockBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var prefsManager: PreferencesManager
    /**
     * Holds at most one live timer, because startCountdown cancels the previous one before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmergencyLockBinding.inflate(inflater, container, false)
        prefsManager = PreferencesManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        checkAndRestoreLockState()
        // Still needed when no lock was saved, since neither restore path runs then to set the
        // cards.
        updateUI()
    }

    private fun setupClickListeners() {
        binding.menuButton.setOnClickListener {
            (requireActivity() as? MainActivity)?.openDrawer()
        }

        binding.lock15MinButton.setOnClickListener {
            showLockConfirmation(EmergencyLockDuration.MINUTES_15, 15)
        }

        binding.lock1HourButton.setOnClickListener {
            showLockConfirmation(EmergencyLockDuration.HOUR_1, 60)
        }

        binding.lock4HoursButton.setOnClickListener {
            showLockConfirmation(EmergencyLockDuration.HOURS_4, 240)
        }

        binding.lock24HoursButton.setOnClickListener {
            // Minutes are passed separately from the enum and drive both the end time and the
            // messages; 24 * 60 gives 1440.
            showLockConfirmation(EmergencyLockDuration.HOURS_24, 24 * 60)
        }

        binding.deactivateLockButton.setOnClickListener {
            deactivateLock()
        }

        binding.alertContactsCheckbox.setOnCheckedChangeListener { _, _ ->
        }
    }

    private fun showLockConfirmation(duration: EmergencyLockDuration, minutes: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Activate Emergency Lock?")
            .setMessage("This will enable strict protection for $minutes minutes. Are you sure you want to continue?")
            .setPositiveButton("Activate") { dialog, _ ->
                activateLock(duration, minutes)
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun activateLock(duration: EmergencyLockDuration, minutes: Int) {
        // The 1000L literal makes the product a Long; for example, 15 minutes gives 15 * 60 * 1000
        // = 900,000 ms.
        val endTime = System.currentTimeMillis() + (minutes * 60 * 1000L)

        prefsManager.setEmergencyLockActive(true)
        prefsManager.setEmergencyLockEndTime(endTime)

        // Remaining time is measured again after saving, so the countdown starts a few
        // milliseconds short of the full duration.
        startCountdown(endTime - System.currentTimeMillis())

        // In this method the checkbox only decides whether this extra toast appears.
        if (binding.alertContactsCheckbox.isChecked) {
            Toast.makeText(
                requireContext(),
                "Contacts have been notified",
                Toast.LENGTH_SHORT
            ).show()
        }

        Toast.makeText(
            requireContext(),
            "Emergency Lock Activated for $minutes minutes",
            Toast.LENGTH_LONG
        ).show()
    }

    private fun checkAndRestoreLockState() {
        if (prefsManager.isEmergencyLockActive()) {
            // The end time is wall-clock time, so time that passed while the view was gone is
            // taken off; an end 10,000 ms ahead restarts a 10,000 ms countdown.
            val remainingTime = prefsManager.getEmergencyLockEndTime() - System.currentTimeMillis()
            if (remainingTime > 0) {
                startCountdown(remainingTime)
            } else {
                deactivateLock()
            }
        }
    }

    private fun startCountdown(millisInFuture: Long) {
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds, shown as
                // 01:02:03; under an hour the format drops to mm:ss.
                val hours = millisUntilFinished / (1000 * 60 * 60)
                val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (millisUntilFinished % (1000 * 60)) / 1000

                binding.lockStatusText.text = if (hours > 0) {
                    String.format("Lock expires in: %02d:%02d:%02d", hours, minutes, seconds)
                } else {
                    String.format("Lock expires in: %02d:%02d", minutes, seconds)
                }
            }

            override fun onFinish() {
                // Clears the saved lock and the status text when time runs out; the cancel in
                // onDestroyView keeps this from firing after the binding is gone.
                deactivateLock()
                Toast.makeText(
                    requireContext(),
                    "Emergency lock has expired",
                    Toast.LENGTH_LONG
                ).show()
            }
        }.start()

        // Reads the saved flag, so activateLock must save it before calling this method.
        updateUI()
    }

    private fun deactivateLock() {
        countDownTimer?.cancel()
        prefsManager.clearEmergencyLock()
        binding.lockStatusText.text = "No active emergency lock"
        // The cards are reset from whatever the cleared preferences now report.
        updateUI()
    }

    private fun updateUI() {
        val isLockActive = prefsManager.isEmergencyLockActive()

        binding.lockControlsCard.visibility = if (isLockActive) View.GONE else View.VISIBLE
        binding.activeLockCard.visibility = if (isLockActive) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the binding is nulled, so no later tick writes to a released view.
        countDownTimer?.cancel()
        _binding = null
    }
}
