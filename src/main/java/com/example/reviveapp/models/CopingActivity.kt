/*
 * Records one coping activity, with effectiveness left null until rated.
 */
package com.example.reviveapp.models

data class CopingActivity(
    val title: String,
    val category: CopingCategory,
    val durationSeconds: Long = 0,
    val effectiveness: Int? = null,
    val completedAt: Long = System.currentTimeMillis()
)
