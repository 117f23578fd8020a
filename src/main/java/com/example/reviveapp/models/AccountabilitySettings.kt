package com.example.reviveapp.models

/**
 * Accountability settings for the user
 */
data class AccountabilitySettings(
    val isEnabled: Boolean = false,
    val partners: List<AccountabilityPartner> = emptyList(),
    val alertOnDisableAttempt: Boolean = true,
    val alertOnStreakReset: Boolean = true,
    val alertOnHighRiskBehavior: Boolean = true,
    val shareProgressReports: Boolean = true,
    val allowRemoteLock: Boolean = false
)
