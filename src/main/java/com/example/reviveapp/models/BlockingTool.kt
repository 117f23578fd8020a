/*
 * Holds a blocking tool's name plus enabled and custom-site flags, both off by default.
 */
package com.example.reviveapp.models

data class BlockingTool(
    val name: String,
    val isEnabled: Boolean = false,
    val hasCustomSite: Boolean = false
)
