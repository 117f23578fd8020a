/*
 * Collects one month's totals, averages and lists; every field except month and year has a zero or
 * empty default, so partial reports can be built.
 */
package com.example.reviveapp.models

data class MonthlyReport(
    val month: Int,
    val year: Int,
    val cleanDays: Int = 0,
    val totalUrges: Int = 0,
    val successRate: Float = 0f,
    val totalSitesBlocked: Int = 0,
    val totalPoints: Int = 0,
    val achievementsUnlocked: List<Achievement> = emptyList(),
    val milestonesReached: List<Milestone> = emptyList(),
    val totalCheckIns: Int = 0,
    val averageMood: Float = 0f,
    val weeklyReports: List<WeeklyReport> = emptyList()
)
