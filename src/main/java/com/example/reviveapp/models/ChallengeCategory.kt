/*
 * Enumerates the six areas a challenge can belong to.
 */
package com.example.reviveapp.models

enum class ChallengeCategory {
    PHYSICAL_ACTIVITY, MENTAL_HEALTH, PRODUCTIVITY, SOCIAL_CONNECTION, SELF_CARE, LEARNING
}
