/*
 * Pairs an app's display name and package name with a blocked flag, false by default.
 */
package com.example.reviveapp.models

data class AppBlocker(
    val appName: String,
    val packageName: String,
    val isBlocked: Boolean = false
)
