/*
 * Robolectric tests for the AI coach screen. Coach settings are written to PreferencesManager as
 * each control changes and are read back into the controls when the screen reopens. The chat
 * screen ignores blank input, echoes the user's message and adds a coach reply, and a quick
 * response does the same. The last test checks which kind of AICoachResponses reply wins when a
 * message matches several keyword groups.
 */
package com.example.reviveapp

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.models.AICoachResponses
import com.example.reviveapp.models.CheckInType
import com.example.reviveapp.models.CoachingStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AICoachScreenTest {

    /**
     * Calls getUrgeSupport 200 times and keeps the distinct replies, so a reply can be checked for
     * membership whichever one was picked.
     */
    private val urgeSupport = (1..200).map { AICoachResponses.getUrgeSupport() }.toSet()

    @Test
    fun coachSettings_areStoredAndRestored() {
        val activity = launchMain()
        activity.openFromDrawer(R.id.nav_ai_coach)
        assertEquals(R.id.navigation_ai_coach, activity.destination?.id)
        // Nothing stored yet: the defaults show.
        assertTrue(activity.findViewById<RadioButton>(R.id.supportiveRadio).isChecked)
        assertTrue(activity.findViewById<CheckBox>(R.id.morningCheckbox).isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.afternoonCheckbox).isChecked)

        // Each click flips one control: the switch turns off, the style becomes direct, morning
        // turns off, afternoon turns on and breathing turns off.
        activity.click(R.id.aiCoachSwitch)
        activity.click(R.id.directRadio)
        activity.click(R.id.morningCheckbox)
        activity.click(R.id.afternoonCheckbox)
        activity.click(R.id.breathingCheckbox)
        val settings = PreferencesManager(activity).getAICoachSettings()
        assertFalse(settings.isEnabled)
        assertEquals(CoachingStyle.DIRECT, settings.coachingStyle)
        // Evening stays selected from the defaults, so the stored list is afternoon followed by
        // evening.
        assertEquals(listOf(CheckInType.AFTERNOON, CheckInType.EVENING), settings.checkInTimes.map { it.type })
        assertFalse(settings.suggestBreathing)

        // Leaving and reopening rebuilds the screen, so the checked states below can only come
        // from the stored settings.
        activity.openFromDrawer(R.id.nav_home)
        activity.openFromDrawer(R.id.nav_ai_coach)
        assertFalse(activity.findViewById<CompoundButton>(R.id.aiCoachSwitch).isChecked)
        assertTrue(activity.findViewById<RadioButton>(R.id.directRadio).isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.morningCheckbox).isChecked)
        assertTrue(activity.findViewById<CheckBox>(R.id.afternoonCheckbox).isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.breathingCheckbox).isChecked)
        assertTrue(activity.findViewById<CheckBox>(R.id.activityCheckbox).isChecked)
    }

    @Test
    fun chat_answersAnUrgeWithUrgeSupport_skipsEmpty_quickResponses_back() {
        val activity = launchMain()
        activity.openFromDrawer(R.id.nav_ai_coach)
        activity.click(R.id.chatWithCoachButton)
        assertEquals("ai_chat", activity.destination?.route)
        val chat = activity.findViewById<RecyclerView>(R.id.chatRecyclerView)
        assertEquals(1, chat.adapter!!.itemCount) // the coach's greeting

        val input = activity.findViewById<TextView>(R.id.messageInput)
        // A whitespace-only message adds nothing; only the greeting remains.
        input.text = "   "
        activity.click(R.id.sendButton)
        assertEquals(1, chat.adapter!!.itemCount)

        input.text = "I have a strong urge right now"
        activity.click(R.id.sendButton)
        assertEquals("", input.text.toString())
        // The greeting, the user's message and the coach's reply make 3 items.
        assertEquals(3, chat.adapter!!.itemCount)
        assertEquals("I have a strong urge right now", messageAt(chat, 1))
        assertTrue(messageAt(chat, 2) in urgeSupport)
        // The user's and the coach's messages use different view types.
        assertTrue(chat.adapter!!.getItemViewType(1) != chat.adapter!!.getItemViewType(2))

        val quickResponse = activity.findViewById<LinearLayout>(R.id.quickResponsesContainer).getChildAt(0) as TextView
        quickResponse.performClick()
        // Idling lets the click's work run; two full exchanges plus the greeting make 5 items.
        idleMain()
        assertEquals(5, chat.adapter!!.itemCount)
        assertEquals(quickResponse.text.toString(), messageAt(chat, 3))

        activity.click(R.id.backButton)
        assertEquals(R.id.navigation_ai_coach, activity.destination?.id)
    }

    @Test
    fun coachAnswers_urgeWordsComeFirst_thenGreetingWords_thenMoods_thenHelpBeforeThanks() {
        // "Hi" is a greeting word and "HARD" an urge word, so the urge reply wins, and matching
        // ignores case.
        assertTrue(AICoachResponses.getResponseFor("Hi, this is HARD") in urgeSupport)
        // The message has both "help" and "thanks", and the help reply comes first.
        assertTrue(AICoachResponses.getResponseFor("thanks for the help").startsWith("I'm here to help!"))
        assertTrue(AICoachResponses.getResponseFor("I think I'm sad").startsWith("I hear that you're feeling down."))
        assertTrue(AICoachResponses.getResponseFor("hey there") in (1..200).map { AICoachResponses.getGreeting() })
    }

    private fun messageAt(chat: RecyclerView, position: Int): String {
        // The row is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for positions that are not laid out.
        chat.scrollToPosition(position)
        idleMain()
        return chat.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<TextView>(R.id.messageText).text.toString()
    }
}
