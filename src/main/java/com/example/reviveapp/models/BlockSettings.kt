/*
 * Holds one immutable snapshot of the user's blocking, quota, night guard, schedule and uninstall
 * protection settings. Every field has a default, and as a data class it changes only through
 * copies.
 */
package com.example.reviveapp.models

/**
 * Defaults turn on the AI blocker and adult-app blocking, use hard block mode with a 30-minute
 * daily quota and three skip tokens, and set a night guard window from 22:00 to 6:00.
 */
data class BlockSettings(
    val aiBlockerEnabled: Boolean = true,
    val sitesBlockedToday: Int = 0,
    val customBlocklist: List<String> = emptyList(),
    val customAllowlist: List<String> = emptyList(),
    val blockDatingApps: Boolean = false,
    val blockGamblingApps: Boolean = false,
    val blockAdultApps: Boolean = true,
    val blockMode: BlockMode = BlockMode.HARD_BLOCK,
    val quotaMinutesPerDay: Int = 30,
    val nightGuardEnabled: Boolean = false,
    val nightGuardStartHour: Int = 22,
    val nightGuardStartMinute: Int = 0,
    val nightGuardEndHour: Int = 6,
    val nightGuardEndMinute: Int = 0,
    val schedules: List<ProtectionSchedule> = emptyList(),
    val skipTokensRemaining: Int = 3,
    val uninstallProtectionEnabled: Boolean = false,
    val uninstallDelayHours: Int = 24,
    val requiresPinForUninstall: Boolean = true,
    val tamperDetectionEnabled: Boolean = true,
    val fakeExitDelayEnabled: Boolean = true,
    val fakeExitDelaySeconds: Int = 30,
    val showReflectionPrompts: Boolean = true
)
