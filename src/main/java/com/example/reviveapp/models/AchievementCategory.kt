/*
 * Four groups an Achievement falls under; GENERAL is its default.
 */
package com.example.reviveapp.models

enum class AchievementCategory {
    STREAK,
    CHALLENGE,
    SOCIAL,
    GENERAL
}
