/*
 * Opens the log-urge dialog from the navigation drawer, fills every field, saves, and reads the
 * Room table back through the urge DAO to check each stored value. The test does not assume the
 * save has finished when the click returns. Instead it polls the database with short sleeps,
 * idling the main looper between polls until a row appears. The table is emptied first so the
 * single() check sees only the row saved here.
 */
package com.example.reviveapp

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.PreferencesManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 9: the log-urge dialog, opened from the drawer, saves its fields to Room. */
@RunWith(RobolectricTestRunner::class)
class LogUrgeTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun urgeSavedInTheDialogIsInTheDatabase() {
        val app = RuntimeEnvironment.getApplication()
        // Marks first launch done so no welcome dialog covers the drawer.
        PreferencesManager(app).setFirstLaunchComplete()
        val dao = AppDatabase.getInstance(app).urgeDao()
        runBlocking { dao.deleteAll() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // performIdentifierAction runs the drawer item's action as if it had been tapped.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_urge_logger, 0)
        idle()

        val view = activity.supportFragmentManager.findFragmentByTag("log_urge")!!.requireView()
        // The trigger dropdown starts on Stress; setText with filter false replaces it without
        // filtering or opening the suggestion list.
        assertEquals("Stress", view.findViewById<AutoCompleteTextView>(R.id.triggerDropdown).text.toString())
        view.findViewById<AutoCompleteTextView>(R.id.triggerDropdown).setText("Boredom", false)
        // Moving the slider to 8 is expected to update the number label beside it at once.
        view.findViewById<Slider>(R.id.intensitySlider).value = 8f
        assertEquals("8", view.findViewById<TextView>(R.id.intensityValue).text.toString())
        view.findViewById<EditText>(R.id.locationInput).setText("Bedroom")
        view.findViewById<EditText>(R.id.moodInput).setText("Tired")
        view.findViewById<EditText>(R.id.notesInput).setText("Late scrolling")
        view.findViewById<SwitchMaterial>(R.id.successSwitch).isChecked = false
        view.findViewById<View>(R.id.saveButton).performClick()

        // Polls up to 50 times at 50 ms, about 2.5 seconds in all, idling each time so any result
        // posted back to the main thread can run.
        var saved = runBlocking { dao.getAllUrges() }
        for (i in 0 until 50) {
            if (saved.isNotEmpty()) break
            Thread.sleep(50)
            idle()
            saved = runBlocking { dao.getAllUrges() }
        }
        // single throws if the save produced no row or more than one.
        val urge = saved.single()
        assertEquals(listOf("Boredom", "8", "Bedroom", "Tired", "Late scrolling", "false"),
            listOf(urge.trigger, urge.intensity.toString(), urge.location, urge.mood, urge.notes, urge.wasSuccessful.toString()))
        // This idle lets the dialog close itself after saving, so its tag is gone by the next
        // check.
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("log_urge"))
        // A zero timestamp would mean no save time was recorded.
        assertFalse(urge.timestamp == 0L)
    }
}
