package com.example.reviveapp.models

// Daily Report data class - stores stats for each day
data class DailyReport(
    val date: Long = System.currentTimeMillis(), // which day this report is for
    val streakDay: Int = 0, // what day number in the streak
    val urgesLogged: Int = 0, // how many urges logged that day
    val urgesSuccessful: Int = 0, // how many urges you resisted
    val sitesBlocked: Int = 0, // how many sites were blocked
    val timeSpentInApp: Long = 0L, // time spent in the app
    val challengesCompleted: Int = 0, // daily challenges you did
    val pointsEarned: Int = 0, // points earned that day
    val checkInsCompleted: Int = 0, // check-ins you finished
    val mood: Mood = Mood.NEUTRAL, // your mood that day
    val highRiskMoments: Int = 0, // moments when you needed help
    val copingStrategiesUsed: List<String> = emptyList(), // tools you used to resist
    val notes: String = "" // your thoughts about the day
)
