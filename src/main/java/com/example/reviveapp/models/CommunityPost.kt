package com.example.reviveapp.models

// Community Models
data class CommunityPost(
    val id: Long = System.currentTimeMillis(),
    val author: String = "Anonymous User",
    val content: String,
    val timestamp: Long = System.currentTimeMillis(),
    val likes: Int = 0,
    val replies: List<CommunityReply> = emptyList(),
    val tags: List<String> = emptyList(),
    val isAnonymous: Boolean = true
)
