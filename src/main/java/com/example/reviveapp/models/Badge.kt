/*
 * Describes one badge; unlockedAt defaults to null, so a new Badge carries no unlock time.
 */
package com.example.reviveapp.models

data class Badge(
    val id: String,
    val name: String,
    val description: String,
    val iconResource: String,
    val rarity: BadgeRarity,
    val unlockedAt: Long? = null
)
