package com.example.reviveapp.services

import android.content.Context
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.example.reviveapp.data.PreferencesManager
import com.example.reviveapp.utils.NotificationHelper
import com.example.reviveapp.utils.StreakCalculator
import java.util.concurrent.TimeUnit

/**
 * Recomputes the streak from the stored start and reset dates and stores it, so screens that read
 * PreferencesManager show the real day count.
 */
class StreakTrackerWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val prefsManager = PreferencesManager(applicationContext)
        // With no stored start date, getStreakInfo gives the current time; saving it below stores
        // it as the start date on the first run.
        val streakInfo = prefsManager.getStreakInfo()

        val oldStreak = streakInfo.currentStreak
        val newStreak = StreakCalculator.calculateCurrentStreak(streakInfo.startDate, streakInfo.lastResetDate)

        // Only days gained count towards the total; a reset (newStreak below oldStreak) adds none.
        prefsManager.saveStreakInfo(
            streakInfo.copy(
                currentStreak = newStreak,
                longestStreak = maxOf(streakInfo.longestStreak, newStreak),
                totalCleanDays = streakInfo.totalCleanDays + maxOf(0, newStreak - oldStreak)
            )
        )

        val milestone = StreakCalculator.shouldShowMilestoneNotification(oldStreak, newStreak)
        // A reached milestone's points add to the stored total, notification or not
        if (milestone != null) {
            val rewards = prefsManager.getRewardSystem()
            prefsManager.saveRewardSystem(rewards.copy(totalPoints = rewards.totalPoints + milestone.rewardPoints))
            if (prefsManager.isNotificationsEnabled()) {
                NotificationHelper.showMilestoneNotification(applicationContext, milestone)
            }
        }

        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "streak_tracker"

        /**
         * KEEP leaves an already scheduled run in place, so calling this on every start does not
         * restart the period.
         */
        fun schedule(context: Context) {
            // androidx.startup's provider does not always run first (Robolectric starts no content
            // providers), so WorkManager is initialized here when nothing has done it yet.
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
            }
            val request = PeriodicWorkRequestBuilder<StreakTrackerWorker>(6, TimeUnit.HOURS).build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }
    }
}
