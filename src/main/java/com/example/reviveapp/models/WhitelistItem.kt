package com.example.reviveapp.models

// Whitelisted site
data class WhitelistItem(
    val id: String,
    val url: String,
    val category: String = "General",
    val addedDate: Long,
    val notes: String = ""
)
