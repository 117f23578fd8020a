/*
 * Robolectric tests that open the safe browser screen from MainActivity's drawer and check three
 * things: the whitelist dialog, the setting switches and the browsing-history screen, each against
 * what PreferencesManager and the Room event log then hold. Each test starts through
 * SafetyScreens, which marks first launch complete. After each click the main looper is idled so
 * dialogs and posted UI work exist before the assertions. Lists filled by database reads off the
 * main thread are polled with waitFor instead.
 */
package com.example.reviveapp

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.SafetyScreens.clickDialogButton
import com.example.reviveapp.SafetyScreens.idle
import com.example.reviveapp.SafetyScreens.latestDialog
import com.example.reviveapp.SafetyScreens.launch
import com.example.reviveapp.SafetyScreens.openFromDrawer
import com.example.reviveapp.SafetyScreens.prefs
import com.example.reviveapp.SafetyScreens.shown
import com.example.reviveapp.SafetyScreens.waitFor
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.BlockEvent
import com.example.reviveapp.ui.BrowsingHistoryFragment
import com.example.reviveapp.ui.SafeBrowserFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SafeBrowserHistoryTest {

    /**
     * No idle follows the click, so callers that assert right away rely on the add handler setting
     * the error or updating the list on the spot.
     */
    private fun addUrl(dialogView: View, url: String) {
        dialogView.findViewById<TextView>(R.id.urlInput).text = url
        dialogView.findViewById<View>(R.id.addUrlButton).performClick()
    }

    @Test
    fun whitelistedSiteStaysAfterASecondAddAndARevisitAndRemovesAfterConfirming() {
        val activity = launch().get()
        openFromDrawer(activity, R.id.nav_safe_browser)
        // Counts below are measured from this starting size, so whatever entries the whitelist
        // already holds do not change the expected numbers.
        val defaults = prefs.getSafeBrowserSettings().whitelist.size
        activity.findViewById<View>(R.id.manageWhitelistButton).performClick()
        idle()
        // The dialog's root view is reached through its recycler view, so the input, add and close
        // buttons are all looked up in the same window.
        val dialogView = latestDialog().findViewById<View>(R.id.whitelistRecyclerView)!!.rootView
        // A value with no dot is refused with an error. Then " example.com " with spaces around it
        // is accepted and stored trimmed, as the check on the stored url further down shows.
        addUrl(dialogView, "nodot")
        assertEquals("Please enter a valid URL", dialogView.findViewById<TextInputLayout>(R.id.urlInputLayout).error)
        addUrl(dialogView, " example.com ")
        addUrl(dialogView, "second.org")
        // Only the two valid adds count, so the list holds the starting size plus 2.
        assertEquals(defaults + 2, dialogView.findViewById<RecyclerView>(R.id.whitelistRecyclerView).adapter!!.itemCount)
        dialogView.findViewById<View>(R.id.closeButton).performClick()

        // Going to Home and back rebuilds the screen, so the count label must come from the stored
        // settings rather than from the dialog just closed.
        openFromDrawer(activity, R.id.nav_home)
        openFromDrawer(activity, R.id.nav_safe_browser)
        assertEquals((defaults + 2).toString(), activity.findViewById<TextView>(R.id.whitelistCount).text.toString())
        assertTrue(prefs.getSafeBrowserSettings().whitelist.any { it.url == "example.com" })

        activity.findViewById<View>(R.id.manageWhitelistButton).performClick()
        idle()
        val list = latestDialog().findViewById<RecyclerView>(R.id.whitelistRecyclerView)!!
        // Deleting row 0 asks for confirmation first. The negative button must leave the stored
        // size at plus 2. A second delete confirmed with the positive button drops it to plus 1,
        // and the on-screen count updates without leaving the screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteWhitelistItem).performClick()
        idle()
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(defaults + 2, prefs.getSafeBrowserSettings().whitelist.size)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteWhitelistItem).performClick()
        idle()
        clickDialogButton()
        assertEquals(defaults + 1, prefs.getSafeBrowserSettings().whitelist.size)
        assertEquals((defaults + 1).toString(), activity.findViewById<TextView>(R.id.whitelistCount).text.toString())
    }

    @Test
    fun safeBrowserSwitchesAreStoredAndSetBackWhenThePinIsCancelled() {
        val controller = launch()
        val activity = controller.get()
        openFromDrawer(activity, R.id.nav_safe_browser)
        // Both switches start on and this pair of clicks turns them off. The whitelist-only flag,
        // not clicked, must stay true.
        activity.findViewById<CompoundButton>(R.id.safeSearchSwitch).performClick()
        activity.findViewById<CompoundButton>(R.id.historySwitch).performClick()
        idle()
        val settings = prefs.getSafeBrowserSettings()
        assertFalse(settings.safeSearchEnabled)
        assertFalse(settings.trackHistory)
        assertTrue(settings.whitelistOnlyMode)

        // Parental mode on and the app left and resumed: the PIN is asked again, and cancelling it
        // sets the switch back without asking twice.
        prefs.setParentalPin("1234")
        prefs.setParentalModeEnabled(true)
        controller.pause().stop().start().resume()
        val safeSearch = activity.findViewById<CompoundButton>(R.id.safeSearchSwitch)
        safeSearch.performClick()
        idle()
        activity.supportFragmentManager.findFragmentByTag("pin_verify")!!.requireView()
            .findViewById<View>(R.id.cancelButton).performClick()
        idle()
        // Safe search was off, the click would have turned it on, and the cancel puts it back to
        // off both on screen and in storage. No PIN fragment may remain open afterwards.
        assertFalse(safeSearch.isChecked)
        assertFalse(prefs.getSafeBrowserSettings().safeSearchEnabled)
        assertNull(activity.supportFragmentManager.findFragmentByTag("pin_verify"))
    }

    @Test
    fun browsingHistoryListsFiltersAndClearsLoggedEventsAndBackReturns() {
        // The same database instance the history screen reads, so events inserted here are what it
        // lists.
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).eventLogDao()
        val now = System.currentTimeMillis()
        runBlocking {
            // Passing the largest possible timestamp clears every earlier event, so the list
            // starts from exactly the three inserted below.
            dao.deleteOldEvents(Long.MAX_VALUE)
            // Timestamps of now, 3 days ago and 10 days ago give 3 rows unfiltered, 1 for today
            // and 2 for the week.
            dao.insert(BlockEvent(timestamp = now, packageName = "com.example.game", category = "App", blockMode = "HARD_BLOCK"))
            dao.insert(BlockEvent(timestamp = now - TimeUnit.DAYS.toMillis(3), packageName = "bad.site", category = "Website", blockMode = "SOFT_BLOCK", wasOverridden = true))
            dao.insert(BlockEvent(timestamp = now - TimeUnit.DAYS.toMillis(10), packageName = "old.site", category = "Website", blockMode = "HARD_BLOCK"))
        }
        val activity = launch().get()
        openFromDrawer(activity, R.id.nav_safe_browser)
        activity.findViewById<View>(R.id.viewHistoryButton).performClick()
        idle()
        assertTrue(shown(activity) is BrowsingHistoryFragment)
        val list = activity.findViewById<RecyclerView>(R.id.historyRecyclerView)
        // The list is filled from Room off the main thread, so its count is polled rather than
        // read once.
        waitFor { list.adapter!!.itemCount == 3 }

        activity.findViewById<View>(R.id.filterTodayButton).performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        activity.findViewById<View>(R.id.filterWeekButton).performClick()
        waitFor { list.adapter!!.itemCount == 2 }
        activity.findViewById<View>(R.id.clearHistoryButton).performClick()
        idle()
        // The default positive button confirms the clear, after which both the list and the stored
        // log must be empty.
        clickDialogButton()
        waitFor { list.adapter!!.itemCount == 0 }
        assertTrue(runBlocking { dao.getRecent(10) }.isEmpty())

        activity.findViewById<View>(R.id.backButton).performClick()
        idle()
        // Back returns to the safe browser screen, whose whitelist count must still match the
        // stored settings.
        assertTrue(shown(activity) is SafeBrowserFragment)
        assertEquals(
            prefs.getSafeBrowserSettings().whitelist.size.toString(),
            activity.findViewById<TextView>(R.id.whitelistCount).text.toString()
        )
    }
}
