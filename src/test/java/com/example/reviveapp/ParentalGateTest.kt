/*
 * Covers the first-launch welcome prompt and PIN setup, reaching every drawer screen, the PIN gate
 * on a protected drawer item and on the Test Mode menu item, and how PreferencesManager stores and
 * checks the parental PIN. PIN dialogs are fragments found by tag: pin_setup for choosing a PIN
 * and pin_verify for checking one. The helpers type into their inputs and read their error text.
 * State is seeded through a fresh PreferencesManager before launch, and the last test reads the
 * raw shared-preferences value to check the stored form.
 */
package com.example.reviveapp

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.navigation.fragment.NavHostFragment
import com.example.reviveapp.data.PreferencesManager
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Jobs 2-5: first launch and PIN setup, the drawer, the parental gate and Test Mode; the PIN rules. */
@RunWith(RobolectricTestRunner::class)
class ParentalGateTest {

    /**
     * Each access returns the Robolectric application, and prefs wraps it in a new manager every
     * time, so seeded values reach the activity through storage.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferencesManager(context)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    private fun navController(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Returns null when no fragment has the tag or its view is gone, which is how the tests check
     * a PIN dialog has closed.
     */
    private fun pinView(activity: MainActivity, tag: String): View? =
        activity.supportFragmentManager.findFragmentByTag(tag)?.view

    /** Types into the shown PIN dialog and presses its confirm button (no idling: a granted screen may navigate). */
    private fun enterPin(activity: MainActivity, tag: String, pin: String, confirm: String? = null) {
        val view = pinView(activity, tag)!!
        view.findViewById<EditText>(R.id.pinInput).setText(pin)
        // Only setup dialogs have a confirm field; verify calls pass no confirm value.
        confirm?.let { view.findViewById<EditText>(R.id.pinConfirmInput).setText(it) }
        view.findViewById<View>(R.id.confirmButton).performClick()
    }

    private fun pinError(activity: MainActivity, tag: String) =
        pinView(activity, tag)!!.findViewById<TextView>(R.id.errorMessage).text.toString()

    /**
     * Seeds parental mode as enabled with PIN 1234 and first launch done, so protected items ask
     * for that PIN.
     */
    private fun parentalModeOn() {
        prefs.setFirstLaunchComplete()
        prefs.setParentalPin("1234")
        prefs.setParentalModeEnabled(true)
    }

    /**
     * Builds a throwaway menu and runs the activity's options-menu code on it, which reads back
     * the Test Mode item's title as it would currently be shown.
     */
    private fun testModeTitle(activity: MainActivity): String {
        val menu = MenuBuilder(activity)
        activity.onCreateOptionsMenu(menu)
        return menu.findItem(R.id.action_test_mode).title.toString()
    }

    @Test
    fun firstLaunchSetUpNowAsksForMatchingFourDigitPinAndTurnsParentalModeOn() {
        val activity = launch().get()
        // On a first launch the welcome dialog is the latest one shown; its positive button leads
        // to the PIN setup dialog.
        val welcome = ShadowDialog.getLatestDialog() as AlertDialog
        welcome.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Two digits fail the four-digit rule even though both entries match, then 1234 against
        // 1243 fails the match rule, and neither attempt stores a PIN.
        enterPin(activity, "pin_setup", "12", "12")
        assertEquals("PIN must be 4 digits", pinError(activity, "pin_setup"))
        enterPin(activity, "pin_setup", "1234", "1243")
        assertEquals("PINs do not match", pinError(activity, "pin_setup"))
        assertFalse(prefs.hasParentalPin())

        enterPin(activity, "pin_setup", "1234", "1234")
        idle()
        // A valid matching pair closes the dialog, stores the PIN, turns parental mode on and ends
        // first launch.
        assertNull(activity.supportFragmentManager.findFragmentByTag("pin_setup"))
        assertTrue(prefs.isParentalModeEnabled())
        assertTrue(prefs.verifyParentalPin("1234"))
        assertFalse(prefs.isFirstLaunch())
    }

    @Test
    fun firstLaunchSkipForNowLeavesParentalModeOffAndPromptsNoMore() {
        launch()
        val welcome = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(welcome.isShowing)
        // The negative button skips setup, closing the prompt, ending first launch and leaving
        // parental mode off.
        welcome.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(welcome.isShowing)
        assertFalse(prefs.isFirstLaunch())
        assertFalse(prefs.isParentalModeEnabled())

        // reset clears Robolectric's record of dialogs, so a second launch that shows no prompt
        // leaves getLatestDialog null.
        ShadowDialog.reset()
        launch()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun eachDrawerItemReachesItsScreenAndTheUrgeItemOpensTheDialog() {
        prefs.setFirstLaunchComplete()
        val activity = launch().get()
        val nav = navController(activity)
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu

        // The urge item shows the log_urge dialog over Home without changing the navigation
        // destination.
        menu.performIdentifierAction(R.id.navigation_urge_logger, 0)
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("log_urge"))
        assertEquals(R.id.navigation_home, nav.currentDestination?.id)

        // Pairs each drawer item id with the destination it should reach; two items use their
        // destination's own id, and Home comes last so the loop ends where it began. Parental mode
        // is never enabled here, so each item is expected to open without a PIN.
        val items = listOf(
            R.id.nav_shield to R.id.navigation_shield,
            R.id.nav_progress to R.id.navigation_progress,
            R.id.nav_community to R.id.navigation_community,
            R.id.navigation_sos to R.id.navigation_sos,
            R.id.nav_safe_browser to R.id.navigation_safe_browser,
            R.id.nav_emergency_lock to R.id.navigation_emergency_lock,
            R.id.nav_ai_coach to R.id.navigation_ai_coach,
            R.id.navigation_quotes to R.id.navigation_quotes,
            R.id.nav_parental_controls to R.id.navigation_parental_controls,
            R.id.nav_settings to R.id.navigation_settings,
            R.id.nav_about to R.id.navigation_about,
            R.id.nav_home to R.id.navigation_home
        )
        for ((item, destination) in items) {
            menu.performIdentifierAction(item, 0)
            idle()
            // The resource name is the failure message, so a failing step names the destination
            // that was not reached.
            assertEquals(activity.resources.getResourceName(destination), destination, nav.currentDestination?.id)
        }
    }

    @Test
    fun gatedDrawerItemRefusesAWrongPinAndOpensOnTheRightOne() {
        parentalModeOn()
        val activity = launch().get()
        val nav = navController(activity)
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_shield, 0)
        idle()

        // A wrong PIN keeps the dialog open with an error, stays on Home and opens no parental
        // session.
        enterPin(activity, "pin_verify", "0000")
        idle()
        assertEquals("Incorrect PIN. Please try again.", pinError(activity, "pin_verify"))
        assertEquals(R.id.navigation_home, nav.currentDestination?.id)
        assertFalse(prefs.isParentalSessionActive())

        // No idle before the checks: the right PIN is expected to navigate to shield and open a
        // session at once.
        enterPin(activity, "pin_verify", "1234")
        assertEquals(R.id.navigation_shield, nav.currentDestination?.id)
        assertTrue(prefs.isParentalSessionActive())
    }

    @Test
    fun testModeItemIsGatedTogglesItsTitleAndTheSessionRelocksInTheBackground() {
        parentalModeOn()
        val controller = launch()
        val activity = controller.get()
        assertEquals("Test Mode: OFF", testModeTitle(activity))

        // With parental mode on, toggling Test Mode first asks for the PIN, and the flag stays off
        // until the PIN is verified.
        shadowOf(activity).clickMenuItem(R.id.action_test_mode)
        idle()
        assertFalse(prefs.isTestMode())
        enterPin(activity, "pin_verify", "1234")
        idle()
        assertTrue(prefs.isTestMode())
        assertEquals("⚠️ Test Mode: ON", testModeTitle(activity))

        // An open session lets the next toggle through at once.
        shadowOf(activity).clickMenuItem(R.id.action_test_mode)
        idle()
        assertFalse(prefs.isTestMode())
        assertEquals("Test Mode: OFF", testModeTitle(activity))

        // Pausing and stopping the activity is expected to end the parental session, so after
        // resuming the next toggle shows the PIN dialog again.
        controller.pause().stop()
        assertFalse(prefs.isParentalSessionActive())
        controller.start().resume()
        idle()
        shadowOf(activity).clickMenuItem(R.id.action_test_mode)
        idle()
        assertNotNull(pinView(activity, "pin_verify"))
        assertFalse(prefs.isTestMode())

        // Cancel grants nothing.
        pinView(activity, "pin_verify")!!.findViewById<View>(R.id.cancelButton).performClick()
        idle()
        assertFalse(prefs.isTestMode())
        assertNull(pinView(activity, "pin_verify"))
    }

    @Test
    fun pinIsStoredSaltedAndHashedAndVerifiedOnlyWhenRight() {
        // Reads the underlying preferences file directly to see the stored PIN value; before any
        // PIN is set, verification fails.
        val raw = context.getSharedPreferences("nofap_prefs", Context.MODE_PRIVATE)
        assertFalse(prefs.verifyParentalPin("1234"))

        prefs.setParentalPin("1234")
        val first = raw.getString("parental_pin", null)!!
        // The stored form must begin with the exact prefix asserted here and must not contain the
        // PIN digits.
        assertTrue(first.startsWith("pbkdf2:20000:"))
        assertFalse(first.contains("1234"))
        assertTrue(prefs.verifyParentalPin("1234"))
        assertFalse(prefs.verifyParentalPin("1235"))
        // Setting the same PIN again must store a different value, so the stored form is not
        // derived from the PIN alone.
        prefs.setParentalPin("1234")
        assertNotEquals(first, raw.getString("parental_pin", null))

        // An older install's hash code verifies once and is upgraded; a wrong PIN leaves it.
        raw.edit().putString("parental_pin", "4321".hashCode().toString()).commit()
        assertFalse(prefs.verifyParentalPin("1234"))
        assertTrue(prefs.verifyParentalPin("4321"))
        assertTrue(raw.getString("parental_pin", null)!!.startsWith("pbkdf2:"))
        // After the upgrade the same PIN still verifies, now against the new pbkdf2 form.
        assertTrue(prefs.verifyParentalPin("4321"))

        // Damaged stored values are a mismatch, not a crash.
        for (bad in listOf("pbkdf2:x:AAAA:AAAA", "pbkdf2:0:AAAA:AAAA", "pbkdf2:1000:!!:AAAA", "pbkdf2:1000::AAAA")) {
            // commit writes synchronously, so the next verify reads the damaged value; the value
            // itself is the assertion message, naming the case that failed.
            raw.edit().putString("parental_pin", bad).commit()
            assertFalse(bad, prefs.verifyParentalPin("1234"))
        }
    }
}
