/*
 * Derives streak, level, milestone and time-saved figures from day counts, points, minutes and
 * urge tallies. The object keeps no state between calls, so its methods can be called in any
 * order. Milestone lookups scan getDefaultMilestones in list order.
 */
package com.example.reviveapp.utils

import com.example.reviveapp.models.Milestone
import com.example.reviveapp.models.getDefaultMilestones

object StreakCalculator {
    
    // Calculate current streak from the last reset, or from the start date if there was none
    fun calculateCurrentStreak(startDate: Long, lastResetDate: Long?): Int {
        // A non-null reset date always takes precedence over startDate, so a reset restarts the
        // count from that moment.
        val effectiveStartDate = lastResetDate ?: startDate
        return DateTimeUtils.getDaysSince(effectiveStartDate)
    }
    
    // Calculate next milestone
    fun calculateNextMilestone(currentStreak: Int): Milestone? {
        // This is the nearest milestone only if getDefaultMilestones() is sorted by ascending days;
        // null once the streak passes all of them.
        return getDefaultMilestones().firstOrNull { it.days > currentStreak }
    }
    
    // Calculate progress to next level
    fun calculateProgressToNextLevel(currentPoints: Int): Pair<Int, Int> {
        val levels = listOf(
            1 to 0,
            2 to 100,
            3 to 250,
            4 to 500,
            5 to 1000,
            6 to 2000,
            7 to 3500,
            8 to 5500,
            9 to 8000,
            10 to 11000,
            11 to Int.MAX_VALUE
        )
        
        val currentLevel = when {
            currentPoints < 100 -> 1
            currentPoints < 250 -> 2
            currentPoints < 500 -> 3
            currentPoints < 1000 -> 4
            currentPoints < 2000 -> 5
            currentPoints < 3500 -> 6
            currentPoints < 5500 -> 7
            currentPoints < 8000 -> 8
            currentPoints < 11000 -> 9
            else -> 10
        }
        
        // Level 10 starts at 11000 points and reports 0 points needed instead of reading further
        // into the table.
        return if (currentLevel >= 10) {
            currentLevel to 0 // Max level
        } else {
            // The list is zero-based while levels start at 1, so index currentLevel holds the next
            // level's threshold: 300 points gives level 3, and levels[3] is 4 to 500, so 200
            // points are needed.
            val pointsNeeded = levels[currentLevel].second - currentPoints
            currentLevel to pointsNeeded
        }
    }
    
    // Check if streak should show milestone notification
    fun shouldShowMilestoneNotification(
        oldStreak: Int,
        newStreak: Int
    ): Milestone? {
        // Only a milestone hit exactly on newStreak matches. A jump past a milestone day (5 to 8
        // past 7), an unchanged streak or a reduced streak all give null.
        return getDefaultMilestones().firstOrNull {
            it.days == newStreak && it.days > oldStreak
        }
    }
    
    // Get motivational message based on streak
    fun getMotivationalMessage(streakDays: Int): String {
        // Branches are tried top to bottom, so each exact-day check stays ahead of the < range
        // after it that would otherwise catch it; negative counts land in the < 7 branch.
        return when {
            streakDays == 0 -> "Every journey begins with a single step. You've got this!"
            streakDays == 1 -> "Day 1 complete! The hardest part is starting, and you've already done it."
            streakDays < 7 -> "You're building momentum! Keep going strong."
            streakDays == 7 -> "One week milestone! Your dedication is inspiring."
            streakDays < 14 -> "You're in the second week! Your new habits are forming."
            streakDays < 21 -> "Almost three weeks! You're creating lasting change."
            streakDays == 21 -> "21 days! You've officially built a new habit. Incredible!"
            streakDays < 30 -> "Nearly a month! Your transformation is real."
            streakDays == 30 -> "30 days! A full month of strength and commitment!"
            streakDays < 90 -> "You're crushing it! Keep up the amazing work."
            streakDays == 90 -> "90 days! A full quarter of dedication and growth!"
            streakDays < 180 -> "You're a veteran now. Your discipline is remarkable."
            streakDays == 180 -> "Half a year! You've completely transformed your life!"
            streakDays < 365 -> "You're approaching a full year! Absolutely incredible!"
            streakDays == 365 -> "ONE YEAR! You are a legend! This achievement is extraordinary!"
            else -> "You are an inspiration to everyone! $streakDays days and counting!"
        }
    }
    
    // Format time saved into readable string
    fun formatTimeSaved(totalMinutes: Long): String {
        val hours = totalMinutes / 60
        val days = hours / 24
        
        return when {
            // Once days is positive, leftover minutes are dropped: 1500 minutes gives 25 hours, 1
            // day and "1 days, 1 hours"; 90 minutes gives "1 hours, 30 minutes".
            days > 0 -> "$days days, ${hours % 24} hours"
            hours > 0 -> "$hours hours, ${totalMinutes % 60} minutes"
            else -> "$totalMinutes minutes"
        }
    }
    
    // Calculate success rate
    fun calculateSuccessRate(
        totalUrges: Int,
        successfulUrges: Int
    ): Float {
        // No recorded urges counts as a perfect rate and avoids dividing by zero.
        if (totalUrges == 0) return 100f
        // Float division, so 3 of 4 gives 75.0; the result is not clamped, so successfulUrges
        // above totalUrges gives more than 100.
        return (successfulUrges.toFloat() / totalUrges) * 100f
    }
    
    // Estimate total time saved in minutes
    fun estimateTimeSaved(
        cleanDays: Int,
        avgMinutesPerDay: Int = 60
    ): Long {
        // Widening to Long before multiplying keeps the product in 64-bit arithmetic, so it cannot
        // wrap around Int.
        return cleanDays.toLong() * avgMinutesPerDay
    }
}
