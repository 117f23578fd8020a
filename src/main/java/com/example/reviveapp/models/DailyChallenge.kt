package com.example.reviveapp.models

// Daily Challenge data class - represents a daily task
data class DailyChallenge(
    val id: Long = System.currentTimeMillis(),
    val title: String,
    val description: String, // what user needs to do
    val pointsReward: Int, // points earned if completed
    val date: Long = System.currentTimeMillis(), // which day this is for
    val isCompleted: Boolean = false, // has user finished it
    val category: ChallengeCategory // type of challenge
)
