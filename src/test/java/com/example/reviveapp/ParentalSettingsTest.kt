/*
 * Exercises the parental controls and settings screens through the shared SafetyScreens helpers.
 * It covers restriction level and daily time limit, the parental-mode switch with its confirmation
 * and PIN dialogs, a PIN dialog across activity recreation, settings switches across a restart,
 * streak reset, and data export and clearing. Each test launches the activity, opens a screen from
 * the drawer and acts on its views. Results are checked through PreferencesManager, the Room urge
 * DAO, toasts, shown dialogs and started intents. Results that arrive later, the export intent and
 * the emptied urge table, are awaited with waitFor rather than a single idle.
 */
package com.example.reviveapp

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.example.reviveapp.SafetyScreens.clickDialogButton
import com.example.reviveapp.SafetyScreens.idle
import com.example.reviveapp.SafetyScreens.latestDialog
import com.example.reviveapp.SafetyScreens.launch
import com.example.reviveapp.SafetyScreens.openFromDrawer
import com.example.reviveapp.SafetyScreens.prefs
import com.example.reviveapp.SafetyScreens.shown
import com.example.reviveapp.SafetyScreens.waitFor
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.UrgeEntry
import com.example.reviveapp.models.StreakInfo
import com.example.reviveapp.ui.PinEntryDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ParentalSettingsTest {

    /**
     * The DAO is fetched from the database on each use rather than held in a field.
     */
    private val urgeDao get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).urgeDao()

    @Test
    fun parentalControlsKeepRestrictionLevelAndTimeLimitAndNeedNameAndEmail() {
        val activity = launch().get()
        openFromDrawer(activity, R.id.nav_parental_controls)
        // Only a name is given, so saving parent info is refused with a toast asking for name and
        // email.
        activity.findViewById<TextView>(R.id.parentNameInput).text = "Sam"
        activity.findViewById<TextView>(R.id.saveParentInfoButton).performClick()
        assertEquals("Please enter at least name and email", ShadowToast.getTextOfLatestToast())
        activity.findViewById<TextView>(R.id.strictRestrictionRadio).performClick()
        activity.findViewById<TextView>(R.id.setTimeLimitButton).performClick()
        idle()
        // Picks the second entry of the time-limit list dialog; the check after reopening expects
        // that entry to mean one hour a day.
        shadowOf(latestDialog().listView).performItemClick(1)
        idle()

        // Leaving for Home and coming back rebuilds the screen from storage, so the checks below
        // show the radio choice and time limit were saved.
        openFromDrawer(activity, R.id.nav_home)
        openFromDrawer(activity, R.id.nav_parental_controls)
        assertTrue(activity.findViewById<CompoundButton>(R.id.strictRestrictionRadio).isChecked)
        assertEquals(
            "Set Time Limit (Currently: 1 hour/day)",
            activity.findViewById<TextView>(R.id.setTimeLimitButton).text.toString()
        )
    }

    @Test
    fun parentalSwitchSetBackAfterACancelAsksNothingMore() {
        prefs.setParentalPin("1234")
        val activity = launch().get()
        openFromDrawer(activity, R.id.nav_parental_controls)
        val switch = activity.findViewById<CompoundButton>(R.id.parentalModeSwitch)

        // With a PIN already set, turning parental mode on shows one confirmation dialog, and its
        // negative button puts the switch back off.
        switch.performClick()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(switch.isChecked)
        assertFalse(latestDialog().isShowing)
        // Still one dialog: setting the switch back after a cancel must not open another dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        switch.performClick()
        // This time the confirmation is accepted and parental mode becomes enabled; turning it off
        // and then cancelling keeps it on.
        clickDialogButton()
        assertTrue(prefs.isParentalModeEnabled())
        switch.performClick()
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(switch.isChecked)
        assertTrue(prefs.isParentalModeEnabled())
        // Three dialogs in all, one per switch click, none extra from setting the switch back.
        assertEquals(3, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun parentalSwitchWithNoPinSetsOneUpAndSettingsSetPinChangesIt() {
        val activity = launch().get()
        openFromDrawer(activity, R.id.nav_parental_controls)
        // With no PIN stored, turning the switch on opens the pin_setup dialog, and a matching
        // pair enables parental mode.
        activity.findViewById<CompoundButton>(R.id.parentalModeSwitch).performClick()
        idle()
        enterPin(activity, "pin_setup", "1234", "1234")
        assertTrue(prefs.isParentalModeEnabled())

        // Settings asks for the PIN once parental mode is on, so it is entered before the set-PIN
        // button is reached; the change dialog is tagged pin_change.
        openFromDrawer(activity, R.id.nav_settings)
        enterPin(activity, "pin_verify", "1234")
        activity.findViewById<TextView>(R.id.setPinButton).performClick()
        idle()
        enterPin(activity, "pin_change", "5678", "5678")
        assertTrue(prefs.verifyParentalPin("5678"))
        assertFalse(prefs.verifyParentalPin("1234"))
    }

    @Test
    fun pinDialogOpenWhenTheActivityIsRecreatedClosesAndTheScreenAsksAgain() {
        prefs.setParentalPin("1234")
        prefs.setParentalModeEnabled(true)
        val controller = launch()
        openFromDrawer(controller.get(), R.id.nav_safe_browser)
        // Recreating while the safe browser's PIN dialog is open must leave exactly one
        // PinEntryDialogFragment; the right PIN then makes the screen's view visible.
        controller.recreate()
        idle()
        val activity = controller.get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is PinEntryDialogFragment })
        enterPin(activity, "pin_verify", "1234")
        assertEquals(View.VISIBLE, shown(activity).requireView().visibility)
    }

    /** Types into the PIN dialog shown under tag, from the activity or the nav host, and confirms. */
    private fun enterPin(activity: MainActivity, tag: String, pin: String, confirm: String? = null) {
        // The dialog may sit in the activity's fragment manager or in the nav host's child
        // manager, so both are searched by tag; the final idle lets a granted screen finish
        // navigating.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val view = (activity.supportFragmentManager.findFragmentByTag(tag)
            ?: host.childFragmentManager.findFragmentByTag(tag))!!.requireView()
        view.findViewById<TextView>(R.id.pinInput).text = pin
        confirm?.let { view.findViewById<TextView>(R.id.pinConfirmInput).text = it }
        view.findViewById<TextView>(R.id.confirmButton).performClick()
        idle()
    }

    @Test
    fun settingsSwitchIsRestoredAfterTheActivityRestarts() {
        val controller = launch()
        openFromDrawer(controller.get(), R.id.nav_settings)
        // Each switch is clicked once before a full destroy and relaunch; the expected states
        // imply anonymous mode starts off and daily reminder starts on, while urge support, left
        // alone, reads on.
        controller.get().findViewById<CompoundButton>(R.id.anonymousModeSwitch).performClick()
        controller.get().findViewById<CompoundButton>(R.id.dailyReminderSwitch).performClick()
        controller.pause().stop().destroy()

        val activity = launch().get()
        openFromDrawer(activity, R.id.nav_settings)
        assertTrue(activity.findViewById<CompoundButton>(R.id.anonymousModeSwitch).isChecked)
        assertFalse(activity.findViewById<CompoundButton>(R.id.dailyReminderSwitch).isChecked)
        assertTrue(activity.findViewById<CompoundButton>(R.id.urgeSupportSwitch).isChecked)
    }

    @Test
    fun resetStreakKeepsLongestAndTotal() {
        // Reset should zero only the current streak, keep the longest and total counts, and set
        // lastResetDate.
        prefs.saveStreakInfo(StreakInfo(currentStreak = 5, longestStreak = 8, totalCleanDays = 20))
        val activity = launch().get()
        openFromDrawer(activity, R.id.nav_settings)
        activity.findViewById<TextView>(R.id.resetStreakButton).performClick()
        clickDialogButton()

        val info = prefs.getStreakInfo()
        assertEquals(0, info.currentStreak)
        assertEquals(8, info.longestStreak)
        assertEquals(20, info.totalCleanDays)
        assertNotNull(info.lastResetDate)
    }

    @Test
    fun exportSharesSettingsAndUrgesThenClearDataEmptiesBoth() {
        // Clears the table and stores exactly one urge with trigger Boredom, plus anonymous mode
        // on, so both sources can be found in the exported text.
        runBlocking { urgeDao.deleteAll(); urgeDao.insert(UrgeEntry(intensity = 7, trigger = "Boredom")) }
        prefs.savePrivacySettings(anonymousMode = true, dataSharing = false)
        val activity = launch().get()
        openFromDrawer(activity, R.id.nav_settings)

        activity.findViewById<TextView>(R.id.exportDataButton).performClick()
        var chooser: Intent? = null
        // The share chooser may not have started by the time the click returns, so waitFor retries
        // until the activity records a started intent; the export text sits in the intent wrapped
        // under EXTRA_INTENT.
        waitFor { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("\"anonymousMode\": true"))
        assertTrue(text.contains("Boredom"))

        activity.findViewById<TextView>(R.id.clearDataButton).performClick()
        // Confirming the clear resets the privacy preference at once, while the urge table is
        // polled until it is empty.
        clickDialogButton()
        assertFalse(prefs.isAnonymousMode())
        waitFor { runBlocking { urgeDao.getAllUrges().isEmpty() } }
    }
}
