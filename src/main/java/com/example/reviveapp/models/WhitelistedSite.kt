/*
 * Describes one allowed site; addedDate defaults to when the object is built.
 */
package com.example.reviveapp.models

data class WhitelistedSite(
    val url: String,
    val name: String,
    val category: String = "Educational",
    val addedDate: Long = System.currentTimeMillis(),
    val isDefault: Boolean = false
)
