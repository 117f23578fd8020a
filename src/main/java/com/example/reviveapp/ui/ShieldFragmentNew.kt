/*
 * Drives the shield settings screen: it hides its content until MainActivity's parental check lets
 * it through, then loads the stored block settings, lists installed apps with their stored
 * selections, and manages a list of blocked website domains. Settings go through
 * PreferencesManager as one settings object that each handler reads, copies with one field
 * changed, and saves back, while app and website entries live in AppDatabase's blocklist DAO.
 * Selected package names sit in one mutable set shared with InstalledAppsAdapter, and
 * saveBlocklistToDatabase compares that set with the stored APP entries to insert or delete rows.
 * Switch and chip listeners compare against the stored value or a revert flag, so that setting a
 * view back in code does not prompt again, and view callbacks re-read _binding because they can
 * finish after the view is gone.
 */
package com.example.reviveapp.ui

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.reviveapp.MainActivity
import com.example.reviveapp.R
import com.example.reviveapp.adapters.BlockedWebsitesAdapter
import com.example.reviveapp.adapters.InstalledAppsAdapter
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.BlocklistItemEntity
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.FragmentShieldNewBinding
import com.example.reviveapp.models.AppCategory
import com.example.reviveapp.models.BlockMode
import com.example.reviveapp.models.InstalledAppItem
import com.example.reviveapp.receivers.AppDeviceAdminReceiver
import com.example.reviveapp.utils.InstalledAppsManager
import com.example.reviveapp.utils.PermissionsHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ShieldFragmentNew - shield configuration screen
 * 
 * Features:
 * - Shield Toggle & Category Filters
 * - Installed Apps List with package detection
 * - Custom URL Input
 * - Night Guard configuration
 * - Uninstall Protection
 */
class ShieldFragmentNew : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; code that can run later,
     * such as animation end actions, reads this nullable field instead of binding.
     */
    private var _binding: FragmentShieldNewBinding? = null
    /**
     * Throws a NullPointerException through !! when read before onCreateView or after
     * onDestroyView, so it may only be read while the view exists.
     */
    internal val binding get() = _binding!!

    /**
     * Created in onCreateView; being lateinit, any access before then throws.
     */
    private lateinit var prefsManager: PreferencesManager
    /**
     * The instance comes from AppDatabase.getInstance and is also set in onCreateView; every
     * blocklist read and write on this screen goes through its blocklistDao.
     */
    internal lateinit var database: AppDatabase

    // Adapters
    lateinit var appsAdapter: InstalledAppsAdapter
    /**
     * Both adapters are created in setupUI, so updateSelectedCount, loadInstalledApps and
     * loadBlockedWebsites must not run before it.
     */
    lateinit var websitesAdapter: BlockedWebsitesAdapter
    
    // State
    private var isLoading = false
    // Set while a cancelled PIN puts the block mode chips back in code
    private var revertingChips = false

    /**
     * Installed apps, with isSelected set from the stored enabled APP patterns at load time;
     * saveBlocklistToDatabase looks up app names and categories here, so a selected package is
     * inserted only if it appears in this list.
     */
    var allInstalledApps: List<InstalledAppItem> = emptyList()
    /**
     * The same set instance is passed to InstalledAppsAdapter, so both sides share one selection
     * of package names; adding a name already present or removing one that is absent changes
     * nothing.
     */
    private val selectedPackages = mutableSetOf<String>()
    /**
     * The latest list of enabled WEBSITE entries, replaced on each loadBlockedWebsites run.
     */
    private var blockedWebsites: List<BlocklistItemEntity> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        _binding = FragmentShieldNewBinding.inflate(inflater, container, false)
        // Built here rather than at construction because requireContext needs the fragment to be
        // attached.
        prefsManager = PreferencesManager(requireContext())
        database = AppDatabase.getInstance(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check parental access before showing content
        if (prefsManager.isParentalModeEnabled() && !prefsManager.isParentalSessionActive()) {
            // Content stays hidden until access is granted
            binding.root.visibility = View.INVISIBLE
        }

        // Request parental access and setup UI after authenticated
        val mainActivity = activity as? MainActivity
        // When the host is MainActivity, all setup waits inside the checkParentalAccess callback,
        // so no listener, adapter or list exists until that callback runs.
        if (mainActivity != null) {
            mainActivity.checkParentalAccess {
                // Undoes the INVISIBLE set above; when no check was needed the root was already
                // visible and this changes nothing.
                binding.root.visibility = View.VISIBLE
                // loadSettings sets the saved states before setupUI attaches the listeners, so
                // loading does not act as a user's toggle. setupUI must run before the rest,
                // because it creates appsAdapter and websitesAdapter. The calls that follow depend
                // on both.
                loadSettings()
                setupUI()
                // Tints the permissions icon from the current status; onResume repeats this each
                // time the screen comes back.
                checkPermissions()
                // loadInstalledApps and loadBlockedWebsites each launch a coroutine in the view's
                // lifecycle scope, so the lists may fill in after this callback has returned and
                // the card animation has begun.
                loadInstalledApps()
                loadBlockedWebsites()
                
                // Animate entrance
                animateCards()
            }
        } else {
            // Fragment not attached to MainActivity - pop back
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Attaches every click, check and text listener and creates both adapters; it runs once per
     * created view, after loadSettings has put the saved states in place.
     */
    private fun setupUI() {
        // Menu button
        binding.menuButton.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        // Permissions icon
        binding.permissionsIcon.setOnClickListener {
            showPermissionsDialog()
        }

        // Big Block/Unblock toggle button
        binding.blockButton.setOnClickListener {
            // The press animation plays before the parental check, so it shows even when the check
            // does not go on to run the toggle.
            animateButtonPress(binding.blockButton)
            (activity as? MainActivity)?.checkParentalAccess {
                // The toggle runs only after access is granted, and it flips the stored shield
                // flag rather than reading the button's label.
                handleBlockButtonClick()
            }
        }

        // Block Mode ChipGroup with animation
        binding.blockModeChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isNotEmpty() && !revertingChips) {
                // A cancelled PIN puts the stored mode's chip back, and that asks nothing
                (activity as? MainActivity)?.checkParentalAccess({
                    // The flag is set only while loadSettings runs, so the chip change it makes is
                    // skipped by the check above; the night guard and uninstall switches that
                    // loadSettings also sets skip themselves through their stored-value checks.
                    revertingChips = true
                    loadSettings()
                    revertingChips = false
                }) {
                    // Only the first checked id is read; an empty list, as when a chip is
                    // unchecked, is ignored above.
                    handleBlockModeChange(checkedIds[0])
                }
            }
        }

        // Category Filter ChipGroup
        binding.categoryChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                // As with the mode chips, only the first checked id counts, and an empty selection
                // leaves the filter as it was.
                handleCategoryFilter(checkedIds[0])
            }
        }

        // Search
        binding.searchAppsInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed as an empty string, and the count labels are refreshed
                // after each change so they match the adapter once it has filtered.
                appsAdapter.filter(s?.toString() ?: "")
                updateSelectedCount()
            }
        })

        // Setup Websites Adapter
        websitesAdapter = BlockedWebsitesAdapter(
            emptyList(),
            { website ->
                removeWebsiteFromBlocklist(website)
            }
        )
        // Each website row's remove callback goes to removeWebsiteFromBlocklist, which asks for
        // confirmation before deleting.
        binding.blockedWebsitesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = websitesAdapter
        }

        // Add Website Button with animation
        binding.addWebsiteButton.setOnClickListener {
            animateButtonPress(binding.addWebsiteButton)
            // addWebsiteToBlocklist reads and checks the input field itself; nothing is passed to
            // it here.
            addWebsiteToBlocklist()
        }

        // Setup Apps Adapter
        appsAdapter = InstalledAppsAdapter(
            emptyList(),
            selectedPackages,
            { app, isSelected ->
                handleAppToggled(app, isSelected)
            }
        )
        // The adapter starts empty and gets the real list from loadInstalledApps; it shares
        // selectedPackages, so ticks and stored selections use one set, and each tick calls
        // handleAppToggled.
        binding.installedAppsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = appsAdapter
        }

        // Select All with feedback (only affects visible apps)
        binding.selectAllButton.setOnClickListener {
            animateButtonPress(binding.selectAllButton)
            // saveSelectionIfShieldOn below writes whatever selectedPackages holds once this
            // adapter call returns.
            appsAdapter.selectAll()
            updateSelectedCount()
            // Like a single tick, persisted at once while the shield is on
            saveSelectionIfShieldOn()
            Toast.makeText(requireContext(), "✓ All visible apps selected", Toast.LENGTH_SHORT).show()
        }

        // Clear Selection with feedback
        binding.clearSelectionButton.setOnClickListener {
            animateButtonPress(binding.clearSelectionButton)
            appsAdapter.clearSelections()
            updateSelectedCount()
            // Clearing while the shield is on deletes every stored APP entry that is no longer in
            // the set; website entries are left alone.
            saveSelectionIfShieldOn()
            Toast.makeText(requireContext(), "✗ Selection cleared", Toast.LENGTH_SHORT).show()
        }

        // Night Guard Switch
        binding.nightGuardSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Setting the switch back to the stored state after a cancelled PIN asks nothing.
            if (isChecked == prefsManager.getBlockSettings().nightGuardEnabled) return@setOnCheckedChangeListener
            (activity as? MainActivity)?.checkParentalAccess({ binding.nightGuardSwitch.isChecked = !isChecked }) {
                // Reached only with a value that differs from the stored one; once it is saved, a
                // later setting of the switch back to that same value returns early.
                handleNightGuardToggle(isChecked)
            }
        }

        // Configure Schedule Button
        binding.configureScheduleButton.setOnClickListener {
            (activity as? MainActivity)?.checkParentalAccess {
                // The schedule dialog opens only after access is granted, and it takes the stored
                // times at that moment.
                showScheduleConfigDialog()
            }
        }

        // Uninstall Protection Switch
        binding.uninstallProtectionSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Only a change away from the stored flag is a user's toggle; reverting after Cancel or
            // a cancelled PIN and the device admin sync in onResume set the switch back to the
            // stored flag.
            if (isChecked == prefsManager.getBlockSettings().uninstallProtectionEnabled) return@setOnCheckedChangeListener
            (activity as? MainActivity)?.checkParentalAccess({ binding.uninstallProtectionSwitch.isChecked = !isChecked }) {
                // Access here only opens a confirmation dialog; the stored flag changes only on
                // that dialog's positive button.
                handleUninstallProtectionToggle(isChecked)
            }
        }
    }

    /**
     * Pushes every stored setting onto the views: status card, mode chip and description, night
     * guard switch and schedule text, and uninstall switch. It is also called to undo a cancelled
     * mode change, so no assignment here may start a prompt once listeners are attached.
     */
    private fun loadSettings() {
        val settings = prefsManager.getBlockSettings()
        
        // Update protection status
        updateProtectionUI(settings.aiBlockerEnabled)
        
        // Block Mode
        when (settings.blockMode) {
            // Checking a chip fires the group listener once setupUI has attached it;
            // revertingChips covers that case when this runs as a revert.
            BlockMode.SOFT_BLOCK -> binding.softBlockChip.isChecked = true
            BlockMode.HARD_BLOCK -> binding.hardBlockChip.isChecked = true
            BlockMode.QUOTA -> binding.timeRestrictionChip.isChecked = true
        }
        updateBlockModeDescription(settings.blockMode)

        // Night Guard
        binding.nightGuardSwitch.isChecked = settings.nightGuardEnabled
        // Shows the stored window as 12-hour text; updateNightGuardSchedule does the conversion.
        updateNightGuardSchedule(
            settings.nightGuardStartHour, settings.nightGuardStartMinute,
            settings.nightGuardEndHour, settings.nightGuardEndMinute
        )

        // Uninstall Protection
        binding.uninstallProtectionSwitch.isChecked = settings.uninstallProtectionEnabled
    }

    /**
     * Only the overall allGranted flag decides the tint: red when anything is missing, green when
     * all are present.
     */
    private fun checkPermissions() {
        val status = PermissionsHelper.getPermissionStatus(requireContext())
        
        if (!status.allGranted) {
            binding.permissionsIcon.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.error_red)
            )
        } else {
            binding.permissionsIcon.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.success_green)
            )
        }
    }

    private fun loadInstalledApps() {
        // Ignores the call while a load is running, so overlapping calls cannot both refill
        // allInstalledApps and selectedPackages.
        if (isLoading) return
        isLoading = true
        
        // The list is dimmed while loading and put back to full opacity on both success and
        // failure.
        binding.installedAppsRecyclerView.alpha = 0.5f

        // The coroutine belongs to the view's lifecycle and is cancelled when the view is
        // destroyed; isLoading is still reset in finally.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val apps = InstalledAppsManager.getInstalledApps(requireContext(), false)
                // Only enabled rows of type APP count; their pattern holds a package name, the
                // same key as InstalledAppItem.packageName.
                val savedPackages = database.blocklistDao().getAllEnabled()
                    .filter { it.type == "APP" }
                    .map { it.pattern }
                    .toSet()

                // Example: stored patterns {a.x, b.y} with installed apps a.x and c.z mark a.x
                // selected and c.z not; b.y gets no row because it is not installed.
                allInstalledApps = apps.map { app ->
                    app.copy(isSelected = app.packageName in savedPackages)
                }

                // The selection is replaced with every enabled stored app pattern, websites left
                // out, not just the ones that match an installed app. This same set instance was
                // handed to appsAdapter in setupUI.
                selectedPackages.clear()
                // Continuing the example, the set becomes {a.x, b.y}, so b.y stays selected and
                // the next save does not delete it.
                selectedPackages.addAll(savedPackages)

                withContext(Dispatchers.Main) {
                    // Passes the list built above; since the adapter shares selectedPackages, the
                    // stored ticks and the set agree.
                    appsAdapter.updateApps(allInstalledApps)
                    updateSelectedCount()
                    binding.installedAppsRecyclerView.alpha = 1f
                }
            } catch (e: Exception) {
                // Any failure while listing apps or reading the DAO ends here. allInstalledApps
                // and selectedPackages keep their previous contents, because both are replaced
                // only after the reads succeed.
                withContext(Dispatchers.Main) {
                    binding.installedAppsRecyclerView.alpha = 1f
                    Toast.makeText(requireContext(), "Failed to load apps: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            } finally {
                // Runs on success, failure and cancellation, so a stale flag never blocks a later
                // call.
                isLoading = false
            }
        }
    }

    /**
     * Handle Block/Unblock button click - single toggle for the whole shield
     */
    private fun handleBlockButtonClick() {
        val settings = prefsManager.getBlockSettings()
        // The new state is the stored flag negated, not the on-screen state.
        val newState = !settings.aiBlockerEnabled

        // Update shield state
        prefsManager.saveBlockSettings(settings.copy(aiBlockerEnabled = newState))

        // Update UI with animation
        updateProtectionUI(newState)

        // Activation writes the current selection at once, because ticks made while the shield was
        // off were not saved by saveSelectionIfShieldOn; deactivation leaves the stored blocklist
        // as it is.
        if (newState) {
            // Shield activated - save current blocklist and check permissions
            saveBlocklistToDatabase()
            Toast.makeText(requireContext(), "✓ Shield activated", Toast.LENGTH_SHORT).show()

            // The dialog opens after the success toast; the shield stays on whether or not
            // permissions are then granted.
            if (!PermissionsHelper.hasAllCriticalPermissions(requireContext())) {
                showPermissionsDialog()
            }
        } else {
            Toast.makeText(requireContext(), "✗ Shield deactivated", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Animate button press with scale effect
     */
    private fun animateButtonPress(button: MaterialButton) {
        // Shrinks the button to 95% in 100 ms, then the end action grows it back in another 100
        // ms, 200 ms in all; click handling goes on without waiting.
        button.animate()
            .scaleX(0.95f)
            .scaleY(0.95f)
            .setDuration(100)
            .withEndAction {
                button.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .start()
            }
            .start()
    }

    /**
     * Update protection UI with smooth animations
     */
    private fun updateProtectionUI(isActive: Boolean) {
        // Animates the first child of statusCard, not the card itself, and swaps its background at
        // the end of the fade-out, while it sits at 70% opacity.
        val statusCard = binding.statusCard.getChildAt(0)

        // Animate background change
        val targetBackground = if (isActive) {
            R.drawable.gradient_shield_active
        } else {
            R.drawable.gradient_shield_inactive
        }
        
        // Smooth fade transition
        statusCard.animate()
            .alpha(0.7f)
            .setDuration(150)
            .withEndAction {
                // This end action uses the captured child view rather than _binding, so it still
                // runs on that view after onDestroyView.
                statusCard.setBackgroundResource(targetBackground)
                statusCard.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .start()
            }
            .start()
        
        // Animate status text
        binding.protectionStatusText.text = if (isActive) "PROTECTION ACTIVE" else "PROTECTION INACTIVE"
        // Pulses the status text to 110% and back, 400 ms in all.
        binding.protectionStatusText.animate()
            .scaleX(1.1f)
            .scaleY(1.1f)
            .setDuration(200)
            .withEndAction {
                // The view may be gone by the time the animation ends
                val binding = _binding ?: return@withEndAction
                binding.protectionStatusText.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start()
            }
            .start()

        // Update big block button with animation
        val buttonColor = if (isActive) {
            // Red goes with the DEACTIVATE label when active, green with the ACTIVATE label when
            // inactive.
            ContextCompat.getColor(requireContext(), R.color.error_red)
        } else {
            ContextCompat.getColor(requireContext(), R.color.success_green)
        }
        
        val buttonText = if (isActive) "DEACTIVATE SHIELD" else "ACTIVATE SHIELD"
        val buttonIcon = if (isActive) R.drawable.ic_shield else R.drawable.ic_shield
        
        // Animate button change
        binding.blockButton.animate()
            .alpha(0.6f)
            .setDuration(150)
            .withEndAction {
                // Text, colour and icon are set once the fade-out reaches 60% opacity, then the
                // button fades back in; if the view was destroyed in between, the update is
                // dropped.
                val binding = _binding ?: return@withEndAction
                binding.blockButton.apply {
                    text = buttonText
                    setBackgroundColor(buttonColor)
                    setIconResource(buttonIcon)
                    animate()
                        .alpha(1f)
                        .setDuration(150)
                        .start()
                }
            }
            .start()
        
        // Rotate shield icon
        binding.shieldIcon.animate()
            .rotation(if (isActive) 360f else 0f)
            .setDuration(400)
            .start()

        // Update hint text
        binding.protectionHint.text = if (isActive) {
            "Shield is protecting you from blocked apps and websites"
        } else {
            "Select apps below and activate shield to start blocking"
        }
    }

    /**
     * Saves the shield flag from the given value and follows handleBlockButtonClick's activation
     * path, but refreshes the view through updateProtectionStatus, which sets the shorter
     * ACTIVE/INACTIVE label and leaves the block button as it is.
     */
    private fun handleMasterToggle(isEnabled: Boolean) {
        val settings = prefsManager.getBlockSettings()
        prefsManager.saveBlockSettings(settings.copy(aiBlockerEnabled = isEnabled))
        
        updateProtectionStatus(isEnabled)
        
        if (isEnabled) {
            // As with the block button, turning the shield on writes the current selection to the
            // database.
            saveBlocklistToDatabase()
            Toast.makeText(requireContext(), "Protection activated", Toast.LENGTH_SHORT).show()
            
            if (!PermissionsHelper.hasAllCriticalPermissions(requireContext())) {
                showPermissionsDialog()
            }
        } else {
            Toast.makeText(requireContext(), "Protection deactivated", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handle block mode change with animation feedback
     */
    private fun handleBlockModeChange(checkedId: Int) {
        // Maps the checked chip id to a mode; an id that is not one of the three chips falls back
        // to HARD_BLOCK.
        val mode = when (checkedId) {
            R.id.softBlockChip -> BlockMode.SOFT_BLOCK
            R.id.hardBlockChip -> BlockMode.HARD_BLOCK
            R.id.timeRestrictionChip -> BlockMode.QUOTA
            else -> BlockMode.HARD_BLOCK
        }

        val settings = prefsManager.getBlockSettings()
        // Only blockMode changes; every other stored setting is copied through unchanged.
        prefsManager.saveBlockSettings(settings.copy(blockMode = mode))
        updateBlockModeDescription(mode)
        
        // Animate description change
        binding.blockModeDescription.animate()
            .alpha(0.5f)
            .setDuration(150)
            .withEndAction {
                // The description text is already replaced before this dip to 50% opacity and
                // back, so the animation only marks the change.
                val binding = _binding ?: return@withEndAction
                binding.blockModeDescription.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .start()
            }
            .start()
        
        // These labels are used only for the toast; the enum names themselves are never shown.
        val modeName = when (mode) {
            BlockMode.SOFT_BLOCK -> "Soft Block"
            BlockMode.HARD_BLOCK -> "Hard Block"
            BlockMode.QUOTA -> "Time Restriction"
        }
        Toast.makeText(requireContext(), "✓ $modeName enabled", Toast.LENGTH_SHORT).show()
    }

    private fun handleCategoryFilter(checkedId: Int) {
        // allAppsChip and any unknown id both give null, which is what filterByCategory then
        // receives.
        val category = when (checkedId) {
            R.id.allAppsChip -> null
            R.id.datingChip -> AppCategory.DATING
            R.id.gamblingChip -> AppCategory.GAMBLING
            R.id.adultChip -> AppCategory.ADULT
            else -> null
        }
        
        // Animate list update
        binding.installedAppsRecyclerView.animate()
            .alpha(0.7f)
            .setDuration(100)
            .withEndAction {
                // The filter is applied after the 100 ms fade-out, so the list changes while
                // dimmed; a destroyed view skips it, and otherwise the count labels are refreshed.
                val binding = _binding ?: return@withEndAction
                appsAdapter.filterByCategory(category)
                updateSelectedCount()
                binding.installedAppsRecyclerView.animate()
                    .alpha(1f)
                    .setDuration(100)
                    .start()
            }
            .start()
    }

    /**
     * Keeps selectedPackages in step with one row's tick; repeated callbacks with the same value
     * leave the set unchanged.
     */
    private fun handleAppToggled(app: InstalledAppItem, isSelected: Boolean) {
        if (isSelected) {
            selectedPackages.add(app.packageName)
        } else {
            selectedPackages.remove(app.packageName)
        }
        
        updateSelectedCount()
        // While the shield is off the change stays in memory only, and it is written when the
        // shield is turned on.
        saveSelectionIfShieldOn()
    }

    /**
     * Every selection change passes through this gate, which reads the stored flag each time
     * instead of caching it.
     */
    private fun saveSelectionIfShieldOn() {
        // Auto-save to blocklist while the shield is active
        val settings = prefsManager.getBlockSettings()
        if (settings.aiBlockerEnabled) {
            saveBlocklistToDatabase()
        }
    }

    private fun saveBlocklistToDatabase() {
        // Launched in the fragment's lifecycleScope rather than the view's, so the write is
        // cancelled only when the fragment is destroyed, not when its view is.
        lifecycleScope.launch {
            try {
                // getAll reads every stored entry of every type, enabled or not, so a website
                // pattern also counts as present when deciding what to add.
                val currentEntities = database.blocklistDao().getAll()
                val currentPatterns = currentEntities.map { it.pattern }.toSet()

                // Example: stored APP patterns {a.x, b.y} and selection {b.y, c.z} give toAdd
                // [c.z], which is inserted only if c.z is in allInstalledApps, the source of its
                // name and category.
                val toAdd = selectedPackages.filter { it !in currentPatterns }
                toAdd.forEach { packageName ->
                    allInstalledApps.find { it.packageName == packageName }?.let { app ->
                        val entity = BlocklistItemEntity(
                            UUID.randomUUID().toString(),
                            app.appName,
                            "APP",
                            app.packageName,
                            true,
                            System.currentTimeMillis(),
                            app.category.name
                        )
                        // Each inserted row gets a fresh random id, type APP, the package name as
                        // its pattern and the current time.
                        database.blocklistDao().insert(entity)
                    }
                }

                // Any stored app pattern missing from selectedPackages is deleted; websites stay.
                val toRemove = currentEntities.filter { it.type == "APP" }.map { it.pattern }
                    .filter { it !in selectedPackages }
                // Continuing the example, toRemove is [a.x], and the first stored entity with that
                // pattern is deleted; the lookup uses the snapshot read above, so rows inserted in
                // this run are not considered.
                toRemove.forEach { pattern ->
                    currentEntities.find { it.pattern == pattern }?.let { entity ->
                        database.blocklistDao().delete(entity)
                    }
                }

                withContext(Dispatchers.Main) {
                    // Nothing is shown when the selection and the stored APP entries already
                    // match.
                    if (toAdd.isNotEmpty() || toRemove.isNotEmpty()) {
                        Toast.makeText(requireContext(), "Blocklist updated", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Any failure in the reads or writes above ends here with a short toast.
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Failed to save blocklist", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Called only after the parental check passes, and saves just the night guard flag.
     */
    private fun handleNightGuardToggle(isEnabled: Boolean) {
        val settings = prefsManager.getBlockSettings()
        prefsManager.saveBlockSettings(settings.copy(nightGuardEnabled = isEnabled))
        Toast.makeText(
            requireContext(),
            if (isEnabled) "Night Guard enabled" else "Night Guard disabled",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun handleUninstallProtectionToggle(isEnabled: Boolean) {
        // Both branches confirm first; the switch already shows the new state while the dialog is
        // open.
        if (isEnabled) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Enable Uninstall Protection")
                .setMessage("This will:\n\n" +
                        "• Activate Device Admin\n" +
                        "• Make app harder to uninstall\n" +
                        "• Prevent accidental removal\n\n" +
                        "Are you sure?")
                .setPositiveButton("Enable") { _, _ ->
                    // Request device admin
                    AppDeviceAdminReceiver.requestAdminActivation(requireContext())
                    // The flag is saved as true right after the activation request, before admin
                    // is known to be active; if admin is still inactive when the fragment resumes,
                    // onResume clears both the flag and the switch.
                    val settings = prefsManager.getBlockSettings()
                    prefsManager.saveBlockSettings(settings.copy(uninstallProtectionEnabled = true))
                    Toast.makeText(requireContext(), "Please grant Device Admin permission", Toast.LENGTH_LONG).show()
                }
                .setNegativeButton("Cancel") { _, _ ->
                    // Revert the switch since user cancelled
                    binding.uninstallProtectionSwitch.isChecked = false
                }
                .show()
        } else {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Disable Uninstall Protection")
                .setMessage("Warning: This will make the app easier to uninstall.\n\n" +
                        "You'll need to manually remove Device Admin from Settings → Security → Device Admin Apps.")
                .setPositiveButton("Continue") { _, _ ->
                    val settings = prefsManager.getBlockSettings()
                    // Only the stored flag is cleared; device admin itself stays active, as the
                    // toast tells the user, and the onResume sync only ever turns protection off.
                    prefsManager.saveBlockSettings(settings.copy(uninstallProtectionEnabled = false))
                    Toast.makeText(requireContext(), "To fully disable, remove Device Admin from Settings", Toast.LENGTH_LONG).show()
                }
                .setNegativeButton("Cancel") { _, _ ->
                    // Revert the switch since user cancelled
                    binding.uninstallProtectionSwitch.isChecked = true
                }
                .show()
        }
    }

    /**
     * Show schedule configuration dialog
     * User selects start/end times using TimePickerDialog
     */
    private fun showScheduleConfigDialog() {
        // Snapshot taken when the dialog opens; each time picker copies from it, so saving a start
        // time keeps the end time from this snapshot, and the reverse.
        val settings = prefsManager.getBlockSettings()
        
        // The positive and negative buttons open pickers for start and end, and the neutral button
        // closes; each picker starts at the stored time and passes false as the 24-hour flag, so
        // it shows a 12-hour clock.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Configure Schedule")
            .setMessage("Set Night Guard active hours")
            .setPositiveButton("Set Start Time") { _, _ ->
                TimePickerDialog(
                    requireContext(),
                    { _, hour, minute ->
                        // Save start time
                        val updatedSettings = settings.copy(
                            nightGuardStartHour = hour,
                            nightGuardStartMinute = minute
                        )
                        // Saves the whole copied object, so every field except the start time
                        // comes from the snapshot taken when the dialog opened.
                        prefsManager.saveBlockSettings(updatedSettings)
                        
                        // Update UI with full window
                        updateNightGuardSchedule(
                            hour, minute,
                            settings.nightGuardEndHour, settings.nightGuardEndMinute
                        )
                        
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
                        // Save end time
                        val updatedSettings = settings.copy(
                            nightGuardEndHour = hour,
                            nightGuardEndMinute = minute
                        )
                        // Saves the snapshot with only the end time changed, the mirror of the
                        // start time branch.
                        prefsManager.saveBlockSettings(updatedSettings)
                        
                        // Update UI with full window
                        updateNightGuardSchedule(
                            settings.nightGuardStartHour, settings.nightGuardStartMinute,
                            hour, minute
                        )
                        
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
     * The message is built from getMissingPermissions, whose entries are destructured as name and
     * description pairs, while the button logic uses the separate status flags.
     */
    private fun showPermissionsDialog() {
        val status = PermissionsHelper.getPermissionStatus(requireContext())
        val missingPermissions = PermissionsHelper.getMissingPermissions(requireContext())

        // With nothing missing, only an OK dialog is shown.
        if (status.allGranted) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("All Permissions Granted")
                .setMessage("Shield has all required permissions.")
                .setPositiveButton("OK", null)
                .show()
        } else {
            // For each entry (N, D) this appends a bullet line with N, an indented line with D,
            // and a blank line.
            val message = buildString {
                append("Required permissions:\n\n")
                missingPermissions.forEach { (name, description) ->
                    append("• $name\n")
                    append("  $description\n\n")
                }
            }

            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Permissions Required")
                .setMessage(message)
                .setPositiveButton("Grant Permissions") { _, _ ->
                    when {
                        // Each tap requests only the first missing permission, in this order:
                        // accessibility, usage stats, overlay, notifications. Example: with usage
                        // stats and overlay both missing, one tap opens the usage stats request,
                        // and overlay needs the dialog again; notifications takes the activity,
                        // the others a context.
                        !status.accessibility -> PermissionsHelper.requestAccessibilityPermission(requireContext())
                        !status.usageStats -> PermissionsHelper.requestUsageStatsPermission(requireContext())
                        !status.overlay -> PermissionsHelper.requestOverlayPermission(requireContext())
                        !status.notifications -> PermissionsHelper.requestNotificationPermission(requireActivity())
                    }
                }
                .setNegativeButton("Later", null)
                .show()
        }
    }

    /**
     * A simpler status refresh, used by handleMasterToggle: it sets the ACTIVE/INACTIVE label,
     * fades the status text's parent while swapping its background, and gives the text the same
     * pulse as updateProtectionUI.
     */
    private fun updateProtectionStatus(isActive: Boolean) {
        binding.protectionStatusText.text = if (isActive) "ACTIVE" else "INACTIVE"
        
        val backgroundDrawable = if (isActive) {
            R.drawable.gradient_shield_active
        } else {
            R.drawable.gradient_shield_inactive
        }
        
        // Smooth transition
        (binding.protectionStatusText.parent as? View)?.let { parent ->
            parent.animate()
                .alpha(0.7f)
                .setDuration(150)
                .withEndAction {
                    // Uses the captured parent view, not _binding, so it runs even after the view
                    // is destroyed.
                    parent.setBackgroundResource(backgroundDrawable)
                    parent.animate()
                        .alpha(1f)
                        .setDuration(150)
                        .start()
                }
                .start()
        }
        
        // Pulse animation on text
        binding.protectionStatusText.animate()
            .scaleX(1.1f)
            .scaleY(1.1f)
            .setDuration(200)
            .withEndAction {
                val binding = _binding ?: return@withEndAction
                binding.protectionStatusText.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start()
            }
            .start()
    }

    /**
     * Sets only the description text; callers add their own animation and toast.
     */
    private fun updateBlockModeDescription(mode: BlockMode) {
        binding.blockModeDescription.text = when (mode) {
            BlockMode.SOFT_BLOCK -> "Shows a warning message but allows access after a delay"
            BlockMode.HARD_BLOCK -> "Completely blocks access with no override option"
            BlockMode.QUOTA -> "Allows limited daily access based on time quota"
        }
    }

    /**
     * Converts 24-hour values to 12-hour text. Examples: 22:05 gives 10:05 PM, 0:30 gives 12:30
     * AM, 12:00 gives 12:00 PM, and 7:00 gives 07:00 AM because the hour is zero-padded.
     */
    private fun updateNightGuardSchedule(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        val startTime = String.format(
            "%02d:%02d %s",
            if (startHour > 12) startHour - 12 else if (startHour == 0) 12 else startHour,
            startMinute,
            if (startHour >= 12) "PM" else "AM"
        )
        // Same conversion for the end time; the test endHour < 12 for AM picks the same suffix as
        // startHour >= 12 does for PM.
        val endTime = String.format(
            "%02d:%02d %s",
            if (endHour > 12) endHour - 12 else if (endHour == 0) 12 else endHour,
            endMinute,
            if (endHour < 12) "AM" else "PM"
        )
        binding.nightGuardSchedule.text = "Active: $startTime - $endTime"
    }

    /**
     * Public and called after every selection or filter change; it writes the adapter's count to
     * two labels, so both show the same text.
     */
    fun updateSelectedCount() {
        val count = appsAdapter.getSelectedCount()
        binding.selectedAppsCount.text = "$count apps selected"
        binding.blockedCountText.text = "$count apps selected"
    }
    
    /**
     * Animate cards on entrance with staggered effect
     */
    private fun animateCards() {
        // Runs once after setup; each MaterialCardView found starts hidden, 60 pixels lower, and
        // slides up into place.
        val rootView = binding.root
        
        // Find all card views
        val cards = mutableListOf<View>()
        findCardsRecursively(rootView, cards)
        
        // The delay grows by 60 ms per card in layout order: the first starts at once and the
        // fifth at 240 ms, each taking 350 ms.
        cards.forEachIndexed { index, card ->
            card.alpha = 0f
            card.translationY = 60f
            card.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(350)
                .setStartDelay((index * 60).toLong())
                .setInterpolator(android.view.animation.DecelerateInterpolator())
                .start()
        }
    }
    
    /**
     * Walks the view tree depth first and stops at each MaterialCardView, so a card nested in
     * another card is not collected and animated on its own.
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

    /**
     * Public so other code can refresh the list; it reads only enabled rows and keeps those of
     * type WEBSITE, so a disabled website entry is not shown.
     */
    fun loadBlockedWebsites() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val currentEntities = database.blocklistDao().getAllEnabled()
                val websites = currentEntities.filter { it.type == "WEBSITE" }

                blockedWebsites = websites

                withContext(Dispatchers.Main) {
                    // Runs in the view's lifecycle scope, so if the view is destroyed first, the
                    // refresh is cancelled before the adapter is touched.
                    websitesAdapter.updateWebsites(websites)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Failed to load websites", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun addWebsiteToBlocklist() {
        // Surrounding spaces are trimmed before any check.
        val urlInput = binding.websiteInput.text.toString().trim()
        
        if (urlInput.isEmpty()) {
            binding.websiteInputLayout.error = "Please enter a website URL"
            return
        }

        val domain = urlInput
            .removePrefix("http://")
            .removePrefix("https://")
            .removePrefix("www.")
            .split("/")[0]

        // The only format check is for a dot, so localhost is rejected while any text containing a
        // dot is accepted.
        if (!domain.contains(".")) {
            binding.websiteInputLayout.error = "Invalid website format"
            return
        }

        // A previous error is cleared only after the input passes both checks.
        binding.websiteInputLayout.error = null
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The domain is passed both where an app entry puts its name and where it puts the
                // package pattern, with category CUSTOM; no duplicate check is made, so adding the
                // same domain twice stores two rows.
                val entity = BlocklistItemEntity(
                    UUID.randomUUID().toString(),
                    domain,
                    "WEBSITE",
                    domain,
                    true,
                    System.currentTimeMillis(),
                    "CUSTOM"
                )
                database.blocklistDao().insert(entity)
                withContext(Dispatchers.Main) {
                    // The field is cleared and the list reloaded only after the insert succeeds;
                    // on failure the text stays for another try.
                    binding.websiteInput.setText("")
                    loadBlockedWebsites()
                    Toast.makeText(requireContext(), "✓ $domain blocked", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Failed to add website", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun removeWebsiteFromBlocklist(website: BlocklistItemEntity) {
        // Asks before deleting; the entity from the adapter row is deleted as it stands, then the
        // list is reloaded from the database.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Remove Website")
            .setMessage("Remove ${website.pattern} from blocklist?")
            .setPositiveButton("Remove") { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    database.blocklistDao().delete(website)
                    withContext(Dispatchers.Main) {
                        loadBlockedWebsites()
                        Toast.makeText(requireContext(), "Website removed", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Each of these builds a helper from this fragment and returns the result of its run().
     */
    fun onWebsiteRemoved() = RemoveWebsiteSuccessUi(this).run()

    fun onRemoveWebsiteFailed() = RemoveWebsiteErrorUi(this).run()

    /**
     * Runs each time the screen comes back to the foreground, so the icon tint and the uninstall
     * switch follow changes made outside the app.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
        
        // Sync uninstall protection switch with actual device admin status
        if (!AppDeviceAdminReceiver.isAdminActive(requireContext()) && binding.uninstallProtectionSwitch.isChecked) {
            // Device admin was disabled - update settings and switch
            // This sync only ever turns protection off. When admin is inactive but the switch
            // shows on, both the stored flag and the switch are cleared.
            val settings = prefsManager.getBlockSettings()
            // The flag is saved before the switch is unchecked, so the switch listener finds a
            // match with the stored value and returns without a parental check or dialog.
            prefsManager.saveBlockSettings(settings.copy(uninstallProtectionEnabled = false))
            binding.uninstallProtectionSwitch.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, binding throws, and pending callbacks that read _binding stop instead
        // of touching the old views.
        _binding = null
    }
}
