package com.example.reviveapp.models

// Check-in Models
data class CheckIn(
    val id: Long = System.currentTimeMillis(),
    val timestamp: Long = System.currentTimeMillis(),
    val type: CheckInType,
    val mood: Mood = Mood.NEUTRAL,
    val energyLevel: Int = 5,
    val urgeLevel: Int = 0,
    val notes: String = "",
    val goalsForDay: List<String> = emptyList(),
    val accomplishments: List<String> = emptyList()
)
