/*
 * Top-level helpers for Robolectric tests that drive MainActivity: launching past the first-launch
 * flag, running the main looper's queued work, firing drawer items, clicking views, reading the
 * current navigation destination and flattening a view tree. The action helpers idle the main
 * looper after acting. This lets the fragment transactions and posted work they trigger run before
 * the caller asserts.
 */
package com.example.reviveapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.example.reviveapp.data.PreferencesManager
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Launches MainActivity past the welcome prompt, on Home. */
fun launchMain(): MainActivity {
    PreferencesManager(RuntimeEnvironment.getApplication()).setFirstLaunchComplete()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleMain()
    return activity
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

fun MainActivity.openFromDrawer(itemId: Int) {
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
    idleMain()
}

fun MainActivity.click(viewId: Int) {
    findViewById<View>(viewId).performClick()
    idleMain()
}

val MainActivity.destination: NavDestination?
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .navController.currentDestination

/** Every view under root, depth first. */
fun View.allViews(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allViews() } else emptyList()
