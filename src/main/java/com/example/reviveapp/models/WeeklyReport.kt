/*
 * Holds one week's statistics, top triggers, mood and daily reports as an immutable value; every
 * field has a default, so it can be built with no arguments.
 */
package com.example.reviveapp.models

/**
 * Both dates default to the build time, so omitting them gives a week of zero length.
 */
data class WeeklyReport(
    val weekStartDate: Long = System.currentTimeMillis(),
    val weekEndDate: Long = System.currentTimeMillis(),
    val cleanDays: Int = 0,
    val totalUrges: Int = 0,
    val successRate: Float = 0f,
    val totalSitesBlocked: Int = 0,
    val totalPoints: Int = 0,
    val totalChallengesCompleted: Int = 0,
    val averageMood: Float = 0f,
    val topTriggers: List<TriggerStat> = emptyList(),
    val bestDay: String = "",
    val areasForImprovement: List<String> = emptyList(),
    val strengths: List<String> = emptyList(),
    val dailyReports: List<DailyReport> = emptyList()
)
