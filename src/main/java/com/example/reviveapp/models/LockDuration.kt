package com.example.reviveapp.models

// Duration options for locking an app
enum class LockDuration {
    /**
     * Listed shortest to longest, so ordinal order matches lock length.
     */
    MINUTES_15,
    HOUR_1,
    HOURS_4,
    HOURS_12,
    HOURS_24,
    DAYS_3,
    WEEK_1
}
