/*
 * Settings screen for the coach. setupUI copies the stored AICoachSettings onto a switch, a radio
 * group and six checkboxes, and then setupClickListeners makes each control write its own field
 * back. Every listener reads the stored settings again and saves a copy with only its field
 * changed, so controls do not overwrite each other's values. The three check-in boxes together
 * rebuild the whole check-in list.
 */
package com.example.reviveapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.reviveapp.MainActivity
import com.example.reviveapp.R
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.FragmentAiCoachBinding
import com.example.reviveapp.models.CheckInTime
import com.example.reviveapp.models.CheckInType
import com.example.reviveapp.models.CoachingStyle

class AICoachFragment : Fragment() {

    private var _binding: FragmentAiCoachBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onCreateView, before onViewCreated needs it.
     */
    private lateinit var prefsManager: PreferencesManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAiCoachBinding.inflate(inflater, container, false)
        prefsManager = PreferencesManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved states are applied before the listeners exist, so restoring saves nothing back.
        setupUI()
        setupClickListeners()
    }

    private fun setupUI() {
        val settings = prefsManager.getAICoachSettings()

        binding.aiCoachSwitch.isChecked = settings.isEnabled
        // The when is exhaustive over CoachingStyle, so a new style will not compile until it has
        // a radio button here.
        binding.coachingStyleGroup.check(
            when (settings.coachingStyle) {
                CoachingStyle.SUPPORTIVE -> R.id.supportiveRadio
                CoachingStyle.DIRECT -> R.id.directRadio
                CoachingStyle.BALANCED -> R.id.balancedRadio
            }
        )
        // Only the type of each stored time is shown; its stored hour and minute are not.
        val checkInTypes = settings.checkInTimes.map { it.type }
        binding.morningCheckbox.isChecked = CheckInType.MORNING in checkInTypes
        binding.afternoonCheckbox.isChecked = CheckInType.AFTERNOON in checkInTypes
        binding.eveningCheckbox.isChecked = CheckInType.EVENING in checkInTypes
        binding.activityCheckbox.isChecked = settings.suggestActivities
        binding.breathingCheckbox.isChecked = settings.suggestBreathing
        binding.accountabilityCheckbox.isChecked = settings.alertAccountability
    }

    private fun setupClickListeners() {
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        binding.aiCoachSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefsManager.saveAICoachSettings(prefsManager.getAICoachSettings().copy(isEnabled = isChecked))
        }

        // Any other id, including -1 when the group is cleared, falls back to SUPPORTIVE.
        binding.coachingStyleGroup.setOnCheckedChangeListener { _, checkedId ->
            val style = when (checkedId) {
                R.id.directRadio -> CoachingStyle.DIRECT
                R.id.balancedRadio -> CoachingStyle.BALANCED
                else -> CoachingStyle.SUPPORTIVE
            }
            prefsManager.saveAICoachSettings(prefsManager.getAICoachSettings().copy(coachingStyle = style))
        }

        // A change to any of these boxes replaces the stored list with the times of all boxes now
        // ticked. This also resets stored hours to the fixed ones. For example, ticking morning
        // and evening stores 8:00 and 20:00.
        listOf(binding.morningCheckbox, binding.afternoonCheckbox, binding.eveningCheckbox).forEach { checkbox ->
            checkbox.setOnCheckedChangeListener { _, _ ->
                prefsManager.saveAICoachSettings(prefsManager.getAICoachSettings().copy(checkInTimes = checkedCheckInTimes()))
            }
        }

        binding.activityCheckbox.setOnCheckedChangeListener { _, isChecked ->
            prefsManager.saveAICoachSettings(prefsManager.getAICoachSettings().copy(suggestActivities = isChecked))
        }

        binding.breathingCheckbox.setOnCheckedChangeListener { _, isChecked ->
            prefsManager.saveAICoachSettings(prefsManager.getAICoachSettings().copy(suggestBreathing = isChecked))
        }

        binding.accountabilityCheckbox.setOnCheckedChangeListener { _, isChecked ->
            prefsManager.saveAICoachSettings(prefsManager.getAICoachSettings().copy(alertAccountability = isChecked))
        }

        binding.chatWithCoachButton.setOnClickListener {
            // Navigates by route string, not by destination id.
            findNavController().navigate(AI_CHAT_ROUTE)
        }
    }

    /**
     * Morning at 8:00, afternoon at 14:00, evening at 20:00, as far as each box is ticked.
     */
    private fun checkedCheckInTimes(): List<CheckInTime> = listOf(
        binding.morningCheckbox to CheckInTime(8, 0, CheckInType.MORNING),
        binding.afternoonCheckbox to CheckInTime(14, 0, CheckInType.AFTERNOON),
        binding.eveningCheckbox to CheckInTime(20, 0, CheckInType.EVENING)
    ).filter { it.first.isChecked }.map { it.second }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected; prefsManager stays.
        _binding = null
    }

    companion object {
        // R.java has no id for the chat, so its destination in nav_graph is reached by route.
        const val AI_CHAT_ROUTE = "ai_chat"
    }
}
