/*
 * Checks that the about screen opens from the drawer and that its back button returns to home.
 */
package com.example.reviveapp

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {

    @Test
    fun aboutOpensFromTheDrawer_andBackReturns() {
        val activity = launchMain()
        activity.openFromDrawer(R.id.nav_about)
        assertEquals(R.id.navigation_about, activity.destination?.id)
        activity.click(R.id.backButton)
        assertEquals(R.id.navigation_home, activity.destination?.id)
    }
}
