/*
 * Records streak history as one value. startDate defaults to the clock at construction, while
 * lastResetDate and both milestones stay null unless set.
 */
package com.example.reviveapp.models

data class StreakInfo(
    val currentStreak: Int = 0,
    val longestStreak: Int = 0,
    val totalCleanDays: Int = 0,
    val startDate: Long = System.currentTimeMillis(),
    val lastResetDate: Long? = null,
    val lifetimeResets: Int = 0,
    val currentMilestone: Milestone? = null,
    val nextMilestone: Milestone? = null
)
