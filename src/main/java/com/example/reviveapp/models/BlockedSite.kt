/*
 * Holds one blocked URL, whose addedDate defaults to creation time in epoch milliseconds.
 */
package com.example.reviveapp.models

data class BlockedSite(
    val url: String,
    val addedDate: Long = System.currentTimeMillis(),
    val category: String = "Custom",
    val isGlobal: Boolean = false
)
