package com.example.reviveapp.models

/**
 * Achievement model
 */
data class Achievement(
    val id: String,
    val title: String,
    val description: String,
    val points: Int,
    val isUnlocked: Boolean = false,
    val unlockedDate: Long? = null,
    val iconResId: Int? = null,
    val category: AchievementCategory = AchievementCategory.GENERAL
)
