package com.example.reviveapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.reviveapp.MainActivity
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.FragmentSafeBrowserBinding
import com.example.reviveapp.models.WhitelistItem
import com.example.reviveapp.models.WhitelistedSite
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Safe Browser configuration screen (Parental Mode–gated).
 *
 * Responsibilities:
 * - Configure browsing restrictions (whitelist-only mode, SafeSearch)
 * - Control browsing history tracking and sharing
 * - Manage the allowed websites whitelist
 * - Navigate to the full browsing history screen
 *
 * Opening the screen, changing the browsing restrictions and managing the
 * whitelist require successful entry into Parental Mode.
 */


class SafeBrowserFragment : Fragment() {

    private var _binding: FragmentSafeBrowserBinding? = null
    // Non-null accessor, valid only between onCreateView and onDestroyView
    private val binding get() = _binding!!
    private lateinit var prefsManager: PreferencesManager
    // In-memory whitelist backing the UI; every change is saved through saveWhitelist.
    private val whitelistItemsMutable: MutableList<WhitelistItem> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSafeBrowserBinding.inflate(inflater, container, false)
        // Created here rather than at construction because requireContext() throws until the
        // fragment is attached.
        prefsManager = PreferencesManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If parental mode is enabled, start hidden to avoid flashing content before auth
        if (prefsManager.isParentalModeEnabled() && !prefsManager.isParentalSessionActive()) {
            // INVISIBLE keeps the layout in place while hiding it. It is set only when Parental
            // Mode is on and no session is active; otherwise the view shows at once.
            binding.root.visibility = View.INVISIBLE
        }

        // Enforce Parental Mode authentication before showing/using this screen
        val mainActivity = activity as? MainActivity
        // checkParentalAccess is only reachable through MainActivity, so any other host cannot
        // gate the screen and it is popped instead of shown.
        if (mainActivity == null) {
            parentFragmentManager.popBackStack()
            return
        }

        // Whitelist, switch states and listeners are set up only in onSuccess, so no control
        // responds before access is granted. setupUI runs before setupClickListeners, so the saved
        // states it applies reach no listener and are neither saved back nor toasted.
        mainActivity.checkParentalAccess(
            onAccessGranted = {
                binding.root.visibility = View.VISIBLE
                loadWhitelist()
                setupUI()
                setupClickListeners()
            }
        )
    }


    /**
     * Initializes UI state from persisted preferences.
     *
     * Applies saved Safe Browser settings to all relevant switches
     * without triggering their listeners.
     */
    private fun setupUI() {
        val settings = prefsManager.getSafeBrowserSettings()

        binding.whitelistSwitch.isChecked = settings.whitelistOnlyMode
        binding.safeSearchSwitch.isChecked = settings.safeSearchEnabled
        binding.historySwitch.isChecked = settings.trackHistory
        binding.shareHistoryCheckbox.isChecked = settings.shareHistoryWithAccountability
    }

    /**
     * Loads the kept whitelist (SafeBrowserSettings.whitelist) into the in-memory list.
     */
    private fun loadWhitelist() {
        // The fragment outlives its view (e.g. while the history screen is shown), so the list is
        // refilled rather than added to.
        whitelistItemsMutable.clear()
        whitelistItemsMutable.addAll(prefsManager.getSafeBrowserSettings().whitelist.map { site ->
            WhitelistItem(
                id = java.util.UUID.randomUUID().toString(),
                url = site.url,
                category = site.category,
                addedDate = site.addedDate
            )
        })

        // The count label is refreshed after every change to the list: here, after a removal and
        // after an add.
        binding.whitelistCount.text = whitelistItemsMutable.size.toString()
    }

    /**
     * Stores the in-memory whitelist, keeping the name and default flag of sites already kept.
     */
    private fun saveWhitelist() {
        val settings = prefsManager.getSafeBrowserSettings()
        val kept = settings.whitelist.associateBy { it.url }
        prefsManager.saveSafeBrowserSettings(settings.copy(whitelist = whitelistItemsMutable.map { item ->
            kept[item.url] ?: WhitelistedSite(item.url, item.url, item.category, item.addedDate)
        }))
    }

    /**
     * Binds click listeners for menu, configuration switches, whitelist management,
     * and browsing history actions.
     */
    private fun setupClickListeners() {
        // as? yields null for any other host, so the click then does nothing.
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        // Whitelist Only Mode switch listener
        binding.whitelistSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Setting the switch back to the stored state after a cancelled PIN asks nothing.
            if (isChecked == prefsManager.getSafeBrowserSettings().whitelistOnlyMode) return@setOnCheckedChangeListener
            (activity as? MainActivity)?.checkParentalAccess({ binding.whitelistSwitch.isChecked = !isChecked }) {
                // Settings are reread at toggle time, so copy changes only whitelistOnlyMode and
                // keeps the other fields as currently stored. The save sits inside the success
                // callback, so nothing is stored unless access is granted.
                val settings = prefsManager.getSafeBrowserSettings()
                prefsManager.saveSafeBrowserSettings(settings.copy(whitelistOnlyMode = isChecked))
                Toast.makeText(
                    requireContext(),
                    if (isChecked) "Whitelist-Only Mode enabled" else "Whitelist-Only Mode disabled",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // SafeSearch switch listener
        binding.safeSearchSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == prefsManager.getSafeBrowserSettings().safeSearchEnabled) return@setOnCheckedChangeListener
            (activity as? MainActivity)?.checkParentalAccess({ binding.safeSearchSwitch.isChecked = !isChecked }) {
                // Same pattern: only safeSearchEnabled changes, and only after access is granted.
                val settings = prefsManager.getSafeBrowserSettings()
                prefsManager.saveSafeBrowserSettings(settings.copy(safeSearchEnabled = isChecked))
                Toast.makeText(
                    requireContext(),
                    if (isChecked) "SafeSearch enforcement enabled" else "SafeSearch enforcement disabled",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Browsing history switch listener - save immediately
        binding.historySwitch.setOnCheckedChangeListener { _, isChecked ->
            val settings = prefsManager.getSafeBrowserSettings()
            // Unlike the two restriction switches, this switch and the checkbox below save without
            // going through checkParentalAccess. Each write still rereads settings so the other
            // fields are kept.
            prefsManager.saveSafeBrowserSettings(settings.copy(trackHistory = isChecked))
        }

        // Share history with accountability checkbox - save immediately
        binding.shareHistoryCheckbox.setOnCheckedChangeListener { _, isChecked ->
            val settings = prefsManager.getSafeBrowserSettings()
            prefsManager.saveSafeBrowserSettings(settings.copy(shareHistoryWithAccountability = isChecked))
        }

        // Manage whitelist button
        binding.manageWhitelistButton.setOnClickListener {
            (activity as? MainActivity)?.checkParentalAccess {
                // Access is checked again on every click, not only when the screen opened.
                showManageWhitelistDialog()
            }
        }

        // View history button
        binding.viewHistoryButton.setOnClickListener {
            // Not wrapped in checkParentalAccess here.
            showBrowsingHistory()
        }
    }

    /**
     * Shows a dialog allowing the user to manage whitelisted websites.
     *
     * Displays existing whitelist entries in a RecyclerView and provides
     * inline controls to add or remove URLs.
     */
    private fun showManageWhitelistDialog() {
        val dialogBinding = com.example.reviveapp.databinding.DialogManageWhitelistBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogBinding.root)
            .create()

        // Setup RecyclerView
        lateinit var adapter: com.example.reviveapp.adapters.WhitelistAdapter
        // lateinit lets the remove callback refer to adapter before it is assigned. The callback
        // runs only on a click, after this assignment has completed. The adapter is given the
        // fragment's own list, and add and remove edit that list in place before updateItems is
        // called.
        adapter = com.example.reviveapp.adapters.WhitelistAdapter(whitelistItemsMutable) { item ->
            // Show confirmation dialog before removing
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Remove Website")
                .setMessage("Remove ${item.url} from whitelist?")
                .setPositiveButton("Remove") { removeDialog, _ ->
                    whitelistItemsMutable.remove(item)
                    saveWhitelist()
                    // Removal and the count refresh happen only on the positive button. Cancel
                    // passes a null listener, which just closes the confirmation.
                    adapter.updateItems(whitelistItemsMutable
                    )
                    binding.whitelistCount.text = whitelistItemsMutable.size.toString()
                    Toast.makeText(requireContext(), "Removed from whitelist", Toast.LENGTH_SHORT).show()
                    removeDialog.dismiss()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

        dialogBinding.whitelistRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        dialogBinding.whitelistRecyclerView.adapter = adapter

        // Add URL button
        dialogBinding.addUrlButton.setOnClickListener {
            // Surrounding spaces are dropped, so "  github.com " is stored as "github.com".
            val url = dialogBinding.urlInput.text.toString().trim()
            if (url.isNotEmpty()) {
                if (url.contains(".")) {
                    val newItem = WhitelistItem(
                        id = java.util.UUID.randomUUID().toString(),
                        url = url,
                        category = "General",
                        addedDate = System.currentTimeMillis()
                    )
                    whitelistItemsMutable.add(newItem)
                    saveWhitelist()
                    adapter.updateItems(whitelistItemsMutable
                    )
                    binding.whitelistCount.text = whitelistItemsMutable.size.toString()
                    // Input and error are cleared so the dialog stays ready for another entry.
                    dialogBinding.urlInput.text?.clear()
                    dialogBinding.urlInputLayout.error = null
                    Toast.makeText(requireContext(), "Added to whitelist", Toast.LENGTH_SHORT).show()
                } else {
                    dialogBinding.urlInputLayout.error = "Please enter a valid URL"
                }
            } else {
                dialogBinding.urlInputLayout.error = "Please enter a URL"
            }
        }

        dialogBinding.closeButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Navigates to the full browsing history screen.
     *
     * Replaces the current fragment while preserving back navigation.
     */
    private fun showBrowsingHistory() {
        // Navigation replaces this fragment (its destination in nav_graph is reached by route),
        // destroying its view, and onDestroyView clears the binding. Back recreates the
        // view and reruns onViewCreated with its access check. A plain fragment transaction is
        // refused by the FragmentNavigator that manages this FragmentManager.
        findNavController().navigate("browsing_history")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Prevent leaking the view binding reference after the view is destroyed
        _binding = null
    }
}
