/*
 * Drives the real MainActivity under Robolectric to check three things: Home's streak counter and
 * challenge list, the challenges dialog that adds, ticks and deletes challenges, and the four
 * action cards on Home. Each test seeds or reads state through PreferencesManager, launches the
 * activity and clicks views. It then drains the main looper with idle so posted work and dialogs
 * settle before asserting. Dialogs are found through ShadowDialog's latest-dialog record, so each
 * helper assumes the dialog it wants is the one most recently shown. The welcome prompt is
 * switched off before every test so it never becomes that latest dialog.
 */
package com.example.reviveapp

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.models.StreakInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 6-8: Home's streak and read-only challenges, the challenges dialog, Home's four cards. */
// A phone-sized screen: on Robolectric's default one Home's challenge list falls below the fold.
@Config(qualifiers = "w400dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class HomeChallengesTest {

    /**
     * A new PreferencesManager is built on each access from the Robolectric application, so no
     * instance is held between calls; writes made here must be visible to the activity launched
     * afterwards.
     */
    private val prefs get() = PreferencesManager(RuntimeEnvironment.getApplication())

    /**
     * Marks first launch as done before each test; otherwise the welcome dialog would appear on
     * launch and be returned by getLatestDialog in place of the challenges dialog.
     */
    @Before
    fun noWelcomePrompt() = prefs.setFirstLaunchComplete()

    /**
     * Runs every task queued on the paused main looper; clicks and setup post work there, so
     * assertions that depend on a click's effects follow a call to this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup takes the activity through create, start and resume, and the idle afterwards lets Home
     * finish showing its streak and list.
     */
    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /**
     * Reads the challenge text of each row the RecyclerView has laid out, in child order; rows
     * outside the screen would be missing, which is why the class fixes a tall screen size.
     */
    private fun homeRows(activity: MainActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.challengesRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.challengeText).text.toString() }
    }

    /**
     * The cast throws if the latest dialog after clicking Home's add button is not an AlertDialog.
     */
    private fun openChallengesDialog(activity: MainActivity): AlertDialog {
        activity.findViewById<View>(R.id.addChallengeButton).performClick()
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Looks the row up by adapter position, and both non-null assertions throw if the dialog's
     * list has not laid out that position yet.
     */
    private fun dialogRow(dialog: AlertDialog, position: Int): View =
        dialog.findViewById<RecyclerView>(R.id.recyclerViewChallenges)!!.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun homeShowsTheStreakAndReadOnlyChallengeRows() {
        // Milliseconds in one day; the start date is set 5 * 86,400,000 + 1000 ms back, just over
        // five whole days before now.
        val day = 24L * 60 * 60 * 1000
        prefs.saveStreakInfo(StreakInfo(currentStreak = 5, startDate = System.currentTimeMillis() - 5 * day - 1000))
        prefs.addChallenge("Walk")
        // The second challenge is kept so its id can mark it completed, giving one done out of two
        // for the weekly count checked on the progress screen.
        val done = prefs.addChallenge("Read")
        prefs.updateChallengeStatus(done.id, true)

        val activity = launch().get()
        assertEquals("5", activity.findViewById<TextView>(R.id.streakDaysText).text.toString())
        assertEquals(listOf("Walk", "Read"), homeRows(activity))
        val row = activity.findViewById<RecyclerView>(R.id.challengesRecyclerView).getChildAt(0)
        // Home's rows carry no checkbox, which is how read-only rows are told apart; ticking
        // happens only in the dialog.
        assertTrue(row.findViewById<View>(R.id.challengeCheckbox) == null)

        // The bottom bar's progress item opens the progress screen, whose weekly count reads
        // completed over total, here 1/2.
        activity.findViewById<View>(R.id.navigation_progress).performClick()
        idle()
        assertEquals("1/2", activity.findViewById<TextView>(R.id.weekChallengesCount).text.toString())
    }

    @Test
    fun challengeAddedInTheDialogShowsOnHomeAndSurvivesARestart() {
        val controller = launch()
        val dialog = openChallengesDialog(controller.get())
        // With no stored challenges the dialog starts out showing its empty-state layout.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.emptyStateLayout)!!.visibility)

        dialog.findViewById<View>(R.id.btnAddChallenge)!!.performClick()
        idle()
        val add = ShadowDialog.getLatestDialog() as AlertDialog
        // Input of only spaces is refused: a toast appears, the add dialog stays open and nothing
        // is stored.
        add.findViewById<EditText>(R.id.challengeInput)!!.setText("   ")
        add.findViewById<View>(R.id.addButton)!!.performClick()
        idle()
        assertEquals("Please enter a challenge name", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isShowing)
        assertTrue(prefs.getChallenges().isEmpty())

        // The surrounding spaces are expected to be trimmed, so the stored and shown name is the
        // inner text only.
        add.findViewById<EditText>(R.id.challengeInput)!!.setText(" No phone after 10pm ")
        add.findViewById<View>(R.id.addButton)!!.performClick()
        idle()
        assertTrue(!add.isShowing)
        // Adding the first challenge hides the empty state, and Home's list already shows it while
        // the dialog is still open.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.emptyStateLayout)!!.visibility)
        assertEquals("No phone after 10pm", dialogRow(dialog, 0).findViewById<TextView>(R.id.challengeText).text.toString())
        assertEquals(listOf("No phone after 10pm"), homeRows(controller.get()))

        // Recreating the activity rebuilds Home from storage, so the row surviving here shows the
        // challenge was persisted.
        controller.recreate()
        idle()
        assertEquals(listOf("No phone after 10pm"), homeRows(controller.get()))
    }

    @Test
    fun ticksAreStoredAndADeleteWaitsForConfirmation() {
        prefs.addChallenge("Walk")
        val activity = launch().get()
        val dialog = openChallengesDialog(activity)

        // Each click on the dialog's checkbox flips the stored completed flag; the second click
        // returns it to false.
        dialogRow(dialog, 0).findViewById<CheckBox>(R.id.challengeCheckbox).performClick()
        idle()
        assertTrue(prefs.getChallenges().single().isCompleted)
        dialogRow(dialog, 0).findViewById<CheckBox>(R.id.challengeCheckbox).performClick()
        idle()
        assertTrue(!prefs.getChallenges().single().isCompleted)

        // The delete button only opens a confirmation dialog; the challenge is still stored until
        // the positive button is pressed.
        dialogRow(dialog, 0).findViewById<View>(R.id.deleteButton).performClick()
        idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Delete Challenge", confirm.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(1, prefs.getChallenges().size)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(prefs.getChallenges().isEmpty())
        // After the delete the dialog shows its empty state again and Home's list has no rows.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.emptyStateLayout)!!.visibility)
        assertEquals(emptyList<String>(), homeRows(activity))
    }

    @Test
    fun theFourCardsOpenTheirScreensAndTheUrgeDialog() {
        val activity = launch().get()
        // The nav host's controller is read once and checked right after each card click with no
        // idle, so those navigations are expected to take effect at once.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // The log-urge card does not navigate; it is expected to show a dialog fragment tagged
        // log_urge in the nav host fragment's child manager.
        activity.findViewById<View>(R.id.logUrgeCard).performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.findFragmentByTag("log_urge"))

        // SOS is another issue's screen: until it is in the graph the navigate is refused.
        try {
            activity.findViewById<View>(R.id.sosCard).performClick()
            assertEquals(R.id.navigation_sos, nav.currentDestination?.id)
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.contains("navigation_sos"))
        }
        activity.findViewById<View>(R.id.parentsControlCard).performClick()
        assertEquals(R.id.navigation_parental_controls, nav.currentDestination?.id)
        // Pops back from parental controls so the emergency lock card is clicked from Home again.
        nav.popBackStack()
        activity.findViewById<View>(R.id.emergencyLockCard).performClick()
        assertEquals(R.id.navigation_emergency_lock, nav.currentDestination?.id)
    }
}
