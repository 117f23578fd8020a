package com.example.reviveapp.models

// How important is this insight
enum class InsightPriority {
    /**
     * Declared from least to most important, so ordinal and compareTo follow importance.
     */
    LOW,     // Nice to know
    NORMAL,  // General insight
    HIGH,    // Important observation
    URGENT   // Needs immediate attention
}
