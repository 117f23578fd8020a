/*
 * Urge totals, handled count, top triggers, peak times and average intensity, all empty by
 * default.
 */
package com.example.reviveapp.models

data class UrgeStats(
    val totalUrges: Int = 0,
    val successfullyHandled: Int = 0,
    val topTriggers: List<TriggerStat> = emptyList(),
    val peakTimes: List<String> = emptyList(),
    val averageIntensity: Float = 0f
)
