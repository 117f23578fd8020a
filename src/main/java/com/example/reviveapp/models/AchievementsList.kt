/*
 * Keeps the fixed catalogue of achievements in one shared object, read through a single property.
 * Every entry sets only id, title, description, points and category, so each one starts locked
 * with no unlock date or icon. Most ids end in the count their description names, such as
 * streak_30 for a 30-day streak.
 */
package com.example.reviveapp.models

/**
 * All available achievements
 */
object AchievementsList {
    /**
     * A custom getter, so every read builds a fresh list of fifteen new Achievement objects: seven
     * streak, three challenge, two social and three general. Because nothing is cached, unlocking
     * one through copy does not change what the next read returns. Summed, the points come to
     * 5185, of which streak entries give 4410.
     */
    val allAchievements: List<Achievement>
        get() = listOf(
            // Streak Achievements
            Achievement("streak_1", "First Step", "Complete your first day", 10, category = AchievementCategory.STREAK),
            Achievement("streak_7", "Week Warrior", "Complete 7 days streak", 50, category = AchievementCategory.STREAK),
            Achievement("streak_14", "Two Week Champion", "Complete 14 days streak", 100, category = AchievementCategory.STREAK),
            Achievement("streak_30", "Monthly Milestone", "Complete 30 days streak", 250, category = AchievementCategory.STREAK),
            Achievement("streak_90", "90 Day Legend", "Complete 90 days streak", 500, category = AchievementCategory.STREAK),
            Achievement("streak_180", "Half Year Hero", "Complete 180 days streak", 1000, category = AchievementCategory.STREAK),
            Achievement("streak_365", "One Year Warrior", "Complete 365 days streak", 2500, category = AchievementCategory.STREAK),

            // Challenge Achievements
            Achievement("challenge_10", "Challenge Master", "Complete 10 daily challenges", 30, category = AchievementCategory.CHALLENGE),
            Achievement("challenge_50", "Challenge Expert", "Complete 50 daily challenges", 150, category = AchievementCategory.CHALLENGE),
            Achievement("challenge_100", "Challenge Legend", "Complete 100 daily challenges", 300, category = AchievementCategory.CHALLENGE),

            // Social Achievements
            Achievement("social_first_share", "Story Teller", "Share your first story", 20, category = AchievementCategory.SOCIAL),
            Achievement("social_accountability", "Team Player", "Add an accountability partner", 25, category = AchievementCategory.SOCIAL),

            // General Achievements
            Achievement("urge_log_10", "Self Aware", "Log 10 urges", 40, category = AchievementCategory.GENERAL),
            Achievement("urge_log_50", "Pattern Recognizer", "Log 50 urges", 150, category = AchievementCategory.GENERAL),
            Achievement("sos_resist", "Strong Mind", "Resist urge using SOS mode 5 times", 60, category = AchievementCategory.GENERAL)
        )
}
