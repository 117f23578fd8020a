/*
 * A history record with a string id, a blocked flag defaulting false and category "General".
 */
package com.example.reviveapp.models

data class BrowsingHistoryItem(
    val id: String,
    val url: String,
    val title: String,
    val timestamp: Long,
    val wasBlocked: Boolean = false,
    val category: String = "General"
)
