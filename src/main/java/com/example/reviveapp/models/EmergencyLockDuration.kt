package com.example.reviveapp.models

// Emergency Lock duration - how long the lock will be active
enum class EmergencyLockDuration {
    /**
     * Each constant only names a length; none stores minutes itself.
     */
    MINUTES_15,     // 15 minutes
    HOUR_1,         // 1 hour
    HOURS_4,        // 4 hours
    HOURS_24,       // 24 hours - full day lock
    CUSTOM          // user sets their own duration
}
