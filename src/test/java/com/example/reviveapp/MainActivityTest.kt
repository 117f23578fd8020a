/*
 * Checks MainActivity's starting layout: a four-item bottom bar on Home with labels always shown,
 * a thirteen-item drawer, and a zero streak both on Home and in the drawer header. It also checks
 * that a bottom-bar item still reaches its own screen after a drawer screen has been opened. The
 * second test relies on helper calls on the activity to launch it, click views, open drawer items
 * and read the current destination.
 */
package com.example.reviveapp

import android.os.Looper
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnHomeWithBottomNavigationAndDrawer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(4, bottomNavigation.menu.size())
        assertEquals(R.id.navigation_home, bottomNavigation.selectedItemId)
        assertEquals(NavigationBarView.LABEL_VISIBILITY_LABELED, bottomNavigation.labelVisibilityMode)
        // The drawer menu holds thirteen entries, counting every item the menu reports.
        assertEquals(13, activity.findViewById<NavigationView>(R.id.nav_view).menu.size())
        // A fresh install with no saved streak shows zero on Home and in the drawer header alike.
        assertEquals("0", activity.findViewById<TextView>(R.id.streakDaysText).text.toString())
        assertEquals("0", activity.findViewById<TextView>(R.id.headerStreakCount).text.toString())
    }

    @Test
    fun bottomBarItemShowsItsOwnScreenAfterADrawerScreen() {
        // Progress is visited before the drawer screen, so the later click reselects a destination
        // already visited; it must still show progress rather than leave the drawer screen up.
        val activity = launchMain()
        activity.click(R.id.navigation_progress)
        activity.openFromDrawer(R.id.nav_emergency_lock)
        activity.click(R.id.navigation_progress)
        assertEquals(R.id.navigation_progress, activity.destination?.id)

        // The same check for Home, reached from the drawer screen through the bottom bar.
        activity.openFromDrawer(R.id.nav_emergency_lock)
        activity.click(R.id.navigation_home)
        assertEquals(R.id.navigation_home, activity.destination?.id)
    }
}
