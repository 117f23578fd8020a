package com.example.reviveapp.models

/**
 * Effectiveness stays null unless given; completedAt defaults to construction time.
 */
data class CopingActivity(
    val name: String,
    val category: CopingCategory,
    val duration: Long = 0,
    val effectiveness: Int? = null,
    val completedAt: Long = System.currentTimeMillis()
)
