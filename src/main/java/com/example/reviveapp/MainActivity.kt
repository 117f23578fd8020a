/*
 * Hosts the app's navigation and guards some of it behind a parental PIN. onCreate runs in a fixed
 * order: it sets up notification channels and the streak worker, inflates the layout, wires the
 * bottom bar and the drawer to the same NavController, fills the drawer header and then runs the
 * first-launch prompt. All shared state lives in PreferencesManager, which is created afresh at
 * each use rather than kept in a field. The parental-session flag is cleared in onStop and
 * onDestroy, so after the app leaves the foreground the next guarded action asks for the PIN
 * again.
 */
package com.example.reviveapp

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.NavigationUiSaveStateControl
import androidx.navigation.ui.setupWithNavController
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.databinding.ActivityMainBinding
import com.example.reviveapp.services.StreakTrackerWorker
import com.example.reviveapp.ui.LogUrgeDialogFragment
import com.example.reviveapp.ui.PinEntryDialogFragment
import com.example.reviveapp.utils.NotificationHelper

class MainActivity : AppCompatActivity() {

    /**
     * Set only in onCreate; if an exception stops onCreate before the binding is inflated, later
     * users such as openDrawer would hit an uninitialized lateinit.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One try covers the whole setup, so a failure at any step is logged and shown as a toast,
        // and the activity stays open with only the steps before the failure done.
        try {
            // Create notification channels
            NotificationHelper.createNotificationChannels(this)
            
            // Schedule streak tracking worker
            StreakTrackerWorker.schedule(this)
            
            // The layout must be set as the content view before the fragment lookup below, because
            // the NavHostFragment is only found once the layout holding it has been inflated.
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // The safe cast gives null instead of throwing when the id is missing or holds another
            // fragment type, and the null case is handled in the else branch.
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? androidx.navigation.fragment.NavHostFragment
            val navController = navHostFragment?.navController
            
            if (navController != null) {
                // Setup bottom navigation. Without saved stacks a tapped item, also one tapped again,
                // pops back to Home and shows its own screen, not what the drawer pushed on top.
                @OptIn(NavigationUiSaveStateControl::class)
                NavigationUI.setupWithNavController(binding.bottomNavigation, navController, false)
            } else {
                android.util.Log.e("MainActivity", "NavHostFragment not found")
            }
            
            // Setup navigation drawer
            setupNavigationDrawer()
            // The streak is read only once here, so the header shows the value from when the
            // activity was created.
            updateDrawerHeader()
            
            // Check if first launch - setup PIN
            checkFirstLaunchAndShowPinSetup()
        } catch (e: Exception) {
            android.util.Log.e("MainActivity", "Error in onCreate", e)
            e.printStackTrace()
            Toast.makeText(this, "Error starting app: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Clearing the session here means a PIN entered earlier does not carry over once the activity
     * is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        // Relock parental session when app leaves foreground
        PreferencesManager(this).setParentalSessionActive(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relock when app is destroyed
        PreferencesManager(this).setParentalSessionActive(false)
    }

    /**
     * Looks up the NavController again on its own instead of receiving it from onCreate, and
     * returns early without a listener if it is missing.
     */
    private fun setupNavigationDrawer() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? androidx.navigation.fragment.NavHostFragment
        val navController = navHostFragment?.navController
        if (navController == null) {
            android.util.Log.e("MainActivity", "NavController is null in setupNavigationDrawer")
            return
        }
        
        // This wires item highlighting to the current destination; the listener set next replaces
        // the default item handling, so every tap goes through the when block below.
        binding.navView.setupWithNavController(navController)
        // Returning true marks the item as handled. Guarded items return true at once, even though
        // the PIN dialog has not been answered yet.
        binding.navView.setNavigationItemSelectedListener { menuItem ->
            performHapticFeedback()
            try {
                when (menuItem.itemId) {
                    R.id.nav_home -> {
                        navController.navigate(R.id.navigation_home)
                        closeDrawerWithDelay()
                        true
                    }
                    R.id.nav_shield -> {
                        // When a PIN is needed, navigation and closing the drawer wait for a
                        // correct PIN. On cancel the default onAccessDenied does nothing, so the
                        // drawer stays open.
                        checkParentalAccess {
                            navController.navigate(R.id.navigation_shield)
                            closeDrawerWithDelay()
                        }
                        true
                    }
                    R.id.nav_progress -> {
                        navController.navigate(R.id.navigation_progress)
                        closeDrawerWithDelay()
                        true
                    }
                    R.id.nav_community -> {
                        navController.navigate(R.id.navigation_community)
                        closeDrawerWithDelay()
                        true
                    }
                    // These menu items use the destination id itself as their item id, unlike the
                    // nav_ items, which are mapped to different destination ids.
                    R.id.navigation_sos -> {
                        navController.navigate(R.id.navigation_sos)
                        closeDrawerWithDelay()
                        true
                    }
                    // Opens a dialog instead of navigating, so the drawer closes at once without
                    // the delay.
                    R.id.navigation_urge_logger -> {
                        showLogUrgeDialog()
                        binding.drawerLayout.closeDrawers()
                        true
                    }
                    R.id.nav_safe_browser -> {
                        navController.navigate(R.id.navigation_safe_browser)
                        closeDrawerWithDelay()
                        true
                    }
                    R.id.nav_emergency_lock -> {
                        navController.navigate(R.id.navigation_emergency_lock)
                        closeDrawerWithDelay()
                        true
                    }
                    R.id.nav_ai_coach -> {
                        navController.navigate(R.id.navigation_ai_coach)
                        closeDrawerWithDelay()
                        true
                    }
                    R.id.navigation_quotes -> {
                        navController.navigate(R.id.navigation_quotes)
                        closeDrawerWithDelay()
                        true
                    }
                    R.id.nav_parental_controls -> {
                        navController.navigate(R.id.navigation_parental_controls)
                        closeDrawerWithDelay()
                        true
                    }
                    R.id.nav_settings -> {
                        checkParentalAccess {
                            navController.navigate(R.id.navigation_settings)
                            closeDrawerWithDelay()
                        }
                        true
                    }
                    R.id.nav_about -> {
                        navController.navigate(R.id.navigation_about)
                        closeDrawerWithDelay()
                        true
                    }
                    else -> {
                        binding.drawerLayout.closeDrawers()
                        false
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("MainActivity", "Navigation error: ${e.message}")
                binding.drawerLayout.closeDrawers()
                false
            }
        }
    }
    
    /**
     * Public so code outside this class can open the drawer. It needs binding to have been set in
     * onCreate.
     */
    fun openDrawer() {
        binding.drawerLayout.open()
    }
    
    private fun closeDrawerWithDelay() {
        // The close is posted 150 ms later to the root view's queue, so it runs after the navigate
        // call has returned and the new screen has started to appear.
        binding.root.postDelayed({
            binding.drawerLayout.closeDrawers()
        }, 150)
    }
    
    private fun showLogUrgeDialog() {
        // The callback gets a success flag, and only a successful log shows the toast.
        val dialog = LogUrgeDialogFragment { success ->
            if (success) {
                Toast.makeText(this, "Urge logged successfully", Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show(supportFragmentManager, "log_urge")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The title is set from the saved flag each time the menu is built. invalidateOptionsMenu
        // after a toggle rebuilds the menu, so the title follows the new value.
        menuInflater.inflate(R.menu.main_menu, menu)
        updateTestModeMenuItem(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_test_mode -> {
                // Toggling test mode is guarded, so with parental mode on and no open session, the
                // PIN must be entered first.
                checkParentalAccess {
                    toggleTestMode()
                    invalidateOptionsMenu()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    
    private fun toggleTestMode() {
        val preferencesManager = PreferencesManager(this)
        val currentMode = preferencesManager.isTestMode()
        preferencesManager.setTestMode(!currentMode)
        
        // The message is chosen from the old value. For example, old false is saved as true and
        // the ON message is shown.
        val message = if (!currentMode) {
            "⚠️ TEST MODE ON - Blocking disabled"
        } else {
            "✅ TEST MODE OFF - Blocking active"
        }
        
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
    
    private fun updateTestModeMenuItem(menu: Menu) {
        val preferencesManager = PreferencesManager(this)
        // findItem returns null if the menu lacks this id, and the safe calls then skip setting
        // the title.
        val testModeItem = menu.findItem(R.id.action_test_mode)
        if (preferencesManager.isTestMode()) {
            testModeItem?.title = "⚠️ Test Mode: ON"
        } else {
            testModeItem?.title = "Test Mode: OFF"
        }
    }
    
    private fun performHapticFeedback() {
        try {
            // Provide immediate, subtle haptic feedback for navigation/actions
            // Using VIRTUAL_KEY type, ignoring the global haptic setting
            binding.navView.performHapticFeedback(
                android.view.HapticFeedbackConstants.VIRTUAL_KEY,
                android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
        } catch (e: Exception) {
            // A haptic failure is only logged, so navigation goes on without feedback.
            android.util.Log.e("MainActivity", "Haptic feedback error: ${e.message}")
        }
    }
    
    private fun updateDrawerHeader() {
        try {
            // Index 0 is the first header view. If the header or its views are missing, the
            // resulting exception is caught and logged below, and the header keeps its layout
            // text.
            val headerView = binding.navView.getHeaderView(0)
            val userNameText = headerView.findViewById<TextView>(R.id.headerUserName)
            val streakCountText = headerView.findViewById<TextView>(R.id.headerStreakCount)
            
            val preferencesManager = PreferencesManager(this)
            
            // Update user name
            userNameText?.text = "Welcome, User"
            
            // Update streak count
            val streak = preferencesManager.getCurrentStreak()
            streakCountText?.text = streak.toString()
        } catch (e: Exception) {
            android.util.Log.e("MainActivity", "Error updating drawer header: ${e.message}")
        }
    }
    
    private fun checkFirstLaunchAndShowPinSetup() {
        val preferencesManager = PreferencesManager(this)
        // The dialog cannot be cancelled, so the user must choose a button. Skip marks the first
        // launch complete at once, while Set Up Now marks it complete only after a successful PIN
        // setup, so an abandoned setup prompts again on the next launch.
        if (preferencesManager.isFirstLaunch()) {
            // Show a prompt asking if user wants to set up parental controls
            com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setTitle("Welcome to NoFap Journey!")
                .setMessage("Would you like to set up Parental Controls?\n\nThis allows a parent or guardian to monitor and control access to certain features.")
                .setPositiveButton("Set Up Now") { dialog, _ ->
                    showPinSetupDialog()
                    dialog.dismiss()
                }
                .setNegativeButton("Skip for Now") { dialog, _ ->
                    preferencesManager.setFirstLaunchComplete()
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }
    
    private fun showPinSetupDialog() {
        // In SETUP mode a successful result is the only path from the Set Up Now button that marks
        // the first launch complete.
        val dialog = PinEntryDialogFragment(PinEntryDialogFragment.PinMode.SETUP) { success ->
            if (success) {
                PreferencesManager(this).setFirstLaunchComplete()
                Toast.makeText(
                    this,
                    "Parental Controls activated. You are now the parent.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        dialog.show(supportFragmentManager, "pin_setup")
    }
    
    /**
     * Runs onAccessGranted at once when parental mode is off or a session is already open;
     * otherwise it runs only after a successful PIN check. A cancelled or closed PIN dialog runs
     * onAccessDenied.
     */
    fun checkParentalAccess(onAccessDenied: () -> Unit = {}, onAccessGranted: () -> Unit) {
        // Parental mode being off takes precedence: the session flag is not even read in that
        // case.
        val preferencesManager = PreferencesManager(this)
        if (!preferencesManager.isParentalModeEnabled()) {
            // Parental controls not enabled, allow access
            onAccessGranted()
            return
        }
        
        if (preferencesManager.isParentalSessionActive()) {
            // Session is already active, allow access
            onAccessGranted()
            return
        }
        
        // Show PIN dialog
        val dialog = PinEntryDialogFragment(PinEntryDialogFragment.PinMode.VERIFY) { success ->
            if (success) {
                onAccessGranted()
            } else {
                onAccessDenied()
            }
        }
        dialog.show(supportFragmentManager, "pin_verify")
    }
}
