/*
 * A form for recording one urge: an intensity slider, trigger chips built at runtime, radio groups
 * for location, mood and outcome, and free-text notes. The binding exists only between
 * onCreateView and onDestroyView, and every listener reaches the views through it. Saving reads
 * each control into a plain value and uses a default label where nothing is chosen. It then shows
 * a confirmation toast and resets every control to its starting state.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.reviveapp.MainActivity
import com.example.reviveapp.databinding.FragmentUrgeLoggerBinding

class UrgeLoggerFragment : Fragment() {

    private var _binding: FragmentUrgeLoggerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so all view access must stay
     * within that window.
     */
    private val binding get() = _binding!!

    /**
     * Holds the slider progress plus one; the default 5 matches the progress 4 that clearForm
     * sets.
     */
    private var intensity = 5

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUrgeLoggerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupTriggerChips()
    }

    private fun setupClickListeners() {
        // Safe cast: if the host activity is not MainActivity, the tap does nothing.
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        binding.intensitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Offset by one, so progress 0 shows 1/10 and progress 4 shows 5/10.
                intensity = progress + 1
                binding.intensityValue.text = "$intensity/10"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.saveUrgeButton.setOnClickListener {
            saveUrgeLog()
        }

        binding.viewHistoryButton.setOnClickListener {
            Toast.makeText(requireContext(), "Opening urge history...", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupTriggerChips() {
        val triggers = listOf(
            "Stress", "Boredom", "Loneliness", "Anxiety",
            "Tired", "Social Media", "Other"
        )

        // Chips are added in list order. saveUrgeLog later finds them by walking the group's
        // children rather than keeping references.
        triggers.forEach { trigger ->
            val chip = com.google.android.material.chip.Chip(requireContext()).apply {
                text = trigger
                isCheckable = true
            }
            binding.triggerChipGroup.addView(chip)
        }
    }

    private fun saveUrgeLog() {
        val selectedTriggers = mutableListOf<String>()
        for (i in 0 until binding.triggerChipGroup.childCount) {
            // Children that are not Chips fail the cast and are skipped, and only checked chips
            // add their text.
            val chip = binding.triggerChipGroup.getChildAt(i) as? com.google.android.material.chip.Chip
            if (chip?.isChecked == true) {
                selectedTriggers.add(chip.text.toString())
            }
        }

        // With nothing checked the group reports -1, which matches no button id, so the location
        // falls to "Other".
        val location = when (binding.locationRadioGroup.checkedRadioButtonId) {
            binding.homeRadio.id -> "Home"
            binding.workRadio.id -> "Work"
            binding.publicRadio.id -> "Public"
            else -> "Other"
        }

        val mood = when (binding.moodRadioGroup.checkedRadioButtonId) {
            binding.happyRadio.id -> "Happy"
            binding.neutralRadio.id -> "Neutral"
            binding.stressedRadio.id -> "Stressed"
            binding.sadRadio.id -> "Sad"
            else -> "Other"
        }

        val notes = binding.notesEditText.text.toString()

        // Any state other than Resisted being checked, including no choice at all, counts as "Gave
        // in".
        val outcome = when (binding.outcomeRadioGroup.checkedRadioButtonId) {
            binding.resistedRadio.id -> "Resisted"
            else -> "Gave in"
        }

        Toast.makeText(
            requireContext(),
            "Urge logged successfully! Keep tracking your progress.",
            Toast.LENGTH_LONG
        ).show()

        clearForm()
    }

    private fun clearForm() {
        // Setting progress fires onProgressChanged, but not when the progress is already 4, so
        // intensity and its label are also set directly.
        binding.intensitySeekBar.progress = 4
        intensity = 5
        binding.intensityValue.text = "5/10"

        for (i in 0 until binding.triggerChipGroup.childCount) {
            val chip = binding.triggerChipGroup.getChildAt(i) as? com.google.android.material.chip.Chip
            chip?.isChecked = false
        }

        // Clearing returns each group to -1, so a group left untouched falls back to its default
        // label on the next save.
        binding.locationRadioGroup.clearCheck()
        binding.moodRadioGroup.clearCheck()
        binding.outcomeRadioGroup.clearCheck()
        binding.notesEditText.text?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view.
        _binding = null
    }
}
