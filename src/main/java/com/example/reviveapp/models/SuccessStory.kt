package com.example.reviveapp.models

// Data models for Success Stories
data class SuccessStory(
    val id: Long = System.currentTimeMillis(),
    val title: String,
    val story: String,
    val author: String = "Anonymous",
    val daysClean: Int,
    val timestamp: Long = System.currentTimeMillis(),
    val likes: Int = 0,
    val isUserStory: Boolean = false
)
