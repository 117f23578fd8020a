/*
 * Shows and edits the blocking settings screen. loadSettings copies the stored settings from
 * PreferencesManager into switches, checkboxes, radio buttons and the active-hours text. Each
 * control's change listener opens a confirmation dialog: Confirm saves a modified copy of the
 * settings, and Cancel calls loadSettings to put the control back. The blocklist is read from the
 * database into blocklistItems when the view is created, and the manage dialog keeps that list and
 * the database in step. Anything that reads binding must run between onCreateView and
 * onDestroyView.
 */
package com.example.reviveapp.ui

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.reviveapp.MainActivity
import com.example.reviveapp.R
import com.example.reviveapp.adapters.BlocklistAdapter
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.BlocklistItemEntity
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.DialogManageBlocklistBinding
import com.example.reviveapp.databinding.FragmentShieldBinding
import com.example.reviveapp.models.BlockMode
import com.example.reviveapp.models.BlocklistCategory
import com.example.reviveapp.models.BlocklistItem
import com.example.reviveapp.models.BlocklistType
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import java.util.UUID

class ShieldFragment : Fragment() {

    private var _binding: FragmentShieldBinding? = null
    /**
     * Non-null accessor for _binding that throws if read before onCreateView or after
     * onDestroyView sets it to null, so callbacks that outlive the view must not read it.
     */
    private val binding get() = _binding!!

    private lateinit var prefsManager: PreferencesManager
    private lateinit var database: AppDatabase
    /**
     * Shared with BlocklistAdapter. Filled from the stored blocklist; additions and removals are
     * stored, change this list in place and then push it back to the adapter.
     */
    private val blocklistItems = mutableListOf<BlocklistItem>()
    // Set while loadSettings puts the controls back in code, so that change asks nothing.
    private var revertingControls = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShieldBinding.inflate(inflater, container, false)
        prefsManager = PreferencesManager(requireContext())
        // Both are created here rather than at construction because requireContext throws until
        // the fragment is attached.
        database = AppDatabase.getInstance(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadSettings runs before the listeners are registered, so filling the controls the first
        // time cannot open any confirmation dialog.
        loadSettings()
        setupClickListeners()
        // Runs on the view's lifecycle scope, so the load is cancelled if the view is destroyed
        // first. The list is refilled in place rather than replaced because
        // showManageBlocklistDialog passes this same list object to BlocklistAdapter.
        viewLifecycleOwner.lifecycleScope.launch {
            blocklistItems.clear()
            blocklistItems.addAll(database.blocklistDao().getAll().map {
                // valueOf throws for a stored type string that is not a BlocklistType name. Rows
                // added by this screen store item.type.name, so they convert back.
                BlocklistItem(it.id, it.name, BlocklistType.valueOf(it.type), it.pattern, it.isEnabled, it.addedDate)
            })
        }

        // Entrance animations
        animateCards()
    }

    /**
     * Staggers the entrance by 80 ms per card. For example, the card at index 2 waits 160 ms and
     * its 400 ms fade-and-slide ends at 560 ms.
     */
    private fun animateCards() {
        val root = binding.root
        val cards = mutableListOf<View>()

        findCardsRecursively(root, cards)

        cards.forEachIndexed { index, card ->
            card.alpha = 0f
            // translationY is in pixels, so each card starts 80 px below its place and fully
            // transparent.
            card.translationY = 80f

            card.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(400)
                .setStartDelay((index * 80).toLong())
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    /**
     * Walks the tree depth-first in child order, so the animation delays follow layout order. It
     * does not descend into a MaterialCardView, so a card inside another card moves only with its
     * parent.
     */
    private fun findCardsRecursively(parent: ViewGroup, cards: MutableList<View>) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is MaterialCardView) {
                cards.add(child)
            } else if (child is ViewGroup) {
                findCardsRecursively(child, cards)
            }
        }
    }

    private fun loadSettings() {
        val settings = prefsManager.getBlockSettings()
        // Setting a checked state here fires the listeners from setupClickListeners. A
        // CompoundButton only notifies when its state actually changes, but a real change would
        // otherwise reopen a dialog.
        revertingControls = true

        // Update UI with current settings
        binding.aiBlockerSwitch.isChecked = settings.aiBlockerEnabled
        binding.sitesBlockedCount.text = settings.sitesBlockedToday.toString()

        // App categories
        binding.blockDatingCheckbox.isChecked = settings.blockDatingApps
        binding.blockGamblingCheckbox.isChecked = settings.blockGamblingApps
        binding.blockAdultCheckbox.isChecked = settings.blockAdultApps

        // Night Guard
        binding.nightGuardSwitch.isChecked = settings.nightGuardEnabled

        // Uninstall Protection
        binding.uninstallProtectionSwitch.isChecked = settings.uninstallProtectionEnabled

        // Block mode
        when (settings.blockMode.name) {
            "SOFT_BLOCK" -> binding.softBlockRadio.isChecked = true
            "HARD_BLOCK" -> binding.hardBlockRadio.isChecked = true
            "QUOTA" -> binding.quotaRadio.isChecked = true
        }

        // The flag is cleared before the time text because only the control writes above can fire
        // listeners. If the stored mode name matches none of the three listed, no radio is checked
        // by this method.
        revertingControls = false

        // Active hours, hour 0 shown as 12 AM
        val startTime = "%02d:%02d %s".format(
            (settings.nightGuardStartHour + 11) % 12 + 1,
            settings.nightGuardStartMinute,
            if (settings.nightGuardStartHour >= 12) "PM" else "AM"
        )
        // (hour + 11) % 12 + 1 maps hours 0..23 onto 1..12. Hour 0 gives 12 AM, hour 12 gives 12
        // PM and hour 13 gives 1 PM. Start and end use the same split at 12, written as >= 12 and
        // < 12.
        val endTime = "%02d:%02d %s".format(
            (settings.nightGuardEndHour + 11) % 12 + 1,
            settings.nightGuardEndMinute,
            if (settings.nightGuardEndHour < 12) "AM" else "PM"
        )
        binding.activeHoursText.text = "$startTime - $endTime"
    }

    /**
     * Every listener below only opens a dialog. Nothing is saved until the user confirms there.
     */
    private fun setupClickListeners() {
        // Menu button
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        // Manage blocklist
        binding.manageBlocklistButton.setOnClickListener {
            showManageBlocklistDialog()
        }

        // Schedule configuration
        binding.scheduleButton.setOnClickListener {
            showScheduleConfigDialog()
        }

        // App categories with confirmation
        binding.blockDatingCheckbox.setOnCheckedChangeListener { _, isChecked ->
            showAppLockConfirmation("Dating Apps", isChecked)
        }

        binding.blockGamblingCheckbox.setOnCheckedChangeListener { _, isChecked ->
            showAppLockConfirmation("Gambling Apps", isChecked)
        }

        binding.blockAdultCheckbox.setOnCheckedChangeListener { _, isChecked ->
            showAppLockConfirmation("Adult Content Apps", isChecked)
        }

        // Block mode change
        binding.blockModeGroup.setOnCheckedChangeListener { _, checkedId ->
            val modeName = when (checkedId) {
                // RadioGroup reports -1 when its check is cleared, which gives "Unknown". On
                // confirm, showBlockModeConfirmation saves any name it does not recognise as Hard
                // Block.
                R.id.softBlockRadio -> "Soft Block"
                R.id.hardBlockRadio -> "Hard Block"
                R.id.quotaRadio -> "Time Quota"
                else -> "Unknown"
            }
            showBlockModeConfirmation(modeName)
        }

        // Uninstall protection
        binding.uninstallProtectionSwitch.setOnCheckedChangeListener { _, isChecked ->
            showUninstallProtectionDialog(isChecked)
        }
    }

    /**
     * Each call builds a new dialog and a new adapter over the shared blocklistItems.
     */
    private fun showManageBlocklistDialog() {
        val dialogBinding = DialogManageBlocklistBinding.inflate(layoutInflater)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogBinding.root)
            .create()

        // Setup RecyclerView
        lateinit var adapter: BlocklistAdapter
        // The adapter is declared lateinit first so that its own removal callback can refer to it
        // and refresh it.
        adapter = BlocklistAdapter(blocklistItems) { item ->
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Remove Item")
                .setMessage("Remove ${item.name} from blocklist?")
                .setPositiveButton("Remove") { dialogInterface, _ ->
                    blocklistItems.remove(item)
                    // Deletion runs on the fragment's lifecycle scope, which outlives the view but
                    // not the fragment. The list and adapter change at once without waiting for
                    // it, and the row is deleted only if getById finds one with that id.
                    lifecycleScope.launch {
                        database.blocklistDao().getById(item.id)?.let { database.blocklistDao().delete(it) }
                    }
                    // The same list object is handed back after the in-place removal.
                    adapter.updateItems(blocklistItems)
                    Toast.makeText(requireContext(), "Removed from blocklist", Toast.LENGTH_SHORT).show()
                    dialogInterface.dismiss()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

        dialogBinding.blocklistRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        dialogBinding.blocklistRecyclerView.adapter = adapter

        // Add button
        dialogBinding.addBlockItemButton.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so it takes the error branch
            // instead of adding an item.
            val name = dialogBinding.blockItemInput.text.toString().trim()
            if (name.isNotEmpty()) {
                // Any selection other than the website radio, including none, is stored as an app
                // entry.
                val type = if (dialogBinding.websiteRadio.isChecked) {
                    BlocklistType.WEBSITE
                } else {
                    BlocklistType.APP
                }

                // The pattern is the typed name unchanged. The random id is what the removal path
                // later passes to getById.
                val item = BlocklistItem(
                    id = UUID.randomUUID().toString(),
                    name = name,
                    type = type,
                    pattern = name,
                    addedDate = System.currentTimeMillis(),
                    category = BlocklistCategory.CUSTOM
                )

                blocklistItems.add(item)
                // Enums are stored by name as strings, and the loader in onViewCreated turns the
                // type back with valueOf.
                lifecycleScope.launch {
                    database.blocklistDao().insert(BlocklistItemEntity(item.id, item.name, item.type.name,
                        item.pattern, item.isEnabled, item.addedDate, item.category.name))
                }
                adapter.updateItems(blocklistItems)
                dialogBinding.blockItemInput.text?.clear()

                Toast.makeText(requireContext(), "Added to blocklist", Toast.LENGTH_SHORT).show()
            } else {
                // Sets an error on the input layout. Nothing in this method clears it again.
                dialogBinding.blockItemInputLayout.error = "Please enter a valid name"
            }
        }

        // Close button
        dialogBinding.closeButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The settings are read once when the dialog opens. Both picker callbacks copy from this
     * snapshot, changing only the chosen hour and minute fields.
     */
    private fun showScheduleConfigDialog() {
        val settings = prefsManager.getBlockSettings()

        // The positive and negative buttons serve as Start and End. Each opens a TimePickerDialog
        // preset to the stored time, with the last argument false selecting 12-hour mode.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Configure Schedule")
            .setMessage("Set Night Guard active hours")
            .setPositiveButton("Set Start Time") { _, _ ->
                TimePickerDialog(
                    requireContext(),
                    { _, hour, minute ->
                        val updatedSettings = settings.copy(
                            nightGuardStartHour = hour,
                            nightGuardStartMinute = minute
                        )
                        // After saving, loadSettings refreshes the active-hours text and
                        // re-applies the controls under the guard flag.
                        prefsManager.saveBlockSettings(updatedSettings)
                        loadSettings()
                        Toast.makeText(requireContext(), "Start time updated", Toast.LENGTH_SHORT).show()
                    },
                    settings.nightGuardStartHour,
                    settings.nightGuardStartMinute,
                    false
                ).show()
            }
            .setNegativeButton("Set End Time") { _, _ ->
                TimePickerDialog(
                    requireContext(),
                    { _, hour, minute ->
                        val updatedSettings = settings.copy(
                            nightGuardEndHour = hour,
                            nightGuardEndMinute = minute
                        )
                        prefsManager.saveBlockSettings(updatedSettings)
                        loadSettings()
                        Toast.makeText(requireContext(), "End time updated", Toast.LENGTH_SHORT).show()
                    },
                    settings.nightGuardEndHour,
                    settings.nightGuardEndMinute,
                    false
                ).show()
            }
            .setNeutralButton("Cancel", null)
            .show()
    }

    /**
     * The category string is both shown in the dialog and matched in the when below. A caller
     * string that matches none of the three saves the settings unchanged.
     */
    private fun showAppLockConfirmation(category: String, enabled: Boolean) {
        // The Cancel path calls loadSettings, which flips the checkbox back and re-enters this
        // listener. The flag makes that call return here.
        if (revertingControls) return
        val action = if (enabled) "enable" else "disable"

        MaterialAlertDialogBuilder(requireContext())
            .setTitle("$action $category blocking?")
            .setMessage("This will $action blocking for all apps in the $category category.")
            .setPositiveButton("Confirm") { _, _ ->
                var settings = prefsManager.getBlockSettings()

                when (category) {
                    "Dating Apps" -> settings = settings.copy(blockDatingApps = enabled)
                    "Gambling Apps" -> settings = settings.copy(blockGamblingApps = enabled)
                    "Adult Content Apps" -> settings = settings.copy(blockAdultApps = enabled)
                }

                // The settings are re-read at confirm time, so fields changed since the dialog
                // opened are kept.
                prefsManager.saveBlockSettings(settings)
                Toast.makeText(
                    requireContext(),
                    "$category blocking ${if (enabled) "enabled" else "disabled"}",
                    Toast.LENGTH_SHORT
                ).show()
            }
            .setNegativeButton("Cancel") { _, _ ->
                loadSettings() // Revert UI
            }
            .show()
    }

    /**
     * The mode string comes from the radio mapping in setupClickListeners. It selects both the
     * explanatory message and the saved BlockMode.
     */
    private fun showBlockModeConfirmation(mode: String) {
        if (revertingControls) return
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Change Block Mode")
            .setMessage("Switch to $mode mode?\n\n${
                when (mode) {
                    "Soft Block" -> "Shows a warning message but allows access after a delay."
                    "Hard Block" -> "Completely blocks access with no override option."
                    "Time Quota" -> "Allows limited daily access (30 minutes by default)."
                    else -> ""
                }
            }")
            .setPositiveButton("Confirm") { _, _ ->
                val blockMode = when (mode) {
                    "Soft Block" -> BlockMode.SOFT_BLOCK
                    "Time Quota" -> BlockMode.QUOTA
                    else -> BlockMode.HARD_BLOCK
                }
                // Only blockMode is replaced in freshly read settings. "Unknown" falls to the else
                // branch and saves HARD_BLOCK.
                prefsManager.saveBlockSettings(prefsManager.getBlockSettings().copy(blockMode = blockMode))
                Toast.makeText(requireContext(), "Block mode set to $mode", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Cancel") { _, _ ->
                loadSettings() // Revert UI
            }
            .show()
    }

    /**
     * Opens one of two dialogs depending on the new switch state. Each Confirm re-reads the
     * settings and writes only the uninstallProtectionEnabled flag, and each Cancel restores the
     * switch via loadSettings.
     */
    private fun showUninstallProtectionDialog(enabled: Boolean) {
        if (revertingControls) return
        if (enabled) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Enable Uninstall Protection")
                .setMessage("This will:\n\n" +
                        "• Require 24-hour delay before uninstall\n" +
                        "• Require PIN verification\n" +
                        "• Detect safe mode attempts\n" +
                        "• Monitor ADB connections\n\n" +
                        "Are you sure?")
                .setPositiveButton("Enable") { _, _ ->
                    val settings = prefsManager.getBlockSettings()
                    prefsManager.saveBlockSettings(settings.copy(uninstallProtectionEnabled = true))
                    Toast.makeText(requireContext(), "Uninstall protection enabled", Toast.LENGTH_SHORT).show()
                }
                .setNegativeButton("Cancel") { _, _ ->
                    loadSettings() // Revert UI
                }
                .show()
        } else {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Disable Uninstall Protection")
                .setMessage("Warning: This will make the app easier to remove. Continue?")
                .setPositiveButton("Disable") { _, _ ->
                    val settings = prefsManager.getBlockSettings()
                    prefsManager.saveBlockSettings(settings.copy(uninstallProtectionEnabled = false))
                    Toast.makeText(requireContext(), "Uninstall protection disabled", Toast.LENGTH_SHORT).show()
                }
                .setNegativeButton("Cancel") { _, _ ->
                    loadSettings() // Revert UI
                }
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy, and binding throws from then on.
        _binding = null
    }
}
