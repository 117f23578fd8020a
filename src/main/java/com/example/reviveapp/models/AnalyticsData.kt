/*
 * Immutable snapshot of tracking, streak, urge, blocking and reward statistics. Every field has a
 * default, so AnalyticsData() builds an empty starting snapshot.
 */
package com.example.reviveapp.models

/**
 * Counts start at zero, level starts at 1, the time strings are empty and the strategy list is
 * empty.
 */
data class AnalyticsData(
    val totalDaysTracked: Int = 0,
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val totalCleanDays: Int = 0,
    val totalResets: Int = 0,
    val totalUrgesLogged: Int = 0,
    val totalUrgesHandled: Int = 0,
    val overallSuccessRate: Float = 0f,
    val totalSitesBlocked: Int = 0,
    val totalPoints: Int = 0,
    val level: Int = 1,
    val badgesEarned: Int = 0,
    val challengesCompleted: Int = 0,
    val averageMood: Float = 0f,
    val mostProductiveTime: String = "",
    val riskiestTime: String = "",
    val topCopingStrategies: List<String> = emptyList()
)
