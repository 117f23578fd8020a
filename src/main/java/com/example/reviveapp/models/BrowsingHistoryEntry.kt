/*
 * A visited page; id and visitedAt each read the clock when built, and duration starts at zero.
 */
package com.example.reviveapp.models

data class BrowsingHistoryEntry(
    val id: Long = System.currentTimeMillis(),
    val url: String,
    val title: String,
    val visitedAt: Long = System.currentTimeMillis(),
    val duration: Long = 0L
)
