/*
 * Drives the SOS screen, whose recommendations follow the urge-level seek bar and whose buttons
 * lead to emergency lock, to quotes and back to Home. Its call button asks for an emergency
 * contact before dialing one. The tests rely on helper calls on the activity to launch it, click
 * views, open drawer items, read the current destination and idle the main looper.
 */
package com.example.reviveapp

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.reviveapp.data.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SOSScreenTest {

    @Test
    fun urgeLevelPicksRecommendations_endSessionLeaves() {
        val activity = launchMain()
        activity.click(R.id.sosCard)
        assertEquals(R.id.navigation_sos, activity.destination?.id)

        val seekBar = activity.findViewById<SeekBar>(R.id.urgeLevelSeekBar)
        val recommendations = activity.findViewById<TextView>(R.id.recommendationsText)
        // A new session starts at the highest level: physical activities.
        assertTrue(recommendations.text.contains("Cold Shower"))
        // setProgress calls the seek bar's change listener, so the text updates without idling; at
        // 5 the physical activities are replaced by breathing.
        seekBar.progress = 5
        assertTrue(recommendations.text.contains("Deep Breathing"))
        assertFalse(recommendations.text.contains("Cold Shower"))
        // At 2 the label reads 2/10 and the list turns to items such as journaling, with no
        // physical exercises.
        seekBar.progress = 2
        assertEquals("Urge level: 2/10", activity.findViewById<TextView>(R.id.urgeLevelText).text.toString())
        assertTrue(recommendations.text.contains("Journal Your Feelings"))
        assertFalse(recommendations.text.contains("Push-ups"))

        activity.click(R.id.emergencyLockButton)
        assertEquals(R.id.navigation_emergency_lock, activity.destination?.id)
        // Back returns to the SOS screen so its next button can be clicked.
        activity.onBackPressedDispatcher.onBackPressed()
        idleMain()
        activity.click(R.id.viewQuotesButton)
        assertEquals(R.id.navigation_quotes, activity.destination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idleMain()

        // Ending the session returns to Home.
        activity.click(R.id.endSessionButton)
        assertEquals(R.id.navigation_home, activity.destination?.id)
    }

    @Test
    fun callContact_asksForOneWhenNoneIsSet_thenDialsIt() {
        val activity = launchMain()
        // This time the screen is opened from the drawer, using the destination id as the drawer
        // item id.
        activity.openFromDrawer(R.id.navigation_sos)
        val prefs = PreferencesManager(activity)

        // A blank phone number is not kept.
        activity.click(R.id.callContactButton)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMain()
        assertFalse(prefs.hasEmergencyContact())

        activity.click(R.id.callContactButton)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The two fields are picked out by their hint text from every EditText in the dialog's
        // view tree.
        val inputs = dialog.window!!.decorView.allViews().filterIsInstance<EditText>()
        inputs.first { it.hint == "Name" }.setText("Sam")
        inputs.first { it.hint == "Phone number" }.setText("5551234")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMain()
        assertEquals("Sam", prefs.getEmergencyContactName())

        // With a contact stored, the same button starts a dial intent for the saved number;
        // ACTION_DIAL opens the dialer without placing the call.
        activity.click(R.id.callContactButton)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:5551234"), dial.data)
    }
}
