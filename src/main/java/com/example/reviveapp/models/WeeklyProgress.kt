/*
 * Counts of clean days, logged urges and earned hours; each defaults to zero.
 */
package com.example.reviveapp.models

data class WeeklyProgress(
    val cleanDays: Int = 0,
    val urgesLogged: Int = 0,
    val hoursEarned: Int = 0
)
