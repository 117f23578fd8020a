/*
 * Pairs a day count with title, description, reward points and optional badge.
 */
package com.example.reviveapp.models

data class Milestone(
    val days: Int,
    val title: String,
    val description: String,
    val rewardPoints: Int,
    val badge: Badge?
)
