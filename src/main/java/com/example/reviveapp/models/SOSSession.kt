package com.example.reviveapp.models

/**
 * Represents an SOS session
 */
data class SOSSession(
    val id: Long = System.currentTimeMillis(),
    val startTime: Long = System.currentTimeMillis(),
    val endTime: Long? = null,
    val initialUrgeLevel: Int = 10,
    val finalUrgeLevel: Int? = null,
    val copingActivitiesCompleted: List<CopingActivity> = emptyList(),
    val wasSuccessful: Boolean = false,
    val notes: String = "",
    val duration: Long = 0L
)
