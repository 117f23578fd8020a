/*
 * Collects one urge record from a form dialog and writes it to the Room database. The trigger
 * dropdown and intensity slider are set up once the view exists. Save reads every field, builds an
 * UrgeEntry and inserts it off the main thread. Only after the insert succeeds does it show a
 * confirmation, call the caller's callback and dismiss itself. The view binding exists only
 * between onCreateView and onDestroyView, so all of this must happen while the view is alive.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.example.reviveapp.MainActivity
import com.example.reviveapp.R
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.UrgeEntry
import com.example.reviveapp.databinding.DialogLogUrgeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onUrgeSaved is called only from the success path of saveUrgeEntry, always with true; it defaults
 * to doing nothing.
 */
class LogUrgeDialogFragment(
    private val onUrgeSaved: (Boolean) -> Unit = {}
) : DialogFragment() {

    private var _binding: DialogLogUrgeBinding? = null
    // Throws if read before onCreateView or after onDestroyView, so it may only be used while the
    // view exists.
    private val binding get() = _binding!!
    lateinit var database: AppDatabase
    
    private val triggerOptions = listOf(
        "Stress", "Boredom", "Loneliness", "Anxiety", "Depression", 
        "Anger", "Fatigue", "Procrastination", "Social Media", 
        "Late Night", "Alcohol/Drugs", "Other"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_ReviveApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogLogUrgeBinding.inflate(inflater, container, false)
        // The database is set here, before any button listener can call saveUrgeEntry, so the
        // lateinit field is always initialised when save runs.
        database = AppDatabase.getInstance(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupTriggerDropdown()
        setupIntensitySlider()
        setupButtons()
    }
    
    override fun onStart() {
        super.onStart()
        // The dialog window is sized in onStart because it is laid out by then; this makes the
        // dialog full width and as tall as its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupTriggerDropdown() {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            triggerOptions
        )
        binding.triggerDropdown.setAdapter(adapter)
        // Passing false sets the text without filtering the adapter, so the dropdown still lists
        // all twelve options while "Stress" is preselected.
        binding.triggerDropdown.setText(triggerOptions[0], false)
    }

    private fun setupIntensitySlider() {
        // The slider reports a Float, so a value of 7.0 is shown as "7".
        binding.intensitySlider.addOnChangeListener { _, value, _ ->
            binding.intensityValue.setText(value.toInt().toString())
        }
    }

    private fun setupButtons() {
        // Menu button in header
        binding.menuButton.setOnClickListener {
            // Open the drawer
            (activity as? MainActivity)?.openDrawer()
            // Dismiss this dialog
            dismiss()
        }
        
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.saveButton.setOnClickListener {
            saveUrgeEntry()
        }
    }

    private fun saveUrgeEntry() {
        val intensity = binding.intensitySlider.value.toInt()
        val trigger = binding.triggerDropdown.text.toString()
        val location = binding.locationInput.text.toString()
        val mood = binding.moodInput.text.toString()
        val notes = binding.notesInput.text.toString()
        val wasSuccessful = binding.successSwitch.isChecked

        // A trigger cleared to empty or whitespace is stored as "Unknown" rather than as a blank
        // string.
        val triggerValue = if (trigger.isNotBlank()) trigger else "Unknown"

        // Duration is always recorded as 0 from this dialog.
        val urgeEntry = UrgeEntry(
            intensity = intensity,
            trigger = triggerValue,
            location = location,
            mood = mood,
            notes = notes,
            wasSuccessful = wasSuccessful,
            duration = 0
        )

        // The coroutine is tied to the fragment's lifecycle. The insert runs on the IO dispatcher,
        // and the toast, callback and dismiss run back on the main thread. If the insert throws,
        // the dialog stays open with its input and the callback is not called.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    database.urgeDao().insert(urgeEntry)
                }
                Toast.makeText(requireContext(), "Urge logged successfully", Toast.LENGTH_SHORT).show()
                onUrgeSaved(true)
                dismiss()
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Error saving urge: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }
}
