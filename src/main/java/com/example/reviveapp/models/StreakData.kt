/*
 * Holds the day count, life score and top urge together, each defaulting to zero.
 */
package com.example.reviveapp.models

data class StreakData(
    val currentDays: Int = 0,
    val lifeScore: Int = 0,
    val topUrge: Int = 0
)
