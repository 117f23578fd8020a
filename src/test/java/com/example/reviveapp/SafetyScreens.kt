package com.example.reviveapp

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.example.reviveapp.data.PreferencesManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Drives MainActivity as a user would for the safety and settings screens' tests. */
object SafetyScreens {
    val prefs get() = PreferencesManager(RuntimeEnvironment.getApplication())

    fun idle() = idleMain()

    /** Starts MainActivity past the first-launch prompt. */
    fun launch(): ActivityController<MainActivity> {
        prefs.setFirstLaunchComplete()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    fun openFromDrawer(activity: MainActivity, itemId: Int) = activity.openFromDrawer(itemId)

    /** The fragment the nav host shows now. */
    fun shown(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last()

    fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    fun clickDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
        latestDialog().getButton(which).performClick()
        idle()
    }

    /** Idles the main looper until a background (Room) result has arrived. */
    fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }
}
