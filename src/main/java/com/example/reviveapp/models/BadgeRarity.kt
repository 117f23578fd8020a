/*
 * Five rarity tiers, COMMON to LEGENDARY; enum compareTo follows this declared order.
 */
package com.example.reviveapp.models

enum class BadgeRarity { COMMON, UNCOMMON, RARE, EPIC, LEGENDARY }
