/*
 * Runs StreakTrackerWorker against real PreferencesManager storage and checks the stored
 * StreakInfo, reward points and posted notifications, and once the counts MainActivity shows on
 * Home, the drawer header and Progress. Each test seeds preferences, runs the worker, then reads
 * results, since the worker is what turns start and reset dates into stored counts. The last test
 * calls StreakCalculator on its own.
 */
package com.example.reviveapp

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.models.StreakInfo
import com.example.reviveapp.services.StreakTrackerWorker
import com.example.reviveapp.utils.StreakCalculator
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 13: the streak worker computes the streak and stores it; Home, the drawer and Progress show it. */
@RunWith(RobolectricTestRunner::class)
class StreakTrackingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesManager(app)
    /**
     * Goes one hour past the N-day mark so the elapsed time never sits exactly on a day boundary.
     */
    private fun daysAgo(days: Long) = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(1)

    private fun runWorker() = runBlocking {
        // Runs inside runBlocking so doWork finishes before the test reads storage; a failing
        // worker stops the test here.
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<StreakTrackerWorker>(app).build().doWork())
    }

    @Test
    fun startTenDaysBackGivesStreakOfTenOnHomeDrawerAndProgress() {
        prefs.setFirstLaunchComplete()
        prefs.saveStreakInfo(StreakInfo(startDate = daysAgo(10)))
        // Only a start date is seeded; the worker must derive 10, and the Progress checks below
        // show longest and total reach 10 as well.
        runWorker()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("10", activity.findViewById<TextView>(R.id.streakDaysText).text.toString())
        assertEquals("10", activity.findViewById<TextView>(R.id.headerStreakCount).text.toString())

        activity.findViewById<View>(R.id.navigation_progress).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("10", activity.findViewById<TextView>(R.id.currentStreakCount).text.toString())
        assertEquals("10", activity.findViewById<TextView>(R.id.longestStreakCount).text.toString())
        assertEquals("10", activity.findViewById<TextView>(R.id.totalDaysCount).text.toString())
    }

    @Test
    fun firstRunStoresStartAndResetRestartsStreakKeepingLongestAndTotal() {
        // With nothing stored the worker writes a start date and a streak of 0; a second run must
        // keep that same start.
        runWorker()
        val start = prefs.getStreakInfo().startDate
        assertEquals(0, prefs.getStreakInfo().currentStreak)
        runWorker()
        assertEquals(start, prefs.getStreakInfo().startDate)

        prefs.saveStreakInfo(StreakInfo(20, 25, 40, startDate = daysAgo(20), lastResetDate = daysAgo(2)))
        // The reset two days back outweighs the 20-day start: current becomes 2 while longest 25
        // and total 40 stay as they were.
        runWorker()
        val info = prefs.getStreakInfo()
        assertEquals(2, info.currentStreak)
        assertEquals(25, info.longestStreak)
        assertEquals(40, info.totalCleanDays)
    }

    @Test
    fun milestoneReachedAddsItsPointsAndIsNotifiedOnlyWhenNotificationsAreOn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        prefs.saveNotificationSettings(false, true, true)
        // Streak 6 with a start seven days back lands on 7, crossing the 7-day milestone, so 50
        // points are added even with notifications off.
        prefs.saveStreakInfo(StreakInfo(currentStreak = 6, startDate = daysAgo(7)))
        runWorker()
        assertEquals(0, notifications.allNotifications.size)
        assertEquals(50, prefs.getRewardSystem().totalPoints)

        prefs.saveNotificationSettings(true, true, true)
        // Set back to 6 so the same milestone is crossed again: points reach 100 and this time one
        // notification is posted.
        prefs.saveStreakInfo(StreakInfo(currentStreak = 6, startDate = daysAgo(7)))
        runWorker()
        assertEquals(1, notifications.allNotifications.size)
        assertEquals(100, prefs.getRewardSystem().totalPoints)
        val title = notifications.allNotifications[0].extras.getCharSequence("android.title").toString()
        assertTrue(title, title.contains("Week Warrior"))
    }

    @Test
    fun calculatorResetWinsAndMilestonesFireOnlyWhenLandedOn() {
        assertEquals(3, StreakCalculator.calculateCurrentStreak(daysAgo(30), daysAgo(3)))
        assertEquals(30, StreakCalculator.calculateCurrentStreak(daysAgo(30), null))

        assertEquals(7, StreakCalculator.shouldShowMilestoneNotification(6, 7)?.days)
        // Going from 5 to 8 passes 7 without landing on it, and 7 to 7 is no change, so neither
        // fires.
        assertNull(StreakCalculator.shouldShowMilestoneNotification(5, 8))
        assertNull(StreakCalculator.shouldShowMilestoneNotification(7, 7))
        assertEquals(14, StreakCalculator.calculateNextMilestone(7)?.days)
        assertNull(StreakCalculator.calculateNextMilestone(365))
    }
}
