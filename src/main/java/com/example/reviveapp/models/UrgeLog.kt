/*
 * Records one urge, its context, the coping steps used and whether it was resisted.
 */
package com.example.reviveapp.models

/**
 * The id and timestamp defaults each read the clock when the object is constructed.
 */
data class UrgeLog(
    val id: Long = System.currentTimeMillis(),
    val timestamp: Long = System.currentTimeMillis(),
    val intensity: Int = 0,
    val trigger: String = "",
    val location: String = "",
    val mood: String = "",
    val notes: String = "",
    val copingStrategiesUsed: List<String> = emptyList(),
    val wasSuccessful: Boolean = true // Did user successfully resist?
)
