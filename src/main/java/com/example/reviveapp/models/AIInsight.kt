/*
 * Immutable insight message tagged with a category; by default it has normal priority, is unread,
 * and takes its id and creation time from the current clock milliseconds.
 */
package com.example.reviveapp.models

data class AIInsight(
    val id: Long = System.currentTimeMillis(),
    val message: String,
    val category: InsightCategory,
    val priority: InsightPriority = InsightPriority.NORMAL,
    val createdAt: Long = System.currentTimeMillis(),
    val isRead: Boolean = false
)
