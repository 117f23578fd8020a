package com.example.reviveapp.models

// Data class for Trigger
data class Trigger(
    val name: String,
    val percentage: Int
)
