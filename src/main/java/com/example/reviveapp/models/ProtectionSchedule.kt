package com.example.reviveapp.models

/**
 * Represents a time-based protection schedule
 */
data class ProtectionSchedule(
    val id: Long = System.currentTimeMillis(),
    val name: String,
    val daysOfWeek: List<Int> = emptyList(),
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int,
    val endMinute: Int,
    val isEnabled: Boolean = true,
    val strictMode: Boolean = false
)
