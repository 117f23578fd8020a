package com.example.reviveapp.models

import android.graphics.drawable.Drawable

/**
 * Describes one installed app; versionName, installTime and category fall back to null, 0 and
 * UNKNOWN when unknown.
 */
data class InstalledAppItem(
    val packageName: String,
    val appName: String,
    val icon: Drawable?,
    val category: AppCategory = AppCategory.UNKNOWN,
    val isSystemApp: Boolean = false,
    val isBlocked: Boolean = false,
    val isSelected: Boolean = false,
    val versionName: String? = null,
    val installTime: Long = 0
) {
    // Falls back to the package name when the app has no label
    val displayName: String get() = appName.takeIf { it.isNotEmpty() } ?: packageName
}
