/*
 * Seeds the Room database with five urges at fixed hour offsets and checks how the Progress tab,
 * TriggersAnalyticsActivity and UrgeHistoryActivity turn them into counts, success rates, average
 * intensities and trigger rankings, then checks the DAO's time-window queries directly. Screens
 * load their data asynchronously, so each check first polls through waitUntil for a known value
 * before reading the rest. The analytics and history screens are built from the exact intent
 * Progress's buttons start.
 */
package com.example.reviveapp

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.reviveapp.data.AppDatabase
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.data.UrgeEntry
import com.example.reviveapp.models.RewardSystem
import com.example.reviveapp.models.StreakInfo
import com.example.reviveapp.ui.TriggersAnalyticsActivity
import com.example.reviveapp.ui.UrgeHistoryActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 10-12: urges stored in Room show in Progress, in Triggers analytics per period and in the urge history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class UrgeStatsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dao = AppDatabase.getInstance(app).urgeDao()
    private val now = System.currentTimeMillis()
    private fun ago(hours: Long) = now - TimeUnit.HOURS.toMillis(hours)

    @Before
    fun setUp() {
        PreferencesManager(app).setFirstLaunchComplete()
        runBlocking {
            // The database is a process-wide singleton, so rows of earlier tests are dropped first
            dao.deleteAll()
            // Ages are 2h, 3 days, 4 days, 10 days and 40 days, with intensities 8, 4, 3, 7 and 9;
            // only the 2h and 40-day urges are marked as given in, and the expected 60% history
            // rate shows the others count as resisted.
            dao.insert(UrgeEntry(timestamp = ago(2), intensity = 8, trigger = "Stress", location = "Home", notes = "late", wasSuccessful = false))
            dao.insert(UrgeEntry(timestamp = ago(72), intensity = 4, trigger = "Stress"))
            dao.insert(UrgeEntry(timestamp = ago(96), intensity = 3, trigger = "Boredom"))
            dao.insert(UrgeEntry(timestamp = ago(240), intensity = 7, trigger = "Boredom"))
            dao.insert(UrgeEntry(timestamp = ago(960), intensity = 9, trigger = "Loneliness", wasSuccessful = false))
        }
    }

    /**
     * Idles the main looper and sleeps 10 ms, up to 200 times (about two seconds), until the
     * condition holds; on timeout it returns quietly and the next assertion reports the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so every row
     * read here must fit on the tall screen set in Config.
     */
    private fun row(rv: RecyclerView, position: Int, id: Int) =
        text(rv.findViewHolderForAdapterPosition(position)!!.itemView, id)

    private fun openProgress(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.navigation_progress).performClick()
        // Waits for 3, the week's urges at 2h, 3 days and 4 days; the safe call covers the moment
        // before the Progress view exists.
        waitUntil { activity.findViewById<TextView>(R.id.weekUrgesCount)?.text == "3" }
        return activity
    }

    @Test
    fun progressShowsStreakWeekUrgesTopTriggersAndOpensScreens() {
        val prefs = PreferencesManager(app)
        prefs.saveStreakInfo(StreakInfo(4, 9, 20, startDate = now - TimeUnit.DAYS.toMillis(4)))
        prefs.saveRewardSystem(RewardSystem(totalPoints = 120))

        val activity = openProgress()
        val root = activity.window.decorView
        assertEquals("4", text(root, R.id.currentStreakCount))
        assertEquals("9", text(root, R.id.longestStreakCount))
        assertEquals("20", text(root, R.id.totalDaysCount))
        assertEquals("3", text(root, R.id.weekUrgesCount))
        assertEquals("120", text(root, R.id.weekPointsCount))
        val triggers = activity.findViewById<RecyclerView>(R.id.triggersRecyclerView)
        // The week holds Stress twice and Boredom once, ranked in that order, with a singular
        // label for one.
        assertEquals(2, triggers.adapter!!.itemCount)
        assertEquals("Stress", row(triggers, 0, R.id.triggerName))
        assertEquals("2 times", row(triggers, 0, R.id.triggerCount))
        assertEquals("1 time", row(triggers, 1, R.id.triggerCount))

        activity.findViewById<View>(R.id.viewAnalyticsButton).performClick()
        // nextStartedActivity hands out each started intent once, so each click is checked before
        // the next.
        assertEquals(TriggersAnalyticsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.viewUrgeHistoryButton).performClick()
        assertEquals(UrgeHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.logUrgeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The urge logging form is found by its tag in the nav host's child fragment manager,
        // which holds the tab's fragments.
        assertNotNull(host.childFragmentManager.findFragmentByTag("log_urge"))
    }

    @Test
    fun analyticsShowsTotalsRateIntensityAndTriggersForTheChosenPeriod() {
        val progress = openProgress()
        progress.findViewById<View>(R.id.viewAnalyticsButton).performClick()
        val intent = shadowOf(progress).nextStartedActivity
        val activity = Robolectric.buildActivity(TriggersAnalyticsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val triggers = activity.findViewById<RecyclerView>(R.id.triggersRecyclerView)

        waitUntil { text(root, R.id.totalUrgesCount) == "3" }
        assertEquals("This Week", text(root, R.id.periodTitle))
        // Week: 2 of 3 urges resisted shows as 66%, so the rate is cut down rather than rounded to
        // 67; intensity (8+4+3)/3 = 5.0.
        assertEquals("66%", text(root, R.id.successRatePercent))
        assertEquals("5.0", text(root, R.id.avgIntensity))

        activity.findViewById<View>(R.id.dailyButton).performClick()
        // Today holds only the 2h urge, which was given in, hence 0% and 8.0.
        waitUntil { text(root, R.id.totalUrgesCount) == "1" }
        assertEquals("Today", text(root, R.id.periodTitle))
        assertEquals("0%", text(root, R.id.successRatePercent))
        assertEquals("8.0", text(root, R.id.avgIntensity))
        assertEquals(1, triggers.adapter!!.itemCount)
        assertEquals("Stress", row(triggers, 0, R.id.triggerName))

        activity.findViewById<View>(R.id.monthlyButton).performClick()
        // The month adds the 10-day urge: 3 of 4 resisted is 75% and (8+4+3+7)/4 = 5.5, with
        // Stress and Boredom as triggers; the 40-day urge stays out.
        waitUntil { text(root, R.id.totalUrgesCount) == "4" }
        assertEquals("This Month", text(root, R.id.periodTitle))
        assertEquals("75%", text(root, R.id.successRatePercent))
        assertEquals("5.5", text(root, R.id.avgIntensity))
        assertEquals(2, triggers.adapter!!.itemCount)
    }

    @Test
    fun historyListsEveryUrgeNewestFirstWithStatsAndRowsExpand() {
        val progress = openProgress()
        progress.findViewById<View>(R.id.viewUrgeHistoryButton).performClick()
        val intent = shadowOf(progress).nextStartedActivity
        val activity = Robolectric.buildActivity(UrgeHistoryActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val list = activity.findViewById<RecyclerView>(R.id.urgeHistoryRecyclerView)

        // History covers all five: 3 resisted gives 60%, and (8+4+3+7+9)/5 = 6.2.
        waitUntil { text(root, R.id.totalUrgesCount) == "5" }
        assertEquals("60%", text(root, R.id.successRatePercent))
        assertEquals("6.2", text(root, R.id.avgIntensity))
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(listOf("Stress", "Stress", "Boredom", "Boredom", "Loneliness"),
            (0 until 5).map { row(list, it, R.id.triggerName) })
        assertEquals("8/10", row(list, 0, R.id.intensityBadge))
        assertEquals("✗ Gave In", row(list, 0, R.id.statusBadge))

        // The first row has a location and notes: a tap folds its details, another opens them again
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val details = first.findViewById<View>(R.id.detailsContainer)
        assertEquals("Location: Home", text(first, R.id.locationText))
        // The first urge has no mood, so its mood line stays hidden even while its details show.
        assertEquals(View.GONE, first.findViewById<View>(R.id.moodText).visibility)
        first.performClick()
        assertEquals(View.GONE, details.visibility)
        first.performClick()
        assertEquals(View.VISIBLE, details.visibility)
        // A row without details stays folded
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        second.performClick()
        assertEquals(View.GONE, second.findViewById<View>(R.id.detailsContainer).visibility)
    }

    @Test
    fun daoWindowsIncludeTheCutoffAndRankTriggers() = runBlocking {
        // The cutoff equals the 3-day urge's timestamp and that urge is counted, so windows
        // include their start: 2 urges, 1 resisted, intensity (8+4)/2 = 6.0.
        val cutoff = ago(72)
        assertEquals(2, dao.getCountSince(cutoff))
        assertEquals(1, dao.getSuccessfulCountSince(cutoff))
        assertEquals(listOf(ago(2), ago(72)), dao.getUrgesSince(cutoff).map { it.timestamp })
        assertEquals(6.0f, dao.getAverageIntensitySince(cutoff))
        // With no rows after the cutoff the average is null, not zero.
        assertNull(dao.getAverageIntensitySince(now + 1))
        val top = dao.getTopTriggersSince(0, 2)
        assertEquals(2, top.size)
        // Stress and Boredom tie at 2 and Loneliness drops out at the limit of 2; a set is
        // compared because the order within the tie is not asserted.
        assertEquals(setOf("Stress", "Boredom"), top.map { it.trigger }.toSet())
        assertEquals(listOf(2, 2), top.map { it.count })
    }
}
