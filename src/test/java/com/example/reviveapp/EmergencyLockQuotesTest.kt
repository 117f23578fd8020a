/*
 * Robolectric tests for the emergency lock and quotes screens, using SafetyScreens helpers to
 * launch, navigate, click dialog buttons and read preferences. The lock tests check that a lock
 * confirmed in the dialog is stored, still shows after reopening, and ends once the main looper's
 * clock passes its length. They also check that a cancelled dialog stores nothing, that
 * deactivating ends a lock, and that an expired stored lock is cleared when the screen opens. The
 * quotes test covers the next quote, the favourite toggle and sharing.
 */
package com.example.reviveapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.reviveapp.SafetyScreens.clickDialogButton
import com.example.reviveapp.SafetyScreens.launch
import com.example.reviveapp.SafetyScreens.openFromDrawer
import com.example.reviveapp.SafetyScreens.prefs
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EmergencyLockQuotesTest {

    @Test
    fun fifteenMinuteLockSurvivesReopeningTheScreenAndEnds() {
        val activity = launch().get()
        openFromDrawer(activity, R.id.nav_emergency_lock)
        activity.findViewById<View>(R.id.lock15MinButton).performClick()
        clickDialogButton()
        assertTrue(prefs.isEmergencyLockActive())

        openFromDrawer(activity, R.id.nav_home)
        openFromDrawer(activity, R.id.nav_emergency_lock)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.activeLockCard).visibility)
        // Only the leading "1" of the remaining time is checked, so the exact countdown format is
        // not pinned down.
        assertTrue(activity.findViewById<TextView>(R.id.lockStatusText).text.startsWith("Lock expires in: 1"))

        // idleFor moves Robolectric's main-looper clock forward 15 minutes and runs the tasks that
        // come due, so the lock ends without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertFalse(prefs.isEmergencyLockActive())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lockControlsCard).visibility)
        assertEquals("No active emergency lock", activity.findViewById<TextView>(R.id.lockStatusText).text.toString())
    }

    @Test
    fun cancelledLockIsNotSetDeactivateEndsOneAndAPassedOneIsClearedOnReopening() {
        val activity = launch().get()
        openFromDrawer(activity, R.id.nav_emergency_lock)
        activity.findViewById<View>(R.id.lock24HoursButton).performClick()
        // The negative button cancels the 24-hour lock, so nothing is stored.
        clickDialogButton(android.content.DialogInterface.BUTTON_NEGATIVE)
        assertFalse(prefs.isEmergencyLockActive())

        activity.findViewById<View>(R.id.lock4HoursButton).performClick()
        clickDialogButton()
        activity.findViewById<View>(R.id.deactivateLockButton).performClick()
        assertFalse(prefs.isEmergencyLockActive())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.activeLockCard).visibility)

        // A lock whose end passed while the screen was closed
        prefs.setEmergencyLockActive(true)
        // An end time one second in the past stands for a lock that expired while the screen was
        // closed.
        prefs.setEmergencyLockEndTime(System.currentTimeMillis() - 1000)
        openFromDrawer(activity, R.id.nav_home)
        openFromDrawer(activity, R.id.nav_emergency_lock)
        assertFalse(prefs.isEmergencyLockActive())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lockControlsCard).visibility)
    }

    @Test
    fun quotesShowNextFavouriteToggleAndShare() {
        val activity = launch().get()
        openFromDrawer(activity, R.id.navigation_quotes)
        val quoteText = activity.findViewById<TextView>(R.id.quoteText)
        val first = quoteText.text.toString()
        assertTrue(first.isNotBlank())
        activity.findViewById<View>(R.id.nextQuoteButton).performClick()
        // After next, the quote text must differ from the first one.
        assertNotEquals(first, quoteText.text.toString())

        val favorite = activity.findViewById<MaterialButton>(R.id.favoriteButton)
        favorite.performClick()
        assertEquals("Favorited", favorite.text.toString())
        favorite.performClick()
        assertEquals("Favorite", favorite.text.toString())

        activity.findViewById<View>(R.id.shareButton).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // Only the first line of the shared text is compared with the shown quote, so the shared
        // text may have more lines after it.
        assertTrue(quoteText.text.contains(shared.getStringExtra(Intent.EXTRA_TEXT)!!.lineSequence().first()))
    }
}
