/*
 * Coach preferences with defaults: coaching on, supportive style, MORNING and EVENING check-ins,
 * activity and breathing suggestions on, accountability alerts off.
 */
package com.example.reviveapp.models

data class AICoachSettings(
    val isEnabled: Boolean = true,
    val coachingStyle: CoachingStyle = CoachingStyle.SUPPORTIVE,
    val checkInTimes: List<CheckInTime> = listOf(
        CheckInTime(8, 0, CheckInType.MORNING),
        CheckInTime(20, 0, CheckInType.EVENING)
    ),
    val suggestActivities: Boolean = true,
    val suggestBreathing: Boolean = true,
    val alertAccountability: Boolean = false
)
