/*
 * Drives the share-story dialog of the community screen under Robolectric. An empty post leaves
 * the dialog open with an error and starts nothing. Typed text updates the count, and posting
 * closes the dialog and starts a chooser that wraps an ACTION_SEND intent, whose text sharedText
 * reads. A second post with both checkboxes cleared leaves out the author name and the streak.
 */
package com.example.reviveapp

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommunityScreenTest {

    @Test
    fun shareStory_refusesEmpty_countsCharacters_andHandsTheStoryToTheShareSheet() {
        val activity = launchMain()
        // The screen is selected through the bottom navigation, and idling lets the navigation
        // finish before the destination is checked.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_community
        idleMain()
        assertEquals(R.id.navigation_community, activity.destination?.id)

        activity.click(R.id.shareStoryButton)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.postButton)!!.performClick()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<TextInputLayout>(R.id.storyInputLayout)!!.error)
        // A null next started activity means no intent was sent.
        assertNull(shadowOf(activity).nextStartedActivity)

        dialog.findViewById<TextView>(R.id.storyInput)!!.text = "Day 12, feeling free"
        // "Day 12, feeling free" has 20 characters.
        assertEquals("20/500", dialog.findViewById<TextView>(R.id.charCount)!!.text.toString())
        dialog.findViewById<TextView>(R.id.postButton)!!.performClick()
        assertFalse(dialog.isShowing)
        var text = sharedText(activity)
        assertTrue(text.contains("Day 12, feeling free"))
        // The streak worker has stored the real streak: none yet.
        assertTrue(text.contains("0 days clean"))
        // The anonymous checkbox was never touched, so the author comes from its default state.
        assertTrue(text.endsWith("- Anonymous"))

        // Neither anonymous nor with the streak.
        activity.click(R.id.shareStoryButton)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.storyInput)!!.text = "My story"
        dialog.findViewById<CheckBox>(R.id.anonymousCheckbox)!!.isChecked = false
        dialog.findViewById<CheckBox>(R.id.includeStreakCheckbox)!!.isChecked = false
        dialog.findViewById<TextView>(R.id.postButton)!!.performClick()
        text = sharedText(activity)
        assertFalse(text.contains("days clean"))
        assertFalse(text.contains("Anonymous"))
    }

    private fun sharedText(activity: MainActivity): String {
        // nextStartedActivity removes the intent it returns, so each call sees only the activity
        // started since the last call.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }
}
