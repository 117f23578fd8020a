/*
 * Records one blocked URL with its category; timestamp defaults to creation time in epoch
 * milliseconds.
 */
package com.example.reviveapp.models

data class BlockEvent(
    val timestamp: Long = System.currentTimeMillis(),
    val url: String,
    val category: String,
    val wasOverridden: Boolean = false
)
