/*
 * Supplies seed data for the reward system: a ladder of day-count milestones with point awards and
 * optional badges, and a set of daily challenges with point rewards and categories. Neither
 * function reads or shares state, and each call builds a new list from listOf.
 */
package com.example.reviveapp.models

/**
 * Default milestones for reward system
 */
fun getDefaultMilestones(): List<Milestone> {
    // Entries are sorted by their first argument, from 1 to 365, and points rise from 10 to 1000
    // along with it; for example, a count of 10 falls between the 7 and 14 entries. Only six of
    // the ten entries carry a Badge, and badge rarity climbs from COMMON at 7 to LEGENDARY at 365,
    // with EPIC used for both 90 and 180.
    return listOf(
        Milestone(1, "Day 1", "The journey begins", 10, null),
        Milestone(3, "3 Days", "Building momentum", 20, null),
        Milestone(7, "Week Warrior", "One week strong!", 50, Badge("week_warrior", "Week Warrior", "Completed 7 days", "", BadgeRarity.COMMON, null)),
        Milestone(14, "Two Weeks", "Habits are forming", 75, null),
        Milestone(21, "21 Days", "A new habit!", 100, Badge("habit_former", "Habit Former", "Completed 21 days", "", BadgeRarity.UNCOMMON, null)),
        Milestone(30, "Month Master", "One full month!", 150, Badge("month_master", "Month Master", "Completed 30 days", "", BadgeRarity.RARE, null)),
        Milestone(60, "60 Days", "Two months of strength", 200, null),
        Milestone(90, "90 Days", "Three months transformed!", 300, Badge("quarter_champion", "Quarter Champion", "Completed 90 days", "", BadgeRarity.EPIC, null)),
        Milestone(180, "Half Year", "Six months of dedication", 500, Badge("half_year_hero", "Half Year Hero", "Completed 180 days", "", BadgeRarity.EPIC, null)),
        Milestone(365, "One Year", "A full year of victory!", 1000, Badge("annual_legend", "Annual Legend", "Completed 365 days", "", BadgeRarity.LEGENDARY, null))
    )
}

/**
 * Default daily challenges
 */
fun getDefaultDailyChallenges(): List<DailyChallenge> {
    // There are eight challenges, built with named arguments so any DailyChallenge fields not set
    // here keep their own defaults. Rewards range from 5 points for the walk to 20 for the avoided
    // task and sum to 95. PHYSICAL_ACTIVITY and MENTAL_HEALTH each appear twice.
    return listOf(
        DailyChallenge(
            title = "Take a cold shower",
            description = "Start your day with a cold shower",
            pointsReward = 10,
            category = ChallengeCategory.SELF_CARE
        ),
        DailyChallenge(
            title = "10-minute morning walk",
            description = "Get some fresh air and exercise",
            pointsReward = 5,
            category = ChallengeCategory.PHYSICAL_ACTIVITY
        ),
        DailyChallenge(
            title = "No phone in bed",
            description = "Keep your phone away from your sleeping area",
            pointsReward = 15,
            category = ChallengeCategory.MENTAL_HEALTH
        ),
        DailyChallenge(
            title = "Meditate for 5 minutes",
            description = "Practice mindfulness meditation",
            pointsReward = 10,
            category = ChallengeCategory.MENTAL_HEALTH
        ),
        DailyChallenge(
            title = "Read for 20 minutes",
            description = "Read a book or educational content",
            pointsReward = 10,
            category = ChallengeCategory.LEARNING
        ),
        DailyChallenge(
            title = "Exercise for 30 minutes",
            description = "Any form of physical activity",
            pointsReward = 15,
            category = ChallengeCategory.PHYSICAL_ACTIVITY
        ),
        DailyChallenge(
            title = "Connect with a friend",
            description = "Call or meet up with someone",
            pointsReward = 10,
            category = ChallengeCategory.SOCIAL_CONNECTION
        ),
        DailyChallenge(
            title = "Complete a task you've been avoiding",
            description = "Tackle that to-do item",
            pointsReward = 20,
            category = ChallengeCategory.PRODUCTIVITY
        )
    )
}
