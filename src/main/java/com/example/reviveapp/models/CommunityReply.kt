/*
 * Holds one reply to a community post; id and timestamp both default to creation time.
 */
package com.example.reviveapp.models

data class CommunityReply(
    val id: Long = System.currentTimeMillis(),
    val author: String = "Anonymous User",
    val content: String,
    val timestamp: Long = System.currentTimeMillis(),
    val likes: Int = 0
)
