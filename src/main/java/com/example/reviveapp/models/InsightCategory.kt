package com.example.reviveapp.models

// Types of insights ReVive can provide
enum class InsightCategory {
    /**
     * Reordering these constants changes each ordinal value.
     */
    PATTERN_RECOGNITION,
    RISK_WARNING,
    ENCOURAGEMENT,
    STRATEGY_SUGGESTION,
    MILESTONE_CELEBRATION
}
