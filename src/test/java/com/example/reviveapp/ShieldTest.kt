/*
 * Robolectric tests for the Shield screen and for AppBlockingService, with two launcher apps
 * installed through the shadow package manager before each test. Screen tests open Shield from the
 * bottom navigation and click its views. They then check the block settings in PreferencesManager
 * and the Room blocklist and event log. Service tests store settings and blocklist rows directly,
 * feed the service accessibility events and inspect the block-screen intent it starts. Database
 * and IO work runs off the main thread, so results are polled with waitUntil, which idles the main
 * looper between short sleeps.
 */
package com.example.reviveapp

import android.app.Activity
import android.app.TimePickerDialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.models.BlockMode
import com.example.reviveapp.receivers.AppDeviceAdminReceiver
import com.example.reviveapp.services.AppBlockingService
import com.example.reviveapp.ui.BlockScreenActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager

/** Shield screen and blocking (jobs 14-21), run from MainActivity with two installed apps. */
@RunWith(RobolectricTestRunner::class)
class ShieldTest {

    /**
     * Each of these getters builds or fetches its object on every access, so prefs always reads
     * what is stored at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferencesManager(app)
    private val db get() = AppDatabase.getInstance(app)

    @Before
    fun setUp() {
        prefs.setFirstLaunchComplete()
        // DAO calls run on the IO dispatcher and block until done, so each test starts with an
        // empty blocklist and event log.
        runBlocking(Dispatchers.IO) {
            db.blocklistDao().deleteAll()
            db.eventLogDao().deleteOldEvents(Long.MAX_VALUE)
        }
        // This is held on the service class itself and would otherwise carry over from one test to
        // the next; clearing it means no package starts out allowed.
        AppBlockingService.allowedPackage = null
        installLauncherApp("com.tinder", "Tinder")
        installLauncherApp("com.example.notes", "Notes")
    }

    /**
     * Registers the package with a label and a MAIN/LAUNCHER activity, which is what lets it show
     * up as a row in Shield's installed-apps list.
     */
    private fun installLauncherApp(pkg: String, label: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val component = ComponentName(pkg, "$pkg.MainActivity")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * idleFor also advances the main looper's clock by 500 ms, so work posted with a delay inside
     * that window runs too, unlike a plain idle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Room and the IO dispatcher run off the main thread: poll, idling the main looper between. */
    private fun waitUntil(condition: () -> Boolean) {
        // Up to 100 rounds of idle plus a 20 ms sleep, giving background work at least about two
        // seconds of real time.
        repeat(100) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // A last check after the final round makes a timeout fail with this message instead of
        // passing silently.
        assertTrue("condition not reached", condition())
    }

    private fun openShield(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setting the selected item runs the same selection handling as a tap. The wait for at
        // least two rows covers the two apps installed in setUp.
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_shield
        waitUntil { rows(controller.get(), R.id.installedAppsRecyclerView).size >= 2 }
        return controller
    }

    private fun rows(activity: Activity, recyclerId: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(recyclerId)
        // Only the rows the RecyclerView has laid out as children are returned, not every adapter
        // item.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun appNames(activity: Activity) =
        rows(activity, R.id.installedAppsRecyclerView).map { it.findViewById<TextView>(R.id.appName).text.toString() }

    /**
     * Matches the exact label and clicks the first matching row's checkbox; a missing name throws
     * from first.
     */
    private fun toggleApp(activity: Activity, name: String) {
        rows(activity, R.id.installedAppsRecyclerView)
            .first { it.findViewById<TextView>(R.id.appName).text == name }
            .findViewById<CheckBox>(R.id.appCheckbox).performClick()
        idle()
    }

    private fun stored() = runBlocking(Dispatchers.IO) { db.blocklistDao().getAll() }
    private fun events() = runBlocking(Dispatchers.IO) { db.eventLogDao().getRecent(10) }
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * The message and title are read from the standard dialog views, android's message id and
     * appcompat's alertTitle id.
     */
    private fun dialogMessage() = latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
    private fun dialogTitle() = latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
    private fun clickDialog(which: Int) { latestDialog().getButton(which).performClick(); idle() }

    @Test
    fun protectionToggleIsStoredAndTurningOnStoresTheBlocklistAndAsksForPermissions() {
        val activity = openShield().get()
        // Protection is active by default, so the first block-button click turns it off.
        assertEquals("PROTECTION ACTIVE", text(activity, R.id.protectionStatusText))

        activity.findViewById<View>(R.id.blockButton).performClick(); idle()
        assertFalse(prefs.getBlockSettings().aiBlockerEnabled)
        assertEquals("PROTECTION INACTIVE", text(activity, R.id.protectionStatusText))

        // while off a selection is not stored; turning on stores it and asks for what is missing
        toggleApp(activity, "Tinder")
        // The sleep and idle give any stray background write time to land, so the empty check that
        // follows means nothing was stored.
        Thread.sleep(100); idle()
        assertTrue(stored().isEmpty())
        activity.findViewById<View>(R.id.blockButton).performClick()
        // Turning protection on writes the pending Tinder selection. A permissions dialog naming
        // the Accessibility Service is then expected, since that service is not enabled here.
        waitUntil { stored().isNotEmpty() }
        assertTrue(prefs.getBlockSettings().aiBlockerEnabled)
        assertEquals(listOf("com.tinder"), stored().map { it.pattern })
        assertEquals("Permissions Required", dialogTitle())
        assertTrue(dialogMessage().contains("Accessibility Service"))
    }

    @Test
    fun savedStatesLoadWithoutActingAsTogglesAndBlockModeChipsAreStored() {
        // Saved before the screen opens, and the device admin is made active, so every saved state
        // has a matching reason to show as on.
        prefs.saveBlockSettings(prefs.getBlockSettings().copy(
            blockMode = BlockMode.SOFT_BLOCK, nightGuardEnabled = true, uninstallProtectionEnabled = true
        ))
        val admin = ComponentName(app, AppDeviceAdminReceiver::class.java)
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(admin)

        val activity = openShield().get()
        assertTrue(activity.findViewById<Chip>(R.id.softBlockChip).isChecked)
        assertTrue(activity.findViewById<SwitchMaterial>(R.id.nightGuardSwitch).isChecked)
        assertTrue(activity.findViewById<SwitchMaterial>(R.id.uninstallProtectionSwitch).isChecked)
        // No dialog and no started activity: restoring the saved chip and switch states must not
        // run their change actions, such as the enable dialog or the device-admin request.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)

        // The time restriction chip maps to BlockMode.QUOTA and updates the description text.
        activity.findViewById<Chip>(R.id.timeRestrictionChip).performClick(); idle()
        assertEquals(BlockMode.QUOTA, prefs.getBlockSettings().blockMode)
        assertEquals("Allows limited daily access based on time quota", text(activity, R.id.blockModeDescription))
    }

    @Test
    fun installedAppsFilterSearchSelectAndClear() {
        runBlocking(Dispatchers.IO) {
            // One website row is stored first. It keeps the stored count one above the app
            // selection, so one selected app gives 2 rows, and it is the only row left after
            // Clear.
            db.blocklistDao().insert(com.example.reviveapp.data.BlocklistItemEntity("w", "example.com", "WEBSITE", "example.com", true, 1L))
        }
        val activity = openShield().get()
        assertEquals("0 apps selected", text(activity, R.id.selectedAppsCount))
        assertTrue(appNames(activity).containsAll(listOf("Tinder", "Notes")))
        val tinderRow = rows(activity, R.id.installedAppsRecyclerView).first { it.findViewById<TextView>(R.id.appName).text == "Tinder" }
        // The Tinder row is labelled Dating, which is what the Dating chip below filters on.
        assertEquals("Dating", tinderRow.findViewById<TextView>(R.id.appCategory).text.toString())

        activity.findViewById<Chip>(R.id.datingChip).performClick(); idle()
        assertEquals(listOf("Tinder"), appNames(activity))
        activity.findViewById<Chip>(R.id.allAppsChip).performClick(); idle()
        // The search is lowercase "note" yet still matches "Notes", so matching ignores case.
        activity.findViewById<TextView>(R.id.searchAppsInput).text = "note"; idle()
        assertEquals(listOf("Notes"), appNames(activity))
        // Clearing the search brings every app back before the toggling below.
        activity.findViewById<TextView>(R.id.searchAppsInput).text = ""; idle()

        // protection is on by default, so a selection is stored at once
        toggleApp(activity, "Tinder")
        waitUntil { stored().size == 2 }
        assertEquals("1 apps selected", text(activity, R.id.selectedAppsCount))

        // with protection on, Select All and Clear are stored at once; the website stays
        activity.findViewById<View>(R.id.selectAllButton).performClick(); idle()
        // Select All marks every listed app, so the label equals the number of visible rows.
        assertEquals("${appNames(activity).size} apps selected", text(activity, R.id.selectedAppsCount))
        // The stored rows are every app plus the one website.
        waitUntil { stored().size == appNames(activity).size + 1 }
        activity.findViewById<View>(R.id.clearSelectionButton).performClick(); idle()
        assertEquals("0 apps selected", text(activity, R.id.blockedCountText))
        // Clear removes only app rows; the single survivor is the website.
        waitUntil { stored().size == 1 }
        assertEquals("WEBSITE", stored().single().type)
    }

    @Test
    fun leavingTheShieldBeforeItsAppsLoadDoesNotCrash() {
        val activity = launchMain()
        // Shield's view is made and then left before the main looper runs the load's next step
        val drawer = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu
        val fragments = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        // Running the pending transactions directly, without idling, builds Shield's view and then
        // replaces it while the apps load is still queued.
        drawer.performIdentifierAction(R.id.nav_shield, 0); fragments.executePendingTransactions()
        drawer.performIdentifierAction(R.id.nav_progress, 0); fragments.executePendingTransactions()
        // These idles let the queued load finish after its view is gone. The test passes if
        // nothing throws and the Progress destination is shown.
        repeat(10) { idle(); Thread.sleep(20) }
        assertEquals(R.id.navigation_progress, activity.destination?.id)
    }

    @Test
    fun websitesAreNormalisedListedKeptOnAppToggleAndRemovedAfterConfirming() {
        val activity = openShield().get()
        val input = activity.findViewById<TextView>(R.id.websiteInput)
        val layout = activity.findViewById<TextInputLayout>(R.id.websiteInputLayout)
        val add = activity.findViewById<View>(R.id.addWebsiteButton)

        // An empty input and a host with no dot are both refused with different errors, and
        // nothing reaches the blocklist.
        add.performClick()
        assertEquals("Please enter a website URL", layout.error.toString())
        input.text = "http://localhost/admin"; add.performClick()
        assertEquals("Invalid website format", layout.error.toString())
        assertTrue(stored().isEmpty())

        input.text = "https://www.example.com/page?x=1"; add.performClick()
        waitUntil { rows(activity, R.id.blockedWebsitesRecyclerView).size == 1 }
        assertNull(layout.error)
        assertEquals("example.com", stored().single { it.type == "WEBSITE" }.pattern)
        assertEquals("example.com", text(activity, R.id.websiteUrl))

        // an app toggled afterwards keeps the website
        toggleApp(activity, "Tinder")
        waitUntil { stored().size == 2 }
        toggleApp(activity, "Tinder")
        waitUntil { stored().size == 1 }
        assertEquals("example.com", stored().single().pattern)

        // Removing asks first with the host in the message; the positive button deletes it from
        // both the list and storage.
        rows(activity, R.id.blockedWebsitesRecyclerView)[0].findViewById<View>(R.id.removeWebsiteButton).performClick(); idle()
        assertEquals("Remove example.com from blocklist?", dialogMessage())
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil { rows(activity, R.id.blockedWebsitesRecyclerView).isEmpty() }
        assertTrue(stored().isEmpty())
    }

    @Test
    fun nightGuardSwitchAndTimesAreStoredAndShown() {
        val activity = openShield().get()
        // The default window 22:00 to 06:00 is shown in 12-hour form with leading zeros.
        assertEquals("Active: 10:00 PM - 06:00 AM", text(activity, R.id.nightGuardSchedule))
        activity.findViewById<View>(R.id.nightGuardSwitch).performClick(); idle()
        assertTrue(prefs.getBlockSettings().nightGuardEnabled)

        // Configure opens a dialog first, and its positive button opens the time picker. The
        // picked 21:30 is saved as the start time and shown as 09:30 PM, while the end stays
        // 06:00.
        activity.findViewById<View>(R.id.configureScheduleButton).performClick(); idle()
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(21, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(21, prefs.getBlockSettings().nightGuardStartHour)
        assertEquals(30, prefs.getBlockSettings().nightGuardStartMinute)
        assertEquals("Active: 09:30 PM - 06:00 AM", text(activity, R.id.nightGuardSchedule))
    }

    @Test
    fun aCancelledPinSetsTheNightGuardSwitchAndTheBlockModeChipBackAskingOnce() {
        val controller = openShield()
        val activity = controller.get()
        // Parental mode turned on, and the app left and resumed: each change asks for the PIN
        prefs.setParentalPin("1234")
        prefs.setParentalModeEnabled(true)
        controller.pause().stop().start().resume(); idle()
        // Presses Cancel in the tagged PIN fragment, which must exist by then or the non-null
        // assertion fails.
        fun cancelPin() {
            activity.supportFragmentManager.findFragmentByTag("pin_verify")!!.requireView()
                .findViewById<View>(R.id.cancelButton).performClick()
            idle()
        }

        val nightGuard = activity.findViewById<SwitchMaterial>(R.id.nightGuardSwitch)
        // Night Guard starts off, the click would turn it on, and the cancel leaves it off.
        nightGuard.performClick(); idle()
        cancelPin()
        assertFalse(nightGuard.isChecked)
        // With the change to soft block cancelled, hard block stays checked and stored, and no PIN
        // fragment is left open.
        activity.findViewById<Chip>(R.id.softBlockChip).performClick(); idle()
        cancelPin()
        assertTrue(activity.findViewById<Chip>(R.id.hardBlockChip).isChecked)
        assertNull(activity.supportFragmentManager.findFragmentByTag("pin_verify"))
        assertEquals(BlockMode.HARD_BLOCK, prefs.getBlockSettings().blockMode)
    }

    @Test
    fun uninstallProtectionRequestsDeviceAdminAndTheSwitchFollowsIt() {
        val controller = openShield()
        val activity = controller.get()
        val switch = activity.findViewById<SwitchMaterial>(R.id.uninstallProtectionSwitch)

        // Cancel reverts the switch without opening the disable dialog
        switch.performClick(); idle()
        // Only one dialog has been shown in all, the enable dialog, so resetting the switch did
        // not open a disable dialog.
        clickDialog(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(switch.isChecked)
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        switch.performClick(); idle()
        assertEquals("Enable Uninstall Protection", dialogTitle())
        // Confirming starts the device-admin request and stores the flag as on before any result
        // comes back.
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(activity).nextStartedActivity.action)
        assertTrue(prefs.getBlockSettings().uninstallProtectionEnabled)

        // the admin was not granted: back on the screen, switch and flag are off, with no dialog
        controller.pause().resume(); idle()
        assertFalse(switch.isChecked)
        assertFalse(prefs.getBlockSettings().uninstallProtectionEnabled)
        // Two dialogs in total, both enable dialogs, so resuming added none.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun permissionsIconDialogAndGrantFollowTheChecks() {
        val activity = openShield().get()
        // The icon lists missing permissions as bullets; its positive button opens the system
        // accessibility settings.
        activity.findViewById<View>(R.id.permissionsIcon).performClick(); idle()
        assertTrue(dialogMessage().contains("• Accessibility Service"))
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Android lists enabled services as full or short component names
        val resolver = app.contentResolver
        // Another app's service alone reads as disabled. The short form
        // "pkg/.services.AppBlockingService" reads as enabled, and so does the full class name
        // inside a colon-separated list.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "other.app/other.app.Service")
        assertFalse(com.example.reviveapp.utils.PermissionsHelper.isAccessibilityServiceEnabled(app))
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/.services.AppBlockingService")
        assertTrue(com.example.reviveapp.utils.PermissionsHelper.isAccessibilityServiceEnabled(app))
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "other.app/other.app.Service:${app.packageName}/${AppBlockingService::class.java.name}")
        // With usage access, notifications and the accessibility service granted, the critical
        // check passes but the full status does not. Overlay permission counts only in the full
        // status, and once it is granted the dialog reports everything granted.
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(
            android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName,
            android.app.AppOpsManager.MODE_ALLOWED
        )
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(com.example.reviveapp.utils.PermissionsHelper.hasAllCriticalPermissions(app))
        assertFalse(com.example.reviveapp.utils.PermissionsHelper.getPermissionStatus(app).allGranted)
        ShadowSettings.setCanDrawOverlays(true)

        activity.findViewById<View>(R.id.permissionsIcon).performClick(); idle()
        assertEquals("All Permissions Granted", dialogTitle())
    }

    /**
     * Without text the event is a window-state change, as when an app comes to the front. With
     * text it is a content change carrying that text, as a browser page would.
     */
    private fun windowEvent(pkg: String, text: String? = null) =
        AccessibilityEvent.obtain(
            if (text == null) AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED else AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
        ).apply { packageName = pkg; text?.let { this.text.add(it) } }

    /** Sends the event to the service and returns the block screen it started, if any. */
    private fun send(service: AppBlockingService, event: AccessibilityEvent): Intent? {
        // Ties logging to blocking: the event log must grow by exactly one when a block screen
        // starts and stay the same when none does.
        val before = events().size
        service.onAccessibilityEvent(event)
        // Fifteen rounds of idle and a 20 ms sleep let the service's background work finish before
        // the started activity is read.
        repeat(15) { idle(); Thread.sleep(20) }
        val started = shadowOf(service).nextStartedActivity
        assertEquals(if (started == null) before else before + 1, events().size)
        return started
    }

    @Test
    fun anAppSelectedOnTheShieldIsBlockedByTheServiceExceptInTestMode() {
        val activity = openShield().get()
        toggleApp(activity, "Tinder")
        waitUntil { stored().isNotEmpty() }

        val service = Robolectric.setupService(AppBlockingService::class.java)
        val blocked = send(service, windowEvent("com.tinder"))!!
        assertEquals(BlockScreenActivity::class.java.name, blocked.component!!.className)
        assertEquals("com.tinder", events().single().packageName)
        // Notes is not in the blocklist, so its window starts nothing.
        assertNull(send(service, windowEvent("com.example.notes")))

        // Test mode suppresses the block, and with test mode off, turning the Shield off
        // suppresses it as well.
        prefs.setTestMode(true)
        assertNull(send(service, windowEvent("com.tinder")))
        prefs.setTestMode(false)
        prefs.saveBlockSettings(prefs.getBlockSettings().copy(aiBlockerEnabled = false))
        assertNull(send(service, windowEvent("com.tinder")))

        // hard mode (the default): only Go Back, which leaves for the home screen
        val screen = Robolectric.buildActivity(BlockScreenActivity::class.java, blocked).setup().get()
        assertEquals("Blocked by Shield", text(screen, R.id.blockTitle))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.continueButton).visibility)
        screen.findViewById<View>(R.id.goBackButton).performClick()
        assertTrue(shadowOf(screen).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(screen.isFinishing)
    }

    private fun storeBlocklist(mode: BlockMode) {
        // A 30-minute daily quota, used by the quota test. The rows stored are Tinder as an app
        // and example.com as a website.
        prefs.saveBlockSettings(prefs.getBlockSettings().copy(blockMode = mode, quotaMinutesPerDay = 30))
        runBlocking(Dispatchers.IO) {
            db.blocklistDao().insert(com.example.reviveapp.data.BlocklistItemEntity("1", "Tinder", "APP", "com.tinder", true, 1L, "DATING"))
            db.blocklistDao().insert(com.example.reviveapp.data.BlocklistItemEntity("2", "example.com", "WEBSITE", "example.com", true, 2L))
        }
    }

    @Test
    fun softBlockLetsTheUserContinueAndLogsTheOverride() {
        storeBlocklist(BlockMode.SOFT_BLOCK)
        val service = Robolectric.setupService(AppBlockingService::class.java)
        val blocked = send(service, windowEvent("com.android.chrome", "https://Example.com/page"))!!
        assertNull(send(service, windowEvent("com.example.notes", "example.com")))

        val screen = Robolectric.buildActivity(BlockScreenActivity::class.java, blocked).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.continueButton).visibility)
        // Continue finishes the screen and marks the logged event as overridden.
        screen.findViewById<View>(R.id.continueButton).performClick()
        assertTrue(screen.isFinishing)
        waitUntil { events().single().wasOverridden }

        // the browser stays allowed until another app's window shows
        assertNull(send(service, windowEvent("com.android.chrome", "example.com")))
        assertNull(send(service, windowEvent("com.example.notes")))
        // Chrome is allowed once after Continue, Notes' window ends that, and the next Chrome page
        // is blocked again.
        assertTrue(send(service, windowEvent("com.android.chrome", "example.com")) != null)
    }

    @Test
    fun anActiveEmergencyLockOrNightGuardsWindowBlocksInHardModeWithTheShieldOff() {
        storeBlocklist(BlockMode.SOFT_BLOCK)
        // The Shield is off and the stored mode is soft, so any block below must come from the
        // lock or Night Guard and be forced to hard.
        prefs.saveBlockSettings(prefs.getBlockSettings().copy(aiBlockerEnabled = false))
        val service = Robolectric.setupService(AppBlockingService::class.java)

        // An active lock whose end time has passed blocks nothing. With the end a minute ahead,
        // test mode still suppresses it. Only then does it block, with HARD_BLOCK both in the
        // intent and in the log.
        prefs.setEmergencyLockActive(true)
        prefs.setEmergencyLockEndTime(System.currentTimeMillis() - 1000)
        assertNull(send(service, windowEvent("com.tinder")))
        prefs.setEmergencyLockEndTime(System.currentTimeMillis() + 60_000)
        prefs.setTestMode(true)
        assertNull(send(service, windowEvent("com.tinder")))
        prefs.setTestMode(false)
        val locked = send(service, windowEvent("com.tinder"))!!
        assertEquals("HARD_BLOCK", locked.getStringExtra(BlockScreenActivity.EXTRA_BLOCK_MODE))
        assertEquals("HARD_BLOCK", events().single().blockMode)
        prefs.clearEmergencyLock()

        // Night Guard's window is set around the time of day now, in minutes
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        // Minutes of the day are turned into hour and minute with wrap past midnight. For example,
        // at 23:50 (1430) plus 30 gives 1460, which becomes hour 1460 % 1440 / 60 = 0 and minute
        // 1460 % 60 = 20, so 00:20.
        fun nightGuard(start: Int, end: Int) = prefs.saveBlockSettings(prefs.getBlockSettings().copy(
            nightGuardEnabled = true, nightGuardStartHour = start % 1440 / 60, nightGuardStartMinute = start % 60,
            nightGuardEndHour = end % 1440 / 60, nightGuardEndMinute = end % 60
        ))
        // A window from 30 to 60 minutes ahead does not contain now. Reversed, from 60 ahead round
        // midnight to 30 ahead, it does, and it blocks in hard mode.
        nightGuard(now + 30, now + 60)
        assertNull(send(service, windowEvent("com.tinder")))
        nightGuard(now + 60, now + 30)
        val night = send(service, windowEvent("com.tinder"))!!
        assertEquals("HARD_BLOCK", night.getStringExtra(BlockScreenActivity.EXTRA_BLOCK_MODE))
    }

    @Test
    fun timeRestrictionBlocksOnceTodaysMinutesReachTheQuota() {
        storeBlocklist(BlockMode.QUOTA)
        val service = Robolectric.setupService(AppBlockingService::class.java)
        val usage = shadowOf(app.getSystemService(android.app.usage.UsageStatsManager::class.java))
        /** Daily buckets as (start after today's midnight in ms, minutes used). */
        fun used(vararg buckets: Pair<Long, Long>) {
            ShadowUsageStatsManager.reset()
            val dayStart = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            buckets.forEach { (start, minutes) ->
                usage.addUsageStats(android.app.usage.UsageStatsManager.INTERVAL_DAILY,
                    ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.tinder")
                        .setFirstTimeStamp(dayStart + start).setLastTimeStamp(dayStart + 2)
                        .setTotalTimeInForeground(minutes * 60_000).build())
            }
        }

        // 29 minutes is under the 30-minute quota, so nothing is blocked.
        used(0L to 29)
        assertNull(send(service, windowEvent("com.tinder")))
        // A bucket begun before midnight holds yesterday's time; today's buckets add up
        used(-3_600_000L to 25, 0L to 20)
        assertNull(send(service, windowEvent("com.tinder")))
        // Adding today's 10 minutes to 20 reaches 30, the quota, so it blocks. The 25 minutes from
        // before midnight are still not counted.
        used(-3_600_000L to 25, 0L to 20, 1L to 10)
        assertNotNull(send(service, windowEvent("com.tinder")))
        // 30 minutes in one bucket also reaches the quota. The screen reads Daily Limit Reached
        // and offers no continue.
        used(0L to 30)
        val blocked = send(service, windowEvent("com.tinder"))!!
        val screen = Robolectric.buildActivity(BlockScreenActivity::class.java, blocked).setup().get()
        assertEquals("Daily Limit Reached", text(screen, R.id.blockTitle))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.continueButton).visibility)
    }
}
