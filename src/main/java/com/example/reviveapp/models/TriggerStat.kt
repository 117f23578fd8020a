package com.example.reviveapp.models

// Data models for urge tracking
data class TriggerStat(
    val name: String,
    val count: Int,
    val percentage: Float
)
