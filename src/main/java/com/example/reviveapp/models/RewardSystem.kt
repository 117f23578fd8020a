/*
 * Tracks points, level, badges and achievements, starting at level 1 with zero points.
 */
package com.example.reviveapp.models

data class RewardSystem(
    val totalPoints: Int = 0,
    val level: Int = 1,
    val pointsToNextLevel: Int = 100,
    val unlockedBadges: List<Badge> = emptyList(),
    val achievements: List<Achievement> = emptyList()
)
