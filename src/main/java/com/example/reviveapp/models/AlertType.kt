/*
 * Seven alert kinds; each constant names the situation it reports.
 */
package com.example.reviveapp.models

enum class AlertType {
    DISABLE_ATTEMPT,
    STREAK_RESET,
    HIGH_RISK_BEHAVIOR,
    EXCESSIVE_URGES,
    TAMPER_DETECTED,
    SCHEDULE_VIOLATION,
    PROGRESS_UPDATE
}
