package com.example.reviveapp.models

// Emergency Lock data class - stores emergency blocking sessions
data class EmergencyLock(
    val id: Long = System.currentTimeMillis(),
    val duration: EmergencyLockDuration, // how long the lock will last
    val startTime: Long = System.currentTimeMillis(), // when lock started
    val endTime: Long = 0L, // when lock will end
    val isActive: Boolean = true, // is the lock still running
    val reason: String = "", // why you locked yourself (can be empty)
    val alertedContacts: List<String> = emptyList(), // contacts that were notified
    val wasTriggeredByUser: Boolean = true // did user deliberately trigger it
)
