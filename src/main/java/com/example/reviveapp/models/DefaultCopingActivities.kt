/*
 * Supplies a fixed starter set of eight coping activities, each pairing a title with a
 * CopingCategory and a duration given in seconds.
 */
package com.example.reviveapp.models

// Default coping activities - helper function
fun getDefaultCopingActivities(): List<CopingActivity> {
    // A new read-only list is built on every call, always in this order. Two entries share
    // PHYSICAL_ACTIVITY, so a category does not pick out one activity. Durations are in seconds,
    // for example 300L matches the 5 minutes in the breathing title and 600L the 10 minutes of
    // meditation.
    return listOf(
        CopingActivity(
            title = "Deep Breathing (5 minutes)",
            category = CopingCategory.BREATHING_EXERCISE,
            durationSeconds = 300L
        ),
        CopingActivity(
            title = "Push-ups (20 reps)",
            category = CopingCategory.PHYSICAL_ACTIVITY,
            durationSeconds = 60L
        ),
        CopingActivity(
            title = "Cold Shower (2 minutes)",
            category = CopingCategory.COLD_SHOWER,
            durationSeconds = 120L
        ),
        CopingActivity(
            title = "Meditation (10 minutes)",
            category = CopingCategory.MEDITATION,
            durationSeconds = 600L
        ),
        CopingActivity(
            title = "Journal Your Feelings",
            category = CopingCategory.JOURNALING,
            durationSeconds = 300L
        ),
        CopingActivity(
            title = "Call a Friend",
            category = CopingCategory.CALL_FRIEND,
            durationSeconds = 600L
        ),
        CopingActivity(
            title = "Go for a Walk",
            category = CopingCategory.PHYSICAL_ACTIVITY,
            durationSeconds = 900L
        ),
        CopingActivity(
            title = "Read Motivational Quotes",
            category = CopingCategory.DISTRACTION,
            durationSeconds = 300L
        )
    )
}
